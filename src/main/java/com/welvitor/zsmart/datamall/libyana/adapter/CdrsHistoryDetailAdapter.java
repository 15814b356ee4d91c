/*
 * Fills rows of a call-detail list from CdrsHistoryBean.CdrDtoListBean records, one row per
 * record. The constructor stores the list and a record type code, and reads the logged-in number
 * from AppContext. getView inflates or reuses a row, then setViewHolderContext writes date and
 * charge for each row and branches on the type. Type "3" shows both numbers, the duration and an
 * in/out icon. Type "2" shows the download volume in MB. Type "4" shows both numbers and an SMS
 * label. For any other code only date and charge are written.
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

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.cdrs_history.CdrsHistoryBean;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.math.BigDecimal;
import java.util.List;

public class CdrsHistoryDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<CdrsHistoryBean.CdrDtoListBean> mData;
    /**
     * Logged-in number, read once at construction and used only in the type "3" branch to tell
     * call direction.
     */
    private String msisdn;
    /**
     * Fixed for the adapter's lifetime, so rows recycled within this adapter always take the same
     * branch, and the GONE visibility set for types "2" and "4" stays correct.
     */
    private String cdrType;

    public CdrsHistoryDetailAdapter(Context mContext, List<CdrsHistoryBean.CdrDtoListBean> mData, String cdrType) {
        this.mContext = mContext;
        this.mData = mData;
        this.cdrType = cdrType;
        this.msisdn = AppContext.getInstance().getProperty("user.loginnumber");
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, not the CdrDtoListBean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // No row to recycle, so one is inflated without attaching it to parent, since the list
        // attaches it. Its holder goes into the tag so later reuse skips the id lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cdrs_history_detail, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Runs for both new and recycled rows, so every text written below overwrites what a
        // recycled row last showed.
        setViewHolderContext(position, viewHolder);
        return convertView;
    }

    private void setViewHolderContext(int position, ViewHolder viewHolder) {
        // position comes from getView, so it is below getCount. The list is non-null here because
        // a null list gives a count of 0.
        CdrsHistoryBean.CdrDtoListBean cdrDtoListBean = mData.get(position);
        viewHolder.cdrsHistoryDate.setText(cdrDtoListBean.getCdrstartDate());
        String charge1 = cdrDtoListBean.getCharge1();
        // The charge is shown as received with the localized currency string appended, e.g. "0.25"
        // followed by the lyd string.
        viewHolder.cdrsHistoryLyd.setText(charge1 + AppContext.getInstance().getString(R.string.lyd));
        if (cdrType.equals("3")) {  //通话详单
            viewHolder.cdrsHistoryLocalOutbound.setText(cdrDtoListBean.getCdrname());
            String callingNbr = cdrDtoListBean.getCallingNbr();
            String calledNbr = cdrDtoListBean.getCalledNbr();

            // The call counts as outgoing when the calling number contains the logged-in number as
            // a substring, e.g. calling "218911234567" with msisdn "911234567". If
            // StringUtil.isEmpty reports the calling number empty, the incoming icon is used.
            if(!StringUtil.isEmpty(callingNbr) && callingNbr.contains(msisdn)){
                viewHolder.imgCallTypeIv.setImageResource(R.drawable.img_call_out);
            }else{
                viewHolder.imgCallTypeIv.setImageResource(R.drawable.img_call_in);
            }

            viewHolder.cdrsHistoryNum.setText(callingNbr);
            viewHolder.cdrsHistoryNum2.setText(calledNbr);
            // The duration is shown as received with an "s" suffix, e.g. "65" becomes "65s".
            viewHolder.cdrsHistoryTime.setText(cdrDtoListBean.getDuration()+"s");

        } else if (cdrType.equals("2")) {  //数据详单
            // Data rows reuse the first number field for the localized data label and the time
            // field for the volume.
            viewHolder.cdrsHistoryNum.setText(AppContext.getInstance().getString(R.string.data));
            String value = "1024";
            BigDecimal divisor = new BigDecimal(value);
            String byte2 = cdrDtoListBean.getByteDown();
            // A missing download count is treated as zero so the BigDecimal constructor does not
            // receive an empty value. A non-numeric value still makes it throw
            // NumberFormatException.
            if (StringUtil.isEmpty(byte2)) {
                byte2 = "0";
            }
            BigDecimal dividend = new BigDecimal(byte2);
            // bytes -> MB
            String dataMbStr = dividend.divide(divisor,3,BigDecimal.ROUND_HALF_UP).divide(divisor,2,BigDecimal.ROUND_HALF_UP).toString()+" " + AppContext.getInstance().getString(R.string.unit_mb);

            // The volume is bytes divided by 1024 twice, rounded half up to 3 decimals and then to
            // 2. For example, 1048576 gives 1024.000 and then 1.00, while 1536 gives 1.500 and
            // then 0.00. Anything under about 5 KB therefore shows as 0.00 MB.
            viewHolder.cdrsHistoryTime.setText(dataMbStr);

            // Data rows have no call direction or call name, so both views are removed from the
            // layout rather than left blank.
            viewHolder.cdrsHistoryLocalOutbound.setVisibility(View.GONE);
            viewHolder.imgCallTypeIv.setVisibility(View.GONE);

        } else if (cdrType.equals("4")) {  //短信详单
            String callingNbr = cdrDtoListBean.getCallingNbr();
            String calledNbr = cdrDtoListBean.getCalledNbr();
            String sms = mContext.getResources().getString(R.string.sms);

            viewHolder.cdrsHistoryNum.setText(callingNbr);
            viewHolder.cdrsHistoryNum2.setText(calledNbr);
            // The time field holds the SMS label in place of a duration.
            viewHolder.cdrsHistoryTime.setText(sms);

            // As for data rows, the call name and direction icon are removed from the layout.
            viewHolder.cdrsHistoryLocalOutbound.setVisibility(View.GONE);
            viewHolder.imgCallTypeIv.setVisibility(View.GONE);
        }
    }

    static class ViewHolder {
        @InjectView(R.id.img_call_type_iv)
        ImageView imgCallTypeIv;
        @InjectView(R.id.cdrs_history_date)
        TextView cdrsHistoryDate;
        @InjectView(R.id.cdrs_history_num)
        TextView cdrsHistoryNum;
        @InjectView(R.id.cdrs_history_num2)
        TextView cdrsHistoryNum2;
        @InjectView(R.id.cdrs_history_time)
        TextView cdrsHistoryTime;
        @InjectView(R.id.cdrs_history_lyd)
        TextView cdrsHistoryLyd;
        @InjectView(R.id.cdrs_history_local_outbound)
        TextView cdrsHistoryLocalOutbound;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
