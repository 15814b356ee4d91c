package com.welvitor.zsmart.datamall.libyana.bean.loyalty_point_exchange;

import java.util.List;

/**
 * The subscriber's point buckets. responseCode "0" is success.
 */
public class UserPointListRep {

    private String responseCode;
    private List<PointListBean> pointList;

    public String getResponseCode() {
        return responseCode;
    }

    public List<PointListBean> getPointList() {
        return pointList;
    }

    /**
     * One bucket. Dates are yyyy-MM-dd HH:mm:ss; remainPoints is a whole number as a string.
     */
    public static class PointListBean {
        private String remainPoints;
        private String accumulationStartDate;
        private String accumulationEndDate;
        private String expireDate;

        public String getRemainPoints() {
            return remainPoints;
        }

        public String getAccumulationStartDate() {
            return accumulationStartDate;
        }

        public String getAccumulationEndDate() {
            return accumulationEndDate;
        }

        public String getExpireDate() {
            return expireDate;
        }
    }
}
