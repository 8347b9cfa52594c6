/*
 * Wraps a list of IncomeBean items as a BasePOJO response payload; the list is returned as stored
 * and is null until set.
 */
package com.quararix.mk.manage.module.home.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

import java.util.ArrayList;

public class IncomePOJO extends BasePOJO {

    private ArrayList<IncomeBean> data;

    public ArrayList<IncomeBean> getData() {
        return data;
    }

    public void setData(ArrayList<IncomeBean> data) {
        this.data = data;
    }
}
