/*
 * Lists services as checkable rows for choosing quick links. Each row shows the service icon, name
 * and description from an AllServicesBean. A service that is already selected gets a disabled
 * checkbox and ignores taps. A tap on any other row marks it checked in the parent, which must be
 * a ListView for the cast to hold.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.all_services.AllServicesBean;
import com.welvitor.zsmart.datamall.libyana.widget.CheckableRelativeLayout;

import java.util.List;

public class AddQuickLinkLvAdapter extends BaseAdapter {

    private Context mContext;
    private List<AllServicesBean> mData;

    public AddQuickLinkLvAdapter(Context context, List<AllServicesBean> data) {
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
        ViewHolder viewHolder;
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_quick_link_services, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AllServicesBean bean = mData.get(position);
        // The enabled state is set on both branches, so a recycled row never keeps the state of
        // the item it showed before.
        if (bean.isSelected()) {
            viewHolder.select_btn.setEnabled(false);
        } else {
            viewHolder.select_btn.setEnabled(true);
        }

        // The checkbox takes no clicks itself; checking goes through the row container's listener
        // instead.
        viewHolder.select_btn.setClickable(false);
        // A new listener is set on every bind, capturing this row's bean and position and
        // replacing the one left on a recycled view.
        viewHolder.item_view.setOnClickListener((view) -> {
            if (!bean.isSelected()) {
                ((ListView) parent).setItemChecked(position, true);
            }
        });
        // The icon is a drawable resource id, and the name and description are string resource
        // ids.
        viewHolder.servicesIcon.setImageResource(bean.getServiceIcon());
        viewHolder.servicesName.setText(bean.getServiceNameResId());
        viewHolder.servicesDesc.setText(bean.getServicesDescResId());
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.item_view)
        CheckableRelativeLayout item_view;
        @InjectView(R.id.select_btn)
        CheckBox select_btn;
        @InjectView(R.id.services_icon)
        ImageView servicesIcon;
        @InjectView(R.id.services_name)
        TextView servicesName;
        @InjectView(R.id.services_desc)
        TextView servicesDesc;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
