/*
 * Pairs an address for fetching an image with its stored file location. Both are plain strings,
 * null until set, and nothing here checks that they match.
 */
package com.quararix.mk.manage.module.validatecar.bean;

public class PhotoBean {
    private String fileAccessUrl;
    private String fileLocation;

    public String getFileAccessUrl() {
        return fileAccessUrl;
    }

    public void setFileAccessUrl(String fileAccessUrl) {
        this.fileAccessUrl = fileAccessUrl;
    }

    public String getFileLocation() {
        return fileLocation;
    }

    public void setFileLocation(String fileLocation) {
        this.fileLocation = fileLocation;
    }
}
