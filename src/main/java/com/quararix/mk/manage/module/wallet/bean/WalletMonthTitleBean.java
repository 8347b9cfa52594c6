/*
 * Holds one month heading string, set only by the constructor. Nothing checks that the string
 * actually matches the yyyy-MM format.
 */
package com.quararix.mk.manage.module.wallet.bean;

/**
 * 钱包明细中的月份标题行，点击后加载该月份
 */
public class WalletMonthTitleBean {

    /**
     * 月份，格式 yyyy-MM
     */
    private String title;

    public WalletMonthTitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
