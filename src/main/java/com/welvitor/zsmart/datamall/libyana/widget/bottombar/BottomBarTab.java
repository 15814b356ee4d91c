package com.welvitor.zsmart.datamall.libyana.widget.bottombar;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One bottom-bar tab: an icon that switches to its selected form while the tab is selected, and a
 * title under it when the title is not empty.
 */
public class BottomBarTab extends LinearLayout {

    private final ImageView mIcon;
    private final int mIconRes;
    private final int mSelectedIconRes;

    public BottomBarTab(Context context, int iconRes, int selectedIconRes, String title) {
        super(context);
        mIconRes = iconRes;
        mSelectedIconRes = selectedIconRes;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        mIcon.setImageResource(iconRes);
        addView(mIcon);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            addView(titleView);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mIcon.setImageResource(selected ? mSelectedIconRes : mIconRes);
    }
}
