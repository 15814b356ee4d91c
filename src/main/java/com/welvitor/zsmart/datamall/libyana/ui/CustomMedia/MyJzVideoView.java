/*
 * Extends the JzvdStd player so that one optional listener hears, just before each switch, whether
 * the player is going fullscreen (true) or back to normal (false). With no listener set, the
 * player switches as usual.
 */
package com.welvitor.zsmart.datamall.libyana.ui.CustomMedia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

public class MyJzVideoView extends JzvdStd {
    private OnScreenChangeListener mOnScreenChangeListener;
    public MyJzVideoView(Context context) {
        super(context);
    }

    public MyJzVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void gotoScreenFullscreen() {
        if(mOnScreenChangeListener!=null){
            mOnScreenChangeListener.onScreeChange(true);
        }
        super.gotoScreenFullscreen();
    }

    @Override
    public void gotoScreenNormal() {
        if(mOnScreenChangeListener!=null){
            mOnScreenChangeListener.onScreeChange(false);
        }
        super.gotoScreenNormal();
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and passing null turns
     * notification off.
     */
    public void addOnScreenChangeListener(OnScreenChangeListener listener){
        this.mOnScreenChangeListener=listener;
    }

    public interface  OnScreenChangeListener{
        void onScreeChange(boolean fullScreen);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


}
