package com.telterio.model;

/**
 * A picture or video of the device gallery: its file path and its size in pixels.
 */
public class MediaObject {
    private String path;
    private int weight;
    private int height;

    public MediaObject(String path, int weight, int height) {
        this.path = path;
        this.weight = weight;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    /**
     * The width in pixels.
     */
    public int getWeight() {
        return weight;
    }

    public int getHeight() {
        return height;
    }
}
