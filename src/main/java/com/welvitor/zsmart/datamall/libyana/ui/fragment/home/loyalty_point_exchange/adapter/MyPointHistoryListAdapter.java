/*
 * Lists a user's point exchange history with one row per bean. Each bound row shows the channel,
 * the charged points, the rule name and the exchange time, and the last row hides its divider. The
 * time is parsed from its stored dashed form with DateUtil and written back with slashes. The
 * dashes in the date become slashes, while the time part keeps the same 24-hour digits.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.loyalty_point_exchange.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.loyalty_point_exchange.PointHistoryRep;
import com.welvitor.zsmart.datamall.libyana.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MyPointHistoryListAdapter extends RecyclerView.Adapter<MyPointHistoryListAdapter.ViewHolder> {

    private Context mContext;

    /**
     * The constructor keeps the caller's list by reference, so entries the caller adds or removes
     * later show up the next time the RecyclerView rebinds or recounts.
     */
    private ArrayList<PointHistoryRep.PointExchangeDtoListBean> data;

    public MyPointHistoryListAdapter(Context mContext, ArrayList<PointHistoryRep.PointExchangeDtoListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public MyPointHistoryListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_point_history, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Both branches set visibility because a recycled holder may still carry the hidden
        // divider from the last row. With five entries, only position 4 hides it.
        if (position == data.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        PointHistoryRep.PointExchangeDtoListBean bean = data.get(position);
        // The bean's channel, not a separate type value, fills the point type view.
        holder.tvPointType.setText(bean.getChannel());
        holder.tvPoints.setText(bean.getChargePoints());
        holder.tvPointExchangeType.setText(bean.getExchangeRuleName());

        // The locale is fixed to English instead of being taken from the device, and it is passed
        // only to the output formatting step.
        Locale locale = new Locale("en");
        // The stored time is read as 24-hour "yyyy-MM-dd HH:mm:ss". It is shown with HH, the
        // 24-hour field, so an hour of 14 appears as 14.
        Date date = DateUtil.getDateByFormat(bean.getExchangeDate(), "yyyy-MM-dd HH:mm:ss");
        String usedTime = DateUtil.date2String("yyyy/MM/dd HH:mm:ss", date, locale);
        holder.tvUsedTime.setText(usedTime);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_point_type)
        TextView tvPointType;
        @InjectView(R.id.tv_points)
        TextView tvPoints;
        @InjectView(R.id.tv_point_exchange_type)
        TextView tvPointExchangeType;
        @InjectView(R.id.tv_used_time)
        TextView tvUsedTime;
        @InjectView(R.id.divider)
        View divider;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
