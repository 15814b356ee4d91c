/*
 * Wraps one list of FavoMenu items. It is null until set, and the getter returns the stored list,
 * not a copy.
 */
package com.welvitor.zsmart.datamall.libyana.bean.menu;

import java.util.List;

public class GetFavoMenuResponse {
    private List<FavoMenu> favoMenuList;

    public List<FavoMenu> getFavoMenuList() {
        return favoMenuList;
    }

    public void setFavoMenuList(List<FavoMenu> favoMenuList) {
        this.favoMenuList = favoMenuList;
    }
}
