/*
 * Carries one service entry, made of text fields and int values (resource ids for the name and
 * description, and an icon), so it can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same seven fields in the same order.
 * CREATOR is the field Android uses to rebuild instances from a parcel. The selection flag lives
 * only in memory.
 */
package com.welvitor.zsmart.datamall.libyana.bean.all_services;

import android.os.Parcel;
import android.os.Parcelable;

public class AllServicesBean implements Parcelable {
    /**
     * Not written to or read from the parcel, and not a constructor argument, so an instance built
     * by either constructor starts with this flag false.
     */
    private boolean isSelected;

    private String serviceCode;
    private String serviceName;
    private int serviceNameResId;
    private int serviceIcon;
    private String servicesDesc;
    private int servicesDescResId;
    private String servicesLink;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getServiceNameResId() {
        return serviceNameResId;
    }

    public void setServiceNameResId(int serviceNameResId) {
        this.serviceNameResId = serviceNameResId;
    }

    public int getServiceIcon() {
        return serviceIcon;
    }

    public void setServiceIcon(int serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public String getServicesDesc() {
        return servicesDesc;
    }

    public void setServicesDesc(String servicesDesc) {
        this.servicesDesc = servicesDesc;
    }

    public int getServicesDescResId() {
        return servicesDescResId;
    }

    public void setServicesDescResId(int servicesDescResId) {
        this.servicesDescResId = servicesDescResId;
    }

    public String getServicesLink() {
        return servicesLink;
    }

    public void setServicesLink(String servicesLink) {
        this.servicesLink = servicesLink;
    }


    /**
     * Sets every field except the selection flag. Assignment order here does not matter, unlike
     * the order used for the parcel.
     */
    public AllServicesBean(String serviceCode, String serviceName, int serviceNameResId, int serviceIcon, String servicesDesc, int servicesDescResId, String servicesLink) {
        this.serviceCode = serviceCode;
        this.serviceName = serviceName;
        this.serviceIcon = serviceIcon;
        this.servicesDesc = servicesDesc;
        this.servicesLink = servicesLink;
        this.serviceNameResId = serviceNameResId;
        this.servicesDescResId = servicesDescResId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: string, string, int, int,
     * string, int, string. Reordering either side without the other would shift values into the
     * wrong fields, for example reading an int where a string was written.
     */
    protected AllServicesBean(Parcel in) {
        serviceCode = in.readString();
        serviceName = in.readString();
        serviceNameResId = in.readInt();
        serviceIcon = in.readInt();
        servicesDesc = in.readString();
        servicesDescResId = in.readInt();
        servicesLink = in.readString();
    }

    public static final Creator<AllServicesBean> CREATOR = new Creator<AllServicesBean>() {
        @Override
        public AllServicesBean createFromParcel(Parcel in) {
            return new AllServicesBean(in);
        }

        @Override
        public AllServicesBean[] newArray(int size) {
            return new AllServicesBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not used. Parcel writes a null string as null and reads it back as
        // null, so unset text fields survive the round trip.
        dest.writeString(serviceCode);
        dest.writeString(serviceName);
        dest.writeInt(serviceNameResId);
        dest.writeInt(serviceIcon);
        dest.writeString(servicesDesc);
        dest.writeInt(servicesDescResId);
        dest.writeString(servicesLink);
    }
}
