/*
 * Lists one month's call detail records of one type for a number, page by page, under a line of
 * totals. onCreateView maps the tab argument to a record type, binds the views, registers for
 * month-change events and calls initView, which loads page 1 and the totals. When scrolling comes
 * to rest at the end of the list, the next page is requested; a month event clears the list and
 * reloads both. Every request reads the month from the parent CDRsHistoryFragment at call time, so
 * this fragment must be hosted as its child.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.cdrs_history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.adapter.CdrsHistoryDetailAdapter;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.cdrs_history.CdrsHistoryBean;
import com.welvitor.zsmart.datamall.libyana.event.CdrsHistorMonthEvent;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class CDRsHistoryDetailFragment extends BaseFragment {
    /**
     * Page size sent with every request, including the totals query.
     */
    private static final String currentRowPerPage = "10";
    @InjectView(R.id.total_data_tv)
    TextView totalDataTv;
    @InjectView(R.id.cdrs_history_detail_lv)
    ListView cdrsHistoryDetailLv;

    /**
     * Pages are 1-based; page 1 replaces the list and later pages append to it. This is the last
     * page loaded: it moves on only when the next page arrives.
     */
    private int currentPageIndex = 1;
    private CdrsHistoryDetailAdapter mAdapter;
    private ArrayList<CdrsHistoryBean.CdrDtoListBean> mData;
    private String cdrType;
    private String msisdn;

    public static CDRsHistoryDetailFragment newInstance(Bundle bundle) {
        CDRsHistoryDetailFragment fragment = new CDRsHistoryDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cdrs_history_detail, container, false);
        // Reads the tab and msisdn values that newInstance's bundle supplies.
        String tab = getArguments().getString("tab");
        msisdn = getArguments().getString("msisdn");
        // Tab 0 shows voice records (type 3), tab 1 SMS records (type 4)
        if ("0".equals(tab)) {
            cdrType = "3";
        } else if ("1".equals(tab)) {
            cdrType = "4";
        } else if ("2".equals(tab)) {
            // Tab 2 selects type 2, which loadTotalInfo shows as a data volume in MB.
            cdrType = "2";
        }
        ButterKnife.inject(this, view);
        // Registered here and unregistered in onDestroyView, so month events reach the fragment
        // only while its view exists.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    private void initView() {
        mData = new ArrayList<>();
        mAdapter = new CdrsHistoryDetailAdapter(getContext(), mData, cdrType);
        cdrsHistoryDetailLv.setAdapter(mAdapter);
        cdrsHistoryDetailLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState) {
                // Fires once scrolling has stopped with the last row fully shown. It asks for one
                // page past the last page that arrived, so after an empty page the next scroll
                // asks for the same page again.
                if (scrollState == SCROLL_STATE_IDLE && isListViewReachBottomEdge(view)) {
                    qryUserCDR(currentPageIndex + 1);
                }
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
            }
        });
        // Reset because initView runs for each new view, while the field lives on with the
        // fragment instance.
        currentPageIndex = 1;
        qryUserCDR(currentPageIndex);
        qryUserCDRTotal();
    }

    private boolean isListViewReachBottomEdge(final AbsListView listView) {
        boolean result = false;
        // The last visible row must be the last item, and its bottom must not pass the list's
        // height. getChildAt counts only on-screen children, so with the first visible row at 5
        // and the last at 9 in a count of 10, it takes child 4.
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition()
                    - listView.getFirstVisiblePosition());
            if (listView.getHeight() >= bottomChildView.getBottom()) {
                result = true;
            }
        }
        return result;
    }

    private void qryUserCDR(final int pageIndex) {
        String cdrMonth = String.valueOf(((CDRsHistoryFragment) getParentFragment()).getCdrMonth());
        HashMap<String, String> params = new HashMap<>();
        params.put("msisdn", msisdn);
        params.put("cdrMonth", cdrMonth);
        params.put("cdrType", cdrType);
        params.put("pageIndex", "" + pageIndex);
        params.put("rowPerPage", currentRowPerPage);
        showWaitDialog();
        RequestApi.qryUserCDR("Home_Query_User_CDR", params, new StringCallback() {
            @Override
            public void onResponse(final String response) {
                // A response that arrives after the fragment is detached is dropped before any
                // view or resource is touched.
                if (!isAdded()) {
                    return;
                }
                hideWaitDialog();
                if (!StringUtil.isEmpty(response)) {
                    Gson gson = new Gson();
                    CdrsHistoryBean cdrsHistoryBean = gson.fromJson(response, CdrsHistoryBean.class);
                    if (cdrsHistoryBean != null) {
                        if (cdrsHistoryBean.getCdrDtoList() != null && cdrsHistoryBean.getCdrDtoList().size() > 0) {
                            // The page index moves only on a non-empty page. An empty response, a
                            // null bean or an empty record list shows the no-more toast and leaves
                            // the index as it was.
                            currentPageIndex = pageIndex;
                            if (currentPageIndex == 1) {
                                mData.clear();
                            }
                            mData.addAll(cdrsHistoryBean.getCdrDtoList());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            AppContext.showToast(getString(R.string.no_more));
                        }
                    } else {
                        AppContext.showToast(getString(R.string.no_more));
                    }

                } else {
                    AppContext.showToast(getString(R.string.no_more));
                }
            }

            @Override
            public void onError(final Request request, final Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
            }
        });
    }

    private void qryUserCDRTotal() {
        String cdrMonth = String.valueOf(((CDRsHistoryFragment) getParentFragment()).getCdrMonth());
        HashMap<String, String> params = new HashMap<>();
        params.put("msisdn", msisdn);
        params.put("cdrMonth", cdrMonth);
        params.put("cdrType", cdrType);
        // The totals query always sends page 1. optString turns a missing totalCharge or
        // totalDuration into an empty string, which loadTotalInfo then shows as 0.
        params.put("pageIndex", "1");
        params.put("rowPerPage", currentRowPerPage);
        showWaitDialog();
        RequestApi.qryUserCDRTotal("Home_Query_User_CDR", params, new StringCallback() {
            @Override
            public void onResponse(final String response) {
                if (!isAdded()) {
                    return;
                }
                hideWaitDialog();
                // A null response leaves the earlier totals on screen; a JSON parse failure or a
                // request error shows 0 for both.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String totalCharge = jsonObject.optString("totalCharge");
                        String totalDuration = jsonObject.optString("totalDuration");
                        loadTotalInfo("" + totalCharge, "" + totalDuration);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadTotalInfo("0", "0");
                    }
                }
            }

            @Override
            public void onError(final Request request, final Exception e) {
                hideWaitDialog();
                loadTotalInfo("0", "0");
                AppContext.dealWithError(e);
            }
        });
    }

    private void loadTotalInfo(String totalCharge, String totalDuration) {
        // Empty values fall back to 0 before formatting, so an empty value reaches the BigDecimal
        // conversion as 0.
        if (StringUtil.isEmpty(totalDuration)) {
            totalDuration = "0";
        }
        if (StringUtil.isEmpty(totalCharge)) {
            totalCharge = "0";
        }

        // For type 2 the value is taken as bytes and shown in megabytes: 1572864 / 1024 = 1536.000
        // (3 places, half up), then / 1024 = 1.50 (2 places). Types 3 and 4 append their unit to
        // the unchanged value, and any other type shows the bare number.
        if ("2".equals(cdrType)) {
            totalDuration = new BigDecimal(totalDuration).divide(new BigDecimal("1024"), 3, BigDecimal.ROUND_HALF_UP).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_HALF_UP).toString() + " " + getResources().getString(R.string.unit_mb);
        } else if ("3".equals(cdrType)) {
            totalDuration = totalDuration + " " + getResources().getString(R.string.unit_second);
        } else if ("4".equals(cdrType)) {
            totalDuration = totalDuration + " " + getResources().getString(R.string.sms_unit);
        }

        // The line joins the total label, the amount with its unit, a slash, and the charge
        // followed by the currency label, for example the label, then 1.50 MB / 2.5, then the
        // currency label.
        String totalDurationStr = getResources().getString(R.string.total)
                + totalDuration
                + " / "
                + totalCharge
                + getResources().getString(R.string.lyd);
        totalDataTv.setText(totalDurationStr);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }

    /**
     * Handles each posted CdrsHistorMonthEvent. No thread mode is given, so EventBus calls it on
     * the posting thread.
     */
    @Subscribe
    public void onSwitchLanEvent(final CdrsHistorMonthEvent event) {
        reloadData(event);
    }

    private void reloadData(final CdrsHistorMonthEvent event) {
        // The event's fields are not read; qryUserCDR and qryUserCDRTotal fetch the new month from
        // the parent. The list is emptied first so that old rows disappear while page 1 loads.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        currentPageIndex = 1;
        qryUserCDR(currentPageIndex);
        qryUserCDRTotal();
    }
}
