/*
 * Holds a login number with a flag telling whether certification for that number succeeded; both
 * are set in the constructor and written by Java serialization.
 */
package com.welvitor.zsmart.datamall.libyana.bean;

import java.io.Serializable;

public class CertificateNumberBean  implements Serializable {
    private String loginNumber;
    private boolean isCertificateSuccess;

    public String getLoginNumber() {
        return loginNumber;
    }

    public void setLoginNumber(String loginNumber) {
        this.loginNumber = loginNumber;
    }

    public boolean isCertificateSuccess() {
        return isCertificateSuccess;
    }

    public void setCertificateSuccess(boolean certificateSuccess) {
        isCertificateSuccess = certificateSuccess;
    }

    /**
     * There is no no-arg constructor, so every instance starts with both values given, though the
     * setters can change them later.
     */
    public CertificateNumberBean(String loginNumber, boolean isCertificateSuccess) {
        this.loginNumber = loginNumber;
        this.isCertificateSuccess = isCertificateSuccess;
    }
}
