/*
 * Builds a segmented picker on top of an IndicatorSeekBar, with one segment per package.
 * initTicksCount inflates one divider segment and one label segment per package and gives the seek
 * bar one more tick than there are packages, so each tick falls on a segment edge. When the thumb
 * lands on a new tick, the seek listener calls selectIndex, which restyles the dividers and label
 * visibility around that tick, then reports the tick to the registered onMySeekBarChangeListener.
 * Right-to-left and left-to-right layouts take separate styling paths that mirror which divider
 * grows. mTickCount and mIsR2L are set by initTicksCount and used by both the listener and
 * selectIndex, so seeking has no effect until initTicksCount has run with a non-empty list.
 */
package com.welvitor.zsmart.datamall.libyana.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.warkiz.widget.SizeUtils;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.package_and_add.DiyPackageDataBean;
import com.welvitor.zsmart.datamall.libyana.bean.package_and_add.DiyPackageDataBean.PackageListBean;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MyDiySeekBar extends RelativeLayout {

    /**
     * Row of per-package divider segments with equal weights; selectIndex resizes their left and
     * right dividers.
     */
    private LinearLayout llBackGround;
    /**
     * Row of per-package label segments, index-aligned with llBackGround, so child i in both rows
     * belongs to package i.
     */
    private LinearLayout llForGround;
    private IndicatorSeekBar indicatorSeekBar;

    /**
     * Read from the first attribute of the MyDiySeekBar styleable; stays null when there are no
     * attrs or the attribute is unset.
     */
    private Drawable thumbDrawable;
    private Context mContext;
    private View seekBarView;
    /**
     * Package count from initTicksCount; while it is zero, onSeeking ignores every event.
     */
    private int mTickCount = 0;
    /**
     * Direction stored by initTicksCount; selectIndex uses it to choose the right-to-left or
     * left-to-right styling.
     */
    private boolean mIsR2L;
    private onMySeekBarChangeListener onMySeekBarChangeListener;
    /**
     * Unit and currency labels outside the segment rows, used only when the thumb is on the final
     * tick, where no following segment exists to carry them.
     */
    private TextView tvLastSelectUnit;
    private TextView tvLastMoneyUnit;

    /**
     * Every constructor funnels into initView; only those given attrs can pick up a custom thumb
     * drawable.
     */
    public MyDiySeekBar(Context context) {
        super(context);
        initView(context, null);
    }



    public MyDiySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MyDiySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Tick last handled by onSeeking; starting at -1 lets the first seek event fire at any tick
     * from 0 up.
     */
    private int lastthumbPosition = -1;
    /**
     * Gives callers direct access to the inner seek bar, for example to configure it further.
     */
    public IndicatorSeekBar getIndicatorSeekBar() {
        return indicatorSeekBar;
    }


    /**
     * Only one listener is kept: a later call replaces it, and null stops notifications.
     */
    public void setOnMySeekBarChangeListener(MyDiySeekBar.onMySeekBarChangeListener onMySeekBarChangeListener) {
        this.onMySeekBarChangeListener = onMySeekBarChangeListener;
    }

    /**
     * Inflates the layout with this view as root, so the inflated children are attached here and
     * seekBarView is this layout itself; the three child views are then looked up from it.
     */
    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        if (attrs != null) {
            // The TypedArray is recycled right after the drawable is read and must not be used
            // past that point.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyDiySeekBar);
            thumbDrawable = typedArray.getDrawable(0);
            typedArray.recycle();
        }

        seekBarView = LayoutInflater.from(context).inflate(R.layout.view_diy_seekbar, this);
        llBackGround = seekBarView.findViewById(R.id.ll_background);
        llForGround = seekBarView.findViewById(R.id.ll_forground);
        indicatorSeekBar = seekBarView.findViewById(R.id.indicatorSeekBar);

        // Without a custom drawable the seek bar keeps its default thumb.
        if (thumbDrawable != null) {
            indicatorSeekBar.setThumbDrawable(thumbDrawable);
        }
        tvLastSelectUnit = seekBarView.findViewById(R.id.tv_last_select_unit);
        tvLastMoneyUnit= seekBarView.findViewById(R.id.tv_last_money_unit);
        indicatorSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            // Called repeatedly while dragging; the position check passes only when the thumb
            // reaches a different tick, so selectIndex and the listener run once per tick change
            // rather than on every move.
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Before a non-empty package list is set there are no segments to style.
                if (mTickCount==0){
                    return;
                }
                if (lastthumbPosition!=seekParams.thumbPosition){
                    Logger.d("seekParams.thumbPosition"+seekParams.thumbPosition);
                    Logger.d("seekParams.progress"+seekParams.progress);
                    // Views are restyled before the position is stored and reported, so a listener
                    // reacting to the index sees the updated labels.
                    selectIndex(seekParams.thumbPosition);
                    lastthumbPosition = seekParams.thumbPosition;
                    if (onMySeekBarChangeListener!=null){
                        onMySeekBarChangeListener.onSeekBarSelect(lastthumbPosition);
                    }
                }

            }

            // Touch start and stop need no handling; selection follows tick changes in onSeeking.
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
    }



    /**
     * With n packages the seek bar gets n+1 ticks and each row gets n equal-weight children, so
     * tick k sits between segment k-1 and segment k. The direction reaches the seek bar even for a
     * null or empty list, but both cases return before any views are built. Each package needs a
     * non-null type, and Data packages need a numeric volume, or equals and Double.parseDouble
     * throw.
     */
    public void initTicksCount(ArrayList<DiyPackageDataBean.PackageListBean> packageListBeans,boolean isR2L){
        indicatorSeekBar.setR2L(isR2L);
        if (packageListBeans==null){
            return;
        }
        mTickCount = packageListBeans.size();
        if (mTickCount==0){
            return;
        }
        // Example: 3 packages give ticks 0 to 3 and three segments; tick 0 is the outer edge of
        // the first segment and tick 3 that of the last.
        indicatorSeekBar.setTickCount(mTickCount+1);
        llBackGround.setWeightSum(mTickCount);
        mIsR2L = isR2L;
        for(int i = 0;i<mTickCount;i++){
            // A width of 0 with weight 1 against the weight sum of n splits the row evenly,
            // whatever each item's own content size is.
            View backgroundView = LayoutInflater.from(mContext).inflate(R.layout.item_seekbar_backgroundline, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1.0f);
            backgroundView.setLayoutParams(lp);
            View leftDivider = backgroundView.findViewById(R.id.left_divider);
            View rightDivider = backgroundView.findViewById(R.id.right_divider);
            // The first segment's outer edge gets no visible divider: the right one in
            // right-to-left mode, the left one otherwise.
            if (i==0){
                if (mIsR2L){
                    rightDivider.setVisibility(INVISIBLE);
                }else {
                    leftDivider.setVisibility(INVISIBLE);
                }

            }
            llBackGround.addView(backgroundView,i);
        }
        for(int i = 0;i<mTickCount;i++){
            PackageListBean packageListBean = packageListBeans.get(i);
            // Foreground items use the same zero-width, weight-1 params so they line up with the
            // background segments above them.
            View forgroundView = LayoutInflater.from(mContext).inflate(R.layout.item_seekbar_forground, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1.0f);
            forgroundView.setLayoutParams(lp);
            llForGround.addView(forgroundView,i);
            TextView tvMoneyUnit = forgroundView.findViewById(R.id.tv_money_unit);
            TextView tvFee = forgroundView.findViewById(R.id.tv_fee);
            TextView tvSelectUnit = forgroundView.findViewById(R.id.tv_select_unit);
            TextView tvSelectData = forgroundView.findViewById(R.id.tv_select_data);
            TextView tvSelectFee = forgroundView.findViewById(R.id.tv_select_fee);
            TextView tvData = forgroundView.findViewById(R.id.tv_data);

            // Voice segments label their own selected value with MIN; SMS and Data start empty,
            // and Data units are filled in by the next loop.
            if (packageListBean.getPackageType().equals("SMS")) {
                tvSelectUnit.setText("");
            } else if (packageListBean.getPackageType().equals("Voice")) {
                tvSelectUnit.setText("MIN");
            } else {
                tvSelectUnit.setText("");
            }

            // stripTrailingZeros with toPlainString gives short prices without scientific
            // notation: 5.00 becomes 5, 1.50 becomes 1.5, and 100 stays 100 instead of 1E+2.
            String rawPrice = new BigDecimal(packageListBean.getPackagePrice()).stripTrailingZeros().toPlainString();

            BigDecimal newPrice = new BigDecimal(rawPrice);
            tvFee.setText(newPrice.stripTrailingZeros().toPlainString());
            tvSelectFee.setText(newPrice.stripTrailingZeros().toPlainString());
            // Data volumes of 1024 or more are shown divided by 1024, e.g. 1536 gives 1536 / 1024
            // = 1.5 before formatting to three digits and stripping zeros; smaller volumes are
            // shown exactly as given.
            if ("Data".equals(packageListBean.getPackageType())){
                double volume = Double.parseDouble(packageListBean.getPackageVolume());
                if (volume >=1024){
                    String volumeGB = StringUtil.getNumWithDigitsDown(volume/1024,3);
                    String volumeGbNew = new BigDecimal(volumeGB).stripTrailingZeros().toPlainString();
                    tvData.setText(volumeGbNew);
                    tvSelectData.setText(volumeGbNew);
                }else {
                    tvData.setText(packageListBean.getPackageVolume());
                    tvSelectData.setText(packageListBean.getPackageVolume());
                }

            }else {
                tvData.setText(packageListBean.getPackageVolume());
                tvSelectData.setText(packageListBean.getPackageVolume());
            }
        }

        //设置单位
        for (int i= 0;i<mTickCount;i++){
            // Each Data package's unit is written into the next segment's tv_select_unit, because
            // at tick k selectIndex shows segment k-1's selected value and segment k's unit label
            // beside it. Example: volumes 512 and 2048 put MB on segment 1 for the first package.
            PackageListBean packageListBean = packageListBeans.get(i);

            if (packageListBean.getPackageType().equals("Data")) {
                double volume = Double.parseDouble(packageListBean.getPackageVolume());
                // The last package has no following segment; its unit goes to tvLastSelectUnit
                // below instead.
                if (i==mTickCount-1){
                    break;
                }
                View childAt = llForGround.getChildAt(i + 1);
                TextView tvSelectUnit = childAt.findViewById(R.id.tv_select_unit);
                if (volume>=1024){
                    tvSelectUnit.setText("GB");
                }else {
                    tvSelectUnit.setText("MB");
                }
            }

        }

        //设置lastitem的单位
        PackageListBean packageListBean = packageListBeans.get(packageListBeans.size() - 1);
        // The list is non-empty here because an empty one returned earlier; a type other than SMS,
        // Voice or Data leaves tvLastSelectUnit unchanged.
        if (packageListBean.getPackageType().equals("SMS")) {
            tvLastSelectUnit.setText("");
        } else if (packageListBean.getPackageType().equals("Voice")) {
            tvLastSelectUnit.setText("MIN");
        } else if (packageListBean.getPackageType().equals("Data")) {
            double volume = Double.parseDouble(packageListBean.getPackageVolume());
            if (volume>=1024){
                tvLastSelectUnit.setText("GB");
            }else {
                tvLastSelectUnit.setText("MB");
            }
        }
    }

    /**
     * index is a tick from 0 to n. Callers can use this to preselect a tick, but it only restyles
     * views: it neither moves the thumb, updates lastthumbPosition nor notifies the listener.
     */
    public void selectIndex(int index){
        if (mIsR2L){
            initArlySelectIndex(index);
        }else{
            initEnSelectIndex(index);
        }
    }

    /**
     * Right-to-left styling. Segments not touching the tick (all of them when index is 0) are
     * reset to 32dp dividers, then the left divider of segment index-1 and the right divider of
     * segment index, the two meeting at the tick, are raised to 52dp. Left dividers are 0.75dp
     * wide, except on the last segment, which uses 1.5dp.
     */
    private void initArlySelectIndex(int index) {

        for (int i = 0;i<llBackGround.getChildCount();i++){
            View backgroundView = llBackGround.getChildAt(i);
            View leftDivider = backgroundView.findViewById(R.id.left_divider);
            View rightDivider = backgroundView.findViewById(R.id.right_divider);
            // Example with 3 segments and index 2: segment 0 is reset here, while segments 1 and 2
            // are handled by the blocks below.
            if (index==0||!(i==(index)||i==(index-1))){
                RelativeLayout.LayoutParams leftDividerParams = (LayoutParams) leftDivider.getLayoutParams();
                leftDividerParams.height = SizeUtils.dp2px(mContext,32);
                if (i==llBackGround.getChildCount()-1){
                    leftDividerParams.width = SizeUtils.dp2px(mContext,1.5f);
                }else {
                    leftDividerParams.width = SizeUtils.dp2px(mContext,0.75f);
                }
                leftDivider.setLayoutParams(leftDividerParams);
                RelativeLayout.LayoutParams rightDividerParams = (LayoutParams) rightDivider.getLayoutParams();
                rightDividerParams.height = SizeUtils.dp2px(mContext,32);
                rightDivider.setLayoutParams(rightDividerParams);
            }
            // Tick at the far end, index equal to n, where only the last segment touches it; the
            // next block applies the same sizes.
            if (i==(index-1)&&i==(llBackGround.getChildCount()-1)){
                RelativeLayout.LayoutParams leftDividerParams = (LayoutParams) leftDivider.getLayoutParams();
                leftDividerParams.height = SizeUtils.dp2px(mContext,52);
                leftDividerParams.width = SizeUtils.dp2px(mContext,1.5f);
                leftDivider.setLayoutParams(leftDividerParams);
                RelativeLayout.LayoutParams rightDividerParams = (LayoutParams) rightDivider.getLayoutParams();
                rightDividerParams.height = SizeUtils.dp2px(mContext,32);
                rightDivider.setLayoutParams(rightDividerParams);
            }
            // Segment before the tick: its left divider becomes the tall one.
            if (i==(index-1)){
                RelativeLayout.LayoutParams leftDividerParams = (LayoutParams) leftDivider.getLayoutParams();
                leftDividerParams.height = SizeUtils.dp2px(mContext,52);
                if (i==llBackGround.getChildCount()-1){
                    leftDividerParams.width = SizeUtils.dp2px(mContext,1.5f);
                }else {
                    leftDividerParams.width = SizeUtils.dp2px(mContext,0.75f);
                }
                leftDivider.setLayoutParams(leftDividerParams);
                RelativeLayout.LayoutParams rightDividerParams = (LayoutParams) rightDivider.getLayoutParams();
                rightDividerParams.height = SizeUtils.dp2px(mContext,32);
                rightDivider.setLayoutParams(rightDividerParams);
            }


            // Segment after the tick: its right divider becomes the tall one; for index 0 this is
            // the only segment styled here.
            if (i==index){
                RelativeLayout.LayoutParams leftDividerParams = (LayoutParams) leftDivider.getLayoutParams();
                leftDividerParams.height = SizeUtils.dp2px(mContext,32);
                if (i==llBackGround.getChildCount()-1){
                    leftDividerParams.width = SizeUtils.dp2px(mContext,1.5f);
                }else {
                    leftDividerParams.width = SizeUtils.dp2px(mContext,0.75f);
                }
                leftDivider.setLayoutParams(leftDividerParams);
                RelativeLayout.LayoutParams rightDividerParams = (LayoutParams) rightDivider.getLayoutParams();
                rightDividerParams.height = SizeUtils.dp2px(mContext,52);
                rightDivider.setLayoutParams(rightDividerParams);
            }
        }


        // Labels follow the same three cases: segments away from the tick show plain fee and data,
        // segment index-1 swaps to its selected fee and data, and segment index shows its unit and
        // money labels unless it is segment 0.
        for (int i = 0;i<llForGround.getChildCount();i++){
            View childAt = llForGround.getChildAt(i);
            TextView tvMoneyUnit = childAt.findViewById(R.id.tv_money_unit);
            TextView tvFee = childAt.findViewById(R.id.tv_fee);
            TextView tvSelectUnit = childAt.findViewById(R.id.tv_select_unit);
            TextView tvSelectData = childAt.findViewById(R.id.tv_select_data);
            TextView tvSelectFee = childAt.findViewById(R.id.tv_select_fee);
            TextView tvData = childAt.findViewById(R.id.tv_data);
            if (index==0||!(i==(index)||i==(index-1))){
                tvSelectUnit.setVisibility(INVISIBLE);
                tvMoneyUnit.setVisibility(INVISIBLE);
                tvSelectData.setVisibility(INVISIBLE);
                tvSelectFee.setVisibility(INVISIBLE);
                tvFee.setVisibility(VISIBLE);
                tvData.setVisibility(VISIBLE);
                // Every untouched segment hides the outer labels, and only the last segment can
                // show them again; since it is visited last, its setting is the one that stays.
                tvLastMoneyUnit.setVisibility(INVISIBLE);
                tvLastSelectUnit.setVisibility(INVISIBLE);
            }
            if (i==(index-1)){
                tvSelectUnit.setVisibility(INVISIBLE);
                tvMoneyUnit.setVisibility(INVISIBLE);
                tvSelectData.setVisibility(VISIBLE);
                tvSelectFee.setVisibility(VISIBLE);
                tvFee.setVisibility(INVISIBLE);
                tvData.setVisibility(INVISIBLE);
                // Only when the thumb is on the final tick does the selected value belong to the
                // last segment, which has no next segment for its unit, so the outer labels take
                // over.
                if (i==llForGround.getChildCount()-1){
                    tvLastMoneyUnit.setVisibility(VISIBLE);
                    tvLastSelectUnit.setVisibility(VISIBLE);
                }else {
                    tvLastMoneyUnit.setVisibility(INVISIBLE);
                    tvLastSelectUnit.setVisibility(INVISIBLE);
                }
            }
            if (i==index){

                // At tick 0 nothing precedes segment 0, so there is no selected value to label.
                if (i!=0){
                    tvSelectUnit.setVisibility(VISIBLE);
                    tvMoneyUnit.setVisibility(VISIBLE);

                }else {
                    tvSelectUnit.setVisibility(INVISIBLE);
                    tvMoneyUnit.setVisibility(INVISIBLE);

                }
                tvSelectData.setVisibility(INVISIBLE);
                tvSelectFee.setVisibility(INVISIBLE);
                tvFee.setVisibility(VISIBLE);
                tvData.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Left-to-right mirror of initArlySelectIndex with the same reset, previous and next cases,
     * but the tall 52dp dividers are the right one of segment index-1 and the left one of segment
     * index. The width rule, 1.5dp on the last segment and 0.75dp elsewhere, applies to right
     * dividers here.
     */
    private void initEnSelectIndex(int index) {

        for (int i = 0;i<llBackGround.getChildCount();i++){
            View backgroundView = llBackGround.getChildAt(i);
            View leftDivider = backgroundView.findViewById(R.id.left_divider);
            View rightDivider = backgroundView.findViewById(R.id.right_divider);
            // Resets every segment away from the tick, or all of them when index is 0, to 32dp
            // dividers.
            if (index==0||!(i==(index)||i==(index-1))){
                RelativeLayout.LayoutParams leftDividerParams = (LayoutParams) leftDivider.getLayoutParams();
                leftDividerParams.height = SizeUtils.dp2px(mContext,32);
                leftDivider.setLayoutParams(leftDividerParams);
                RelativeLayout.LayoutParams rightDividerParams = (LayoutParams) rightDivider.getLayoutParams();
                rightDividerParams.height = SizeUtils.dp2px(mContext,32);
                if (i==llBackGround.getChildCount()-1){
                    rightDividerParams.width = SizeUtils.dp2px(mContext,1.5f);
                }else {
                    rightDividerParams.width = SizeUtils.dp2px(mContext,0.75f);
                }
                rightDivider.setLayoutParams(rightDividerParams);
            }
            // Tick at the far end, where only the last segment touches it; the next block then
            // gives it the same sizes.
            if (i==(index-1)&&i==(llBackGround.getChildCount()-1)){
                RelativeLayout.LayoutParams leftDividerParams = (LayoutParams) leftDivider.getLayoutParams();
                leftDividerParams.height = SizeUtils.dp2px(mContext,32);
                leftDivider.setLayoutParams(leftDividerParams);
                RelativeLayout.LayoutParams rightDividerParams = (LayoutParams) rightDivider.getLayoutParams();
                rightDividerParams.height = SizeUtils.dp2px(mContext,52);
                rightDividerParams.width = SizeUtils.dp2px(mContext,1.5f);
                rightDivider.setLayoutParams(rightDividerParams);
            }
            // Segment before the tick: its right divider becomes the tall one.
            if (i==(index-1)){
                RelativeLayout.LayoutParams leftDividerParams = (LayoutParams) leftDivider.getLayoutParams();
                leftDividerParams.height = SizeUtils.dp2px(mContext,32);
                leftDivider.setLayoutParams(leftDividerParams);
                RelativeLayout.LayoutParams rightDividerParams = (LayoutParams) rightDivider.getLayoutParams();
                rightDividerParams.height = SizeUtils.dp2px(mContext,52);
                if (i==llBackGround.getChildCount()-1){
                    rightDividerParams.width = SizeUtils.dp2px(mContext,1.5f);
                }else {
                    rightDividerParams.width = SizeUtils.dp2px(mContext,0.75f);
                }
                rightDivider.setLayoutParams(rightDividerParams);
            }


            // Segment after the tick: its left divider becomes the tall one; at index 0 this is
            // segment 0 only.
            if (i==index){
                RelativeLayout.LayoutParams leftDividerParams = (LayoutParams) leftDivider.getLayoutParams();
                leftDividerParams.height = SizeUtils.dp2px(mContext,52);
                leftDivider.setLayoutParams(leftDividerParams);
                RelativeLayout.LayoutParams rightDividerParams = (LayoutParams) rightDivider.getLayoutParams();
                rightDividerParams.height = SizeUtils.dp2px(mContext,32);
                if (i==llBackGround.getChildCount()-1){
                    rightDividerParams.width = SizeUtils.dp2px(mContext,1.5f);
                }else {
                    rightDividerParams.width = SizeUtils.dp2px(mContext,0.75f);
                }
                rightDivider.setLayoutParams(rightDividerParams);
            }
        }


        // Same label rules as the right-to-left path; the two paths differ only in divider
        // styling.
        for (int i = 0;i<llForGround.getChildCount();i++){
            View childAt = llForGround.getChildAt(i);
            TextView tvMoneyUnit = childAt.findViewById(R.id.tv_money_unit);
            TextView tvFee = childAt.findViewById(R.id.tv_fee);
            TextView tvSelectUnit = childAt.findViewById(R.id.tv_select_unit);
            TextView tvSelectData = childAt.findViewById(R.id.tv_select_data);
            TextView tvSelectFee = childAt.findViewById(R.id.tv_select_fee);
            TextView tvData = childAt.findViewById(R.id.tv_data);
            if (index==0||!(i==(index)||i==(index-1))){
                tvSelectUnit.setVisibility(INVISIBLE);
                tvMoneyUnit.setVisibility(INVISIBLE);
                tvSelectData.setVisibility(INVISIBLE);
                tvSelectFee.setVisibility(INVISIBLE);
                tvFee.setVisibility(VISIBLE);
                tvData.setVisibility(VISIBLE);
                tvLastMoneyUnit.setVisibility(INVISIBLE);
                tvLastSelectUnit.setVisibility(INVISIBLE);
            }

            if (i==(index-1)){
                tvSelectUnit.setVisibility(INVISIBLE);
                tvMoneyUnit.setVisibility(INVISIBLE);
                tvSelectData.setVisibility(VISIBLE);
                tvSelectFee.setVisibility(VISIBLE);
                tvFee.setVisibility(INVISIBLE);
                tvData.setVisibility(INVISIBLE);
                if (i==llForGround.getChildCount()-1){
                    tvLastMoneyUnit.setVisibility(VISIBLE);
                    tvLastSelectUnit.setVisibility(VISIBLE);
                }else {
                    tvLastMoneyUnit.setVisibility(INVISIBLE);
                    tvLastSelectUnit.setVisibility(INVISIBLE);
                }
            }
            if (i==index){
                if (i!=0){
                    tvSelectUnit.setVisibility(VISIBLE);
                    tvMoneyUnit.setVisibility(VISIBLE);
                }else {
                    tvSelectUnit.setVisibility(INVISIBLE);
                    tvMoneyUnit.setVisibility(INVISIBLE);
                }

                tvSelectData.setVisibility(INVISIBLE);
                tvSelectFee.setVisibility(INVISIBLE);
                tvFee.setVisibility(VISIBLE);
                tvData.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Reports each tick change caused by dragging; index runs from 0 to the package count.
     */
    public interface onMySeekBarChangeListener{
        void onSeekBarSelect(int index);
    }
}
