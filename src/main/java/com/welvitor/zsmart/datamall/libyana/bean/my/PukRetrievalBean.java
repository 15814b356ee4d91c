/*
 * Carries one record of seventeen values, all typed as Object, with a getter and a setter per
 * field and no other behaviour. Because nothing is typed more narrowly, a caller must check the
 * runtime type before casting or doing arithmetic on a value such as mainBalance. It must also
 * expect null for any field whose setter was never called. Setters store the argument reference
 * unchanged, so two beans may end up sharing the same value object.
 */
package com.welvitor.zsmart.datamall.libyana.bean.my;

public class PukRetrievalBean {
    /**
     * Declared Object like every field in the class, so a string, a number or null can all land
     * here, and a toString call or an instanceof check is needed before use.
     */
    private Object msisdn;
    private Object mainProdName;
    private Object iccid;
    private Object prePostPaid;
    private Object userState;
    private Object stateReason;
    private Object completedDate;
    private Object nextStateName;
    private Object nextStateDate;
    private Object defPricePlanName;
    private Object accountNum;
    /**
     * The balance is held as Object, not a numeric type, so adding it to another balance needs a
     * conversion first; for example, a stored String "12.5" must be parsed before 12.5 + 3 can
     * give 15.5.
     */
    private Object mainBalance;
    private Object imsi;
    /**
     * The four code fields from here (pin1, pin2, puk1, puk2) follow the same Object-typed,
     * unchecked get/set pattern as the rest, and no masking or formatting is applied when they are
     * read.
     */
    private Object pin1;
    private Object pin2;
    private Object puk1;
    private Object puk2;

    public Object getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(Object msisdn) {
        this.msisdn = msisdn;
    }

    public Object getMainProdName() {
        return mainProdName;
    }

    public void setMainProdName(Object mainProdName) {
        this.mainProdName = mainProdName;
    }

    public Object getIccid() {
        return iccid;
    }

    public void setIccid(Object iccid) {
        this.iccid = iccid;
    }

    public Object getPrePostPaid() {
        return prePostPaid;
    }

    public void setPrePostPaid(Object prePostPaid) {
        this.prePostPaid = prePostPaid;
    }

    public Object getUserState() {
        return userState;
    }

    public void setUserState(Object userState) {
        this.userState = userState;
    }

    public Object getStateReason() {
        return stateReason;
    }

    public void setStateReason(Object stateReason) {
        this.stateReason = stateReason;
    }

    public Object getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(Object completedDate) {
        this.completedDate = completedDate;
    }

    public Object getNextStateName() {
        return nextStateName;
    }

    public void setNextStateName(Object nextStateName) {
        this.nextStateName = nextStateName;
    }

    public Object getNextStateDate() {
        return nextStateDate;
    }

    public void setNextStateDate(Object nextStateDate) {
        this.nextStateDate = nextStateDate;
    }

    public Object getDefPricePlanName() {
        return defPricePlanName;
    }

    public void setDefPricePlanName(Object defPricePlanName) {
        this.defPricePlanName = defPricePlanName;
    }

    public Object getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(Object accountNum) {
        this.accountNum = accountNum;
    }

    public Object getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(Object mainBalance) {
        this.mainBalance = mainBalance;
    }

    public Object getImsi() {
        return imsi;
    }

    public void setImsi(Object imsi) {
        this.imsi = imsi;
    }

    public Object getPin1() {
        return pin1;
    }

    public void setPin1(Object pin1) {
        this.pin1 = pin1;
    }

    public Object getPin2() {
        return pin2;
    }

    public void setPin2(Object pin2) {
        this.pin2 = pin2;
    }

    public Object getPuk1() {
        return puk1;
    }

    public void setPuk1(Object puk1) {
        this.puk1 = puk1;
    }

    public Object getPuk2() {
        return puk2;
    }

    public void setPuk2(Object puk2) {
        this.puk2 = puk2;
    }
}
