package com.welvitor.zsmart.datamall.libyana.bean.data_gifting;

import com.welvitor.zsmart.datamall.libyana.bean.package_and_add.PackageAndAddListBean;

import java.util.List;

/**
 * Offers that can be gifted from one iPoint.
 */
public class DataGiftingBean {

    private List<OfferListBean> offerList;

    public List<OfferListBean> getOfferList() {
        return offerList;
    }

    /**
     * Same JSON as a package offer, so its ContentBean and TxtItemVarsBean are the package ones.
     */
    public static class OfferListBean extends PackageAndAddListBean.OfferGroupListBean.OfferListBean {
    }
}
