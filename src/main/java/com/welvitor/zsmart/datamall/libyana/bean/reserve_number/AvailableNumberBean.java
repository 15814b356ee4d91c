/*
 * Wraps a list of numbers offered as available. Each entry gives the number itself together with
 * its prefix, type name and grade name, all as plain strings. Every accessor simply reads or
 * writes one field.
 */
package com.welvitor.zsmart.datamall.libyana.bean.reserve_number;

import java.util.List;

public class AvailableNumberBean {

    /**
     * Null until it is set. The getter hands back the stored list itself, so edits to it show up
     * in this bean.
     */
    private List<NumberDtoListBean> numberDtoList;

    public List<NumberDtoListBean> getNumberDtoList() {
        return numberDtoList;
    }

    public void setNumberDtoList(List<NumberDtoListBean> numberDtoList) {
        this.numberDtoList = numberDtoList;
    }

    public static class NumberDtoListBean {
        private String accNbr;
        private String prefix;
        private String numberTypeName;
        private String numberGradeName;

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public String getAccNbr() {
            return accNbr;
        }

        public void setAccNbr(String accNbr) {
            this.accNbr = accNbr;
        }

        public String getNumberTypeName() {
            return numberTypeName;
        }

        public void setNumberTypeName(String numberTypeName) {
            this.numberTypeName = numberTypeName;
        }

        public String getNumberGradeName() {
            return numberGradeName;
        }

        public void setNumberGradeName(String numberGradeName) {
            this.numberGradeName = numberGradeName;
        }
    }
}
