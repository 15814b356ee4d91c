package com.welvitor.zsmart.datamall.libyana.bean.recharge;

import java.util.List;

/**
 * Result of a voucher recharge: the amount in LYD and the balances it touched.
 */
public class RechargeSuccessBean {
    private String amount;
    private List<AcctBalDtoListBean> acctBalDtoList;

    public String getAmount() {
        return amount;
    }

    public List<AcctBalDtoListBean> getAcctBalDtoList() {
        return acctBalDtoList;
    }

    public static class AcctBalDtoListBean {
        private String expDate;

        public String getExpDate() {
            return expDate;
        }
    }
}
