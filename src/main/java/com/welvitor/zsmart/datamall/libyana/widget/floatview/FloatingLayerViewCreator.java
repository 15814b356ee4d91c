package com.welvitor.zsmart.datamall.libyana.widget.floatview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.welvitor.zsmart.datamall.libyana.R;

/**
 * Builds a guide overlay: a dimmed FloatingLayerView over the whole activity window that holds a
 * guide layout. The layout's float_next and float_confirm views get the two click listeners;
 * touches never reach the screen below while the overlay is shown.
 */
public class FloatingLayerViewCreator {

    private final Activity mActivity;
    private final FloatingLayerView mLayerView;

    private FloatingLayerViewCreator(Activity activity) {
        mActivity = activity;
        mLayerView = new FloatingLayerView(activity);
        mLayerView.setBackgroundColor(0x99000000);
        mLayerView.setClickable(true);
    }

    public static FloatingLayerViewCreator create(Activity activity) {
        return new FloatingLayerViewCreator(activity);
    }

    public FloatingLayerViewCreator setContentView(int layoutResID) {
        mLayerView.setContentView(layoutResID);
        return this;
    }

    public FloatingLayerViewCreator setOnFloatNextListener(View.OnClickListener listener) {
        return setClickListener(R.id.float_next, listener);
    }

    public FloatingLayerViewCreator setOnConfirmListener(View.OnClickListener listener) {
        return setClickListener(R.id.float_confirm, listener);
    }

    private FloatingLayerViewCreator setClickListener(int id, View.OnClickListener listener) {
        View view = mLayerView.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public void show() {
        show(0);
    }

    /**
     * Shows the overlay with its content moved down to y px from the window's top.
     */
    public void show(int y) {
        mLayerView.setPadding(0, y, 0, 0);
        if (mLayerView.getParent() == null) {
            ((ViewGroup) mActivity.getWindow().getDecorView()).addView(mLayerView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void close() {
        if (mLayerView.getParent() != null) {
            ((ViewGroup) mLayerView.getParent()).removeView(mLayerView);
        }
    }
}
