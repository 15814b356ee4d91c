package com.welvitor.zsmart.datamall.libyana.bean.suspend;

/**
 * One suspension period offered: code is sent as suspendPeriod, desc is shown.
 */
public class SuspendOptionalItem {
    private String code;
    private String desc;

    public SuspendOptionalItem(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
