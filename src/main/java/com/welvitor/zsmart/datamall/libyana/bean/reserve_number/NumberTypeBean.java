/*
 * Holds the list of number types, each an id paired with a name. The outer bean only exposes its
 * list, which stays null until the field is filled, while entries can also be built or changed
 * through their setters.
 */
package com.welvitor.zsmart.datamall.libyana.bean.reserve_number;

import java.util.List;

public class NumberTypeBean {

    private List<NumberTypeRespDtoListBean> numberTypeRespDtoList;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<NumberTypeRespDtoListBean> getNumberTypeRespDtoList() {
        return numberTypeRespDtoList;
    }

    public static class NumberTypeRespDtoListBean {
        private String numberTypeId;
        private String numberTypeName;

        public String getNumberTypeId() {
            return numberTypeId;
        }

        public void setNumberTypeId(String numberTypeId) {
            this.numberTypeId = numberTypeId;
        }

        public String getNumberTypeName() {
            return numberTypeName;
        }

        public void setNumberTypeName(String numberTypeName) {
            this.numberTypeName = numberTypeName;
        }
    }
}
