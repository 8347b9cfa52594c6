/*
 * Response wrapper that adds a data object to BasePOJO; that object's list holds the CarBean
 * entries of one page. Either data or its list may be null if never set, so callers must check
 * both before reading entries.
 */
package com.quararix.mk.manage.module.validatecar.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

import java.util.ArrayList;

/**
 * 车辆分页列表
 */
public class CarListPOJO extends BasePOJO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ArrayList<CarBean> list;

        public ArrayList<CarBean> getList() {
            return list;
        }

        public void setList(ArrayList<CarBean> list) {
            this.list = list;
        }
    }
}
