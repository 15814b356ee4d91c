/*
 * Holds a recharge history response. The response is an outer object with one list, and each entry
 * in the list carries the fields of a single trade as strings. RechargeHistoryListBean reuses the
 * nested entry type for its per-date details, so changing these fields affects both classes. The
 * accessors only read and write fields, and nothing is checked, parsed or converted.
 */
package com.welvitor.zsmart.datamall.libyana.bean.recharge;

import java.util.List;

public class RechargeHistoryBean {
    /**
     * Stays null until it is set. The getter returns the stored reference itself, so edits made to
     * the returned list show up in this bean.
     */
    private List<RechargeDtoListBean> rechargeDtoList;

    public List<RechargeDtoListBean> getRechargeDtoList() {
        return rechargeDtoList;
    }

    public void setRechargeDtoList(List<RechargeDtoListBean> rechargeDtoList) {
        this.rechargeDtoList = rechargeDtoList;
    }

    public static class RechargeDtoListBean {
        private String tradeSN;
        private String tradeTime;
        private String tradeMethod;
        private String tradeType;
        private String accountCode;
        /**
         * Kept as text like every other field here, so any arithmetic on amount or extendDays
         * needs parsing first.
         */
        private String vcpin;
        private String amount;
        private String extendDays;

        public RechargeDtoListBean() {
        }

        public String getTradeSN() {
            return tradeSN;
        }

        public void setTradeSN(String tradeSN) {
            this.tradeSN = tradeSN;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public void setTradeTime(String tradeTime) {
            this.tradeTime = tradeTime;
        }

        public String getTradeMethod() {
            return tradeMethod;
        }

        public void setTradeMethod(String tradeMethod) {
            this.tradeMethod = tradeMethod;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public String getAccountCode() {
            return accountCode;
        }

        public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
        }

        public String getVcpin() {
            return vcpin;
        }

        public void setVcpin(String vcpin) {
            this.vcpin = vcpin;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getExtendDays() {
            return extendDays;
        }

        public void setExtendDays(String extendDays) {
            this.extendDays = extendDays;
        }
    }
}
