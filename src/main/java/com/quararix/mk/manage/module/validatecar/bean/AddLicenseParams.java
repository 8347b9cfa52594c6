/*
 * Carries one car's open id and two lists of licence image paths, one for the front page and one
 * for the duplicate page, as a single request body. The list getters create an empty list on first
 * read, so callers can add paths without setting a list first.
 */
package com.quararix.mk.manage.module.validatecar.bean;

import java.util.ArrayList;

public class AddLicenseParams {
    private String wmsCarOpenId;
    private ArrayList<String> licenseFrontPath;
    private ArrayList<String> licenseDuplicatePath;

    public String getWmsCarOpenId() {
        return wmsCarOpenId;
    }

    public void setWmsCarOpenId(String wmsCarOpenId) {
        this.wmsCarOpenId = wmsCarOpenId;
    }

    /**
     * Returns the same stored list on every call, so paths added through it are kept. Passing null
     * to the setter brings lazy creation back on the next read.
     */
    public ArrayList<String> getLicenseFrontPath() {
        if (licenseFrontPath == null) {
            licenseFrontPath = new ArrayList<>();
        }
        return licenseFrontPath;
    }

    public void setLicenseFrontPath(ArrayList<String> licenseFrontPath) {
        this.licenseFrontPath = licenseFrontPath;
    }

    public ArrayList<String> getLicenseDuplicatePath() {
        if (licenseDuplicatePath == null) {
            licenseDuplicatePath = new ArrayList<>();
        }
        return licenseDuplicatePath;
    }

    public void setLicenseDuplicatePath(ArrayList<String> licenseDuplicatePath) {
        this.licenseDuplicatePath = licenseDuplicatePath;
    }
}
