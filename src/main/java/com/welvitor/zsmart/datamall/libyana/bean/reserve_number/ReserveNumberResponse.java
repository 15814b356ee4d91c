package com.welvitor.zsmart.datamall.libyana.bean.reserve_number;

import java.util.Date;

/**
 * Result of a reservation. Gson reads expireDate with its default date format, so the server sends
 * it as ISO-8601 (e.g. "2025-01-31T12:00:00Z").
 */
public class ReserveNumberResponse {
    private Date expireDate;

    public Date getExpireDate() {
        return expireDate;
    }
}
