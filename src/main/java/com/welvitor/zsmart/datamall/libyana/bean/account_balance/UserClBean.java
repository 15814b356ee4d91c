/*
 * Holds three related amounts, each kept as a String with no parsing or checks, so callers must
 * convert them to numbers and handle null, which every field is until its setter runs.
 */
package com.welvitor.zsmart.datamall.libyana.bean.account_balance;

public class UserClBean {

    private String creditLimit;
    private String creditRemain;
    private String consumed;

    public String getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public String getCreditRemain() {
        return creditRemain;
    }

    public void setCreditRemain(String creditRemain) {
        this.creditRemain = creditRemain;
    }

    public String getConsumed() {
        return consumed;
    }

    public void setConsumed(String consumed) {
        this.consumed = consumed;
    }
}
