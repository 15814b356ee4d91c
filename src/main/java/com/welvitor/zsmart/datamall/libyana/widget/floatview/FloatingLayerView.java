/*
 * Hosts one replaceable child view. Each constructor passes through init, which stores a
 * LayoutInflater obtained from the context. setContentView then inflates a layout resource and
 * swaps it in for whatever child was shown before.
 */
package com.welvitor.zsmart.datamall.libyana.widget.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 定义一个浮动层的view,提供自定义设置视图的功能
 *
 */
public class FloatingLayerView extends FrameLayout {

    private Context mContext;
    private LayoutInflater inflater;

    public FloatingLayerView(Context context) {
        this(context, null);
    }

    public FloatingLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 设置view
     * @param layoutResID
     */
    public void setContentView(int layoutResID){
        // Negative ids return early and leave the current child in place; any other id goes to the
        // inflater.
        if(layoutResID<0) return;
        View view = inflater.inflate(layoutResID, null);
        removeAllViews();
        // The old child is removed before the new one is added, so the frame holds one inflated
        // layout at a time.
        addView(view);
    }

}
