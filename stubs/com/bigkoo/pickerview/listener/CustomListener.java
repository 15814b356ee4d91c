/*
 * Stand-in for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView, which no
 * registry serves), written from this app's calls: gets the picker's custom layout once inflated.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
