/*
 * Popup list whose ArrayAdapter wraps the list passed in. showAsDropDown refreshes the adapter and
 * then shows the list beneath the anchor. Rows are plain text items, and for the two number bean
 * types the label comes from itemText rather than toString.
 */
package com.welvitor.zsmart.datamall.libyana.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvitor.zsmart.datamall.libyana.bean.reserve_number.NumberGradeBean;
import com.welvitor.zsmart.datamall.libyana.bean.reserve_number.NumberTypeBean;

import java.util.List;

/**
 * Drop-down list under a button. It shows the caller's own list object, which the caller may refill
 * before each show, and hands item taps to the caller's listener (which dismisses it).
 */
public class SpinerPopWindow<T> extends PopupWindow {

    private final ArrayAdapter<T> mAdapter;

    public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context);
        mAdapter = new ArrayAdapter<T>(context, android.R.layout.simple_list_item_1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The root of simple_list_item_1 is a TextView, which is why this cast holds; its
                // text is replaced after the superclass has bound toString().
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(itemText(getItem(position)));
                return view;
            }
        };
        ListView listView = new ListView(context);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(clickListener);
        setContentView(listView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Being focusable and outside-touchable lets the back key or a tap outside the popup close
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Refreshing just before showing picks up any refill of the list since the last show.
        mAdapter.notifyDataSetChanged();
        super.showAsDropDown(anchor);
    }

    /**
     * The number type and number grade rows show their names.
     */
    private static String itemText(Object item) {
        if (item instanceof NumberTypeBean.NumberTypeRespDtoListBean) {
            return ((NumberTypeBean.NumberTypeRespDtoListBean) item).getNumberTypeName();
        } else if (item instanceof NumberGradeBean.NumberGradeRespDtoListBean) {
            return ((NumberGradeBean.NumberGradeRespDtoListBean) item).getNumberGradeName();
        }
        // Any other item type falls back to String.valueOf, which gives "null" for a null item.
        return String.valueOf(item);
    }
}
