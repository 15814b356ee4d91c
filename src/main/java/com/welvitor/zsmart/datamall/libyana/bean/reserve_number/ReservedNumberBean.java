/*
 * Holds a list of reserved numbers. Each entry gives the number, its prefix, its type and grade
 * names and the reservation expiry. Unlike the entries of AvailableNumberBean, every field here is
 * typed Object, so each value keeps whatever runtime type it was set with.
 */
package com.welvitor.zsmart.datamall.libyana.bean.reserve_number;

import java.util.List;

public class ReservedNumberBean {

    private List<ReserveNumberRespListBean> reserveNumberRespList;

    public List<ReserveNumberRespListBean> getReserveNumberRespList() {
        return reserveNumberRespList;
    }

    public void setReserveNumberRespList(List<ReserveNumberRespListBean> reserveNumberRespList) {
        this.reserveNumberRespList = reserveNumberRespList;
    }

    public static class ReserveNumberRespListBean {
        /**
         * Because these fields are Object, callers must check or convert the type before use.
         * Calling toString on a field that was never set throws NullPointerException.
         */
        private Object accNbr;
        private Object numberTypeName;
        private Object numberGradeName;
        /**
         * The expiry is not parsed into a date here; the field stores whatever object it is given.
         */
        private Object reserveExpireDate;
        private Object prefix;

        public Object getPrefix() {
            return prefix;
        }

        public void setPrefix(Object prefix) {
            this.prefix = prefix;
        }

        public Object getAccNbr() {
            return accNbr;
        }

        public void setAccNbr(Object accNbr) {
            this.accNbr = accNbr;
        }

        public Object getNumberTypeName() {
            return numberTypeName;
        }

        public void setNumberTypeName(Object numberTypeName) {
            this.numberTypeName = numberTypeName;
        }

        public Object getNumberGradeName() {
            return numberGradeName;
        }

        public void setNumberGradeName(Object numberGradeName) {
            this.numberGradeName = numberGradeName;
        }

        public Object getReserveExpireDate() {
            return reserveExpireDate;
        }

        public void setReserveExpireDate(Object reserveExpireDate) {
            this.reserveExpireDate = reserveExpireDate;
        }
    }
}
