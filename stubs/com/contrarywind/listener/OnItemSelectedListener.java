/*
 * Stand-in for com.contrarywind.listener.OnItemSelectedListener (Android-PickerView's wheel, which
 * no registry serves), written from this app's calls: called when the wheel settles on a row.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
