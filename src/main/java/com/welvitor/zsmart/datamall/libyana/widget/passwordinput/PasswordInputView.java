/*
 * Shows a row of one-character boxes, each drawn as a dot, and fills them from key strings that
 * arrive through onKey. init reads the styled attributes and adds the boxes as children in index
 * order. currentCursor holds the first empty box and is recomputed by moveCurrentCursor after
 * every key. Once the last box holds a character, getResult joins the box texts and passes them to
 * the OnCodeFinishListener. getInputResult returns the same joined text on demand.
 */
package com.welvitor.zsmart.datamall.libyana.widget.passwordinput;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvitor.zsmart.datamall.libyana.R;

public class PasswordInputView extends LinearLayout implements PasswordKeyBoardView.OnPwdKeyListener{

    private Context mContext;

    /**属性*/
    /**输入框个数，默认4*/
    private int mEtNumber;
    /**输入框宽度*/
    private int mEtWidth;
    /**输入框高度*/
    private int mEtHeight;
    /**输入框背景*/
    private int mEtTextBg;
    /**输入框文字颜色*/
    private int mEtTextColor;
    /**输入框文本大小*/
    private int mEtTextSize;

    /**当前光标位置*/
    private int currentCursor;

    /**接口*/
    private OnCodeFinishListener onCodeFinishListener;

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public PasswordInputView(Context context) {
        super(context);
        mContext = context;
        init(context, null);
    }

    public PasswordInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    public PasswordInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordInputView);

        // 属性按 R.styleable.PasswordInputView 中的下标读取
        mEtNumber = typedArray.getInteger(2, 4);

        // Width and height fall back to 120 and text size to 16; getDimensionPixelSize treats
        // these defaults as raw pixels, not dp or sp.
        mEtWidth = typedArray.getDimensionPixelSize(5, 120);

        mEtHeight = typedArray.getDimensionPixelSize(1, 120);

        mEtTextColor = typedArray.getColor(3, Color.BLACK);

        mEtTextSize = typedArray.getDimensionPixelSize(4, 16);

        // Without a background attribute mEtTextBg is 0, and initEditText picks left, middle and
        // right drawables by position; a given background is used for every box.
        mEtTextBg = typedArray.hasValue(0) ? typedArray.getResourceId(0, R.drawable.grey_edittext_frame) : 0;

        typedArray.recycle();

        // Boxes are added in index order, so getChildAt(i) returns box i, which moveCurrentCursor,
        // getResult, getInputResult and onKey all rely on.
        for(int i=0; i<mEtNumber; i++){
            TextView editText = new TextView(mContext);
            initEditText(editText, i);
            this.addView(editText);
        }
    }

    /**
     * 设置输入框
     * @param textView
     * @param index
     */
    private void initEditText(TextView textView, int index){

        LayoutParams params = new LayoutParams(mEtWidth, mEtHeight);
        params.bottomMargin = 0;
        params.topMargin = 0;
        params.leftMargin = 0;
        params.rightMargin = 0;
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        // The id equals the box index, from 0 to mEtNumber-1.
        textView.setId(index);
        textView.setMaxEms(1);
        textView.setMaxLines(1);
        textView.setTextColor(mEtTextColor);
        // Size is applied in pixels to match the pixel value read in init.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEtTextSize);
        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        textView.setPadding(0,0,0,0);

        // Example with four boxes and no background attribute: box 0 gets the left drawable, box 3
        // the right, and boxes 1 and 2 the middle; with a single box, index 0 is tested first, so
        // it gets the left one.
        if(mEtTextBg!=0){
            textView.setBackgroundResource(mEtTextBg);
        }else if(index==0){
            textView.setBackgroundResource(R.drawable.bg_pwd_input_et_left);
        }else if(index==mEtNumber-1){
            textView.setBackgroundResource(R.drawable.bg_pwd_input_et_right);
        }else{
            textView.setBackgroundResource(R.drawable.bg_pwd_input_et_middle);
        }

        // Only the display is masked; getText still returns the real characters that getResult and
        // getInputResult join.
        textView.setTransformationMethod(new AsteriskPasswordTransformationMethod());

    }

    /**
     * 移动当前光标位置
     */
    private void moveCurrentCursor(){
        // The scan stops at the first empty box; if none is empty, currentCursor keeps its old
        // value, which is the last box once it has been filled. Example with four boxes holding 1,
        // 2 and 3: typing 4 fills box 3, no box is empty, the cursor stays at 3, the last box is
        // full, and onComplete receives 1234.
        int count = this.getChildCount();
        for(int i=0; i<count; i++) {
            TextView textView = (TextView) getChildAt(i);
            if(textView.getText().length()<1){
                currentCursor = i;
                break;
            }
        }
        if(((TextView) getChildAt(mEtNumber-1)).getText().length()>0) getResult();
    }

    /**
     * 输入结束，返回结果
     */
    private void getResult(){
        StringBuilder builder = new StringBuilder();
        for(int i=0; i<mEtNumber; i++){
            builder.append(((TextView) getChildAt(i)).getText());
        }
        // Without a listener the joined text is dropped; getInputResult can still read it later.
        if(onCodeFinishListener!=null) onCodeFinishListener.onComplete(builder.toString());
    }

    public String getInputResult(){
        StringBuilder builder = new StringBuilder();
        for(int i=0; i<mEtNumber; i++){
            builder.append(((TextView) getChildAt(i)).getText());
        }
        return builder.toString();
    }

    @Override
    public void onKey(String key) {
        // The cursor already points at the first empty box, or the last box when all are full.
        // Once all boxes are full, only DEL is applied.
        if(!key.equals("DEL") && ((TextView) getChildAt(mEtNumber-1)).getText().length()>0) return;
        TextView textView = (TextView) getChildAt(currentCursor);
        // Example: boxes 0 and 1 filled and the cursor on empty box 2: DEL clears box 1, and the
        // rescan moves the cursor back to 1. With the cursor on a filled box, DEL clears that box
        // instead.
        if(key.equals("DEL")){
            if(textView.getText().length()>0){
                textView.setText("");
            }else if(currentCursor>0){
                ((TextView) getChildAt(currentCursor-1)).setText("");
            }
        }else{
            textView.setText(key);
        }
        moveCurrentCursor();
    }


    /**
     * 设置密码框的格式为密码形式
     */
    public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod{

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {

            return new PasswordCharSequence(source);
        }

        private class PasswordCharSequence implements CharSequence{
            private CharSequence mSource;

            public PasswordCharSequence(CharSequence source){
                mSource = source;
            }

            @Override
            public int length() {
                return mSource.length();
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                // Sub-sequences come straight from the source, so they hold the real characters,
                // not dots.
                return mSource.subSequence(start, end);
            }

            @Override
            public char charAt(int arg0) {
                // Every position reads as U+25CF, a black circle, while length follows the source,
                // so each character shows as one dot.
                return '\u25CF';
            }
        }
    }

    /**输入完成接口*/
    public interface OnCodeFinishListener{
        /**
         * code is the text of all boxes joined in index order.
         */
        void onComplete(String code);
    }

}
