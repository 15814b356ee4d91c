/*
 * Declares an empty public class with no fields or methods.
 */
package com.welvitor.zsmart.datamall.libyana.net.builder;

public class ResponseHandler {
}
