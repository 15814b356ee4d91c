/*
 * Wraps the list of SignInGiftDetail entries. The list is null until set, and the getter returns
 * the stored list, not a copy.
 */
package com.welvitor.zsmart.datamall.libyana.bean.dailybonus;

import java.util.List;

public class SignInGiftResponse {

    private List<SignInGiftDetail> signInGivingList;

    public List<SignInGiftDetail> getSignInGivingList() {
        return signInGivingList;
    }

    public void setSignInGivingList(List<SignInGiftDetail> signInGivingList) {
        this.signInGivingList = signInGivingList;
    }
}
