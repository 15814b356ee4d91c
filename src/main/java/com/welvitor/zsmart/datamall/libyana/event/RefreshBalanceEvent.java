/*
 * Carries one public flag, taken from the constructor, marking whether refresh finished.
 */
package com.welvitor.zsmart.datamall.libyana.event;

public class RefreshBalanceEvent {

    public boolean refreshIsFinish;//刷新是否完成

    public RefreshBalanceEvent(boolean refreshState) {
        this.refreshIsFinish = refreshState;

    }
}
