/*
 * Carries one user's account, subscription, identity and session data as a flat set of private
 * fields, each reached through a matching getter and setter. Every getter returns its field
 * exactly as stored, so a field never set reads back as null. Nothing is validated, parsed or
 * defaulted. Several fields are typed Object, so their runtime type depends on whatever the setter
 * received. The class defines no equals, hashCode or toString, so two instances with identical
 * data are still unequal under equals.
 */
package com.welvitor.zsmart.datamall.libyana.bean;

public class UserInfo {

    /**
     * Both identifiers are plain strings with no format or length check; any value, including
     * empty, is kept.
     */
    private String loginNumber;
    private String subsId;
    /**
     * userId, custId, accountId and custCode are Object, so readers must test or cast the runtime
     * type. For example, the String "5" and the Integer 5 are not equal under equals.
     */
    private Object userId;
    private Object custId;
    private Object accountId;
    /**
     * The token, key and expiry are stored side by side, but nothing here compares expireDate with
     * the current time. Expiry has to be checked by the caller.
     */
    private String accessToken;
    private String securityKey;
    private String expireDate;
    private Object custCode;
    private String acctNbr;
    /**
     * prePostPaid and prePostPaidCode, declared further down, are separate fields; setting one
     * leaves the other unchanged.
     */
    private String prePostPaid;
    private String defLang;
    private String servType;
    private String userStateCode;
    /**
     * Capitalised field names are kept as they stand, and their accessors mirror them, as in
     * getMSISDN and setPIITypeName.
     */
    private String MSISDN;
    private String PIIType;
    private String PIITypeName;
    private String PIINumber;
    private String custName;
    private String mainProdName;
    private String ICCID;
    private String userState;
    private Object stateReason;
    private String completedDate;
    private String nextStateName;
    private String nextStateDate;
    private String defPricePlanName;
    private String accountNum;
    /**
     * mainBalance is text, so arithmetic needs a parse by the caller. A null or non-numeric value
     * fails at that parse, not in this class.
     */
    private String mainBalance;
    private String blackList;
    private String IMSI;
    /**
     * The PIN and PUK values are Object-typed like the identifiers above and come back exactly as
     * set, with no masking or conversion.
     */
    private Object PIN1;
    private Object PIN2;
    private Object PUK1;
    private Object PUK2;
    private String fatherName;
    private String GFatherName;
    private String familyName;
    /**
     * The response code and description have no default. A caller testing the code with equals
     * should call it on the expected constant, so a null field gives false instead of an
     * exception.
     */
    private String responseCode;
    private String responseDesc;
    private String gender;
    /**
     * birthday and zipCode are also Object, so a date or code may be held as whatever type the
     * setter was given.
     */
    private Object birthday;
    private String email;
    private Object zipCode;
    private String address;
    private String prePostPaidCode;
    private String unSuspensionDate;
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getPrePostPaidCode() {
        return prePostPaidCode;
    }

    public void setPrePostPaidCode(String prePostPaidCode) {
        this.prePostPaidCode = prePostPaidCode;
    }

    public String getUnSuspensionDate() {
        return unSuspensionDate;
    }

    public void setUnSuspensionDate(String unSuspensionDate) {
        this.unSuspensionDate = unSuspensionDate;
    }

    public String getLoginNumber() {
        return loginNumber;
    }

