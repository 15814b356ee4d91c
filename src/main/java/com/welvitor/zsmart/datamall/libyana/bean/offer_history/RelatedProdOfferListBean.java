/*
 * Follows the same layout as the price-plan offers, here for related product offers of one msisdn.
 * The outer bean holds msisdn and a RelatedProdOfferDtoListBean wrapper, the wrapper holds a list
 * of RelatedProdOfferDtoBean, and each offer holds a wrapped list of attribute code/value pairs.
 * Unlike the price-plan offers there is no benefit holder. Getters and setters pass references
 * straight through, so nested lists are shared with whoever set them, and every uninitialised
 * level reads as null.
 */
package com.welvitor.zsmart.datamall.libyana.bean.offer_history;

import java.util.List;

public class RelatedProdOfferListBean {
    /**
     * One wrapper object; the offers themselves are read with
     * getRelatedProdOfferDtoList().getRelatedProdOfferDto(), checking both steps for null.
     */
    private RelatedProdOfferDtoListBean relatedProdOfferDtoList;
    private String msisdn;

    public RelatedProdOfferDtoListBean getRelatedProdOfferDtoList() {
        return relatedProdOfferDtoList;
    }

    public void setRelatedProdOfferDtoList(RelatedProdOfferDtoListBean relatedProdOfferDtoList) {
        this.relatedProdOfferDtoList = relatedProdOfferDtoList;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public static class RelatedProdOfferDtoListBean {
        private List<RelatedProdOfferDtoBean> relatedProdOfferDto;

        public List<RelatedProdOfferDtoBean> getRelatedProdOfferDto() {
            return relatedProdOfferDto;
        }

        public void setRelatedProdOfferDto(List<RelatedProdOfferDtoBean> relatedProdOfferDto) {
            this.relatedProdOfferDto = relatedProdOfferDto;
        }

        public static class RelatedProdOfferDtoBean {
            private String relatedProdOfferCode;
            private String relatedProdOfferName;
            private String effDate;
            /**
             * Object-typed while the other two dates are Strings, so callers must test its type,
             * and check for null, before treating it as a date.
             */
            private Object expDate;
            private String createdDate;
            /**
             * This is a wrapper around the attribute list rather than the list itself. An offer
             * with no attributes may carry a null wrapper, a wrapper with a null list, or an empty
             * list, and readers need to handle all three.
             */
            private RelatedProdAttrDtoListBean relatedProdAttrDtoList;

            public String getRelatedProdOfferCode() {
                return relatedProdOfferCode;
            }

            public void setRelatedProdOfferCode(String relatedProdOfferCode) {
                this.relatedProdOfferCode = relatedProdOfferCode;
            }

            public String getRelatedProdOfferName() {
                return relatedProdOfferName;
            }

            public void setRelatedProdOfferName(String relatedProdOfferName) {
                this.relatedProdOfferName = relatedProdOfferName;
            }

            public String getEffDate() {
                return effDate;
            }

            public void setEffDate(String effDate) {
                this.effDate = effDate;
            }

            public Object getExpDate() {
                return expDate;
            }

            public void setExpDate(Object expDate) {
                this.expDate = expDate;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public RelatedProdAttrDtoListBean getRelatedProdAttrDtoList() {
                return relatedProdAttrDtoList;
            }

            public void setRelatedProdAttrDtoList(RelatedProdAttrDtoListBean relatedProdAttrDtoList) {
                this.relatedProdAttrDtoList = relatedProdAttrDtoList;
            }

            public static class RelatedProdAttrDtoListBean {
                private List<RelatedProdAttrDtoBean> relatedProdAttrDto;

                public List<RelatedProdAttrDtoBean> getRelatedProdAttrDto() {
                    return relatedProdAttrDto;
                }

                public void setRelatedProdAttrDto(List<RelatedProdAttrDtoBean> relatedProdAttrDto) {
                    this.relatedProdAttrDto = relatedProdAttrDto;
                }

                /**
                 * One attribute as a code and a value, both text; looking up a code means scanning
                 * the list, and duplicate codes are not merged.
                 */
                public static class RelatedProdAttrDtoBean {
                    private String attrCode;
                    private String attrValue;

                    public String getAttrCode() {
                        return attrCode;
                    }

                    public void setAttrCode(String attrCode) {
                        this.attrCode = attrCode;
                    }

                    public String getAttrValue() {
                        return attrValue;
                    }

                    public void setAttrValue(String attrValue) {
                        this.attrValue = attrValue;
                    }
                }
            }
        }
    }
}
