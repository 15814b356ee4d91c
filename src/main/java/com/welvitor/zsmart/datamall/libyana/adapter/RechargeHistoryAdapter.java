/*
 * Shows one row per recharge date in a ListView. getView reuses rows through a ViewHolder that
 * ButterKnife fills and that is stored as the row's tag. Each row is styled by whether its bean
 * has any detail records. A date with none gets a 13sp label in text_color_333333 and shows the
 * no-record text and the deliver view. A date with records gets an 18sp black label and hides
 * both.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.recharge.RechargeHistoryListBean;

import java.util.List;

public class RechargeHistoryAdapter extends BaseAdapter {
    private List<RechargeHistoryListBean> mDatas;
    private Context mContext;

    public RechargeHistoryAdapter(Context context, List<RechargeHistoryListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and tagged with its holder. A recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recharge_history, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RechargeHistoryListBean bean = mDatas.get(position);

        // A null detail list and an empty one both count as no records. Each branch sets the same
        // four properties (color, size and both visibilities), so a recycled row that carries the
        // other style is fully overwritten.
        if (bean.mDetaillist == null || bean.mDetaillist.size() <= 0) {
            holder.rechargeHistoryDateTv.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
            holder.rechargeHistoryDateTv.setTextSize(13f);
            holder.rechargeHistoryNoRecord.setVisibility(View.VISIBLE);
            holder.deliver.setVisibility(View.VISIBLE);
        } else {
            holder.rechargeHistoryDateTv.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.rechargeHistoryDateTv.setTextSize(18f);
            // INVISIBLE rather than GONE keeps the hidden views' space, so the row keeps its
            // layout size in both styles.
            holder.rechargeHistoryNoRecord.setVisibility(View.INVISIBLE);
            holder.deliver.setVisibility(View.INVISIBLE);
        }

        holder.rechargeHistoryDateTv.setText(bean.rechargeDate);
        return convertView;
    }

    /**
     * Holds the row's four views. The constructor fills them through ButterKnife.
     */
    class ViewHolder {

        @InjectView(R.id.recharge_history_date_tv)
        TextView rechargeHistoryDateTv;
        @InjectView(R.id.recharge_history_no_record)
        TextView rechargeHistoryNoRecord;
        @InjectView(R.id.date)
        RelativeLayout date;
        @InjectView(R.id.deliver)
        View deliver;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
