package com.telterio.model;

/**
 * An image album (MediaStore bucket) of the device gallery; data is the path of one of its images,
 * used as the album picture.
 */
public class GalleryPhotoAlbum {
    private long bucketId;
    private String bucketName;
    private String data;

    public long getBucketId() {
        return bucketId;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
