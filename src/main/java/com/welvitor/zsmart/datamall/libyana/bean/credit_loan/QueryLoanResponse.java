package com.welvitor.zsmart.datamall.libyana.bean.credit_loan;

/**
 * The outstanding loan and its due time (yyyy-MM-dd HH:mm:ss). An empty or zero amount means none.
 */
public class QueryLoanResponse {
    private String amount;
    private String payDateTime;

    public String getAmount() {
        return amount;
    }

    public String getPayDateTime() {
        return payDateTime;
    }
}
