/*
 * Shows point exchange rules as radio-style rows and tracks the single row the user picked.
 * onBindViewHolder fills each row from the rule at its position, sets the check icon by comparing
 * the position with selectIndex, and hides the divider on the last row. A tap calls
 * setSelectIndex, which stores the position and redraws every row. Callers read the choice back
 * through getSelectIndex, which stays -1 until a row is tapped or a value is set.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.loyalty_point_exchange.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.loyalty_point_exchange.PointRuleRep;

import java.util.ArrayList;

public class ExchangePointListAdapter extends RecyclerView.Adapter<ExchangePointListAdapter.ViewHolder> {

    private Context mContext;

    private ArrayList<PointRuleRep.PointExchangeRuleBean> pointExchangeRuleBeans;

    /**
     * -1 means nothing is selected. Adapter positions start at 0, so it matches no row, and every
     * row shows the unchosen icon until a tap.
     */
    private int selectIndex = -1;

    public ExchangePointListAdapter(Context mContext, ArrayList<PointRuleRep.PointExchangeRuleBean> pointExchangeRuleBeans) {
        this.mContext = mContext;
        this.pointExchangeRuleBeans = pointExchangeRuleBeans;
    }

    public ExchangePointListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which is what moves the chosen icon.
     * Changing the field alone would leave the icons showing the old choice.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_exchange_points, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Only the final row hides its divider: with three rules, position 2 gets GONE and
        // positions 0 and 1 get VISIBLE. Both branches set visibility because holders are recycled
        // across positions.
        if (position == pointExchangeRuleBeans.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        if (position == selectIndex) {
            holder.ivCheck.setImageResource(R.drawable.ic_radio_choose);
        } else {
            holder.ivCheck.setImageResource(R.drawable.ic_radio_unchoose);
        }

        PointRuleRep.PointExchangeRuleBean pointExchangeRuleBean = pointExchangeRuleBeans.get(position);
        holder.tvExchangeGift.setText(pointExchangeRuleBean.getExchangeRuleName());
        holder.tvNeedPoints.setText(pointExchangeRuleBean.getChargePoints());

        // Each bind replaces the listener, so after setSelectIndex rebinds the rows every listener
        // again carries its row's current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectIndex(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pointExchangeRuleBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_check)
        ImageView ivCheck;
        @InjectView(R.id.tv_exchange_gift)
        TextView tvExchangeGift;
        @InjectView(R.id.tv_need_points)
        TextView tvNeedPoints;
        @InjectView(R.id.divider)
        View divider;

        ViewHolder(View view){
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
