/*
 * Models a city-picker response: besides whatever BasePOJO carries, it holds a payload with the
 * current city and a list of letter groups, each pairing a group letter with its cities. The
 * nested types are inner (non-static) classes, so each instance belongs to an enclosing instance.
 */
package com.quararix.mk.manage.module.choosecity;

import com.quararix.mk.manage.common.bean.BasePOJO;

import java.util.ArrayList;

public class CityPOJO extends BasePOJO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public class DataBean {
        private ArrayList<CityDataBean> cityGroupVOList;
        private CityBean currentCity;

        public CityBean getCurrentCity() {
            return currentCity;
        }

        public void setCurrentCity(CityBean currentCity) {
            this.currentCity = currentCity;
        }

        public ArrayList<CityDataBean> getCityGroupVOList() {
            return cityGroupVOList;
        }

        public void setCityGroupVOList(ArrayList<CityDataBean> cityGroupVOList) {
            this.cityGroupVOList = cityGroupVOList;
        }

        public class CityDataBean {
            private String cityLetter;
            private ArrayList<CityBean> cityVOList;

            public String getCityLetter() {
                return cityLetter;
            }

            public void setCityLetter(String cityLetter) {
                this.cityLetter = cityLetter;
            }

            public ArrayList<CityBean> getCityVOList() {
                // Creates the list on first access, so callers can iterate or add without a null
                // check; the new list is stored, so additions made through the returned reference
                // persist.
                if (cityVOList == null) {
                    cityVOList = new ArrayList<>();
                }
                return cityVOList;
            }

            public void setCityVOList(ArrayList<CityBean> cityVOList) {
                this.cityVOList = cityVOList;
            }
        }
    }
}
