package com.welvitor.zsmart.datamall.libyana.bean.system;

/**
 * One system parameter: value is the English text, valueLocal the Arabic one.
 */
public class SystemParam {
    private String code;
    private String value;
    private String valueLocal;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getValueLocal() {
        return valueLocal;
    }
}
