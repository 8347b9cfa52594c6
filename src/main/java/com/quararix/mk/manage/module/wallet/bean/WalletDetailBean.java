/*
 * Carries one page of wallet entries for a month, together with the next month, the page number,
 * an end flag and the list of IncomeBean entries.
 */
package com.quararix.mk.manage.module.wallet.bean;

import com.quararix.mk.manage.module.home.bean.IncomeBean;

import java.util.ArrayList;

/**
 * 钱包详细
 */
public class WalletDetailBean {

    /**
     * 当前月份
     */
    private String month;
    /**
     *  下个月份
     */
    private String nextMonth;
    /**
     * 页数
     */
    private int pageNum;
    /**
     * 是否为最后一页，0-否，1-是
     */
    private int isEnd;
    /**
     * 列表数据
     */
    private ArrayList<IncomeBean> amountVOList;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getNextMonth() {
        return nextMonth;
    }

    public void setNextMonth(String nextMonth) {
        this.nextMonth = nextMonth;
    }

    /**
     * Accessor names differ from the field names: getPageNo and setPageNo use pageNum, and getList
     * and setList use amountVOList.
     */
    public int getPageNo() {
        return pageNum;
    }

    public void setPageNo(int pageNo) {
        this.pageNum = pageNo;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public ArrayList<IncomeBean> getList() {
        return amountVOList;
    }

    /**
     * Stores the given list itself, so a later change to that list also shows through getList.
     */
    public void setList(ArrayList<IncomeBean> list) {
        this.amountVOList = list;
    }
}
