package com.welvitor.zsmart.datamall.libyana.bean.main;

import com.welvitor.zsmart.datamall.libyana.bean.system.SystemParam;

import java.util.List;

/**
 * Same JSON as QrySystemParamRsponse, read where the code of each parameter matters.
 */
public class SystemParamsBean {

    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean extends SystemParam {
    }
}
