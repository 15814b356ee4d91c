/*
 * Describes one gift entry: a days value plus a gift name and a detail. The name and the detail
 * are each held twice, once in a default form and once in an OtherLan form. All five values are
 * unchecked Strings that default to null.
 */
package com.welvitor.zsmart.datamall.libyana.bean.dailybonus;

public class SignInGiftDetail {
    /**
     * Kept as text, so sorting entries by it needs parsing first; compared as strings, "10" sorts
     * before "9".
     */
    private String days;
    private String giftName;
    private String giftNameOtherLan;
    private String giftDetail;
    private String giftDetailOtherLan;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftNameOtherLan() {
        return giftNameOtherLan;
    }

    public void setGiftNameOtherLan(String giftNameOtherLan) {
        this.giftNameOtherLan = giftNameOtherLan;
    }

    public String getGiftDetail() {
        return giftDetail;
    }

    public void setGiftDetail(String giftDetail) {
        this.giftDetail = giftDetail;
    }

    public String getGiftDetailOtherLan() {
        return giftDetailOtherLan;
    }

    public void setGiftDetailOtherLan(String giftDetailOtherLan) {
        this.giftDetailOtherLan = giftDetailOtherLan;
    }
}
