package com.welvitor.zsmart.datamall.libyana.widget;

/**
 * Status bar tint helper. LoginBaseActivity only declares a field of this type; the app tints
 * nothing through it.
 */
public class SystemBarTintManager {
}
