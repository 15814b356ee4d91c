/*
 * Feeds a list view with offer-history rows built from a list that may mix current price plan
 * offers and related product offers. getView reuses rows through a ViewHolder kept in the tag,
 * then fills the name, the effective and expiry dates and the row background according to the
 * item's runtime class. Price plan offers use bg_offer_history_current_price_plan and related
 * offers use bg_data_gift.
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
import com.welvitor.zsmart.datamall.libyana.bean.offer_history.OrderedPricePlanOfferListBean;
import com.welvitor.zsmart.datamall.libyana.bean.offer_history.RelatedProdOfferListBean;

import java.util.List;

/**
 * T is not constrained; getView only renders items that are one of the two bean classes tested
 * with instanceof.
 */
public class OfferHistoryCurrentPricePlanAdapter<T> extends BaseAdapter {

    private Context mContext;
    private List<T> mData;

    public OfferHistoryCurrentPricePlanAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }


    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_offer_history_current_price_plan, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An item of neither class matches either branch, so its row keeps whatever the reused
        // view last showed.
        if (mData.get(position) instanceof OrderedPricePlanOfferListBean.OrderedPricePlanOfferDtoListBean.PricePlanOfferDtoBean){
            OrderedPricePlanOfferListBean.OrderedPricePlanOfferDtoListBean.PricePlanOfferDtoBean  orderListBean= (OrderedPricePlanOfferListBean.OrderedPricePlanOfferDtoListBean.PricePlanOfferDtoBean) mData.get(position);

            holder.offerNameTv.setText(orderListBean.getPricePlanOfferName());
            holder.offerEffData.setText(orderListBean.getEffDate()==null? "": orderListBean.getEffDate());
            // The expiry date goes through toString and becomes "" when null; the effective date
            // is set as is, with the same null check.
            holder.offerExpData.setText(orderListBean.getExpDate()==null ? "" : orderListBean.getExpDate().toString());
            holder.container.setBackgroundResource(R.drawable.bg_offer_history_current_price_plan);
        }
        // This test is independent of the first one, so an item of both classes would be drawn
        // twice and the second branch would win.
        if (mData.get(position) instanceof RelatedProdOfferListBean.RelatedProdOfferDtoListBean.RelatedProdOfferDtoBean){
            RelatedProdOfferListBean.RelatedProdOfferDtoListBean.RelatedProdOfferDtoBean  orderListBean= (RelatedProdOfferListBean.RelatedProdOfferDtoListBean.RelatedProdOfferDtoBean) mData.get(position);
            holder.offerNameTv.setText(orderListBean.getRelatedProdOfferName());
            holder.offerEffData.setText(orderListBean.getEffDate() == null ? "" : orderListBean.getEffDate());
            holder.offerExpData.setText(orderListBean.getExpDate()==null ? "" : orderListBean.getExpDate().toString());
            holder.container.setBackgroundResource(R.drawable.bg_data_gift);
        }

        return convertView;
    }

    /**
     * Fields are package-private so the injector in this package can assign them; container is the
     * view whose background marks the offer kind.
     */
    static class ViewHolder {
        @InjectView(R.id.offer_name_tv)
        TextView offerNameTv;
        @InjectView(R.id.item_container)
        View container;
        @InjectView(R.id.offer_eff_data)
        TextView offerEffData;
        @InjectView(R.id.offer_exp_data)
        TextView offerExpData;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
