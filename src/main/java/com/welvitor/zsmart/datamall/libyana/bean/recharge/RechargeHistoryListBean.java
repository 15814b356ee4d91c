/*
 * Pairs one recharge date with the trade entries listed under it, reusing the nested entry type of
 * RechargeHistoryBean for the details. The fields are public as well as having accessors, so
 * either route can change them.
 */
package com.welvitor.zsmart.datamall.libyana.bean.recharge;

import java.util.List;

public class RechargeHistoryListBean {
    /*****************************
     * Field: rechargeDate
     *****************************
     *充值对应日期
     */
    public String rechargeDate;
    /*****************************
     * Field: mDetaillist
     *****************************
     *充值每个对应日期的相对应log
     */
    public List<RechargeHistoryBean.RechargeDtoListBean> mDetaillist;

    public String getRechargeDate() {
        return rechargeDate;
    }

    public void setRechargeDate(String rechargeDate) {
        this.rechargeDate = rechargeDate;
    }

    public List<RechargeHistoryBean.RechargeDtoListBean> getmDetaillist() {
        return mDetaillist;
    }

    public void setmDetaillist(List<RechargeHistoryBean.RechargeDtoListBean> mDetaillist) {
        this.mDetaillist = mDetaillist;
    }

    /**
     * Stores both arguments as given, and the list is kept by reference.
     */
    public RechargeHistoryListBean(String rechargeDate, List<RechargeHistoryBean.RechargeDtoListBean> mDetaillist) {
        this.rechargeDate = rechargeDate;
        this.mDetaillist = mDetaillist;
    }

    public RechargeHistoryListBean() {
    }
}
