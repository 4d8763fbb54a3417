// Stand-in for PictureSelector 3 (com.luck.picture.lib): one picked file and its derived paths.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String realPath;
    private String sandboxPath;
    private String originalPath;
    private String compressPath;
    private String cutPath;
    private String mimeType;
    private boolean isCut;
    private boolean isCompressed;
    private boolean isOriginal;
    private int width;
    private int height;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getRealPath() { return realPath; }
    public void setRealPath(String realPath) { this.realPath = realPath; }
    public String getSandboxPath() { return sandboxPath; }
    public void setSandboxPath(String sandboxPath) { this.sandboxPath = sandboxPath; }
    public String getOriginalPath() { return originalPath; }
    public void setOriginalPath(String originalPath) { this.originalPath = originalPath; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public String getCutPath() { return cutPath; }
    public void setCutPath(String cutPath) { this.cutPath = cutPath; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public boolean isCut() { return isCut; }
    public void setCut(boolean cut) { isCut = cut; }
    public boolean isCompressed() { return isCompressed; }
    public void setCompressed(boolean compressed) { isCompressed = compressed; }
    public boolean isOriginal() { return isOriginal; }
    public void setOriginal(boolean original) { isOriginal = original; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
