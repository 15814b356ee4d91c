/*
 * Carries a balance query result as two lists keyed by the same balanceType codes. balanceList has
 * one entry per balance item, with a resource name, raw and display values, unit and expiry.
 * summarys has one set of totals per type.
 */
package com.welvitor.zsmart.datamall.libyana.bean.account_balance;

import java.util.List;

/**
 * The subscriber's balance buckets. balanceType 0 is money (LYD), 1 voice (seconds), 2 data (MB),
 * 3 SMS; balance and total are numeric strings.
 */
public class AccountBalanceBean {

    /**
     * No default is set, so each list field stays null unless parsing fills it, and a reader must
     * check before iterating.
     */
    private List<BalanceListBean> balanceList;
    private List<SummarysBean> summarys;

    public List<BalanceListBean> getBalanceList() {
        return balanceList;
    }

    public List<SummarysBean> getSummarys() {
        return summarys;
    }

    public static class BalanceListBean {
        private int balanceType;
        private String acctResName;
        private String balance;
        private String total;
        /**
         * The field is declared Object, so it holds whatever JSON value arrives, and a caller must
         * check its type before use.
         */
        private Object unitType;
        private String displayBalTxt;
        private String displayTotalTxt;
        /**
         * expDate is kept as a plain string, and no date format is checked here.
         */
        private String expDate;

        public int getBalanceType() {
            return balanceType;
        }

        public String getAcctResName() {
            return acctResName;
        }

        public String getBalance() {
            return balance;
        }

        public String getTotal() {
            return total;
        }

        public Object getUnitType() {
            return unitType;
        }

        public String getDisplayBalTxt() {
            return displayBalTxt;
        }

        public String getDisplayTotalTxt() {
            return displayTotalTxt;
        }

        public String getExpDate() {
            return expDate;
        }
    }

    /**
     * Totals of one balance type.
     */
    public static class SummarysBean {
        private int balanceType;
        private String balance;
        private String total;
        private String displayBalTxt;
        private String displayTotalTxt;

        public int getBalanceType() {
            return balanceType;
        }

        public String getBalance() {
            return balance;
        }

        public String getTotal() {
            return total;
        }

        public String getDisplayBalTxt() {
            return displayBalTxt;
        }

        public String getDisplayTotalTxt() {
            return displayTotalTxt;
        }
    }
}
