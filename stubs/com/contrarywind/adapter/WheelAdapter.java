/*
 * Stand-in for com.contrarywind.adapter.WheelAdapter (Android-PickerView's wheel, which no
 * registry serves), written from this app's calls: the rows of a WheelView.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
