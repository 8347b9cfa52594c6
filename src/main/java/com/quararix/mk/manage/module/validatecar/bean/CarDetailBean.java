/*
 * Describes one car as a detail reply delivers it. It holds ids and registration facts as strings,
 * the front and duplicate licence pages as lists of photo entries, an accessory list, a status
 * code with a separate text, and one extra condition. Getters return the stored objects directly,
 * so lists and the condition may be null, and changes made through a returned list alter this
 * bean.
 */
package com.quararix.mk.manage.module.validatecar.bean;

import java.util.ArrayList;

public class CarDetailBean {
    /**
     * Each entry pairs an access URL with a file location, unlike AddLicenseParams, which carries
     * plain path strings.
     */
    private ArrayList<PhotoBean> licenseFrontPath ;//行驶证正页
    private ArrayList<PhotoBean> licenseDuplicatePath;//行驶证副页

    /**
     * A bare code that is zero until set; statusDesc is stored on its own and is never derived
     * from it here.
     */
    private int status;

    public ArrayList<PhotoBean> getLicenseFrontPath() {
        return licenseFrontPath;
    }

    public void setLicenseFrontPath(ArrayList<PhotoBean> licenseFrontPath) {
        this.licenseFrontPath = licenseFrontPath;
    }

    public ArrayList<PhotoBean> getLicenseDuplicatePath() {
        return licenseDuplicatePath;
    }

    public void setLicenseDuplicatePath(ArrayList<PhotoBean> licenseDuplicatePath) {
        this.licenseDuplicatePath = licenseDuplicatePath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * These values are kept exactly as received; productionDate is a string, so no date format is
     * checked or parsed here.
     */
    private String wmsCarOpenId;
    private String wmsCarModeTypeName;
    private String vin;
    private String engineNo;
    private String category;
    private String productionDate;
    private ArrayList<AccessoryBean> accessoryList;
    private String statusDesc;
    private String color; //车身颜色
    private String propertyName;//车辆用途

    public String getWmsCarOpenId() {
        return wmsCarOpenId;
    }

    public void setWmsCarOpenId(String wmsCarOpenId) {
        this.wmsCarOpenId = wmsCarOpenId;
    }

    /**
     * The accessor pair follows the field name as spelled, so renaming either one changes the bean
     * property name.
     */
    public CarConditionBean getValidateCarConDdtionDetailInfo() {
        return validateCarConDdtionDetailInfo;
    }

    public void setValidateCarConDdtionDetailInfo(CarConditionBean validateCarConDdtionDetailInfo) {
        this.validateCarConDdtionDetailInfo = validateCarConDdtionDetailInfo;
    }

    /**
     * A single condition object, not a list; it stays null when the detail carries no extra
     * condition.
     */
    private CarConditionBean validateCarConDdtionDetailInfo;//车辆质检附加车况

    public String getWmsCarModeTypeName() {
        return wmsCarModeTypeName;
    }

    public void setWmsCarModeTypeName(String wmsCarModeTypeName) {
        this.wmsCarModeTypeName = wmsCarModeTypeName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public ArrayList<AccessoryBean> getAccessoryList() {
        return accessoryList;
    }

    public void setAccessoryList(ArrayList<AccessoryBean> accessoryList) {
        this.accessoryList = accessoryList;
    }
}
