/*
 * Holds one subscriber's profile as mutable fields filled through setters and read back through
 * getters, plus three inner classes for the service, price-plan and product-attribute entries it
 * lists. No method computes a value from another field. The only logic sits in a few getters that
 * swap a null for a fixed default string, so callers of those getters never receive null. The
 * inner classes are non-static, so each entry must be created from an existing profile, for
 * example profile.new ServiceListBean().
 */
package com.welvitor.zsmart.datamall.libyana.bean;

import java.util.List;

public class SubscirberProfile {

    private String defLang;
    private String defLangName;
    private String startDate;


    private String serviceStopDate;
    private String imsi;
    private String iccid;
    /**
     * The three credit amounts are independent longs that read back as 0 when never set. Nothing
     * here checks or derives one from another, so any relation between limit, consumed and total
     * is kept only by whoever fills them.
     */
    private long creditLimit;
    private long consumedCreditLimit;
    private long totalCreditlimit;

    /**
     * These capitalised fields keep their names as they stand. Their setters assign them without
     * this because the lowercase parameter names do not shadow them.
     */
    private String SubsPlanName;
    private String HZone;
    private String MSISDN;
    private String State;

    private List<ServiceListBean> ServiceList;
    private List<PricePlanListBean> PricePlanList;
    /**
     * The field has the same name as the inner type ProdAttrValueDtoList. Java keeps variable and
     * type names in separate namespaces, so the declaration compiles.
     */
    private List<ProdAttrValueDtoList> ProdAttrValueDtoList;
    private String subsPlanCode;

    public String getSubsPlanCode() {
        return subsPlanCode;
    }

    public void setSubsPlanCode(String subsPlanCode) {
        this.subsPlanCode = subsPlanCode;
    }


    public long getTotalCreditlimit() {
        return totalCreditlimit;
    }

    public void setTotalCreditlimit(long totalCreditlimit) {
        this.totalCreditlimit = totalCreditlimit;
    }

    public String getDefLang() {
        return defLang;
    }

    public void setDefLang(String defLang) {
        this.defLang = defLang;
    }

    public String getDefLangName() {
        // A null name reads back as "", so callers can concatenate or compare it without a null
        // check. The setter still stores null if given null.
        if (defLangName == null) {
            return "";
        }
        return defLangName;
    }

    public void setDefLangName(String defLangName) {
        this.defLangName = defLangName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getServiceStopDate() {
        return serviceStopDate;
    }

    public void setServiceStopDate(String serviceStopDate) {
        this.serviceStopDate = serviceStopDate;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public long getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(long creditLimit) {
        this.creditLimit = creditLimit;
    }

    public long getConsumedCreditLimit() {
        return consumedCreditLimit;
    }

    public void setConsumedCreditLimit(long consumedCreditLimit) {
        this.consumedCreditLimit = consumedCreditLimit;
    }


    public String getSubsPlanName() {
        // Same null-to-empty rule as getDefLangName, written as a conditional expression.
        return SubsPlanName == null ? "" : SubsPlanName;
    }

    public void setSubsPlanName(String subsPlanName) {
        SubsPlanName = subsPlanName;
    }

    public String getHZone() {
        return HZone;
    }

    public void setHZone(String HZone) {
        this.HZone = HZone;
    }

    public String getMSISDN() {
        return MSISDN;
    }

    public void setMSISDN(String MSISDN) {
        this.MSISDN = MSISDN;
    }

    public String getState() {
        // An unset state reads back as "", so comparing it against any state code simply yields
        // false instead of throwing.
        if (State == null) {
            return "";
        }
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    /**
     * The list getters return the stored reference itself. It is null until a setter runs, so
     * check it before iterating, and any change to the returned list is visible through the
     * profile.
     */
    public List<ServiceListBean> getServiceList() {
        return ServiceList;
    }

    public void setServiceList(List<ServiceListBean> serviceList) {
        ServiceList = serviceList;
    }

    public List<PricePlanListBean> getPricePlanList() {
        return PricePlanList;
    }

    public void setPricePlanList(List<PricePlanListBean> pricePlanList) {
        PricePlanList = pricePlanList;
    }

    public List<ProdAttrValueDtoList> getProdAttrValueDtoList() {
        return ProdAttrValueDtoList;
    }

    public void setProdAttrValueDtoList(List<ProdAttrValueDtoList> prodAttrValueDtoList) {
        ProdAttrValueDtoList = prodAttrValueDtoList;
    }

    /**
     * Non-static inner class: each entry holds a hidden reference to its enclosing profile and
     * cannot be built without one.
     */
    public class ServiceListBean {

        private String ServiceName;
        private String CompletedDate;
        private String effDate;
        private String expDate;

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String serviceName) {
            ServiceName = serviceName;
        }

        public String getCompletedDate() {
            return CompletedDate;
        }

        public void setCompletedDate(String completedDate) {
            CompletedDate = completedDate;
        }

        public String getEffDate() {
            return effDate;
        }

        public void setEffDate(String effDate) {
            this.effDate = effDate;
        }


        public String getExpDate() {
            return expDate;
        }

        public void setExpDate(String expDate) {
            this.expDate = expDate;
        }

    }

    public class PricePlanListBean {

        private String pricePlanName;
        private String createdDate;
        private String effDate;
        private String expDate;

        public String getPricePlanName() {
            return pricePlanName;
        }

        public void setPricePlanName(String pricePlanName) {
            this.pricePlanName = pricePlanName;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getEffDate() {
            return effDate;
        }

        public void setEffDate(String effDate) {
            this.effDate = effDate;
        }

        public String getExpDate() {
            // Unlike every other date getter here, an unset expiry reads back as the literal
            // "N/A", not null or "". Code that parses it as a date must handle that text first.
            return expDate == null ? "N/A" : expDate;
        }

        public void setExpDate(String expDate) {
            this.expDate = expDate;
        }
    }

    /**
     * Each instance is a single attribute entry with a name, code and value; the profile keeps a
     * list of them.
     */
    public class ProdAttrValueDtoList {

        private String attrName;
        private String attrCode;
        private String attrValue;

        public String getAttrName() {
            return attrName;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public String getAttrCode() {
            return attrCode;
        }

        public void setAttrCode(String attrCode) {
            this.attrCode = attrCode;
        }

        public String getAttrValue() {
            return attrValue;
        }

        public void setAttrValue(String attrValue) {
            this.attrValue = attrValue;
        }
    }
}
