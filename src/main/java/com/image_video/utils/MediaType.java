package com.image_video.utils;

/**
 * Kind of MediaStore rows a cursor holds.
 */
public enum MediaType {
    PHOTO, VIDEO
}
