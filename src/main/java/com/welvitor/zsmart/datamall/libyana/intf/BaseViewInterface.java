/*
 * Declares two setup hooks, one for the view and one for data.
 */
package com.welvitor.zsmart.datamall.libyana.intf;

public interface BaseViewInterface {
    void initView();

    void initData();
}
