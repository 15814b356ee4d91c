/*
 * Shows two tabs of phone numbers: one lists numbers that can be reserved, ten per page, filtered
 * by search text, a category and a grade; the other lists the user's reserved numbers. Every
 * server call goes through RequestApi with a callback, and each onResponse first checks isAdded,
 * so a reply arriving after the fragment is detached changes nothing. currentTab decides which
 * query qryData runs on create, pull-to-refresh and tab switch. currentPageIndex,
 * currentNumberTypeId and currentNumberGradeId hold the paging and filter state that
 * queryAvailableNumber reads. Reserving or releasing a number goes through a dialog that first
 * requests an SMS code and runs a countdown, then sends that code with the user's stored identity.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.reserve_a_number;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.BaseApplication;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.adapter.MyReservedAdapter;
import com.welvitor.zsmart.datamall.libyana.adapter.ReserveNumberAdapter;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.reserve_number.AvailableNumberBean;
import com.welvitor.zsmart.datamall.libyana.bean.reserve_number.NumberGradeBean;
import com.welvitor.zsmart.datamall.libyana.bean.reserve_number.NumberTypeBean;
import com.welvitor.zsmart.datamall.libyana.bean.reserve_number.ReserveNumberResponse;
import com.welvitor.zsmart.datamall.libyana.bean.reserve_number.ReservedNumberBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.DateUtil;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.widget.SpinerPopWindow;
import com.welvitor.zsmart.datamall.libyana.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * Views are bound by Butter Knife from the annotated fields below. The dialog view fields further
 * down are not injected; they are reassigned each time a reserve or release dialog opens and are
 * read by getSMSCodeApi, reserveNumber and TimeCount, so those methods act on whichever dialog was
 * shown last.
 */
