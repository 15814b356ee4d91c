/*
 * Backs an ExpandableListView of recharge history. Each group is a RechargeHistoryListBean shown
 * by its date, and its children are the entries in that bean's mDetaillist. Each child shows a
 * trade method label, the amount with the lyd string, the trade time and a fixed completion
 * status. Groups and children inflate separate layouts and reuse rows through separate
 * ButterKnife-filled holders stored as row tags. The constructor keeps the caller's list by
 * reference and reads it on every call.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.recharge.RechargeHistoryBean;
import com.welvitor.zsmart.datamall.libyana.bean.recharge.RechargeHistoryListBean;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.List;

public class RechargeHistoryExPAdapter extends BaseExpandableListAdapter {
    private List<RechargeHistoryListBean> mDatas;
    private Context mContext;

    public RechargeHistoryExPAdapter(Context context, List<RechargeHistoryListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getGroupCount() {
        // A null list yields no groups.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group bean or a null detail list yields zero children, so that group expands to
        // nothing.
        return mDatas.get(groupPosition) == null || mDatas.get(groupPosition).mDetaillist == null ? 0 : mDatas.get(groupPosition).mDetaillist.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Reads the same mDetaillist that getChildrenCount counted, indexed by the child position.
        return mDatas.get(groupPosition).mDetaillist.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only unique within one group. hasStableIds returns false, so the list does
        // not rely on these ids across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recharge_history, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        RechargeHistoryListBean bean = mDatas.get(groupPosition);
        holder.rechargeHistoryDateTv.setText(bean.rechargeDate);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Children use their own item_recharge_history_detail layout, and a recycled child row
        // reuses the ChildViewHolder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recharge_history_detail, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ChildViewHolder) convertView.getTag();
        RechargeHistoryBean.RechargeDtoListBean bean = mDatas.get(groupPosition).mDetaillist.get(childPosition);
        // Cleared first because the switch has no default case. A recycled row whose trade method
        // is empty or matches no case ends up blank instead of keeping the previous child's label.
        holder.historyDetailVoucherId.setText("");
        if (!StringUtil.isEmpty(bean.getTradeMethod())) {
            // Each listed single-letter code selects its own string resource. For example, "C"
            // sets R.string.trade_method_c.
            switch (bean.getTradeMethod()) {
                case "A":
                    holder.historyDetailVoucherId.setText(R.string.trade_method_a);
                    break;
                case "B":
                    holder.historyDetailVoucherId.setText(R.string.trade_method_b);
                    break;
                case "C":
                    holder.historyDetailVoucherId.setText(R.string.trade_method_c);
                    break;
                case "D":
                    holder.historyDetailVoucherId.setText(R.string.trade_method_d);
                    break;
                case "E":
                    holder.historyDetailVoucherId.setText(R.string.trade_method_e);
                    break;
                case "V":
                    holder.historyDetailVoucherId.setText(R.string.trade_method_v);
                    break;

            }
        }
        // An amount that StringUtil.isEmpty reports as empty shows as zero. For example, "25"
        // becomes "25 " followed by the lyd string, and an empty amount becomes "0 " followed by
        // that string.
        String amount = StringUtil.isEmpty(bean.getAmount()) ? "0" : bean.getAmount();
        holder.historyDetailVoucherCount.setText(amount + " " + mContext.getString(R.string.lyd));
        holder.historyDetailDate.setText(bean.getTradeTime());
        // The status text is the same completion string for every child. No bean field is read for
        // it.
        holder.historyDetailState.setText(R.string.completion);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // No child is reported as selectable.
        return false;
    }

    /**
     * Same four fields as RechargeHistoryAdapter's holder over the same item_recharge_history
     * layout. getGroupView uses only the date text.
     */
    class GroupViewHolder {

        @InjectView(R.id.recharge_history_date_tv)
        TextView rechargeHistoryDateTv;
        @InjectView(R.id.recharge_history_no_record)
        TextView rechargeHistoryNoRecord;
        @InjectView(R.id.date)
        RelativeLayout date;
        @InjectView(R.id.deliver)
        View deliver;

        GroupViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * historyDetailVoucherId receives the trade method label, and historyDetailVoucherCount
     * receives the amount with its currency string.
     */
    class ChildViewHolder {

        @InjectView(R.id.history_detail_voucher_id)
        TextView historyDetailVoucherId;
        @InjectView(R.id.history_detail_voucher_count)
        TextView historyDetailVoucherCount;
        @InjectView(R.id.history_detail_date)
        TextView historyDetailDate;
        @InjectView(R.id.history_detail_state)
        TextView historyDetailState;

        ChildViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
