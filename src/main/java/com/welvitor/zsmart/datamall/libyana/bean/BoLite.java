/*
 * Holds a service name and a string-keyed map of mixed values. Values go in through typed set
 * overloads and come out through getters that cast or convert them. Both fields pass through a
 * Parcel in a fixed order.
 */
package com.welvitor.zsmart.datamall.libyana.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvitor.zsmart.datamall.libyana.util.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoLite implements Parcelable{
    private String serviceName;

    /**
     * Every set overload writes into this one map, so a key keeps only its last value, whatever
     * its type.
     */
    private Map<String, Object> valueMap = new HashMap<>();

    public BoLite() {
    }

    public BoLite(Parcel in) {
        serviceName = in.readString();
        // Reads in the same order that writeToParcel writes; the class loader lets nested values
        // such as BoLite be rebuilt.
        valueMap = in.readHashMap(getClass().getClassLoader());
    }

    public static final Creator<BoLite> CREATOR = new Creator<BoLite>() {
        @Override
        public BoLite[] newArray(int size) {
            return new BoLite[size];
        }

        @Override
        public BoLite createFromParcel(Parcel in) {
            return new BoLite(in);
        }
    };

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Returns the live map, and setValueMap stores the caller's map itself, so changes made on
     * either side are shared.
     */
    public Map<String, Object> getValueMap() {
        return valueMap;
    }

    public void setValueMap(HashMap<String, Object> valueMap) {
        this.valueMap = valueMap;
    }

    public void set(String key, String value) {
        valueMap.put(key, value);
    }

    public void set(String key, long value) {
        valueMap.put(key, value);
    }

    public void set(String key, Date value) {
        valueMap.put(key, value);
    }

    public void set(String key, List<?> value) {
        valueMap.put(key, value);
    }

    public void set(String key, BoLite value) {
        valueMap.put(key, value);
    }

    public void set(String key, Object value) {
        valueMap.put(key, value);
    }

    public void remove(String key) {
        valueMap.remove(key);
    }

    public String getString(String key) {
        Object value = valueMap.get(key);
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            return (String) value;
        } else if (value instanceof Date) {
            // Dates go through DateUtil.date2String; anything else uses toString, so a stored long
            // 5 reads as "5".
            return DateUtil.date2String((Date)value);
        } else {
            return value.toString();
        }
    }

    public Long getLong(String key) {
        Object value = valueMap.get(key);
        // A string is parsed, so "42" gives 42L, and a non-numeric string throws
        // NumberFormatException; a missing key gives null, and a stored value that is not a Long
        // fails the cast.
        if (value instanceof String) {
            return Long.parseLong((String) value);
        }
        Long afterConvert = (Long) value;
        return afterConvert;
    }

    public Date getDate(String key) {
        // This getter and the next two only cast, so a stored value of another type throws
        // ClassCastException.
        return (Date) valueMap.get(key);
    }

    public List<?> getList(String key) {
        return (List<?>) valueMap.get(key);
    }

    public BoLite getBO(String key) {
        return (BoLite) valueMap.get(key);
    }

    public Object getObject(String key) {
        return valueMap.get(key);
    }

    @Override
    public String toString() {
        return "ServiceName = " + serviceName + ", ValueMap = " + valueMap.toString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the order read in the Parcel constructor.
        dest.writeString(serviceName);
        dest.writeMap(valueMap);
    }
}
