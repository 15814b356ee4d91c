/*
 * Shows a recharge history screen with a balance or credit header and an expandable list of six
 * month groups, from the current month back five months. Groups start empty; expanding group i
 * calls queryRechargeList(i), which asks the server for that month's records, stores them in the
 * group and refreshes the adapter. onCreateView inflates and initializes the root view once and
 * reuses it later. initView must fill the shared DateUtil.MONTHS table before it builds the group
 * labels. Clicks go back, open the right drawer or open the VC recharge screen.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.vc_recharge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.adapter.RechargeHistoryExPAdapter;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.account_balance.AccountBalanceBean;
import com.welvitor.zsmart.datamall.libyana.bean.account_balance.UserClBean;
import com.welvitor.zsmart.datamall.libyana.bean.recharge.RechargeHistoryBean;
import com.welvitor.zsmart.datamall.libyana.bean.recharge.RechargeHistoryListBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.DateUtil;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.widget.NestExpandableListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Request;

/**
 * @ClassName: VcRechargeHistoryFragment
 * @Description: VC充值历史
 */

public class VcRechargeHistoryFragment extends BaseFragment {
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.your_balance_title_tv)
    TextView yourBalanceTitleTv;
    @InjectView(R.id.your_balance_tv)
    TextView yourBalanceTv;
    @InjectView(R.id.recharge_history_lv)
    NestExpandableListView mRechargeHistoryLv;
    /**
     * Cached across onCreateView calls so the tree, the adapter and any loaded groups survive the
     * fragment's view being recreated.
     */
    private View rootView;
    private Context mContext;
    /**
     * Index i holds the group for the month i months back, the same offset queryRechargeList
     * receives as groupPosition.
     */
    private ArrayList<RechargeHistoryListBean> mDatas ;
    private RechargeHistoryExPAdapter exPAdapter;
    /**
     * Zero-based, as returned by Calendar.MONTH (January is 0).
     */
    private int currentMonth;
    private int currentYear;

    public static VcRechargeHistoryFragment newInstance() {
        return new VcRechargeHistoryFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        mContext = getActivity();
        // Only the first call inflates and initializes, so initView does not run again and rebuild
        // the groups while the cached tree is reused.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_vc_recharge_history, container, false);
            ButterKnife.inject(this, rootView);
            mainToobarTitle.setText(getString(R.string.recharge_history));
            initView();
            initData();
        }
        //缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，
        // 要不然会发生这个rootview已经有parent的错误
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Repeated on every call because onDestroyView's ButterKnife.reset nulls the view fields,
        // and a reused rootView would otherwise leave them null.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initView() {
        initialMONTHS();
        Calendar cal = Calendar.getInstance();
        currentMonth = cal.get(Calendar.MONTH);
        currentYear = cal.get(Calendar.YEAR);

        mDatas = new ArrayList<>();
        // Group i is labelled with the month i months back, matching the offset queryRechargeList
        // uses. The +12 keeps the index non-negative. In March (MONTH 2): group 0 gives 14%12=2
        // (Mar), group 1 gives 13%12=1 (Feb), group 5 gives 9%12=9 (Oct). A group whose month
        // falls before January of this year carries the previous year.
        mDatas.add(new RechargeHistoryListBean(getMonthStr(currentMonth+12) + " "+ currentYear,new ArrayList()));
        // Group k keeps the current year only when currentMonth >= k. In February (MONTH 1) group
        // 2 labels December: 1 >= 2 is false, so it shows the previous year.
        mDatas.add(new RechargeHistoryListBean(getMonthStr(currentMonth+11) + " "+ (currentMonth >= 1 ? currentYear : currentYear - 1),new ArrayList()));
        mDatas.add(new RechargeHistoryListBean(getMonthStr(currentMonth+10) + " "+ (currentMonth >= 2 ? currentYear : currentYear - 1),new ArrayList()));
        mDatas.add(new RechargeHistoryListBean(getMonthStr(currentMonth+9) + " "+ (currentMonth >= 3 ? currentYear : currentYear - 1),new ArrayList()));
        mDatas.add(new RechargeHistoryListBean(getMonthStr(currentMonth+8) + " "+ (currentMonth >= 4 ? currentYear : currentYear - 1),new ArrayList()));
        mDatas.add(new RechargeHistoryListBean(getMonthStr(currentMonth+7) + " "+ (currentMonth >= 5 ? currentYear : currentYear - 1),new ArrayList()));

        mRechargeHistoryLv.setGroupIndicator(null);
        mRechargeHistoryLv.setDivider(null);
        exPAdapter = new RechargeHistoryExPAdapter(mContext,mDatas);
        mRechargeHistoryLv.setAdapter(exPAdapter);

        // Records load lazily. Each expansion queries again and replaces that group's list, so
        // expanding the same group twice makes two requests.
        mRechargeHistoryLv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                queryRechargeList(groupPosition);

            }
        });
        // When the stored property equals "2", the header shows the credit limit; otherwise it
        // shows a balance. If the bean or the value is null, the header keeps its layout text.
        if("2".equals(AppContext.getInstance().getProperty("user.prePostPaidCode"))){
            UserClBean mUserClBean  = AppContext.getInstance().getmUserClBean();
            if (null != mUserClBean){
                if(null != mUserClBean.getCreditLimit()){
                    yourBalanceTitleTv.setText(R.string.credit);
                    yourBalanceTv.setText((mUserClBean.getCreditLimit()));
                }

            }
        }else {
            AccountBalanceBean mAccountBalanceBean = AppContext.getInstance().getmAccountBalanceBean();
            if (null !=mAccountBalanceBean) {
                if(null !=mAccountBalanceBean.getBalanceList()){
                    // Each entry with balance type 0 overwrites the header, so when several match
                    // the last one wins, and when none match the header is left unchanged.
                    for (AccountBalanceBean.BalanceListBean mBalanceEntity : mAccountBalanceBean.getBalanceList()) {
                        if (0 == mBalanceEntity.getBalanceType()) {
                            yourBalanceTitleTv.setText(R.string.your_current_balance);
                            yourBalanceTv.setText(mBalanceEntity.getBalance()+getString(R.string.lyd));
                        }
                    }
                }
            }
        }
    }
    /**
     * Writes localized names into the static DateUtil.MONTHS array, which any other user of that
     * array shares; it must run before getMonthStr is called.
     */
    private void initialMONTHS() {
        DateUtil.MONTHS[0] = getString(R.string.month_Jan);
        DateUtil.MONTHS[1] = getString(R.string.month_Feb);
        DateUtil.MONTHS[2] = getString(R.string.month_Mar);
        DateUtil.MONTHS[3] = getString(R.string.month_Apr);
        DateUtil.MONTHS[4] = getString(R.string.month_May);
        DateUtil.MONTHS[5] = getString(R.string.month_Jun);
        DateUtil.MONTHS[6] = getString(R.string.month_jul);
        DateUtil.MONTHS[7] = getString(R.string.montj_Aug);
        DateUtil.MONTHS[8] = getString(R.string.month_Sept);
        DateUtil.MONTHS[9] = getString(R.string.month_Oct);
        DateUtil.MONTHS[10] = getString(R.string.month_Nov);
        DateUtil.MONTHS[11] = getString(R.string.month_Dec);
    }

    /**
     * Expects a non-negative argument, since % keeps the sign. initView passes currentMonth plus 7
     * to 12, which is 7 to 23, and this maps that range to indexes 0 to 11.
     */
    public String getMonthStr(int month) {
        return DateUtil.MONTHS[(month % 12)];
    }
    private void initData() {

    }

    /**
     * 加载展开分组对应月份的充值历史记录
     * @param groupPosition 距当前月份的月数
     */
    private void queryRechargeList(final int groupPosition){
        //调取本地存储信息
        String loginNumber = AppContext.getInstance().getProperty("user.loginnumber");

        HashMap<String, String> params = new HashMap<String, String>();
        // The fixed prefix is joined directly to the stored login number to form the msisdn
        // parameter.
        params.put("msisdn", "218"+loginNumber);

        //渲染查询时间
        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM",Locale.ENGLISH);//设置日期格式
        Calendar calendarEnd = Calendar.getInstance();//获得当前日期
        Calendar calendarStart = Calendar.getInstance();//获得当前日期
        // The range runs from the first day of the month groupPosition months back to the first
        // day of the next month. In March, group 1 gives a start in February and an end in March,
        // both on day 01, whatever today's day is. Calendar.add rolls the year, so in January
        // group 1 starts in December of the previous year.
        calendarStart.add(Calendar.MONTH, -groupPosition);
        calendarEnd.add(Calendar.MONTH, 1-groupPosition);
        String mStartDay = df.format(calendarStart.getTime()) + "-01";
        String mEndDay = df.format(calendarEnd.getTime()) + "-01";
        params.put("startDate", mStartDay);
        params.put("endDate", mEndDay);
        // Both callbacks hide this dialog, so it closes on success, on an empty response and on
        // error.
        showWaitDialog();
        RequestApi.queryRechargeList("queryRechargeList", params,
                new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        hideWaitDialog();
                        // An empty response leaves the group as it was. Otherwise the parsed list
                        // replaces the group's details at the captured groupPosition.
                        if (!StringUtil.isEmpty(response)) {
                            Gson gson = new Gson();
                            RechargeHistoryBean rechargeList = gson.fromJson(response,RechargeHistoryBean.class);
                            mDatas.get(groupPosition).setmDetaillist(rechargeList.getRechargeDtoList());
                            exPAdapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onError(Request request, Exception e) {
                        hideWaitDialog();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the injected view fields are cleared; rootView and mDatas stay, so the next
        // onCreateView can reuse them.
        ButterKnife.reset(this);
    }
    /**
     * These ids match the three listeners wired in the view injector.
     */
    @OnClick({R.id.menu_left, R.id.menu_right, R.id.recharge_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            case R.id.menu_right:
                ((MainActivity)getActivity()).openRightDrawer();
                break;
            case R.id.recharge_btn:
                MenuHelper.goVCRecharge();
                break;
        }
    }


}
