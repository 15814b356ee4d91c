/*
 * Callbacks that LocalizationDelegate fires around recreating its activity for a language change.
 */
package com.welvitor.zsmart.datamall.libyana.util.language;

public interface OnLocaleChangedListener {

    void onBeforeLocaleChanged();

    void onAfterLocaleChanged();
}
