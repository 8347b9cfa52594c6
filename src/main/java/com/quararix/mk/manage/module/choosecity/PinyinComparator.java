/*
 * Orders CityBean items by their city letter, placing "@" before every other letter and "#" after
 * every other letter, with all remaining letters in String order.
 */
package com.quararix.mk.manage.module.choosecity;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CityBean> {

    @Override
    public int compare(CityBean o1, CityBean o2) {
        if (o1.getCityLetter().equals(o2.getCityLetter())) {
            return 0;
        } else if (o1.getCityLetter().equals("@") || o2.getCityLetter().equals("#")) {
            return -1;
        } else if (o1.getCityLetter().equals("#") || o2.getCityLetter().equals("@")) {
            return 1;
        } else {
            return o1.getCityLetter().compareTo(o2.getCityLetter());
        }
    }

}
