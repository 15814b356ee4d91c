/*
 * Carries a chosen offer together with its id and display name. The constructor keeps the id and
 * offer as given and derives offerName from the offer's text item variables. The setters can
 * overwrite any of the three values later.
 */
package com.welvitor.zsmart.datamall.libyana.event;

import com.welvitor.zsmart.datamall.libyana.bean.package_and_add.PackageAndAddListBean;

public class BuyPackagesEvent {
    private String offerName;  //从数据中匹配获取该参数
    private String offerId;
    private PackageAndAddListBean.OfferGroupListBean.OfferListBean offerListBean;

    public BuyPackagesEvent(String offerId, PackageAndAddListBean.OfferGroupListBean.OfferListBean offerListBean) {
        this.offerId = offerId;
        this.offerListBean = offerListBean;
        // Each null check guards one link of the chain from offer to content to item list, and
        // offerName stays null if any link is missing. The loop does not stop at a match, so when
        // several items are named OFFER_NAME the last one wins.
        if (offerListBean != null && offerListBean.getContent() != null && offerListBean.getContent().getTxtItemVars() != null){
            for (PackageAndAddListBean.OfferGroupListBean.OfferListBean.ContentBean.TxtItemVarsBean bean : offerListBean.getContent().getTxtItemVars()) {
                if ("OFFER_NAME".equals(bean.getItemName())) {
                    offerName = bean.getItemValue();
                }
            }
        }

    }

    public String getOfferName() {


        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public PackageAndAddListBean.OfferGroupListBean.OfferListBean getOfferListBean() {
        return offerListBean;
    }

    public void setOfferListBean(PackageAndAddListBean.OfferGroupListBean.OfferListBean offerListBean) {
        this.offerListBean = offerListBean;
    }
}
