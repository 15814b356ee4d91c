/*
 * Shows one row per offer group, each holding a nested list of that group's offers and a subscribe
 * control. getView gives each row a new child adapter and wires the subscribe click to post a
 * BuyPackagesEvent for the checked offer on the default EventBus. It then picks the labels by the
 * stored language and sets the nested list's height to the sum of its rows, so the list shows
 * fully inside this outer list.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.package_and_add.PackageAndAddListBean;
import com.welvitor.zsmart.datamall.libyana.event.BuyPackagesEvent;
import com.welvitor.zsmart.datamall.libyana.util.SizeUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PackageAndAddOnsListAdapter extends BaseAdapter {
    private List<PackageAndAddListBean.OfferGroupListBean> mData;
    private String tab;
    private Context _context;
    private LayoutInflater inflater;

    public PackageAndAddOnsListAdapter(Context context, List<PackageAndAddListBean.OfferGroupListBean> list, String tab) {
        this._context = context;
        mData = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.tab = tab;
    }

    /**
     * Only the list reference is replaced; callers must call notifyDataSetChanged for the rows to
     * redraw.
     */
    public void setDataList(List<PackageAndAddListBean.OfferGroupListBean> datas) {
        mData = datas;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public PackageAndAddListBean.OfferGroupListBean getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_package_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final PackageAndAddListBean.OfferGroupListBean offerGroupListBean = mData.get(position);

        List<PackageAndAddListBean.OfferGroupListBean.OfferListBean> mList = offerGroupListBean.getOfferList();
        // A new child adapter is created on every bind, so a recycled row shows the offers of its
        // current position.
        PackageAndAddOnsChildListAdapter adapter = new PackageAndAddOnsChildListAdapter(_context, mList);
        holder.bundleSelectList.setAdapter(adapter);

        // The holder is copied to a final local so the click lambda can capture it, since holder
        // itself is assigned twice.
        final ViewHolder finalHolder = holder;
        holder.subscribeNowBtn.setOnClickListener((v) -> {
            // getCheckedItemPosition returns -1 when nothing is checked or the list has no choice
            // mode, and the guard below rejects that value.
            int checkedItemPosition = finalHolder.bundleSelectList.getCheckedItemPosition();
            if (checkedItemPosition >= 0 && mList.size() > 0) {
                String offerId = mList.get(checkedItemPosition).getOfferId() + "";
                EventBus.getDefault().post(new BuyPackagesEvent(offerId, mList.get(checkedItemPosition)));
            }
        });

        // Only the exact value "en" selects the English names; any other stored value picks the
        // OtherLan names.
        String language = (String) AppContext.get("language", "en");
        if(language.equals("en")){
            holder.packageType.setText(offerGroupListBean.getGroupName());
            holder.packageEffective.setText(offerGroupListBean.getEffTypeName());
        } else {
            holder.packageType.setText(offerGroupListBean.getGroupNameOtherLan());
            holder.packageEffective.setText(offerGroupListBean.getEffTypeNameOtherLan());
        }

        // This must run after setAdapter, because the height is computed from the adapter that is
        // set at that moment.
        setListViewHeightBasedOnChildren(holder.bundleSelectList);

        return view;
    }

    /**
     * Builds each row fresh from the adapter, measures it at a width capped at the screen width
     * less dip2px(context, 40), and sets the list's layout height to the sum. For example, a
     * 1080-pixel screen with 120 returned by dip2px caps rows at 960 pixels.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        DisplayMetrics displayMetrics = _context.getResources().getDisplayMetrics();
        int deviceW = displayMetrics.widthPixels;
        int partW = deviceW - SizeUtil.dip2px(_context, 40);
        int parentWidthSpec = View.MeasureSpec.makeMeasureSpec(partW, View.MeasureSpec.AT_MOST);
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // A height spec of 0 is UNSPECIFIED, so each row reports the full height it wants.
            listItem.measure(parentWidthSpec, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Only the row heights make up this value; three rows of 100 pixels give 300.
        params.height = totalHeight;
        listView.setLayoutParams(params);
    }

    class ViewHolder {
        @InjectView(R.id.list_item_bundle_select_list)
        ListView bundleSelectList;
        @InjectView(R.id.subscribe_now_btn)
        View subscribeNowBtn;
        @InjectView(R.id.package_type)
        TextView packageType;
        @InjectView(R.id.package_effective)
        TextView packageEffective;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
