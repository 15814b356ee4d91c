/*
 * Lists the user's point batches, each row showing the accumulation period, the remaining points
 * and the expiry time, with the divider hidden on the last row. onBindViewHolder parses the three
 * stored timestamps with DateUtil and reformats them with slashes. It then orders the two period
 * ends according to the language setting read from AppContext. All row data comes from the list
 * given to the constructor.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.loyalty_point_exchange.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.loyalty_point_exchange.UserPointListRep;
import com.welvitor.zsmart.datamall.libyana.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MyPointListAdapter extends RecyclerView.Adapter<MyPointListAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Held by reference rather than copied, so the caller's later edits to this list are what
     * getItemCount and onBindViewHolder read.
     */
    private ArrayList<UserPointListRep.PointListBean> userPointListBeans;

    public MyPointListAdapter(Context mContext, ArrayList<UserPointListRep.PointListBean> userPointListBeans) {
        this.mContext = mContext;
        this.userPointListBeans = userPointListBeans;
    }

    public MyPointListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_myloyalty_points, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Recycled holders may arrive with the divider hidden, so it is reset on every bind. With
        // four batches, only position 3 hides it.
        if (position == userPointListBeans.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // The locale is fixed to English rather than following the device, and it is used only
        // when formatting the output strings.
        Locale locale = new Locale("en");
        UserPointListRep.PointListBean pointListBean = userPointListBeans.get(position);

        // All three values share the stored "yyyy-MM-dd HH:mm:ss" form. The period is shown as
        // dates only, while the expiry keeps its time in 24-hour HH form.
        Date endDateTemp = DateUtil.getDateByFormat(pointListBean.getAccumulationEndDate(),"yyyy-MM-dd HH:mm:ss");
        // Each date is parsed independently of the others, so the order of these parse calls does
        // not matter.
        Date startDateTemp = DateUtil.getDateByFormat(pointListBean.getAccumulationStartDate(), "yyyy-MM-dd HH:mm:ss");

        Date expiredTime = DateUtil.getDateByFormat(pointListBean.getExpireDate(),"yyyy-MM-dd HH:mm:ss");
        String expiredTimeTv = DateUtil.date2String("yyyy/MM/dd HH:mm:ss", expiredTime, locale);

        // The period ends keep only the day, so two batches whose periods differ only in the hour
        // show the same period text.
        String endDateTv = DateUtil.date2String("yyyy/MM/dd", endDateTemp, locale);
        String startDateTv = DateUtil.date2String("yyyy/MM/dd", startDateTemp, locale);

        // English shows start-end, other languages end-start
        if (AppContext.get("language", "en").equals("en")) {
            // The language comes from AppContext with en as the default, so when no language has
            // been saved the start date is shown first.
            holder.tvPointDate.setText(startDateTv + "-" + endDateTv);
        } else {
            holder.tvPointDate.setText(endDateTv + "-" + startDateTv);
        }

        holder.tvExpiredTime.setText("" + expiredTimeTv);
        // The remaining points value is passed to the text view exactly as the bean returns it,
        // with no formatting.
        holder.tvRemainPoint.setText(pointListBean.getRemainPoints());
    }

    @Override
    public int getItemCount() {
        return userPointListBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_point_date)
        TextView tvPointDate;
        @InjectView(R.id.tv_remain_point)
        TextView tvRemainPoint;
        @InjectView(R.id.tv_expired_time)
        TextView tvExpiredTime;
        @InjectView(R.id.divider)
        View divider;

        ViewHolder(View view){
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
