/*
 * Holds a login or registration result in four string fields. Each getter returns "" in place of
 * null, so callers can use String methods on the result without a null check. The setters store
 * whatever they receive, null included.
 */
package com.welvitor.zsmart.datamall.libyana.bean;

public class LoginRegisterInfo {
    private String SDN;
    private String loginFlag;
    private String register;
    private String custId;

    /**
     * @return 手机号
     */
    public String getSDN() {
        return SDN == null ? "" : SDN;
    }

    public void setSDN(String sDN) {
        SDN = sDN;
    }

    /**
     * @return loginFlag
     */
    public String getLoginFlag() {
        return loginFlag == null ? "" : loginFlag;
    }

    public void setLoginFlag(String loginFlag) {
        this.loginFlag = loginFlag;
    }

    /**
     * @return 手机号是否注册
     */
    public String getRegister() {
        return register == null ? "" : register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getCustId() {
        return custId == null ? "" : custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

}
