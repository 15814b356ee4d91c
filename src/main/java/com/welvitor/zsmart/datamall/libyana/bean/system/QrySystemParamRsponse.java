/*
 * Wraps the result list of a system parameter query; the list is null until set.
 */
package com.welvitor.zsmart.datamall.libyana.bean.system;

import java.util.List;

public class QrySystemParamRsponse {

    private List<SystemParam> resultList;

    public List<SystemParam> getResultList() {
        return resultList;
    }

    public void setResultList(List<SystemParam> resultList) {
        this.resultList = resultList;
    }
}
