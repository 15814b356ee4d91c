/*
 * Wraps a single card PIN string, readable only through getCardPIN.
 */
package com.welvitor.zsmart.datamall.libyana.bean.my;

public class FullVcPinBean {
    private String cardPIN;

    public String getCardPIN() {
        return cardPIN;
    }
}
