/*
 * Shows one tab of the account balance: voice, data or SMS, chosen by the "tab" argument. The
 * first onCreateView inflates and binds the layout, reads the tab, and starts a balance request
 * for the logged-in number. The response fills a list with the balance entries of this tab's type
 * and sets the total and remaining summary texts. The inflated view is cached and reused when the
 * pager re-creates this fragment's view.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.account_balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.adapter.AccountBalanceDetailAdapter;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.account_balance.AccountBalanceBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class AccountBalanceDetailFragment extends BaseFragment {
    @InjectView(R.id.mList)
    ListView mListView;
    @InjectView(R.id.no_data_tips)
    View noDataTips;
    @InjectView(R.id.no_data_tips_text)
    TextView noDataTipsText;
    @InjectView(R.id.total_data_tv)
    TextView total_data_tv;
    @InjectView(R.id.account_balance_total)
    TextView accountBalanceTotal;
    @InjectView(R.id.account_balance_remaining)
    TextView accountBalanceRemaining;
    /**
     * Kept for the fragment's lifetime, so the layout is inflated and the request is sent only
     * once per instance.
     */
    private View rootView;
    private String mCurrentTab;
    /**
     * Takes 1 for voice, 2 for data and 3 for SMS. It stays 0 for any other tab value, so no entry
     * is likely to match.
     */
    private int mBalanceType;
    private AccountBalanceBean mAccountBalanceBean;

    private AccountBalanceDetailAdapter mAdapter;
    /**
     * The adapter keeps this same list, so responses must change it in place and must not replace
     * it.
     */
    private ArrayList<AccountBalanceBean.BalanceListBean> mDatas;

    /**
     * The bundle is expected to carry a "tab" string. A missing bundle or key leaves mCurrentTab
     * null.
     */
    public static AccountBalanceDetailFragment newInstance(Bundle bundle) {

        AccountBalanceDetailFragment accountBalanceDetailFragment = new AccountBalanceDetailFragment();
        accountBalanceDetailFragment.setArguments(bundle);
        return accountBalanceDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_account_balance_detail, container, false);
            ButterKnife.inject(this, rootView);
            initView();
            initData();
        }

        // A view can have only one parent, so the cached view is detached from the container it
        // had before being returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding again restores the fields that onDestroyView cleared through ButterKnife.reset,
        // even when the view was reused.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initView() {

        if (getArguments() != null) {
            mCurrentTab = getArguments().getString("tab");
        }

        mDatas = new ArrayList<>();
        mAdapter = new AccountBalanceDetailAdapter(getContext(),mDatas);
        mListView.setAdapter(mAdapter);
    }

    /**
     * For example, tab "Data" sets type 2 and the total-data label. An unknown tab leaves the
     * label as in the layout and the type at 0, but the query still runs.
     */
    private void initData() {
        if ("Voice".equals(mCurrentTab)) {
            mBalanceType = 1;
            total_data_tv.setText(getString(R.string.total_voice));
        }
        if ("Data".equals(mCurrentTab)) {
            mBalanceType = 2;
            total_data_tv.setText(getString(R.string.total_data));
        }
        if ("SMS".equals(mCurrentTab)) {
            mBalanceType = 3;
            total_data_tv.setText(getString(R.string.total_sms));
        }
        queryAccountBalance();
    }


    private void queryAccountBalance() {
        // Without a stored login number, no request is made and the wait dialog is never shown.
        String sdn = AppContext.getInstance().getProperty("user.loginnumber");
        if (StringUtil.isEmpty(sdn)) {
            return;
        }
        showWaitDialog();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("prefix", "218");
        hashMap.put("sdn", sdn);

        RequestApi.getAccountBalance("Home.Get.Account.Balance", hashMap, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                AppContext.dealWithError(e);
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                // The response can arrive after the fragment has been detached, when getString and
                // the views cannot be used.
                if (!isAdded()) {
                    return;
                }
                if (StringUtil.isEmpty(response)) {
                    return;
                }
                hideWaitDialog();
                mAccountBalanceBean = new Gson().fromJson(response, AccountBalanceBean.class);


                // Clearing first keeps rows from piling up across responses. For example, entries
                // of types 1, 2 and 2 on the Data tab (type 2) give two rows.
                mDatas.clear();
                List<AccountBalanceBean.BalanceListBean> balanceList = mAccountBalanceBean.getBalanceList();
                if (balanceList != null && balanceList.size() > 0) {
                    for (AccountBalanceBean.BalanceListBean balanceListBean : balanceList) {
                        if (balanceListBean.getBalanceType() == mBalanceType) {
                            mDatas.add(balanceListBean);
                        }
                    }
                }
                // With no matching entries, the tip is shown and the adapter is not notified,
                // because the list is already empty after the clear.
                if (mDatas.size() > 0) {
                    noDataTips.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                } else {
                    noDataTips.setVisibility(View.VISIBLE);
                }


                // Each summary whose type equals this tab's type overwrites both text views, so
                // with duplicate types the last one wins.
                List<AccountBalanceBean.SummarysBean> summarys = mAccountBalanceBean.getSummarys();
                for (AccountBalanceBean.SummarysBean summarysBean : summarys) {
                    if (summarysBean.getBalanceType() == mBalanceType&&mBalanceType==2) {
                        // data amounts are shown in MB, rounded down to one digit
                        String data = summarysBean.getTotal();
                        String dataRem = summarysBean.getBalance();
                        // Double.parseDouble throws NumberFormatException if the server sends a
                        // non-numeric total or balance.
                        dataRem = StringUtil.getNumWithDigitsDown(Double.parseDouble(dataRem), 1);
                        data = StringUtil.getNumWithDigitsDown(Double.parseDouble(data), 1);
                        accountBalanceRemaining.setText(dataRem + "MB");
                        accountBalanceTotal.setText(data + "MB");
                    } else if (summarysBean.getBalanceType() == mBalanceType) {

                        // Voice and SMS summaries use the display texts formatted by the server
                        // instead of raw numbers.
                        accountBalanceTotal.setText(summarysBean.getDisplayTotalTxt());
                        accountBalanceRemaining.setText(summarysBean.getDisplayBalTxt());
                    }
                }


            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, and onCreateView binds them again.
        ButterKnife.reset(this);
    }
}
