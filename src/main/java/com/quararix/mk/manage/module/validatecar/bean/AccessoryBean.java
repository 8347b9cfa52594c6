/*
 * Mutable holder for one vehicle accessory, with a getter and a setter for each of its four fields
 * and no other logic. Status and display type are plain int codes whose meanings are listed in the
 * class comment. Nothing here checks that a value is one of those codes.
 */
package com.quararix.mk.manage.module.validatecar.bean;

/**
 * 车辆附件：accessoryStatus 1有/良好 2无/损坏 5未检查，accessoryShowType 1显示有/无，其他显示良好/损坏
 */
public class AccessoryBean {

    private int accessoryType;
    private String accessoryName;
    /**
     * An instance that never had its status set holds 0, which is none of the listed codes 1, 2 or
     * 5.
     */
    private int accessoryStatus;
    private int accessoryShowType;

    public int getAccessoryType() {
        return accessoryType;
    }

    public void setAccessoryType(int accessoryType) {
        this.accessoryType = accessoryType;
    }

    public String getAccessoryName() {
        return accessoryName;
    }

    public void setAccessoryName(String accessoryName) {
        this.accessoryName = accessoryName;
    }

    public int getAccessoryStatus() {
        return accessoryStatus;
    }

    public void setAccessoryStatus(int accessoryStatus) {
        this.accessoryStatus = accessoryStatus;
    }

    public int getAccessoryShowType() {
        return accessoryShowType;
    }

    public void setAccessoryShowType(int accessoryShowType) {
        this.accessoryShowType = accessoryShowType;
    }
}
