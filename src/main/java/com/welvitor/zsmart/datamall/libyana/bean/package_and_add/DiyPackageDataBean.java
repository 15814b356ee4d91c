package com.welvitor.zsmart.datamall.libyana.bean.package_and_add;

public class DiyPackageDataBean {

    /**
     * One step of the DIY package bar. packageType is "SMS", "Voice" or "Data"; volume (MB for
     * data) and price are numeric strings.
     */
    public static class PackageListBean {
        private String packageType;
        private String packageVolume;
        private String packagePrice;

        public String getPackageType() {
            return packageType;
        }

        public String getPackageVolume() {
            return packageVolume;
        }

        public String getPackagePrice() {
            return packagePrice;
        }
    }
}
