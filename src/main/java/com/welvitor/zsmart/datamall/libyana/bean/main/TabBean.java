/*
 * Pairs a tab name with a link string for the app, both kept as given.
 */
package com.welvitor.zsmart.datamall.libyana.bean.main;

public class TabBean {
    private String tabName;
    private String linkAddressApp;

    /**
     * Leaves both fields null until the setters fill them.
     */
    public TabBean() {
    }

    /**
     * Sets both values at once with no checks, so null or empty strings are kept as passed.
     */
    public TabBean(String tabName, String linkAddressApp) {
        this.tabName = tabName;
        this.linkAddressApp = linkAddressApp;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getLinkAddressApp() {
        return linkAddressApp;
    }

    public void setLinkAddressApp(String linkAddressApp) {
        this.linkAddressApp = linkAddressApp;
    }
}
