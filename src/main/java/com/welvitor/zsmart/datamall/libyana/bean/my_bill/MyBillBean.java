/*
 * Holds one bill as text fields (cycle start and end dates, bill number, amounts and a due date)
 * plus a list of per-item charges in AcctItemListDtoListBean. Amounts such as currentBill, due and
 * received are Strings, and no method adds them or checks that item charges match any total, so a
 * caller doing arithmetic must parse each value first. All setters store the given reference
 * without validation, and unset fields read as null.
 */
package com.welvitor.zsmart.datamall.libyana.bean.my_bill;

import java.util.List;

public class MyBillBean {
    private String billingCycleStartDate;
    private String billingCycleEndDate;
    private String billNum;
    /**
     * Kept as text, so comparing it with the sum of item charges, such as "10.00" against "4.00"
     * and "6.00", needs numeric parsing, because joining the strings with + would give "4.006.00"
     * instead of 10.00.
     */
    private String currentBill;
    private String preBalance;
    private String due;
    private String adjustment;
    private String dispute;
    private String received;
    private String dueDate;
    /**
     * Null until set; getAcctItemListDtoList returns the same list instance, so callers that
     * modify it change this bill.
     */
    private List<AcctItemListDtoListBean> acctItemListDtoList;

    public String getBillingCycleStartDate() {
        return billingCycleStartDate;
    }

    public void setBillingCycleStartDate(String billingCycleStartDate) {
        this.billingCycleStartDate = billingCycleStartDate;
    }

    public String getBillingCycleEndDate() {
        return billingCycleEndDate;
    }

    public void setBillingCycleEndDate(String billingCycleEndDate) {
        this.billingCycleEndDate = billingCycleEndDate;
    }

    public String getBillNum() {
        return billNum;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public String getCurrentBill() {
        return currentBill;
    }

    public void setCurrentBill(String currentBill) {
        this.currentBill = currentBill;
    }

    public String getPreBalance() {
        return preBalance;
    }

    public void setPreBalance(String preBalance) {
        this.preBalance = preBalance;
    }

    public String getDue() {
        return due;
    }

    public void setDue(String due) {
        this.due = due;
    }

    public String getAdjustment() {
        return adjustment;
    }

    public void setAdjustment(String adjustment) {
        this.adjustment = adjustment;
    }

    public String getDispute() {
        return dispute;
    }

    public void setDispute(String dispute) {
        this.dispute = dispute;
    }

    public String getReceived() {
        return received;
    }

    public void setReceived(String received) {
        this.received = received;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public List<AcctItemListDtoListBean> getAcctItemListDtoList() {
        return acctItemListDtoList;
    }

    public void setAcctItemListDtoList(List<AcctItemListDtoListBean> acctItemListDtoList) {
        this.acctItemListDtoList = acctItemListDtoList;
    }

    /**
     * One bill line: an item type name and its charge, both held as text.
     */
    public static class AcctItemListDtoListBean {
        private String acctItemTypeName;
        private String charge;

        public String getAcctItemTypeName() {
            return acctItemTypeName;
        }

        public void setAcctItemTypeName(String acctItemTypeName) {
            this.acctItemTypeName = acctItemTypeName;
        }

        public String getCharge() {
            return charge;
        }

        public void setCharge(String charge) {
            this.charge = charge;
        }
    }
}
