/*
 * Lets the signed-in user pick an optional start and end date, query their loyalty point exchange
 * history, and see it as a list with a record count and a point total. Tapping a date field sets
 * isStartTime and opens a freshly built day picker whose bounds keep the start date before the end
 * date and neither after today. The chosen dates are held in fields and sent only when Query is
 * tapped. The Gson-parsed response refills, in place, the pointHistoryArray list the adapter
 * already holds, and the result decides whether the list panel or the no-data panel is shown.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.loyalty_point_exchange;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.loyalty_point_exchange.PointHistoryRep;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.loyalty_point_exchange.adapter.MyPointHistoryListAdapter;
import com.welvitor.zsmart.datamall.libyana.util.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Request;

public class ExchangeHistoryFragment extends BaseFragment {
    @InjectView(R.id.tv_msisdn)
    TextView tvMsisdn;
    @InjectView(R.id.tv_startdate)
    TextView tvStartdate;
    @InjectView(R.id.tv_enddate)
    TextView tvEnddate;
    @InjectView(R.id.tv_query)
    TextView tvQuery;
    @InjectView(R.id.divider)
    View divider;
    @InjectView(R.id.pointHistoryRecyclerView)
    RecyclerView pointHistoryRecyclerView;
    @InjectView(R.id.ll_point_history)
    LinearLayout llPointHistory;
    @InjectView(R.id.rl_history)
    RelativeLayout rlHistory;
    @InjectView(R.id.iv_nodata)
    ImageView ivNodata;
    @InjectView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @InjectView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @InjectView(R.id.tv_point_used_time)
    TextView tvPointUsedTime;
    @InjectView(R.id.tv_total_point)
    TextView tvTotalPoint;
    private TimePickerView pvTime;
    /**
     * Says which date the next picker selection is written to: true for start, false for end.
     * onViewClicked sets it before each picker opens.
     */
    private boolean isStartTime = false;
    private View rootView;
    private String mSdn;

    /**
     * Both stay null until the user picks a date; a null date is left out of the query and out of
     * the picker bounds.
     */
    private Date startTimeDate;
    private Date endTimeDate;

    private MyPointHistoryListAdapter historyListAdapter;
    /**
     * The adapter is built over this very list, so the list is cleared and refilled in place
     * rather than replaced, and notifyDataSetChanged follows each change.
     */
    private ArrayList<PointHistoryRep.PointExchangeDtoListBean> pointHistoryArray = new ArrayList<>();


    public static ExchangeHistoryFragment newInstance() {
        ExchangeHistoryFragment exchangeHistoryFragment = new ExchangeHistoryFragment();
        return exchangeHistoryFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，否则会发生这个rootview已经有parent的错误。
        if (rootView == null) {
            // The view is inflated, bound and set up once per fragment instance. Later calls reuse
            // it, so the login number read and initView do not run again.
            rootView = inflater.inflate(R.layout.fragment_pointtab_exchange_history, container, false);
            ButterKnife.inject(this, rootView);
            mSdn = AppContext.getInstance().getProperty("user.loginnumber");
            initView();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Injects again on every call so the fields point at the cached views even when the
        // first-run block above was skipped.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initView() {
        historyListAdapter = new MyPointHistoryListAdapter(getActivity(), pointHistoryArray);
        pointHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pointHistoryRecyclerView.setAdapter(historyListAdapter);
        // Uses the same "218" prefix that queryPointHistory sends as the msisdn parameter.
        tvMsisdn.setText("218"+mSdn);
    }

    @OnClick({R.id.tv_startdate, R.id.tv_enddate, R.id.tv_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_startdate:
                // Set before the picker opens because the picker's selection callback reads this
                // flag to decide which date to store.
                isStartTime = true;
                showDateSelect();
                break;
            case R.id.tv_enddate:
                isStartTime = false;
                showDateSelect();
                break;
            case R.id.tv_query:
               queryPointHistory();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from the stored number and whichever dates are set. The wait dialog shown
     * here is hidden in both callbacks.
     */
    private void queryPointHistory() {
        showWaitDialog();
        HashMap<String,String> params = new HashMap<>();
        params.put("msisdn","218"+mSdn);
        // A date is sent only once it has been picked, formatted year-month-day in an English
        // locale whatever the device locale, while the screen shows it as month/day/year.
        if (startTimeDate !=null){
            String startdate = DateUtil.date2String("yyyy-MM-dd",startTimeDate,new Locale("en"));
            params.put("startTime",startdate);
        }
        if (endTimeDate !=null){
            String endateDate = DateUtil.date2String("yyyy-MM-dd",endTimeDate,new Locale("en"));
            params.put("endDate",endateDate);
        }
        RequestApi.listPointHistory("Points_listPointHistory", params, new StringCallback() {
            @Override
            public void onResponse(String response) {
                hideWaitDialog();
                Gson gson = new Gson();
                PointHistoryRep pointHistoryRep = gson.fromJson(response, PointHistoryRep.class);
                // Any code other than "0" returns early with the dialog already hidden, leaving
                // the previous rows and panels as they were.
                if (!pointHistoryRep.getResponseCode().equals("0")){
                    return;
                }
                // Cleared before the empty check so that an empty result also removes the rows of
                // an earlier query.
                pointHistoryArray.clear();
                if (rlHistory.getVisibility()!=View.VISIBLE){
                    rlHistory.setVisibility(View.VISIBLE);
                }
                // 无数据
                if (pointHistoryRep.getPointExchangeDtoList()== null || pointHistoryRep.getPointExchangeDtoList().size()==0){
                    // INVISIBLE rather than GONE keeps the list panel's space in the layout while
                    // the no-data panel is shown.
                    llPointHistory.setVisibility(View.INVISIBLE);
                    rlNodata.setVisibility(View.VISIBLE);
                }else {
                    pointHistoryArray.addAll(pointHistoryRep.getPointExchangeDtoList());
                    llPointHistory.setVisibility(View.VISIBLE);
                    rlNodata.setVisibility(View.INVISIBLE);
                    // Totals are refreshed only when rows exist, so after an empty result the
                    // total and count views still show the previous query's values.
                    setTotalAndSize();
                }
                // Runs after both branches, so the adapter also picks up a list that was only
                // cleared.
                historyListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
                // On failure the no-data panel is shown, but pointHistoryArray is not cleared, so
                // the adapter still holds the previous rows behind the hidden list panel.
                if (rlHistory.getVisibility()!=View.VISIBLE){
                    rlHistory.setVisibility(View.VISIBLE);
                }
                llPointHistory.setVisibility(View.INVISIBLE);
                rlNodata.setVisibility(View.VISIBLE);
            }
        });
    }
    // 计算总积分，总数
    private void setTotalAndSize() {
        // BigDecimal keeps decimal point values exact. For example, 10.50 + 4.50 gives 15.00,
        // which stripTrailingZeros then toPlainString prints as "15". A total of 100 prints as
        // "100" and not the "1E+2" form that stripTrailingZeros alone would give.
        BigDecimal totalPoint = new BigDecimal(0);
        for (int i = 0;i<pointHistoryArray.size();i++){
            PointHistoryRep.PointExchangeDtoListBean bean = pointHistoryArray.get(i);
            totalPoint = totalPoint.add(new BigDecimal(bean.getChargePoints()));
        }
        String totalPointstr = totalPoint.stripTrailingZeros().toPlainString();
        tvTotalPoint.setText(totalPointstr);
        // Shows the number of exchange records in the current result.
        tvPointUsedTime.setText(pointHistoryArray.size()+"");
    }

    private void showDateSelect() {
        // Sets the picker's lower bound. When the end date is being picked and a start date
        // exists, the bound is that start date, so the end cannot come before it; otherwise it
        // stays null.
        Calendar startDate = null;
        if (startTimeDate !=null && !isStartTime){
            startDate = Calendar.getInstance();
            startDate.setTime(startTimeDate);
        }
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Locale locale = new Locale("en");
                // The raw Date is kept for the query and for later picker bounds; the text view
                // only shows it formatted as month/day/year.
                if (isStartTime){
                    startTimeDate = date;
                    String startTime = DateUtil.date2String("MM/dd/yyyy",date,locale);
                    tvStartdate.setText(startTime);
                }else {
                    endTimeDate = date;
                    String endTime = DateUtil.date2String("MM/dd/yyyy",date,locale);
                    tvEnddate.setText(endTime);
                }

            }
        });
        // The custom layout supplies its own submit and cancel buttons, so they are wired here.
        // setType turns on only the year, month and day wheels, and every label is set to an empty
        // string.
        TimePickerBuilder timePickerBuilder = pickerBuilder.setLayoutRes(R.layout.my_pickerview_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final Button tvCancel = (Button) v.findViewById(R.id.btnCancel);
                Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker hand its current wheel value to onTimeSelect
                        // above. pvTime is read only when the button is tapped, and build has
                        // assigned it by then.
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                    }
                });
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTextColorCenter(Color.parseColor("#993399"))
                .setTextColorOut(Color.parseColor("#8E9AA3"))
                .setSubCalSize(14)
                .setLabel("", "", "", "", "", "");

        // When picking the start date with an end date chosen, the chosen end date is the upper
        // limit. Otherwise the limit is today, so no future date can be picked.
        if (endTimeDate != null && startDate ==null && isStartTime){
            // Reached only when the start date is being picked and an end date exists. startDate
            // is always null here because it is set only for the end picker.
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(endTimeDate);
            timePickerBuilder.setRangDate(startDate, endDate);
        }else {
            // The upper bound is now. For the end picker with a start date chosen, the range
            // therefore runs from the start date to now.
            timePickerBuilder.setRangDate(startDate, Calendar.getInstance());
        }

        // The wheels open on the field's previous choice, or on today when the field has none.
        if (isStartTime){
            if (startTimeDate!=null){
                //若有预选时间时，pvTime的date也要改变
                Calendar selectDate = Calendar.getInstance();
                selectDate.setTime(startTimeDate);
                timePickerBuilder.setDate(selectDate);
            }else {
                timePickerBuilder.setDate(Calendar.getInstance());
            }
        }else {
            if (endTimeDate!=null){
                //若有预选时间时，pvTime的date也要改变
                Calendar selectDate = Calendar.getInstance();
                selectDate.setTime(endTimeDate);
                timePickerBuilder.setDate(selectDate);
            }else {
                timePickerBuilder.setDate(Calendar.getInstance());
            }
        }
        // A new picker is built on every open, so its bounds and initial date always reflect the
        // current start and end values.
        pvTime = timePickerBuilder.build();
        pvTime.show();
    }
}
