/*
 * Declares an empty class with no fields or methods.
 */
package com.welvitor.zsmart.datamall.libyana.bean;

public class RefreshBean {
}
