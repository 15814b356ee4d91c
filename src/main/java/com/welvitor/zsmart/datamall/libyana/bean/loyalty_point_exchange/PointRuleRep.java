/*
 * Carries a response listing point-exchange rules, alongside a response code and a description.
 * Each rule is a nested bean holding the points it charges, its code and name, the value it
 * grants, and an extension value paired with an extension type. All fields are plain Strings with
 * no parsing, defaults or validation, so callers must convert and check them. The rule list is
 * null until it is set and is returned without copying.
 */
package com.welvitor.zsmart.datamall.libyana.bean.loyalty_point_exchange;

import java.util.List;

public class PointRuleRep {

    private String responseCode;
    private String responseDesc;
    private List<PointExchangeRuleBean> pointExchangeRule;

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

    public List<PointExchangeRuleBean> getPointExchangeRule() {
        return pointExchangeRule;
    }

    public void setPointExchangeRule(List<PointExchangeRuleBean> pointExchangeRule) {
        this.pointExchangeRule = pointExchangeRule;
    }

    /**
     * Static nested, so rule objects exist on their own and need no enclosing response instance.
     */
    public static class PointExchangeRuleBean {

        /**
         * Kept as text, like chargePoints in the history records; convert it before doing
         * arithmetic on it.
         */
        private String chargePoints;
        private String exchangeRuleCode;
        private String exchangeValue;
        /**
         * Meant to be read together with extensionType; this class does not tie the two together
         * or check them.
         */
        private String extensionValue;
        private String extensionType;
        private String exchangeRuleName;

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

        public String getExchangeValue() {
            return exchangeValue;
        }

        public void setExchangeValue(String exchangeValue) {
            this.exchangeValue = exchangeValue;
        }

        public String getExtensionValue() {
            return extensionValue;
        }

        public void setExtensionValue(String extensionValue) {
            this.extensionValue = extensionValue;
        }

        public String getExtensionType() {
            return extensionType;
        }

        public void setExtensionType(String extensionType) {
            this.extensionType = extensionType;
        }
    }
}
