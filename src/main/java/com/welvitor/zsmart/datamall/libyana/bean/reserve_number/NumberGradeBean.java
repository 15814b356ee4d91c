/*
 * Holds a list of number grades, each an id and a display name kept as strings. The accessors only
 * store and return these values.
 */
package com.welvitor.zsmart.datamall.libyana.bean.reserve_number;

import java.util.List;

public class NumberGradeBean {

    /**
     * Null until setNumberGradeRespDtoList runs. The stored reference is returned as is.
     */
    private List<NumberGradeRespDtoListBean> numberGradeRespDtoList;

    public List<NumberGradeRespDtoListBean> getNumberGradeRespDtoList() {
        return numberGradeRespDtoList;
    }

    public void setNumberGradeRespDtoList(List<NumberGradeRespDtoListBean> numberGradeRespDtoList) {
        this.numberGradeRespDtoList = numberGradeRespDtoList;
    }

    public static class NumberGradeRespDtoListBean {
        /**
         * Both the id and the name are strings, so comparing grades means comparing text.
         */
        private String numberGradeId;
        private String numberGradeName;

        public String getNumberGradeId() {
            return numberGradeId;
        }

        public void setNumberGradeId(String numberGradeId) {
            this.numberGradeId = numberGradeId;
        }

        public String getNumberGradeName() {
            return numberGradeName;
        }

        public void setNumberGradeName(String numberGradeName) {
            this.numberGradeName = numberGradeName;
        }
    }
}
