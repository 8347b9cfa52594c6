/*
 * Holds one extra condition of a checked car: a type code, its display name, a show type and a
 * status code. Only the type is set at construction, so the name stays null and the other ints
 * stay zero until set.
 */
package com.quararix.mk.manage.module.validatecar.bean;

public class CarConditionBean {
    private int conditionType;//质检车辆附加状态
    private String conditionName;//质检车辆附加状态对应的中文名
    private int conditionShowType;

    public CarConditionBean(int conditionType) {
        this.conditionType = conditionType;
    }

    public String getConditionName() {
        return conditionName;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public int getConditionType() {
        return conditionType;
    }

    public void setConditionType(int conditionType) {
        this.conditionType = conditionType;
    }

    public int getConditionShowType() {
        return conditionShowType;
    }

    public void setConditionShowType(int conditionShowType) {
        this.conditionShowType = conditionShowType;
    }

    /**
     * An ordinary field like the others, zero until set; being declared after the accessors
     * changes nothing.
     */
    private int conditionStatus;

    public int getConditionStatus() {
        return conditionStatus;
    }

    public void setConditionStatus(int conditionStatus) {
        this.conditionStatus = conditionStatus;
    }
}
