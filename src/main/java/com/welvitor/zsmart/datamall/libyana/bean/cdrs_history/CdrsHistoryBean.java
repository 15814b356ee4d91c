/*
 * Holds a paged history result: three summary values and a list of record entries, each entry
 * described by the nested CdrDtoListBean. Every value except one entry field is a String, stored
 * without parsing or validation, so anything numeric must be converted by the caller. Both classes
 * are plain holders, and the only state they share is the list reference that the outer object
 * keeps.
 */
package com.welvitor.zsmart.datamall.libyana.bean.cdrs_history;

import java.util.List;

public class CdrsHistoryBean {

    /**
     * Unlike every other field in this file, these three begin with a capital letter. The
     * accessors still use the getX and setX form, so renaming a field does not rename its
     * accessor.
     */
    private String PageCount;
    private String TotalCharge;
    private String TotalDuration;
    /**
     * Null until setCdrDtoList is called, so an absent list and an empty list are different states
     * that a caller must check separately.
     */
    private List<CdrDtoListBean> cdrDtoList;

    public String getPageCount() {
        return PageCount;
    }

    public void setPageCount(String PageCount) {
        this.PageCount = PageCount;
    }

    public String getTotalCharge() {
        return TotalCharge;
    }

    public void setTotalCharge(String TotalCharge) {
        this.TotalCharge = TotalCharge;
    }

    public String getTotalDuration() {
        return TotalDuration;
    }

    public void setTotalDuration(String TotalDuration) {
        this.TotalDuration = TotalDuration;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object.
     */
    public List<CdrDtoListBean> getCdrDtoList() {
        return cdrDtoList;
    }

    public void setCdrDtoList(List<CdrDtoListBean> cdrDtoList) {
        this.cdrDtoList = cdrDtoList;
    }

    /**
     * A static nested class, so entries can be created without an outer CdrsHistoryBean. Each
     * instance describes one element of cdrDtoList.
     */
    public static class CdrDtoListBean {

        private String callingNbr;
        private String resId;
        private String calledNbr;
        /**
         * duration, byteUp and byteDown are Strings, so summing or comparing them needs parsing
         * first. A null or non-numeric value would fail at that parsing step, not here.
         */
        private String duration;
        private String byteUp;
        private String byteDown;
        /**
         * Four numbered pairs: balanceName1 goes with charge1, and so on up to 4. Nothing but the
         * matching digit ties a name to its charge, and any pair may be left null.
         */
        private String balanceName1;
        private String charge1;
        private String balanceName2;
        private String charge2;
        private String balanceName3;
        private String charge3;
        private String balanceName4;
        private String charge4;
        /**
         * Declared as Object, so it accepts a value of any type. Callers must check its runtime
         * type before casting.
         */
        private Object acctResTypeStr;
        private String cdrstartDate;
        private String cdrname;

        public String getCallingNbr() {
            return callingNbr;
        }

        public void setCallingNbr(String callingNbr) {
            this.callingNbr = callingNbr;
        }

        public String getResId() {
            return resId;
        }

        public void setResId(String resId) {
            this.resId = resId;
        }

        public String getCalledNbr() {
            return calledNbr;
        }

        public void setCalledNbr(String calledNbr) {
            this.calledNbr = calledNbr;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getByteUp() {
            return byteUp;
        }

        public void setByteUp(String byteUp) {
            this.byteUp = byteUp;
        }

        public String getByteDown() {
            return byteDown;
        }

        public void setByteDown(String byteDown) {
            this.byteDown = byteDown;
        }

        public String getBalanceName1() {
            return balanceName1;
        }

        public void setBalanceName1(String balanceName1) {
            this.balanceName1 = balanceName1;
        }

        public String getCharge1() {
            return charge1;
        }

        public void setCharge1(String charge1) {
            this.charge1 = charge1;
        }

        public String getBalanceName2() {
            return balanceName2;
        }

        public void setBalanceName2(String balanceName2) {
            this.balanceName2 = balanceName2;
        }

        public String getCharge2() {
            return charge2;
        }

        public void setCharge2(String charge2) {
            this.charge2 = charge2;
        }

        public String getBalanceName3() {
            return balanceName3;
        }

        public void setBalanceName3(String balanceName3) {
            this.balanceName3 = balanceName3;
        }

        public String getCharge3() {
            return charge3;
        }

        public void setCharge3(String charge3) {
            this.charge3 = charge3;
        }

        public String getBalanceName4() {
            return balanceName4;
        }

        public void setBalanceName4(String balanceName4) {
            this.balanceName4 = balanceName4;
        }

        public String getCharge4() {
            return charge4;
        }

        public void setCharge4(String charge4) {
            this.charge4 = charge4;
        }

        public Object getAcctResTypeStr() {
            return acctResTypeStr;
        }

        public void setAcctResTypeStr(Object acctResTypeStr) {
            this.acctResTypeStr = acctResTypeStr;
        }

        public String getCdrstartDate() {
            return cdrstartDate;
        }

        public void setCdrstartDate(String cdrstartDate) {
            this.cdrstartDate = cdrstartDate;
        }

        public String getCdrname() {
            return cdrname;
        }

        public void setCdrname(String cdrname) {
            this.cdrname = cdrname;
        }
    }



}
