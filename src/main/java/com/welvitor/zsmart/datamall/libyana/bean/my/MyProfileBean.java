/*
 * Carries one number's profile as plain strings: the response status, the holder's name split over
 * four fields, identity, birth, address and contact details, account numbers, plan type, product,
 * SIM and line state. Only getters are declared, so callers read the values as they were parsed.
 */
package com.welvitor.zsmart.datamall.libyana.bean.my;

/**
 * The profile of one number. responseCode "0" means found; prePostPaidCode is "1" prepaid,
 * "2" postpaid, "3" hybrid; email is encrypted as the server sends it.
 */
public class MyProfileBean {
    /**
     * Nothing here checks responseCode, so the other getters return whatever arrived even when the
     * code is not "0".
     */
    private String responseCode;
    private String responseDesc;
    private String custName;
    private String fatherName;
    private String gfatherName;
    private String familyName;
    private String gender;
    private String piitypeName;
    private String birthday;
    private String address;
    private String email;
    private String accountNum;
    /**
     * This is a second account number, kept apart from accountNum. Which of the two applies is not
     * decided in this bean.
     */
    private String accountNumHybrid;
    private String prePostPaidCode;
    private String msisdn;
    private String mainProdName;
    private String iccid;
    private String userState;
    private String userStateCode;
    /**
     * The date is kept as a string, and no format is checked here.
     */
    private String unSuspensionDate;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public String getCustName() {
        return custName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getGfatherName() {
        return gfatherName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGender() {
        return gender;
    }

    public String getPiitypeName() {
        return piitypeName;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public String getAccountNumHybrid() {
        return accountNumHybrid;
    }

    public String getPrePostPaidCode() {
        return prePostPaidCode;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getMainProdName() {
        return mainProdName;
    }

    public String getIccid() {
        return iccid;
    }

    public String getUserState() {
        return userState;
    }

    public String getUserStateCode() {
        return userStateCode;
    }

    public String getUnSuspensionDate() {
        return unSuspensionDate;
    }
}
