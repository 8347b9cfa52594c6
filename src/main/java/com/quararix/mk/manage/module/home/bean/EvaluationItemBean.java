package com.quararix.mk.manage.module.home.bean;

/**
 * One entry of DriverEvaluationInfoBean's appraiseScoreList. No code reads an entry's fields, so
 * none are declared; Gson skips the keys it finds.
 */
public class EvaluationItemBean {
}
