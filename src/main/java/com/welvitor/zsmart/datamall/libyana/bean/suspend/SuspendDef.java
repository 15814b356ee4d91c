package com.welvitor.zsmart.datamall.libyana.bean.suspend;

public class SuspendDef {
    // 停机
    public static final String SUSPEND_ACTION_SUSPENSION_0 = "0";
    // 复机
    public static final String SUSPEND_ACTION_ACTIVE_1 = "1";
    // 立即生效
    public static final String SUSPEND_EFF_TYPE_IMMEDIATE_2 = "2";


    private SuspendDef() {
        // disable implicit constructor to prevent new instance be created
    }
}
