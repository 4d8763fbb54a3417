// Stand-in for PictureSelector 3 (com.luck.picture.lib): size of a media file.
package com.luck.picture.lib.entity;

public class MediaExtraInfo {
    private int width;
    private int height;

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
