/*
 * Feeds a ListView with account balance entries, one row per BalanceListBean. getView reuses a
 * recycled row through the ViewHolder stored in its tag, then fills in name, balance, total,
 * expiry date and a progress bar from the bean. The list passed in is kept by reference, so later
 * changes to it appear once the list redraws.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.account_balance.AccountBalanceBean;

import java.util.List;

public class AccountBalanceDetailAdapter extends BaseAdapter {

    private Context mContext;
    private List<AccountBalanceBean.BalanceListBean> mDatas;

    public AccountBalanceDetailAdapter(Context context, List<AccountBalanceBean.BalanceListBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still read the list directly.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder kept in the view's tag; a recycled row gets its
        // holder back from the tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_account_balance_detail, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AccountBalanceBean.BalanceListBean data = mDatas.get(position);
        viewHolder.bundleName.setText(data.getAcctResName());
        // Balance and total arrive as strings and are parsed as doubles; text that is not a number
        // throws NumberFormatException.
        double balance = Double.parseDouble(data.getBalance());
        double total = Double.parseDouble(data.getTotal());
        Object unitType = data.getUnitType();
        if (unitType != null) {
            unitType.toString();
        }
        // Progress is the balance as a percent of the total, truncated to an int; for example, 250
        // of 1000 gives 25.
        int progress = (int) ((balance * 100) / total);
        viewHolder.bundleBalance.setText(data.getDisplayBalTxt());
        // The total line joins the localized total label, a space and the total's display text.
        viewHolder.bundleTotal.setText(mContext.getString(R.string.total_) + " " + data.getDisplayTotalTxt());
        viewHolder.bundleExpires.setText(data.getExpDate());
        viewHolder.progressBar.setProgress(progress);
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.account_balance_bundle_name)
        public TextView bundleName;
        @InjectView(R.id.account_balance_bundle_balance)
        public TextView bundleBalance;

        @InjectView(R.id.account_balance_bundle_expires)
        public TextView bundleExpires;
        @InjectView(R.id.account_balance_bundle_total)
        public TextView bundleTotal;

        @InjectView(R.id.account_balance_progress)
        public ProgressBar progressBar;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