    public void setLoginNumber(String loginNumber) {
        this.loginNumber = loginNumber;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    /**
     * Returns the same reference that was set; no copy, conversion or type check is made.
     */
    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public Object getCustId() {
        return custId;
    }

    public void setCustId(Object custId) {
        this.custId = custId;
    }

    public Object getAccountId() {
        return accountId;
    }

    public void setAccountId(Object accountId) {
        this.accountId = accountId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public void setSecurityKey(String securityKey) {
        this.securityKey = securityKey;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public Object getCustCode() {
        return custCode;
    }

    public void setCustCode(Object custCode) {
        this.custCode = custCode;
    }

    public String getAcctNbr() {
        return acctNbr;
    }

    public void setAcctNbr(String acctNbr) {
        this.acctNbr = acctNbr;
    }

    public String getPrePostPaid() {
        return prePostPaid;
    }

    public void setPrePostPaid(String prePostPaid) {
        this.prePostPaid = prePostPaid;
    }

    public String getDefLang() {
        return defLang;
    }

    public void setDefLang(String defLang) {
        this.defLang = defLang;
    }

    public String getServType() {
        return servType;
    }

    public void setServType(String servType) {
        this.servType = servType;
    }

    public String getUserStateCode() {
        return userStateCode;
    }

    public void setUserStateCode(String userStateCode) {
        this.userStateCode = userStateCode;
    }

    public String getMSISDN() {
        return MSISDN;
    }

    public void setMSISDN(String MSISDN) {
        this.MSISDN = MSISDN;
    }

    /**
     * PIITypeName and PIIType, whose accessors come last, are set independently, so a name need
     * not match its type code.
     */
    public String getPIITypeName() {
        return PIITypeName;
    }

    public void setPIITypeName(String PIITypeName) {
        this.PIITypeName = PIITypeName;
    }

    public String getPIINumber() {
        return PIINumber;
    }

    public void setPIINumber(String PIINumber) {
        this.PIINumber = PIINumber;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getMainProdName() {
        return mainProdName;
    }

    public void setMainProdName(String mainProdName) {
        this.mainProdName = mainProdName;
    }

    public String getICCID() {
        return ICCID;
    }

    public void setICCID(String ICCID) {
        this.ICCID = ICCID;
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public Object getStateReason() {
        return stateReason;
    }

    public void setStateReason(Object stateReason) {
        this.stateReason = stateReason;
    }

    public String getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public String getNextStateName() {
        return nextStateName;
    }

    public void setNextStateName(String nextStateName) {
        this.nextStateName = nextStateName;
    }

    public String getNextStateDate() {
        return nextStateDate;
    }

    public void setNextStateDate(String nextStateDate) {
        this.nextStateDate = nextStateDate;
    }

    public String getDefPricePlanName() {
        return defPricePlanName;
    }

    public void setDefPricePlanName(String defPricePlanName) {
        this.defPricePlanName = defPricePlanName;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    /**
     * Returns the balance text unchanged, so "12.50" stays a string and formatting is left to the
     * caller.
     */
    public String getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(String mainBalance) {
        this.mainBalance = mainBalance;
    }

    public String getBlackList() {
        return blackList;
    }

    public void setBlackList(String blackList) {
        this.blackList = blackList;
    }

    public String getIMSI() {
        return IMSI;
    }

    public void setIMSI(String IMSI) {
        this.IMSI = IMSI;
    }

    public Object getPIN1() {
        return PIN1;
    }

    public void setPIN1(Object PIN1) {
        this.PIN1 = PIN1;
    }

    public Object getPIN2() {
        return PIN2;
    }

    public void setPIN2(Object PIN2) {
        this.PIN2 = PIN2;
    }

    public Object getPUK1() {
        return PUK1;
    }

    public void setPUK1(Object PUK1) {
        this.PUK1 = PUK1;
    }

    public Object getPUK2() {
        return PUK2;
    }

    public void setPUK2(Object PUK2) {
        this.PUK2 = PUK2;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getGFatherName() {
        return GFatherName;
    }

    public void setGFatherName(String GFatherName) {
        this.GFatherName = GFatherName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Object getBirthday() {
        return birthday;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Object getZipCode() {
        return zipCode;
    }

    public void setZipCode(Object zipCode) {
        this.zipCode = zipCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The last accessor pair. Declaration order and accessor order differ throughout the class,
     * which has no effect on behaviour.
     */
    public String getPIIType() {
        return PIIType;
    }

    public void setPIIType(String PIIType) {
        this.PIIType = PIIType;
    }
}
