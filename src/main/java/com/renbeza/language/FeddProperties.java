package com.renbeza.language;

/**
 * One row of the language list: the language name shown.
 */
public class FeddProperties {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
