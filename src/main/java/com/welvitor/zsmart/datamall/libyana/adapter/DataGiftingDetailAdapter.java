/*
 * Shows a list of data-gifting offers, one row per DataGiftingBean.OfferListBean. getView inflates
 * or reuses a row and keeps its holder in the row's tag. It then scans the offer's content items
 * for two named entries and writes the offer name, and the charge with the currency label.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.data_gifting.DataGiftingBean;

import java.util.List;

public class DataGiftingDetailAdapter extends BaseAdapter {
    private List<DataGiftingBean.OfferListBean> mData;
    private Context mContext;

    public DataGiftingDetailAdapter(Context context, List<DataGiftingBean.OfferListBean> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the offer record itself, while getItemId returns only the position.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_data_gifting_detail, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // getContent and getTxtItemVars are read without null checks, so each offer needs content
        // with an item list.
        List<DataGiftingBean.OfferListBean.ContentBean.TxtItemVarsBean> txtItemVarsBeanList = mData.get(position).getContent().getTxtItemVars();
        // Both texts are cleared first because the row may be recycled. An offer lacking
        // OFFER_NAME or OFFER_CHARGE then shows an empty field, not a previous offer's value.
        viewHolder.offerNameTv.setText("");
        viewHolder.offerDescTv.setText("");
        // Every item is checked. If an item name appears more than once, the last match wins,
        // since each match overwrites the text.
        for (DataGiftingBean.OfferListBean.ContentBean.TxtItemVarsBean txtItemVarsBean : txtItemVarsBeanList) {
            if ("OFFER_NAME".equals(txtItemVarsBean.getItemName())) {
                viewHolder.offerNameTv.setText(txtItemVarsBean.getItemValue());
            }
            if ("OFFER_CHARGE".equals(txtItemVarsBean.getItemName())) {
                // Shows the charge, then two spaces, then the currency label, e.g. "5" becomes "5"
                // plus two spaces plus the lyd string.
                viewHolder.offerDescTv.setText(txtItemVarsBean.getItemValue() + "  " + mContext.getResources().getString(R.string.lyd));
            }
        }
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.select_btn)
        CheckBox selectBtn;
        @InjectView(R.id.offer_name_tv)
        TextView offerNameTv;
        @InjectView(R.id.offer_desc_tv)
        TextView offerDescTv;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
