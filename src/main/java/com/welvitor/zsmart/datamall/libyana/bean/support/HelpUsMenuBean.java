package com.welvitor.zsmart.datamall.libyana.bean.support;

import java.util.List;

/**
 * The support contacts. name is e.g. "Call Center" or "Facebook"; detail is a number or link, and
 * for "Official Email" the encrypted address.
 */
public class HelpUsMenuBean {

    private List<ContactListBean> contactList;

    public List<ContactListBean> getContactList() {
        return contactList;
    }

    public static class ContactListBean {
        private String name;
        private String detail;

        public String getName() {
            return name;
        }

        public String getDetail() {
            return detail;
        }
    }
}
