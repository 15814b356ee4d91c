/*
 * Shows a list of date strings, one per row, in the order given. getView inflates
 * item_sign_in_history only when no recycled row is offered, caches its text view in a tagged
 * ViewHolder, and sets the string at that position.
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

import java.util.List;

/**
 * Lists the days the user signed in, one date string per row.
 */
public class SignInHistoryAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mData;

    public SignInHistoryAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // With a null list the count is zero and no rows are built.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sign_in_history, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The string is shown as it is, and a null entry shows as empty text.
        viewHolder.signInDateTv.setText(mData.get(position));
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.sign_in_date_tv)
        TextView signInDateTv;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
