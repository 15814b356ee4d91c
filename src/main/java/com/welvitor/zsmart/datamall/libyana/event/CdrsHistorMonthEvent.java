/*
 * Carries one month as a boxed Integer, which stays null if the no-argument constructor is used
 * and nothing is set.
 */
package com.welvitor.zsmart.datamall.libyana.event;

public class CdrsHistorMonthEvent {

    private Integer cdrMonth;

    public CdrsHistorMonthEvent(Integer cdrMonth) {
        this.cdrMonth = cdrMonth;
    }

    public CdrsHistorMonthEvent() {
    }

    public Integer getCdrMonth() {
        return cdrMonth;
    }

    public void setCdrMonth(Integer cdrMonth) {
        this.cdrMonth = cdrMonth;
    }
}
