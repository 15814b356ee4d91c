/*
 * Feeds a list view with one row per bundled subscription number, showing the number, a translated
 * and coloured status, the product name and the activation and expiry dates. getView inflates a
 * row once, keeps its views in a ViewHolder stored as the view's tag, and refills that holder for
 * every position it is reused for. Tapping the status opens a popup whose text comes from
 * getStatueInfo and whose screen position comes from calculatePopWindowPos. Tapping the number
 * hands it to MenuHelper.goVCRecharge inside a Bundle. The only state shared between calls is the
 * data list and the last popup created.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.my.MyBundleNumbersBean;
import com.welvitor.zsmart.datamall.libyana.util.DeviceInfo;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;

import java.util.List;

public class MyBundleNumberAdapter extends BaseAdapter {
    /**
     * Replaced by a new PopupWindow on every status tap; no code here dismisses or reuses the
     * earlier one.
     */
    private PopupWindow popupStatueInfo;

    private Context mContext;
    /**
     * Kept by reference and may be null; getCount then reports zero rows, so getView and getItem
     * are not reached.
     */
    private List<MyBundleNumbersBean.SubsDtoListBean> mData;


    public MyBundleNumberAdapter(Context context, List<MyBundleNumbersBean.SubsDtoListBean> data) {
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
        // Ids are plain positions, so they are not stable when the list contents change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyBundleNumberAdapter.ViewHolder holder;
        // A null convertView means a fresh row: inflate it against parent without attaching, then
        // remember its holder in the tag so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_bundled_numbers, parent, false);
            holder = new MyBundleNumberAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyBundleNumberAdapter.ViewHolder) convertView.getTag();
        }

        MyBundleNumbersBean.SubsDtoListBean bundleOfferBean = mData.get(position);
        holder.numberTv.setText(bundleOfferBean.getServiceNum() == null ? "" : bundleOfferBean.getServiceNum());

        // A null status becomes "" so the string switch below cannot throw; "" then falls to the
        // default code -1.
        String status = bundleOfferBean.getCurrentStatus()==null? "" : bundleOfferBean.getCurrentStatus();
        int  statu;
        // Turns the status text into a code, keeping the two spellings apart: "One-way block"
        // gives 2 and "One-Way Block" gives 3, "Two-way block" gives 4 and "Two-Way Block" gives
        // 5. Matching is exact and case-sensitive, so "active" gives -1.
        switch (status){
            case "Active":
                statu = 0;
                break;
            case "Termination":
                statu = 1;
                break;
            case "One-way block":
                statu = 2;
                break;
            case "Two-way block":
                statu = 4;
                break;
            case "Two-Way Block":
                statu = 5;
                break;
            case "Termination for overdue":
                statu = 6;
            break;
            case "Termination For Overdue":
                statu = 7;
                break;
            case "Inactive":
                statu = 8;
                break;
            case "Provisioning":
                statu = 9;
                break;
            case "Activing":
                statu = 10;
                break;
            case "One-Way Block":
                statu = 3;
                break;
            case "Frozen":
                statu = 11;
                break;
                // Any text not listed above, including "", gets -1 and is handled by the default
                // branch of the next switch.
                default:
                    statu = -1;
        }

        // Chooses the label and colour from the code. Only 0 (Active) and 10 (Activing) use
        // mobile_active_text; every other code uses red. For example "Two-Way Block" gives 5,
        // shown as two_way_block in red, the same as code 4.
        switch (statu) {
            case 0:
                holder.activeTv.setText(R.string.active);
                holder.activeTv.setTextColor(mContext.getResources().getColor(R.color.mobile_active_text));
                break;
            case 9:
                holder.activeTv.setText(mContext.getString(R.string.provisioning));
                holder.activeTv.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 10:
                holder.activeTv.setText(mContext.getString(R.string.activing));
                holder.activeTv.setTextColor(mContext.getResources().getColor(R.color.mobile_active_text));
                break;
            case 1:
                holder.activeTv.setText(mContext.getString(R.string.termination));
                holder.activeTv.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 2:
                holder.activeTv.setText(mContext.getString(R.string.one_way_block));
                holder.activeTv.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 3:
                holder.activeTv.setText(mContext.getString(R.string.one_way_block));
                holder.activeTv.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 4:
                holder.activeTv.setText(mContext.getString(R.string.two_way_block));
                holder.activeTv.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 5:
                holder.activeTv.setText(mContext.getString(R.string.two_way_block));
                holder.activeTv.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 6:
                holder.activeTv.setText(mContext.getString(R.string.termination_for_overdue));
                holder.activeTv.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 7:
                holder.activeTv.setText(mContext.getString(R.string.termination_for_overdue));
                holder.activeTv.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 8:
                holder.activeTv.setText(mContext.getString(R.string.inactive));
                holder.activeTv.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 11:
                holder.activeTv.setText(mContext.getString(R.string.frozen));
                holder.activeTv.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
                // Unknown statuses show the raw status text in red; for a null status this is an
                // empty label.
                default:
                    holder.activeTv.setText(status);
                    holder.activeTv.setTextColor(mContext.getResources().getColor(R.color.red));
                    break;
        }


        holder.productNameTv.setText(bundleOfferBean.getProdName() == null ? "" : bundleOfferBean.getProdName());
        holder.activationDateTv.setText(bundleOfferBean.getActivationDate() == null ? "" : bundleOfferBean.getActivationDate());
        holder.myBundledExpireDateTv.setText(bundleOfferBean.getAgmexpDate() == null ? "" : bundleOfferBean.getAgmexpDate());

        // holder is assigned in both branches above, so it is not effectively final and cannot be
        // captured by the lambda; this final copy is captured instead.
        MyBundleNumberAdapter.ViewHolder finalHolder = holder;
        // Listeners are set again on every bind because a reused row still holds the listeners for
        // its old position. The status is read from mData when tapped, not when bound, so the
        // popup text follows the list as it is at tap time.
        holder.activeTv.setOnClickListener(v -> showPopupWindow(finalHolder.activeTv, getStatueInfo(mData.get(position).getCurrentStatus())));
        holder.numberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The recharge screen receives the number under the key "DefaultRechargeNumber"; a
                // null number is passed on as null.
                bundle.putString("DefaultRechargeNumber", mData.get(position).getServiceNum());
                MenuHelper.goVCRecharge(bundle);
            }
        });
        return convertView;
    }

    /**
     * Maps a status text to the explanation shown in the popup. Both spellings of the block
     * statuses share a case. Only the block statuses, Inactive and Frozen have their own texts;
     * every other value, including null and unknown text, yields statue_info_active.
     */
    private String getStatueInfo(String statue) {
        String result;
        // Null is switched on as "", which falls through to the default.
        switch (statue == null ? "" : statue) {
            case "Active":
                result = mContext.getResources().getString(R.string.statue_info_active);
                break;
            case "Termination":
                result = mContext.getResources().getString(R.string.statue_info_active);
                break;
            case "One-way block":
            case "One-Way Block":
                result = mContext.getResources().getString(R.string.statue_info_one_way_block);
                break;
            case "Two-way block":
            case "Two-Way Block":
                result = mContext.getResources().getString(R.string.statue_info_two_way_block);
                break;
            case "Termination for overdue":
            case "Termination For Overdue":
                result = mContext.getResources().getString(R.string.statue_info_active);
                break;
            case "Inactive":
                result = mContext.getResources().getString(R.string.statue_info_inactive);
                break;
            case "Provisioning":
                result = mContext.getResources().getString(R.string.statue_info_active);
                break;
            case "Activing":
                result = mContext.getResources().getString(R.string.statue_info_active);
                break;
            case "Frozen":
                result = mContext.getResources().getString(R.string.statue_info_frozen);
                break;
            default:
                result = mContext.getResources().getString(R.string.statue_info_active);
                break;
        }
        return result;
    }

    /**
     * show popup window
     */
    private void showPopupWindow(View anchorView, String info) {
        // Inflated with no parent, so the popup size comes from the WRAP_CONTENT values passed to
        // PopupWindow below.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tatue_info, null);
        TextView statuinfo = (TextView) contentView.findViewById(R.id.statue_info);

        statuinfo.setText(info);

        // focusable is true, so the popup takes key events such as back while it is open.
        popupStatueInfo = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, here an empty ColorDrawable, lets the platform dismiss the
        // focusable popup on outside touches and back presses.
        popupStatueInfo.setBackgroundDrawable(new ColorDrawable());

        // Passed on as a raw pixel gap to the right screen edge; it is not scaled for screen
        // density.
        int marginRight = 20;

        int[] pos = calculatePopWindowPos(anchorView, contentView, marginRight);
        // TOP | START gravity makes pos an offset from the top-start corner of the window that
        // holds anchorView.
        popupStatueInfo.showAtLocation(anchorView, Gravity.TOP | Gravity.START, pos[0], pos[1]);
    }

    /**
     * calculate point of popwindow is pop out
     *
     * @param anchorView
     * @param contentView
     * @return int[2], int[0]:x, int[1]:y
     */
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView, int marginRight) {
        // Returns {x, y} for showAtLocation. It measures the content view itself, so the caller
        // can pass one that has not been laid out yet.
        final int windowPos[] = new int[2];
        final int anchorLocation[] = new int[2];

        anchorView.getLocationOnScreen(anchorLocation);
        final int anchorHeight = anchorView.getHeight();

        final int screenHeight = DeviceInfo.getScreenHeight(anchorView.getContext());
        final int screenWidth = DeviceInfo.getScreenWidth(anchorView.getContext());

        // Measuring with UNSPECIFIED in both directions gives the content's natural size, used
        // here as the popup size.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contentHeight = contentView.getMeasuredHeight();
        int width = contentView.getMeasuredWidth();

        // True when the space below the anchor is smaller than the popup. Example: screen height
        // 1920, anchor top 1800, anchor height 60, content height 200: 1920 - 1800 - 60 = 60 <
        // 200, so the popup goes above.
        boolean isNeedShowUp = (screenHeight - anchorLocation[1] - anchorHeight < contentHeight);

        // isEnglish is true only when AppContext.get("language", "en") returns exactly "en".
        boolean isEnglish = AppContext.get("language", "en").equals("en");

        // x does not depend on the anchor: for English it is screenWidth - width - marginRight,
        // e.g. 1080 - 300 - 20 = 760. Otherwise it is the negated value, 300 - 1080 + 20 = -760.
        if (isNeedShowUp) {
            if (!isEnglish) {
                windowPos[0] = width - screenWidth + marginRight;
            } else {
                windowPos[0] = screenWidth - width - marginRight;
            }
            // Above: the popup's top is contentHeight above the anchor's top, e.g. 1800 - 200 =
            // 1600.
            windowPos[1] = anchorLocation[1] - contentHeight;
        } else {
            if (!isEnglish) {
                windowPos[0] = width - screenWidth + marginRight;
            } else {
                windowPos[0] = screenWidth - width - marginRight;
            }
            // Below: the popup starts at the anchor's bottom edge, e.g. 1800 + 60 = 1860 for an
            // anchor at 1800 with height 60.
            windowPos[1] = anchorLocation[1] + anchorHeight;
        }
        return windowPos;
    }

    /**
     * The fields are package-private because the matching ViewInjector in this package assigns
     * them directly.
     */
    static class ViewHolder {

        @InjectView(R.id.number_tv)
        TextView numberTv;
        @InjectView(R.id.active_tv)
        TextView activeTv;
        @InjectView(R.id.product_name_tv)
        TextView productNameTv;
        @InjectView(R.id.activation_date_tv)
        TextView activationDateTv;
        @InjectView(R.id.my_bundled_expire_date_tv)
        TextView myBundledExpireDateTv;

        ViewHolder(View view) {
            // Runs the injector for this holder, filling all five fields from the row view.
            ButterKnife.inject(this, view);
        }
    }
}
