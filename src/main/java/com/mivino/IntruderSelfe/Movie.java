package com.mivino.IntruderSelfe;

/**
 * One intruder settings row: a title and the line under it.
 */
public class Movie {
    private String title;
    private String genre;

    public Movie(String title, String genre) {
        this.title = title;
        this.genre = genre;
    }

    public String getTitle() {
        return title;
    }

    public String getGenre() {
        return genre;
    }
}
