/*
 * Wraps a list of subscription entries, each holding five text values, and callers reach them
 * through getSubsDtoList and then the getters of each SubsDtoListBean. Nothing is validated or
 * converted, and fields stay null until their setter runs.
 */
package com.welvitor.zsmart.datamall.libyana.bean.my;

import java.util.List;

public class MyBundleNumbersBean {
    /**
     * The getter returns this same list instance, so changes made through it alter the bean.
     */
    private List<SubsDtoListBean> subsDtoList;

    public List<SubsDtoListBean> getSubsDtoList() {
        return subsDtoList;
    }

    public void setSubsDtoList(List<SubsDtoListBean> subsDtoList) {
        this.subsDtoList = subsDtoList;
    }

    /**
     * All five fields, dates included, are plain Strings, so any parsing or status comparison is
     * left to the caller.
     */
    public static class SubsDtoListBean {
        private String serviceNum;
        private String prodName;
        private String currentStatus;
        private String activationDate;
        private String agmexpDate;

        public String getServiceNum() {
            return serviceNum;
        }

        public void setServiceNum(String serviceNum) {
            this.serviceNum = serviceNum;
        }

        public String getProdName() {
            return prodName;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public String getCurrentStatus() {
            return currentStatus;
        }

        public void setCurrentStatus(String currentStatus) {
            this.currentStatus = currentStatus;
        }

        public String getActivationDate() {
            return activationDate;
        }

        public void setActivationDate(String activationDate) {
            this.activationDate = activationDate;
        }

        public String getAgmexpDate() {
            return agmexpDate;
        }

        public void setAgmexpDate(String agmexpDate) {
            this.agmexpDate = agmexpDate;
        }
    }
}
