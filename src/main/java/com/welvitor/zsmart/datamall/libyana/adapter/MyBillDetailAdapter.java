/*
 * Shows each account item of a bill as one row, using the list given to the constructor by
 * reference. getView builds or reuses a row with a ViewHolder in its tag, then writes the bean's
 * item type name and charge.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.my_bill.MyBillBean;

import java.util.List;

/**
 * Lists the item lines of a bill: item name and charge.
 */
public class MyBillDetailAdapter extends BaseAdapter {

    private Context mContext;
    private List<MyBillBean.AcctItemListDtoListBean> mData;

    public MyBillDetailAdapter(Context context, List<MyBillBean.AcctItemListDtoListBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Nothing guards the position, so one outside the list throws.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated only when the list view has none to recycle. The holder is
            // tagged so later reuse skips the view lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_bill_detail, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyBillBean.AcctItemListDtoListBean bean = mData.get(position);
        viewHolder.billItemNameTv.setText(bean.getAcctItemTypeName());
        // The charge is shown as the bean returns it; no currency or number formatting is added
        // here.
        viewHolder.billItemChargeTv.setText(bean.getCharge());
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.bill_item_name_tv)
        TextView billItemNameTv;
        @InjectView(R.id.bill_item_charge_tv)
        TextView billItemChargeTv;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
