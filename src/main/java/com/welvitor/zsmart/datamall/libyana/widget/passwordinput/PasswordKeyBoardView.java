/*
 * Renders a twelve-key password keypad from key_board_layout and turns taps into key strings for
 * one OnPwdKeyListener. Each constructor stores the context and calls init, which inflates the
 * layout into this view and registers this view as the click handler on tv1 through tv12. onClick
 * maps the tapped id to a digit or to DEL. PasswordInputView implements OnPwdKeyListener and
 * treats DEL as delete and any other string as a character to enter.
 */
package com.welvitor.zsmart.datamall.libyana.widget.passwordinput;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welvitor.zsmart.datamall.libyana.R;

/**
 * 输入密码的自定义键盘
 */
public class PasswordKeyBoardView extends LinearLayout implements View.OnClickListener{

    private Context mContext;

    private OnPwdKeyListener mOnKeyListener;

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnKeyListener(OnPwdKeyListener keyListener) {
        this.mOnKeyListener = keyListener;
    }

    public PasswordKeyBoardView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PasswordKeyBoardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PasswordKeyBoardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init(){
        // With this view passed as root, the layout's views are attached as children and inflate
        // returns this view, so findViewById searches them.
        View view = LayoutInflater.from(mContext).inflate(R.layout.key_board_layout, this);

        view.findViewById(R.id.tv1).setOnClickListener(this);
        view.findViewById(R.id.tv2).setOnClickListener(this);
        view.findViewById(R.id.tv3).setOnClickListener(this);
        view.findViewById(R.id.tv4).setOnClickListener(this);
        view.findViewById(R.id.tv5).setOnClickListener(this);
        view.findViewById(R.id.tv6).setOnClickListener(this);
        view.findViewById(R.id.tv7).setOnClickListener(this);
        view.findViewById(R.id.tv8).setOnClickListener(this);
        view.findViewById(R.id.tv9).setOnClickListener(this);
        view.findViewById(R.id.tv10).setOnClickListener(this);
        view.findViewById(R.id.tv11).setOnClickListener(this);
        view.findViewById(R.id.tv12).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that come before a listener is set are dropped, not queued.
        if(mOnKeyListener==null) return;
        switch (view.getId()){
            case R.id.tv1:
                mOnKeyListener.onKey("1");
                break;
            case R.id.tv2:
                mOnKeyListener.onKey("2");
                break;
            case R.id.tv3:
                mOnKeyListener.onKey("3");
                break;
            case R.id.tv4:
                mOnKeyListener.onKey("4");
                break;
            case R.id.tv5:
                mOnKeyListener.onKey("5");
                break;
            case R.id.tv6:
                mOnKeyListener.onKey("6");
                break;
            case R.id.tv7:
                mOnKeyListener.onKey("7");
                break;
            case R.id.tv8:
                mOnKeyListener.onKey("8");
                break;
            case R.id.tv9:
                mOnKeyListener.onKey("9");
                break;
            // tv11 sends 0 and tv12 sends DEL; an id with no case here produces no key.
            case R.id.tv11:
                mOnKeyListener.onKey("0");
                break;
            case R.id.tv12:
                mOnKeyListener.onKey("DEL");
                break;
        }
    }

    /**
     * Receives one string per tap: a digit from 0 to 9, or DEL.
     */
    public interface OnPwdKeyListener{
        void onKey(String key);
    }
}
