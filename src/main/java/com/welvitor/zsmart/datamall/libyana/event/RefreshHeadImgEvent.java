/*
 * Carries one public flag, set at construction, telling whether the head-image refresh finished.
 */
package com.welvitor.zsmart.datamall.libyana.event;

public class RefreshHeadImgEvent {

    public boolean refreshIsFinish;

    public RefreshHeadImgEvent(boolean refreshIsFinish) {
         this.refreshIsFinish = refreshIsFinish;
    }
}
