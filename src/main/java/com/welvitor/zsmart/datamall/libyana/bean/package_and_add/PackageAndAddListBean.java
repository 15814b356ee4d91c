/*
 * Models an offer catalogue as a tree of groups. Each group has a name and an effect-type name in
 * two languages, plus a list of offers. Each offer has an integer id, an offer code and a content
 * object whose text items are keyed by itemCode. An offer's name or charge is not a field; it is
 * an entry looked up in txtItemVars by its code.
 */
package com.welvitor.zsmart.datamall.libyana.bean.package_and_add;

import java.util.List;

/**
 * Offer groups of one offer type. The *OtherLan names are shown when the language is not English.
 */
public class PackageAndAddListBean {

    private List<OfferGroupListBean> offerGroupList;

    public List<OfferGroupListBean> getOfferGroupList() {
        return offerGroupList;
    }

    public static class OfferGroupListBean {
        private String groupName;
        private String groupNameOtherLan;
        private String effTypeName;
        private String effTypeNameOtherLan;
        private List<OfferListBean> offerList;

        public String getGroupName() {
            return groupName;
        }

        public String getGroupNameOtherLan() {
            return groupNameOtherLan;
        }

        public String getEffTypeName() {
            return effTypeName;
        }

        public String getEffTypeNameOtherLan() {
            return effTypeNameOtherLan;
        }

        public List<OfferListBean> getOfferList() {
            return offerList;
        }

        /**
         * DataGiftingBean.OfferListBean extends this class, so adding or removing a field here
         * changes gifting offers too.
         */
        public static class OfferListBean {
            /**
             * offerId and zsmartOfferCode are two separate identifiers, and neither is derived
             * from the other here.
             */
            private int offerId;
            private String zsmartOfferCode;
            private ContentBean content;

            public int getOfferId() {
                return offerId;
            }

            public String getZsmartOfferCode() {
                return zsmartOfferCode;
            }

            public ContentBean getContent() {
                return content;
            }

            /**
             * This class wraps only the item list, so reaching a text item goes from the offer to
             * its content and then to txtItemVars.
             */
            public static class ContentBean {
                private List<TxtItemVarsBean> txtItemVars;

                public List<TxtItemVarsBean> getTxtItemVars() {
                    return txtItemVars;
                }

                /**
                 * One text item of the offer, e.g. OFFER_NAME or OFFER_CHARGE (price in LYD).
                 */
                public static class TxtItemVarsBean {
                    private String itemCode;
                    private String itemName;
                    private String itemValue;

                    /**
                     * Callers find an item by comparing itemCode. itemValue stays a string, so a
                     * charge such as "5" must be parsed before any arithmetic.
                     */
                    public String getItemCode() {
                        return itemCode;
                    }

                    public String getItemName() {
                        return itemName;
                    }

                    public String getItemValue() {
                        return itemValue;
                    }
                }
            }
        }
    }
}
