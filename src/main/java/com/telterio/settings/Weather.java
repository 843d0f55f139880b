package com.telterio.settings;

/**
 * One settings row: a title and the description shown under it.
 */
public class Weather {
    private String title;
    private String discpration;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDiscpration() {
        return discpration;
    }

    public void setDiscpration(String discpration) {
        this.discpration = discpration;
    }
}
