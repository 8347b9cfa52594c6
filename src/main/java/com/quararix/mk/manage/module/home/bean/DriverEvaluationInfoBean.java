/*
 * Holds one driver's evaluation summary as plain fields: counts and durations as ints, income and
 * average score as floats, the score date as an unparsed string, and a list of per-item scores.
 * Setters store values without checks, so numbers read 0 and references read null until set.
 */
package com.quararix.mk.manage.module.home.bean;

import java.util.ArrayList;

public class DriverEvaluationInfoBean {
    private int noticeTime;
    private int onlineSeconds;
    private int orderCount;
    /**
     * A float keeps about seven significant digits, so large income amounts can lose cents.
     */
    private float income;
    private int driverId;
    private float avgScore;
    private String scoreDate;
    private int scoreType;
    private ArrayList<EvaluationItemBean> appraiseScoreList;

    public int getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(int noticeTime) {
        this.noticeTime = noticeTime;
    }

    public int getOnlineSeconds() {
        return onlineSeconds;
    }

    public void setOnlineSeconds(int onlineSeconds) {
        this.onlineSeconds = onlineSeconds;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public float getIncome() {
        return income;
    }

    public void setIncome(float income) {
        this.income = income;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public float getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(float avgScore) {
        this.avgScore = avgScore;
    }

    public String getScoreDate() {
        return scoreDate;
    }

    public void setScoreDate(String scoreDate) {
        this.scoreDate = scoreDate;
    }

    public int getScoreType() {
        return scoreType;
    }

    public void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }

    /**
     * Returns the stored list as is, which is null when never set, unlike the city list in
     * CityPOJO that is created on first access, so check before iterating.
     */
    public ArrayList<EvaluationItemBean> getAppraiseScoreList() {
        return appraiseScoreList;
    }

    public void setAppraiseScoreList(ArrayList<EvaluationItemBean> appraiseScoreList) {
        this.appraiseScoreList = appraiseScoreList;
    }
}
