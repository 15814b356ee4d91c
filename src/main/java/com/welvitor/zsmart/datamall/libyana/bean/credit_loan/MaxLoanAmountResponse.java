package com.welvitor.zsmart.datamall.libyana.bean.credit_loan;

/**
 * The largest loan the subscriber may take now. An empty or zero amount means none.
 */
public class MaxLoanAmountResponse {
    private String amount;

    public String getAmount() {
        return amount;
    }
}
