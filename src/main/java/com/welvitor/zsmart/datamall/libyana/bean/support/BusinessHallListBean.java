/*
 * Read-only holder for the list of business halls, each with a name, address, map position and
 * opening details; there are no setters, so values only arrive by filling the fields directly.
 */
package com.welvitor.zsmart.datamall.libyana.bean.support;

import java.util.List;

public class BusinessHallListBean {

    private List<BusinessHallDtoListBean> businessHallDtoList;

    public List<BusinessHallDtoListBean> getBusinessHallDtoList() {
        return businessHallDtoList;
    }

    /**
     * One business hall on the map. isOpen "1" means open now.
     */
    public static class BusinessHallDtoListBean {
        private String businessHallName;
        private String address;
        /**
         * Latitude and longitude are primitive doubles, so an absent value reads as 0.0 rather
         * than null, unlike the String fields.
         */
        private double latitude;
        private double longitude;
        /**
         * Kept as text, so callers compare it as a string, not as a boolean.
         */
        private String isOpen;
        private String morningPeriod;
        private String eveningPeriod;
        private String comments;

        public String getBusinessHallName() {
            return businessHallName;
        }

        public String getAddress() {
            return address;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public String getMorningPeriod() {
            return morningPeriod;
        }

        public String getEveningPeriod() {
            return eveningPeriod;
        }

        public String getComments() {
            return comments;
        }
    }
}
