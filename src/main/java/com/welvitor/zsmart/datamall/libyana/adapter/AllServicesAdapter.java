/*
 * Turns a list of service beans into rows for a list view. getView inflates item_all_services only
 * when no recycled row is offered, keeps the found views in a ViewHolder set as the row's tag,
 * then fills icon, name and description from the bean at that position. The list is kept by
 * reference, so changes to it show once the owner calls notifyDataSetChanged.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.all_services.AllServicesBean;

import java.util.List;

/**
 * Lists every service with its icon, name and description. Taps are handled by the list's owner.
 */
public class AllServicesAdapter extends BaseAdapter {

    private Context mContext;
    private List<AllServicesBean> mData;

    public AllServicesAdapter(Context context, List<AllServicesBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view never asks getView or getItem for a
        // position.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no null or range check, so a position outside the list throws, as it does in
        // getView.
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
            // Passing parent with attachToRoot false lets the root keep its layout_* parameters
            // while the list view adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_all_services, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // Every row reaching here was tagged when it was inflated above, so the cast finds a
            // ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AllServicesBean bean = mData.get(position);
        // Icon, name and description are resource ids stored on the bean.
        viewHolder.servicesIcon.setImageResource(bean.getServiceIcon());
        // setText(int) looks the value up as a string resource, so a number that is not a valid
        // resource id throws Resources.NotFoundException instead of being printed.
        viewHolder.servicesName.setText(bean.getServiceNameResId());
        viewHolder.servicesDesc.setText(bean.getServicesDescResId());
        return convertView;
    }

    class ViewHolder {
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
