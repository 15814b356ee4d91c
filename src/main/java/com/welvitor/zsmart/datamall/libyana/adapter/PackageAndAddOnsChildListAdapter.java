/*
 * Lists the offers of one package group as rows showing each offer's name and charge. getView
 * reuses a row's holder through the view tag, then scans the offer's text items and fills the name
 * and charge labels from the items whose codes match.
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
import com.welvitor.zsmart.datamall.libyana.bean.package_and_add.PackageAndAddListBean;

import java.util.List;

public class PackageAndAddOnsChildListAdapter extends BaseAdapter {
    private Context mContext;
    private List<PackageAndAddListBean.OfferGroupListBean.OfferListBean> mData;
    public PackageAndAddOnsChildListAdapter(Context context,
                                            List<PackageAndAddListBean.OfferGroupListBean.OfferListBean> list) {
        this.mContext = context;
        this.mData = list;
    }


    @Override
    public int getCount() {
        // A null list is reported as empty rather than throwing.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row its layout params from the
            // parent without adding it yet.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_package_child_list_item, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each offer must have non-null content and text items, since both are dereferenced
        // without checks.
        List<PackageAndAddListBean.OfferGroupListBean.OfferListBean.ContentBean.TxtItemVarsBean> txtItemVars = mData.get(position).getContent().getTxtItemVars();
        // Items are matched by code, so with duplicate codes the last one wins, and a recycled row
        // keeps its earlier text for any code that is absent.
        for (PackageAndAddListBean.OfferGroupListBean.OfferListBean.ContentBean.TxtItemVarsBean txtItemVar : txtItemVars) {
            if ("OFFER_NAME".equals(txtItemVar.getItemCode())) {
                holder.selectOfferName.setText(txtItemVar.getItemValue());
            }

            if ("OFFER_CHARGE".equals(txtItemVar.getItemCode())){
                // The charge value is followed by the R.string.lyd text, so a value of "5" is
                // shown as "5" with that resource's text appended.
                holder.selectKs.setText(txtItemVar.getItemValue() + mContext.getString(R.string.lyd));
            }
        }

        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.select_btn)
        CheckBox selectBtn;
        @InjectView(R.id.select_offer_name)
        TextView selectOfferName;
        @InjectView(R.id.select_ks)
        TextView selectKs;
        @InjectView(R.id.item_view)
        View itemContainerView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
