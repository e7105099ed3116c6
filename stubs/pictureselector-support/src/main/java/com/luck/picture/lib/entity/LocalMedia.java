// Stand-in for PictureSelector 2.2.x entity.LocalMedia: one picked file with its cropped and compressed copies.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path, cutPath, compressPath, pictureType;
    private int mimeType, width, height;

    public LocalMedia(String path, int mimeType, String pictureType) { this.path = path; this.mimeType = mimeType; this.pictureType = pictureType; }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    /** The cropped copy, or null when not cropped. */
    public String getCutPath() { return cutPath; }
    public void setCutPath(String cutPath) { this.cutPath = cutPath; }
    /** The compressed copy, or null when not compressed. */
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public boolean isCut() { return cutPath != null; }
    public boolean isCompressed() { return compressPath != null; }
    /** PictureMimeType.ofImage()/ofVideo()/ofAudio(). */
    public int getMimeType() { return mimeType; }
    /** The MIME type, e.g. "image/jpeg". */
    public String getPictureType() { return pictureType; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void setSize(int width, int height) { this.width = width; this.height = height; }
}
