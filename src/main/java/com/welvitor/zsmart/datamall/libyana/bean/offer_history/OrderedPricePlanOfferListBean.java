/*
 * Describes price-plan offers for one msisdn through three nested levels. The outer bean holds
 * msisdn and a single OrderedPricePlanOfferDtoListBean, that wrapper holds the list of
 * PricePlanOfferDtoBean, and each offer holds its own wrapped attribute list and a benefit
 * wrapper. Reaching an attribute therefore takes a chain such as
 * getOrderedPricePlanOfferDtoList().getPricePlanOfferDto().get(i).getPricePlanAttrDtoList().getPricePlanAttrDto(),
 * and any link in that chain may be null because no field is initialised. Every class here is a
 * plain holder whose setters store references unchanged.
 */
package com.welvitor.zsmart.datamall.libyana.bean.offer_history;

import java.util.List;

public class OrderedPricePlanOfferListBean {
    /**
     * This is a single wrapper object, not a list; the list sits one level down in its
     * pricePlanOfferDto field.
     */
    private OrderedPricePlanOfferDtoListBean orderedPricePlanOfferDtoList;
    private String msisdn;

    public OrderedPricePlanOfferDtoListBean getOrderedPricePlanOfferDtoList() {
        return orderedPricePlanOfferDtoList;
    }

    public void setOrderedPricePlanOfferDtoList(OrderedPricePlanOfferDtoListBean orderedPricePlanOfferDtoList) {
        this.orderedPricePlanOfferDtoList = orderedPricePlanOfferDtoList;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     * Exists only to hold the offer list, so an empty offer set and a missing one differ: the
     * first is an empty list and the second is a null field.
     */
    public static class OrderedPricePlanOfferDtoListBean {
        private List<PricePlanOfferDtoBean> pricePlanOfferDto;

        public List<PricePlanOfferDtoBean> getPricePlanOfferDto() {
            return pricePlanOfferDto;
        }

        public void setPricePlanOfferDto(List<PricePlanOfferDtoBean> pricePlanOfferDto) {
            this.pricePlanOfferDto = pricePlanOfferDto;
        }

        public static class PricePlanOfferDtoBean {
            private String pricePlanOfferCode;
            private String pricePlanOfferName;
            private String effDate;
            /**
             * Typed Object while effDate and createdDate are Strings, so code that compares
             * effective and expiry dates must check the runtime type of this value, which may also
             * be null.
             */
            private Object expDate;
            private String createdDate;
            /**
             * Attributes come as attrCode/attrValue pairs inside a wrapper, so finding one value
             * by code means scanning the list. A repeated code is kept as a second entry, since a
             * List allows duplicates.
             */
            private PricePlanAttrDtoListBean pricePlanAttrDtoList;
            private BenefitDtoListBean benefitDtoList;

            public String getPricePlanOfferCode() {
                return pricePlanOfferCode;
            }

            public void setPricePlanOfferCode(String pricePlanOfferCode) {
                this.pricePlanOfferCode = pricePlanOfferCode;
            }

            public String getPricePlanOfferName() {
                return pricePlanOfferName;
            }

            public void setPricePlanOfferName(String pricePlanOfferName) {
                this.pricePlanOfferName = pricePlanOfferName;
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

            public PricePlanAttrDtoListBean getPricePlanAttrDtoList() {
                return pricePlanAttrDtoList;
            }

            public void setPricePlanAttrDtoList(PricePlanAttrDtoListBean pricePlanAttrDtoList) {
                this.pricePlanAttrDtoList = pricePlanAttrDtoList;
            }

            public BenefitDtoListBean getBenefitDtoList() {
                return benefitDtoList;
            }

            public void setBenefitDtoList(BenefitDtoListBean benefitDtoList) {
                this.benefitDtoList = benefitDtoList;
            }

            public static class PricePlanAttrDtoListBean {
                private List<PricePlanAttrDtoBean> pricePlanAttrDto;

                public List<PricePlanAttrDtoBean> getPricePlanAttrDto() {
                    return pricePlanAttrDto;
                }

                public void setPricePlanAttrDto(List<PricePlanAttrDtoBean> pricePlanAttrDto) {
                    this.pricePlanAttrDto = pricePlanAttrDto;
                }

                public static class PricePlanAttrDtoBean {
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

            /**
             * Holds one benefit value typed Object rather than a list, so its shape is left for
             * the caller to inspect.
             */
            public static class BenefitDtoListBean {
                private Object benefitDto;

                public Object getBenefitDto() {
                    return benefitDto;
                }

                public void setBenefitDto(Object benefitDto) {
                    this.benefitDto = benefitDto;
                }
            }
        }
    }
}
