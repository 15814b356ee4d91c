/*
 * Holds a count, a flag for today and a list of date strings, all stored as given without checks.
 */
package com.welvitor.zsmart.datamall.libyana.bean.dailybonus;

import java.util.List;

public class SignInfoResponse {
    /**
     * A boxed Integer, so it stays null when unset, and unboxing it to an int then throws
     * NullPointerException. The boolean below defaults to false instead.
     */
    private Integer signAcm;
    private boolean signTodayFlag;
    private List<String> signDateList;

    public Integer getSignAcm() {
        return signAcm;
    }

    public void setSignAcm(Integer signAcm) {
        this.signAcm = signAcm;
    }

    public boolean isSignTodayFlag() {
        return signTodayFlag;
    }

    public void setSignTodayFlag(boolean signTodayFlag) {
        this.signTodayFlag = signTodayFlag;
    }

    public List<String> getSignDateList() {
        return signDateList;
    }

    public void setSignDateList(List<String> signDateList) {
        this.signDateList = signDateList;
    }
}
