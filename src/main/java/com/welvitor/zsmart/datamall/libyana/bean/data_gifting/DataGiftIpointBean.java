/*
 * Holds three String values: ipoint, plus a name and a local name for it. Each is null until set,
 * and because ipoint is text, any arithmetic on it needs parsing first.
 */
package com.welvitor.zsmart.datamall.libyana.bean.data_gifting;

public class DataGiftIpointBean {
    private String ipoint;
    private String pointName;
    private String pointLocalName;

    public String getIpoint() {
        return ipoint;
    }

    public void setIpoint(String ipoint) {
        this.ipoint = ipoint;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getPointLocalName() {
        return pointLocalName;
    }

    public void setPointLocalName(String pointLocalName) {
        this.pointLocalName = pointLocalName;
    }
}
