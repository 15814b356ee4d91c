/*
 * Feeds a list view with one row per reserved number, showing its expiry date, the number and the
 * number type name. Rows are recycled through a ViewHolder kept in the view's tag. The de-reserve
 * button on each row reports its position to the OnDeReserveListener registered through
 * setOnDeReserveListener; this adapter does not change its own data.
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
import com.welvitor.zsmart.datamall.libyana.bean.reserve_number.ReservedNumberBean;

import java.util.List;

public class MyReservedAdapter extends BaseAdapter {
    private Context mContext;
    private List<ReservedNumberBean.ReserveNumberRespListBean> mData;

    public MyReservedAdapter(Context context, List<ReservedNumberBean.ReserveNumberRespListBean> data) {
        mContext = context;
        mData = data;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_reserved, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ReservedNumberBean.ReserveNumberRespListBean reserveNumberBean = mData.get(position);
        // Each field is turned into text with toString and becomes "" when null, so a missing
        // value blanks its view rather than showing stale text from a reused row.
        String expired_date = reserveNumberBean.getReserveExpireDate() != null ? reserveNumberBean.getReserveExpireDate().toString() : "";
        String reserve_num = reserveNumberBean.getAccNbr() != null ? reserveNumberBean.getAccNbr().toString() : "";
        String reserve_num_type = reserveNumberBean.getNumberTypeName() != null ? reserveNumberBean.getNumberTypeName().toString() : "";

        // The expiry line is the expired_date_ label, a space, then the date; a missing date
        // leaves the label followed by a space.
        holder.reservedExpiredTv.setText(mContext.getString(R.string.expired_date_) + " " + expired_date);
        holder.reserveNumTv.setText(reserve_num);
        holder.reserveNumTypeTv.setText(reserve_num_type);
        holder.deReserveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one registered after the rows were bound
                // still receives the clicks; with none registered, a click does nothing.
                if (mOnDeReserveListener != null) {
                    mOnDeReserveListener.onDeReserver(position);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.available_iv)
        ImageView availableIv;
        @InjectView(R.id.reserve_num_tv)
        TextView reserveNumTv;
        @InjectView(R.id.reserve_num_type_tv)
        TextView reserveNumTypeTv;
        @InjectView(R.id.reserved_expired_tv)
        TextView reservedExpiredTv;
        @InjectView(R.id.de_reserve_btn)
        TextView deReserveBtn;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Receives de-reserve clicks; stays null until setOnDeReserveListener is called.
     */
    private OnDeReserveListener mOnDeReserveListener;

    public void setOnDeReserveListener(OnDeReserveListener listener) {
        this.mOnDeReserveListener = listener;
    }

    /**
     * The callback gets a row position, not a bean, so the receiver must look the item up in the
     * same list this adapter shows.
     */
    public interface OnDeReserveListener {
        void onDeReserver(int position);
    }
}
