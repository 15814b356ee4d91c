/*
 * Lists available numbers in a ListView, one row per NumberDtoListBean, showing getAccNbr,
 * getNumberTypeName and, when it is present, getNumberGradeName. getView reuses rows through a
 * ButterKnife-filled static ViewHolder stored as the row's tag. The constructor keeps the caller's
 * list by reference and reads it on each call.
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
import com.welvitor.zsmart.datamall.libyana.bean.reserve_number.AvailableNumberBean;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.List;

public class ReserveNumberAdapter extends BaseAdapter {
    private Context mContext;
    private List<AvailableNumberBean.NumberDtoListBean> mData;

    public ReserveNumberAdapter(Context context, List<AvailableNumberBean.NumberDtoListBean> dtoList) {
        mContext = context;
        mData = dtoList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_reserve_number, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        holder.reserveNumberNumber.setText(mData.get(position).getAccNbr());

        String numberGradeName = mData.get(position).getNumberGradeName();
        // An empty grade name hides the grade view with INVISIBLE, which keeps its space. A
        // non-empty name sets the text and makes the view visible. Both branches set the
        // visibility, so a recycled row that had hidden the grade is shown again.
        if (StringUtil.isEmpty(numberGradeName)) {
            holder.numberGrade.setVisibility(View.INVISIBLE);
        } else {
            holder.numberGrade.setText(numberGradeName);
            holder.numberGrade.setVisibility(View.VISIBLE);
        }

        holder.reserveNumberLdy.setText(mData.get(position).getNumberTypeName());
        return convertView;
    }

    /**
     * Static, so each holder keeps no reference to the adapter.
     */
    static
    class ViewHolder {

        @InjectView(R.id.reserve_number_number)
        TextView reserveNumberNumber;
        @InjectView(R.id.reserve_number_ldy)
        TextView reserveNumberLdy;
        @InjectView(R.id.number_grade)
        TextView numberGrade;
        @InjectView(R.id.number_available)
        TextView numberAvailable;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