public class ReserveANumberFragment extends BaseFragment {

    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.reserve_number_btn)
    TextView reserveNumberBtn;
    @InjectView(R.id.my_reserved_btn)
    TextView myReservedBtn;
    @InjectView(R.id.search_et)
    EditText searchEt;
    @InjectView(R.id.search_btn)
    TextView searchBtn;
    @InjectView(R.id.reserve_number_lv)
    ListView reserveNumberLv;
    @InjectView(R.id.reserve_btn)
    TextView reserveBtn;
    @InjectView(R.id.category_btn)
    TextView categoryBtn;
    @InjectView(R.id.operator_btn)
    TextView operatorBtn;
    @InjectView(R.id.category_btn_container)
    View categoryBtnContainer;
    @InjectView(R.id.operator_btn_container)
    View operatorBtnContainer;
    @InjectView(R.id.reserve_number_container)
    RelativeLayout reserveNumberContainer;
    @InjectView(R.id.my_reserved_lv)
    ListView myReservedLv;
    @InjectView(R.id.my_reserved_container)
    RelativeLayout myReservedContainer;
    @InjectView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout mRefreshLayout;

    private Context mContext;
    private ArrayList<AvailableNumberBean.NumberDtoListBean> mReserveANumberData;
    private ReserveNumberAdapter mReserveANumberAdapter;

    private ArrayList<ReservedNumberBean.ReserveNumberRespListBean> mMyReservedData;
    private MyReservedAdapter mMyReservedAdapter;

    private List<NumberTypeBean.NumberTypeRespDtoListBean> mCateoryItems;
    private List<NumberGradeBean.NumberGradeRespDtoListBean> mOperatorItems;

    private SpinerPopWindow<NumberTypeBean.NumberTypeRespDtoListBean> mSpinerPopWindowCateory;

    private SpinerPopWindow<NumberGradeBean.NumberGradeRespDtoListBean> mSpinerPopWindowOperator;

    private AlertDialog dialog;
    private TextView number_tv;
    private TextView lyd_tv;
    private TextView grade_tv;
    private TextView your_number_tv;
    private EditText sms_code_et;
    private TextView sms_code_get_tv;
    private TextView reserveDialogBtn;

    /**
     * An empty string means no filter. It is still sent as numberGrade or numberType, and picking
     * the 'All' spinner entry sets it back to empty.
     */
    private String currentNumberTypeId = "";
    private String currentNumberGradeId = "";
    private View btnCancel;
    /**
     * A new TimeCount is made each time a dialog opens; the SMS, reserve and cancel paths start,
     * finish or cancel that latest instance.
     */
    private TimeCount time;

    /**
     * 1-based page of the available-number list. qryData, a search and a filter change reset it to
     * 1, and scrolling to the end of the list raises it by one.
     */
    private int currentPageIndex = 1;
    /**
     * Sent as the pageCount parameter; it is a String because the request parameters form a String
     * map.
     */
    private static final String pageCount = "10";
    /**
     * Pull-to-refresh header views, assigned in createHeaderView and updated by the refresh
     * listener.
     */
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;

    /**
     * Kept across view recreation, so the inflated layout is reused; onCreateView detaches it from
     * any old parent before returning it.
     */
    private View rootView;
    /**
     * Countdown length in seconds; 120 gives a TimeCount of 120000 ms ticking every 1000 ms.
     */
    private int getSMSTimeOut = 120;
    /**
     * "1" for the available-number tab, "2" for the reserved tab; initView sets it to "1" on every
     * onCreateView.
     */
    private String currentTab;

    public static ReserveANumberFragment newInstance() {
        return new ReserveANumberFragment();
    }

    /**
     * initView runs on every call, even when rootView is reused, so adapters, data lists and
     * spinners are recreated and currentTab returns to "1" before qryData loads that tab.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_reserve_anumber, container, false);
            ButterKnife.inject(this, rootView);
        }
        // onDestroyView nulls every injected field while rootView is kept, so a reused rootView
        // must be bound again here on each call, before initView uses the views.
        ButterKnife.inject(this, rootView);
        mContext = getContext();

        initView();
        qryData(currentTab);
        // A retained rootView may still be attached to the container of the previous view;
        // removing it lets the framework add it again without an "already has a parent" error.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    /**
     * True only when the last adapter item is the last visible row and that row's bottom lies
     * within the list's height. Example: 10 items with rows 3 to 9 visible gives lastVisible 9,
     * equal to count minus 1; the child index is 9 minus 3, which is 6, and if its bottom is 980
     * in a list 1000 high the result is true.
     */
    private boolean isListViewReachBottomEdge(final AbsListView listView) {
        boolean result = false;
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            result = (listView.getHeight() >= bottomChildView.getBottom());
        }
        return result;
    }

    /**
     * The data lists created here are only ever changed in place with clear and addAll, never
     * replaced, and the adapters are told through notifyDataSetChanged. The category and grade
     * lists start empty, which onViewClicked uses as the sign that they still need loading.
     */
    private void initView() {
        mainToobarTitle.setText(R.string.reserve_a_number);

        initRefreshListener();

        mCateoryItems = new ArrayList<>();
        mOperatorItems = new ArrayList<>();

        currentTab = "1";

        mReserveANumberData = new ArrayList<>();
        mReserveANumberAdapter = new ReserveNumberAdapter(getContext(), mReserveANumberData);
        reserveNumberLv.setAdapter(mReserveANumberAdapter);

        mMyReservedData = new ArrayList<ReservedNumberBean.ReserveNumberRespListBean>();
        mMyReservedAdapter = new MyReservedAdapter(getContext(), mMyReservedData);
        // Releasing a number reuses the reserve flow with reserveFlag "0", against "1" from the
        // reserve button.
        mMyReservedAdapter.setOnDeReserveListener(new MyReservedAdapter.OnDeReserveListener() {
            @Override
            public void onDeReserver(int position) {
                showDeReserveDialog(mMyReservedData.get(position), "0");
            }
        });
        myReservedLv.setAdapter(mMyReservedAdapter);

        // Choosing an entry stores its type id as the filter and reloads from page 1 so the reply
        // replaces the list; the 'All' entry has an empty id, which clears the filter.
        mSpinerPopWindowCateory = new SpinerPopWindow<>(getContext(), mCateoryItems, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                mSpinerPopWindowCateory.dismiss();
                categoryBtn.setText(mCateoryItems.get(position).getNumberTypeName());
                currentNumberTypeId = mCateoryItems.get(position).getNumberTypeId();
                currentPageIndex = 1;
                queryAvailableNumber();
            }
        });

        // Works like the category spinner, but for the grade filter.
        mSpinerPopWindowOperator = new SpinerPopWindow<>(getContext(), mOperatorItems, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                mSpinerPopWindowOperator.dismiss();
                operatorBtn.setText(mOperatorItems.get(position).getNumberGradeName());
                currentNumberGradeId = mOperatorItems.get(position).getNumberGradeId();
                currentPageIndex = 1;
                queryAvailableNumber();
            }
        });
    }

    /**
     * Sets the header before the listeners, since createHeaderView assigns the textView, imageView
     * and progressBar fields that the callbacks use.
     */
    public void initRefreshListener() {
        mRefreshLayout.setHeaderView(createHeaderView());
        mRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Swaps the arrow for the progress bar and reloads the current tab; finishRefresh
                // in the reply ends the refresh state.
                textView.setText(AppContext.getInstance().getString(R.string.refresh_loading));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                qryData(currentTab);
            }

            @Override
            public void onPullEnable(boolean enable) {
                // The header text and arrow switch between the release and pull states as the
                // layout reports enable; the arrow turns 180 degrees when enable is true.
                int text = enable ? R.string.refresh_release : R.string.refresh_pull;
                textView.setText(AppContext.getInstance().getString(text));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {
            }
        });

        reserveNumberLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops at the end of the list, the next page is fetched, and
                // queryAvailableNumber appends it because the index is then above 1.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (isListViewReachBottomEdge(view)) {
                        currentPageIndex++;
                        queryAvailableNumber();
                    }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is allowed only when the list shows no rows or its first row
                // sits flush at the top, so scrolling up inside the list is not taken as a pull.
                Boolean enable = true;
                if (reserveNumberLv != null && reserveNumberLv.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = reserveNumberLv.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = reserveNumberLv.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(enable);
                }
            }
        });

        myReservedLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The reserved list has no paging: reaching its end reloads the whole list, and
                // the reply replaces the data.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (isListViewReachBottomEdge(view)) {
                        getReserveANumberData();
                    }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Applies the same pull rule as the available-number list, using the reserved
                // list's first row.
                Boolean enable = true;
                if (myReservedLv != null && myReservedLv.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = myReservedLv.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = myReservedLv.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(enable);
                }
            }
        });
    }

    /**
     * The header starts in the idle pull state, with the down arrow showing and the progress bar
     * hidden.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(mRefreshLayout.getContext()).inflate(R.layout.pull_refresh_header1, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }

    /**
     * Called from both the success and error replies of the two list queries, so the refresh
     * state, progress bar and wait dialog end whatever the outcome.
     */
    public void finishRefresh() {
        mRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        hideWaitDialog();
    }

    /**
     * 1 --> 预留号码
     * 2 --> 我的预留
     *
     * @param tabIndex
     */
    private void qryData(String tabIndex) {
        // Every tab load starts at page 1, so the available list is cleared rather than appended
        // to; any tabIndex other than "1" or "2" does nothing.
        currentPageIndex = 1;
        if ("1".equals(tabIndex)) {
            queryAvailableNumber();
        } else if ("2".equals(tabIndex)) {
            getReserveANumberData();
        }

    }

    //查询可预留号码列表
    private void queryAvailableNumber() {
        // numberMatch is sent only when the search text is non-empty; page size, page index, grade
        // and type are always sent. Example: page 2 with no filters sends pageCount "10",
        // pageIndex "2", numberGrade "" and numberType "".
        HashMap<String, String> map = new HashMap<>();
        String numberMatch = searchEt.getText().toString();
        if (!StringUtil.isEmpty(numberMatch)) {
            map.put("numberMatch", numberMatch);
        }
        map.put("pageCount", pageCount);
        map.put("pageIndex", currentPageIndex + "");
        map.put("numberGrade", currentNumberGradeId);
        map.put("numberType", currentNumberTypeId);
        showWaitDialog();
        RequestApi.queryAvailableNumber("Home.Query.Available.Number", map, new StringCallback() {
            @Override
            public void onResponse(String s) {
                // A reply that arrives after the fragment is detached is dropped before any view
                // is touched.
                if (!isAdded()) {
                    return;
                }
                finishRefresh();
                if (StringUtil.isEmpty(s)) {
                    return;
                }
                AvailableNumberBean availableNumberBean = new Gson().fromJson(s, AvailableNumberBean.class);
                // Page 1 replaces the list and later pages append to it. currentPageIndex is read
                // when the reply arrives, so it holds the latest value, not necessarily the one
                // that was sent.
                if (currentPageIndex == 1) {
                    mReserveANumberData.clear();
                }
                mReserveANumberData.addAll(availableNumberBean.getNumberDtoList());
                mReserveANumberAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Request request, Exception e) {
                AppContext.dealWithError(e);
                finishRefresh();
            }
        });
    }

    //预留号码
    private void reserveNumber(final AlertDialog dialog, final String number, final String reserveFlag) {
        // Reads the code from the most recently opened dialog. An empty code shows a toast and
        // stops; an empty stored identity or login number stops with no message.
        final String smsCode = sms_code_et.getText().toString().trim();
        if (StringUtil.isEmpty(smsCode)) {
            BaseApplication.showToast(getString(R.string.please_enter_sms_code));
            return;
        }

        String piiNumber = AppContext.getInstance().getProperty("user.piinumber");
        String piiType = AppContext.getInstance().getProperty("user.piitype");
        String msisdn = AppContext.getInstance().getProperty("user.loginnumber");
        if (StringUtil.isEmpty(piiNumber) || StringUtil.isEmpty(piiType) || StringUtil.isEmpty(msisdn)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("accNbr", number);
        map.put("piiType", piiType);
        map.put("piiNumber", piiNumber);
        // reserveFlag chooses the operation: "1" from the reserve dialog, "0" from the release
        // dialog.
        map.put("reserveFlag", reserveFlag);
        map.put("userPwd", smsCode);
        // The stored login number is sent with "218" joined in front, the same way getSMSCodeApi
        // builds it.
        map.put("msisdn", "218" + msisdn);

        showWaitDialog();
        RequestApi.reserveNumber("Home.Reserve.Number", map, new StringCallback() {
            @Override
            public void onResponse(String s) {
                if (!isAdded()) {
                    return;
                }
                ReserveNumberResponse response = null;
                // A null reply skips parsing and falls through to the plain success toast below.
                if (s != null) {
                    response = new Gson().fromJson(s, ReserveNumberResponse.class);
                }
                // onFinish resets the get-code button to its idle text and enabled state at once;
                // cancel then stops any further ticks.
                time.onFinish();
                time.cancel();
                if (dialog != null) {
                    dialog.dismiss();
                }
                hideWaitDialog();
                // With an expiry date, the success dialog shows the number and the date formatted
                // as yyyy-MM-dd HH:mm:ss; without one, only a toast appears.
                if (response != null && response.getExpireDate() != null) {
                    String expireDate = DateUtil.date2String("yyyy-MM-dd HH:mm:ss", response.getExpireDate());
                    showReserveSuccessDialog(number, expireDate);
                } else {
                    AppContext.showToast(getString(R.string.success));
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                AppContext.dealWithError(e);
                hideWaitDialog();
            }
        });

    }

    //查询可预留号码类型列表
    private void queryNumberType() {
        // Called only while the category list is empty. On success, an 'All' entry with an empty
        // id goes first, followed by the server's types, and the spinner opens under the container
        // at its width. Errors are ignored, so the list stays empty and the next tap tries again.
        HashMap<String, String> map = new HashMap<>();

        RequestApi.queryNumberType("Home.Query.Number.Type", map, new StringCallback() {
            @Override
            public void onResponse(String s) {
                if (!isAdded()) {
                    return;
                }
                if (StringUtil.isEmpty(s)) {
                    return;
                }

                NumberTypeBean numberTypeBean = new Gson().fromJson(s, NumberTypeBean.class);
                mCateoryItems.clear();
                NumberTypeBean.NumberTypeRespDtoListBean item = new NumberTypeBean.NumberTypeRespDtoListBean();
                item.setNumberTypeId("");
                item.setNumberTypeName("All");
                mCateoryItems.add(item);
                mCateoryItems.addAll(numberTypeBean.getNumberTypeRespDtoList());
                mSpinerPopWindowCateory.setWidth(categoryBtnContainer.getWidth());
                mSpinerPopWindowCateory.showAsDropDown(categoryBtnContainer);

            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

    //查询可预留号码级别列表
    private void queryNumberGrade() {
        // Works like queryNumberType, but fills the grade list with its 'All' entry and opens the
        // grade spinner.
        HashMap<String, String> map = new HashMap<>();
        RequestApi.queryNumberGrade("Home.Query.Number.Grade", map, new StringCallback() {
            @Override
            public void onResponse(String s) {
                if (!isAdded()) {
                    return;
                }
                if (StringUtil.isEmpty(s)) {
                    return;
                }
                NumberGradeBean numberGradeBean = new Gson().fromJson(s, NumberGradeBean.class);
                mOperatorItems.clear();
                NumberGradeBean.NumberGradeRespDtoListBean item = new NumberGradeBean.NumberGradeRespDtoListBean();
                item.setNumberGradeId("");
                item.setNumberGradeName("All");
                mOperatorItems.add(item);
                mOperatorItems.addAll(numberGradeBean.getNumberGradeRespDtoList());
                mSpinerPopWindowOperator.setWidth(operatorBtnContainer.getWidth());
                mSpinerPopWindowOperator.showAsDropDown(operatorBtnContainer);
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

    //获取短信验证码
    private void getSMSCodeApi() {
        // msisdn is built before the empty check, but the request is sent only when a login number
        // is stored.
        String loginNumber = AppContext.getInstance().getProperty("user.loginnumber");
        String msisdn = "218" + loginNumber;
        if (StringUtil.isEmpty(loginNumber)) {
            return;
        }
        showWaitDialog();
        RequestApi.getReserveNumberSMSCode("Home.Reserve.Number.Get.SMS.Code", msisdn, new StringCallback() {
            @Override
            public void onResponse(String s) {
                Logger.i("bingo!get sms code");
                if (!isAdded()) {
                    return;
                }
                hideWaitDialog();
                // Success starts the countdown, whose ticks disable the get-code button again and
                // show the seconds left; the reserve button stays enabled.
                time.start();
                reserveDialogBtn.setEnabled(true);
                sms_code_get_tv.setEnabled(true);
                sms_code_get_tv.setBackgroundResource(R.drawable.get_sms_code_selector);
                BaseApplication.showToast(getString(R.string.get_sms_code_successful));
            }

            @Override
            public void onError(Request request, Exception e) {
                // On failure the timer is cancelled and both buttons are enabled again, so the
                // user can retry.
                hideWaitDialog();
                time.cancel();
                reserveDialogBtn.setEnabled(true);
                sms_code_get_tv.setEnabled(true);
                sms_code_get_tv.setBackgroundResource(R.drawable.get_sms_code_selector);

                AppContext.dealWithError(e);
            }
        });
    }

    /**
     * Drives the get-code button of the current dialog. Each tick writes the whole seconds left
     * and disables the button, and onFinish restores the 'get' text and enables it. onFinish is
     * also called directly when a dialog closes. Example: 119500 ms left shows "119S".
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            sms_code_get_tv.setText(R.string.get);
            sms_code_get_tv.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            String timeStr = millisUntilFinished / 1000 + "S";
            sms_code_get_tv.setText(timeStr);
            sms_code_get_tv.setEnabled(false);
        }
    }

    //查询已预留号码列表
    private void getReserveANumberData() {

        // Queries by the stored identity type and number, putting them into the map without the
        // empty check used in reserveNumber. Each reply replaces the whole reserved list, and a
        // null list in the reply leaves it empty.
        HashMap<String, String> map = new HashMap<>();
        String piiNumber = AppContext.getInstance().getProperty("user.piinumber");
        String piiType = AppContext.getInstance().getProperty("user.piitype");

        map.put("piiType", piiType);
        map.put("piiNumber", piiNumber);
        showWaitDialog();
        RequestApi.queryReservedNumber("Home.Query.Reserve.Number", map, new StringCallback() {
            @Override
            public void onResponse(String s) {
                if (!isAdded()) {
                    return;
                }
                finishRefresh();
                if (StringUtil.isEmpty(s)) {
                    return;
                }
                ReservedNumberBean reservedNumberBean = new Gson().fromJson(s, ReservedNumberBean.class);
                mMyReservedData.clear();
                if (reservedNumberBean.getReserveNumberRespList() != null) {
                    mMyReservedData.addAll(reservedNumberBean.getReserveNumberRespList());
                }

                mMyReservedAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Request request, Exception e) {
                AppContext.dealWithError(e);
                finishRefresh();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields through the injector's reset. The dialog and header view
        // fields are left as they are.
        ButterKnife.reset(this);
    }

    /**
     * One handler serves every bound click, and the view id picks the action.
     */
    @OnClick({R.id.reserve_number_btn, R.id.my_reserved_btn, R.id.search_btn, R.id.reserve_btn,
            R.id.menu_right, R.id.menu_left,
            R.id.category_btn, R.id.operator_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_right:
                ((MainActivity) getActivity()).openRightDrawer();
                break;
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            case R.id.reserve_number_btn: //'预留号码' tab
                selectBtn(1);
                break;
            case R.id.my_reserved_btn: //'我的预留' tab
                selectBtn(2);
                break;
            case R.id.search_btn:
                // A new search restarts from page 1, so the reply replaces the list.
                currentPageIndex = 1;
                queryAvailableNumber();
                break;
            case R.id.reserve_btn:
                // Uses the list's checked row. INVALID_POSITION (-1) means nothing is checked, and
                // then nothing happens; a valid position indexes mReserveANumberData directly.
                int checkedItemPisition = reserveNumberLv.getCheckedItemPosition();
                if (checkedItemPisition >= 0) {
                    showReserveDialog(mReserveANumberData.get(checkedItemPisition), "1");
                }
                break;
            case R.id.category_btn:
                // The first tap loads the types and opens the spinner in the reply; later taps
                // reopen it from the cached list.
                if (mCateoryItems.size() <= 0) {
                    queryNumberType();
                } else {
                    mSpinerPopWindowCateory.setWidth(categoryBtnContainer.getWidth());
                    mSpinerPopWindowCateory.showAsDropDown(categoryBtnContainer);
                }
                break;
            case R.id.operator_btn:
                // Grades follow the same load-once-then-reopen rule as categories.
                if (mOperatorItems.size() <= 0) {
                    queryNumberGrade();
                } else {
                    mSpinerPopWindowOperator.setWidth(operatorBtnContainer.getWidth());
                    mSpinerPopWindowOperator.showAsDropDown(operatorBtnContainer);
                }
                break;
        }
    }

    //预留号码对话框
    private void showReserveDialog(AvailableNumberBean.NumberDtoListBean item, final String reserveFlag) {
        // Builds a new countdown and dialog each time and reassigns the shared dialog fields. The
        // dialog cannot be cancelled, so it closes only through its cancel button or a successful
        // reserve reply.
        time = new TimeCount(getSMSTimeOut * 1000, 1000);

        dialog = new AlertDialog.Builder(mContext).create();
        if (dialog.getWindow() != null) {
            //clear shadow
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        View dialogView = View.inflate(mContext, R.layout.reserve_a_number_dialog, null);
        // Insets the dialog view 10 dp on the left and right, and not at all at the top or bottom.
        dialog.setView(dialogView, AppContext.dpToPx(mContext, 10), 0, AppContext.dpToPx(mContext, 10), 0);

        number_tv = (TextView) dialogView.findViewById(R.id.number_tv);
        lyd_tv = (TextView) dialogView.findViewById(R.id.lyd_tv);
        grade_tv = (TextView) dialogView.findViewById(R.id.grade_tv);
        your_number_tv = (TextView) dialogView.findViewById(R.id.your_number_tv);
        sms_code_et = (EditText) dialogView.findViewById(R.id.sms_code_et);
        sms_code_get_tv = (TextView) dialogView.findViewById(R.id.sms_code_get_tv);
        btnCancel = dialogView.findViewById(R.id.btn_cancel);
        reserveDialogBtn = (TextView) dialogView.findViewById(R.id.reserve_dialog_btn);
        reserveDialogBtn.setText(getString(R.string.reserve));

        String userTelephone = AppContext.getInstance().getProperty("user.loginnumber");
        if (userTelephone != null) {
            your_number_tv.setText(userTelephone);
        }

        final String number = item.getAccNbr();
        number_tv.setText(number);
        String grade = item.getNumberGradeName();
        if (!StringUtil.isEmpty(grade)) {
            grade_tv.setText(grade);
            grade_tv.setVisibility(View.VISIBLE);
        } else {
            grade_tv.setVisibility(View.GONE);
        }
        lyd_tv.setText(item.getNumberTypeName());

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the get-code button and stops the countdown before the dialog is
                // dismissed.
                time.onFinish();
                time.cancel();
                hideSoftInput();
                dialog.dismiss();
            }
        });
        reserveDialogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reserveNumber(dialog, number, reserveFlag);
            }
        });

        sms_code_get_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons are disabled and the get button takes a different background until
                // the SMS request answers, so a second request or a reserve cannot start
                // meanwhile.
                reserveDialogBtn.setEnabled(false);
                sms_code_get_tv.setEnabled(false);
                sms_code_get_tv.setBackgroundColor(getResources().getColor(R.color.home_fragment_window));
                getSMSCodeApi();
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    //预留号码成功对话框
    private void showReserveSuccessDialog(String accNbr, String expireDate) {
        // Formats the reserv_number_success string with the number, then the expiry date. It
        // cannot be cancelled, so only the OK button closes it.
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        if (alertDialog.getWindow() != null) {
            //clear shadow
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        View dialogView = View.inflate(mContext, R.layout.dialog_reserve_number_success, null);
        alertDialog.setView(dialogView, AppContext.dpToPx(mContext, 10), 0, AppContext.dpToPx(mContext, 10), 0);

        TextView okButton = (TextView) dialogView.findViewById(R.id.ok_btn);

        TextView contentTv = (TextView) dialogView.findViewById(R.id.content_tv);
        contentTv.setText(String.format(getString(R.string.reserv_number_success), accNbr, expireDate));

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                alertDialog.dismiss();
            }
        });

        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    //取消预留号码对话框
    private void showDeReserveDialog(ReservedNumberBean.ReserveNumberRespListBean item, final String reserveFlag) {
        // Uses the same layout and flow as showReserveDialog, but labels the action button for
        // release. Number, grade name and type name are read with toString, so they must not be
        // null.
        time = new TimeCount(getSMSTimeOut * 1000, 1000);

        dialog = new AlertDialog.Builder(mContext).create();
        if (dialog.getWindow() != null) {
            //clear shadow
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        View dialogView = View.inflate(mContext, R.layout.reserve_a_number_dialog, null);
        dialog.setView(dialogView, AppContext.dpToPx(mContext, 10), 0, AppContext.dpToPx(mContext, 10), 0);

        number_tv = (TextView) dialogView.findViewById(R.id.number_tv);
        lyd_tv = (TextView) dialogView.findViewById(R.id.lyd_tv);
        grade_tv = (TextView) dialogView.findViewById(R.id.grade_tv);
        your_number_tv = (TextView) dialogView.findViewById(R.id.your_number_tv);
        sms_code_et = (EditText) dialogView.findViewById(R.id.sms_code_et);
        sms_code_get_tv = (TextView) dialogView.findViewById(R.id.sms_code_get_tv);
        btnCancel = dialogView.findViewById(R.id.btn_cancel);
        reserveDialogBtn = (TextView) dialogView.findViewById(R.id.reserve_dialog_btn);
        reserveDialogBtn.setText(getString(R.string.de_reserve));

        String userTelephone = AppContext.getInstance().getProperty("user.loginnumber");
        if (userTelephone != null) {
            your_number_tv.setText(userTelephone);
        }

        final String number = item.getAccNbr().toString();
        number_tv.setText(number);
        String grade = item.getNumberGradeName().toString();
        if (StringUtil.isEmpty(grade)) {
            grade_tv.setVisibility(View.GONE);
        } else {
            grade_tv.setText(grade);
            grade_tv.setVisibility(View.VISIBLE);
        }
        lyd_tv.setText(item.getNumberTypeName().toString());

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time.onFinish();
                time.cancel();
                hideSoftInput();
                dialog.dismiss();
            }
        });
        reserveDialogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reserveNumber(dialog, number, reserveFlag);
            }
        });

        sms_code_get_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reserveDialogBtn.setEnabled(false);
                sms_code_get_tv.setEnabled(false);
                sms_code_get_tv.setBackgroundColor(getResources().getColor(R.color.home_fragment_window));
                getSMSCodeApi();
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Swaps the selected styling and the visible container between the two tabs, then loads the
     * chosen tab. Any index other than 1 or 2 changes only currentTab, and qryData then does
     * nothing.
     */
    private void selectBtn(int index) {
        currentTab = "" + index;
        if (index == 1) {
            reserveNumberBtn.setTextColor(getResources().getColor(R.color.white));
            reserveNumberBtn.setBackgroundResource(R.drawable.bg_reserve_number_selected);

            myReservedBtn.setTextColor(getResources().getColor(R.color.text_color_585858));
            myReservedBtn.setBackgroundResource(R.drawable.bg_reserve_number_unselected);

            reserveNumberContainer.setVisibility(View.VISIBLE);
            myReservedContainer.setVisibility(View.GONE);
        } else if (index == 2) {
            reserveNumberBtn.setTextColor(getResources().getColor(R.color.text_color_585858));
            reserveNumberBtn.setBackgroundResource(R.drawable.bg_reserve_number_unselected);

            myReservedBtn.setTextColor(getResources().getColor(R.color.white));
            myReservedBtn.setBackgroundResource(R.drawable.bg_reserve_number_selected);

            reserveNumberContainer.setVisibility(View.GONE);
            myReservedContainer.setVisibility(View.VISIBLE);
        }

        qryData(currentTab);
    }

}
