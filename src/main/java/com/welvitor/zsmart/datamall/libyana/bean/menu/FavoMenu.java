package com.welvitor.zsmart.datamall.libyana.bean.menu;

/**
 * One favourite-menu slot. menuCode matches AllServicesBean's service code.
 */
public class FavoMenu {
    private String menuCode;

    public String getMenuCode() {
        return menuCode;
    }
}
