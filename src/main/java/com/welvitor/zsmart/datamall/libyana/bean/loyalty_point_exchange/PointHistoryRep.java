/*
 * Carries a point-exchange history response: a response code, a description and a list of exchange
 * records. Each record is a nested bean holding the channel, the points charged, the exchange rule
 * code and name, and the exchange date. Every value is kept as a String and nothing is parsed or
 * checked here. The getters return the stored list object itself, so changes made through it show
 * up in this response.
 */
package com.welvitor.zsmart.datamall.libyana.bean.loyalty_point_exchange;

import java.util.List;

public class PointHistoryRep {

    private String responseCode;
    private String responseDesc;
    /**
     * Stays null until the setter is called; the order of records is whatever the setter was
     * given.
     */
    private List<PointExchangeDtoListBean> pointExchangeDtoList;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public List<PointExchangeDtoListBean> getPointExchangeDtoList() {
        return pointExchangeDtoList;
    }

    public void setPointExchangeDtoList(List<PointExchangeDtoListBean> pointExchangeDtoList) {
        this.pointExchangeDtoList = pointExchangeDtoList;
    }

    /**
     * Static nested, so records can be created without an outer PointHistoryRep instance.
     */
    public static class PointExchangeDtoListBean {

        private String channel;
        /**
         * A String, not a number; any sum or comparison of points must parse it first and handle
         * text that is not numeric.
         */
        private String chargePoints;
        private String exchangeRuleCode;
        private String exchangeRuleName;
        /**
         * No date format is enforced here; the text is kept exactly as set.
         */
        private String exchangeDate;

        public String getExchangeRuleName() {
            return exchangeRuleName;
        }

        public void setExchangeRuleName(String exchangeRuleName) {
            this.exchangeRuleName = exchangeRuleName;
        }

        public String getExchangeRuleCode() {
            return exchangeRuleCode;
        }

        public void setExchangeRuleCode(String exchangeRuleCode) {
            this.exchangeRuleCode = exchangeRuleCode;
        }

        public String getChargePoints() {
            return chargePoints;
        }

        public void setChargePoints(String chargePoints) {
            this.chargePoints = chargePoints;
        }

        public String getExchangeDate() {
            return exchangeDate;
        }

        public void setExchangeDate(String exchangeDate) {
            this.exchangeDate = exchangeDate;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }
    }
}
