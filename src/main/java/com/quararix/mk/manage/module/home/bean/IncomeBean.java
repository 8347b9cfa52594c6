/*
 * Holds one wallet record: date, order number, operate type code with its display text, amount,
 * channel text and status text. Everything except the type code is kept as a string, so no
 * formatting or arithmetic happens here. Fields stay null, or 0 for the type code, until set.
 */
package com.quararix.mk.manage.module.home.bean;

/**
 * 钱包流水
 */
public class IncomeBean {

    private String operateDate;
    private String orderNo;
    /**
     * A plain int, so a record without this value reads as 0 rather than null.
     */
    private int operateType;
    private String operateTypeDesc;
    /**
     * Kept as text, so a caller that needs a number must parse it itself.
     */
    private String amount;
    private String payChannelDesc;
    private String statusDesc;

    public String getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public String getOperateTypeDesc() {
        return operateTypeDesc;
    }

    public void setOperateTypeDesc(String operateTypeDesc) {
        this.operateTypeDesc = operateTypeDesc;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayChannelDesc() {
        return payChannelDesc;
    }

    public void setPayChannelDesc(String payChannelDesc) {
        this.payChannelDesc = payChannelDesc;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
