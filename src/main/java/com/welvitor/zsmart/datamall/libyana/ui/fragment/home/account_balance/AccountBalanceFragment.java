/*
 * Shows the main account balance screen: the login number, the account type, the main balance or
 * credit limit, and a pager of voice, data and SMS detail tabs. The first onCreateView inflates
 * and binds the layout, then initView reads the stored login number and account code and builds
 * the tabs. initData then requests the balance, and the response sets the main figure. The toolbar
 * buttons go back, open the right drawer or start a recharge.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.account_balance;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.account_balance.AccountBalanceBean;
import com.welvitor.zsmart.datamall.libyana.bean.account_balance.UserClBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.widget.SmoothIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class AccountBalanceFragment extends BaseFragment {

    @InjectView(R.id.id_indicator)
    SmoothIndicator mIndicator;
    @InjectView(R.id.balance_vp)
    ViewPager mViewPager;

    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;

    @InjectView(R.id.my_main_balance)
    TextView mainBalance;

    @InjectView(R.id.account_number)
    TextView accountNumber;

    @InjectView(R.id.account_type)
    TextView accountType;
    @InjectView(R.id.balance_tv)
    TextView balanceTv;

    private View rootView;

    private ArrayList<String> mTabTextList;
    /**
     * Loaded once, when the class initialises, from the application's assets, so AppContext must
     * already have an instance by the time this class is first used.
     */
    private static Typeface myFont = Typeface.createFromAsset(AppContext.getInstance().getAssets(), "font/Tajawal-Bold.ttf");
    private ArrayList<String> mTabEnTextList;
    /**
     * "1" means prepaid, "2" postpaid and "3" hybrid. Any other value leaves the account type text
     * as in the layout.
     */
    private String prePostPaidCode;
    private String mSdn;


    public static AccountBalanceFragment newInstance() {

        Bundle args = new Bundle();
        AccountBalanceFragment fragment = new AccountBalanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view and the balance request are set up only once per instance. Later calls reuse
        // rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_account_balance, container, false);
            ButterKnife.inject(this, rootView);
            initView();
            initRefreshListener();
            initData();
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding again restores the fields that onDestroyView cleared, even for a reused view.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initData() {

        // This must run after initView, which sets mSdn. Otherwise the query sees an empty number
        // and returns.
        queryAccountBalance();

    }

    private void queryAccountBalance() {
        if (StringUtil.isEmpty(mSdn)) {
            return;
        }
        showWaitDialog();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("prefix", "218");
        hashMap.put("sdn", mSdn);

        RequestApi.getAccountBalance("Home.Get.Account.Balance", hashMap, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                AppContext.dealWithError(e);
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                if (!isAdded()) {
                    return;
                }
                // The dialog is hidden before the empty check, so an empty response still
                // dismisses it.
                hideWaitDialog();
                if (StringUtil.isEmpty(response)) {
                    return;
                }
                AccountBalanceBean accountBalanceBean = new Gson().fromJson(response, AccountBalanceBean.class);
                // Postpaid accounts show the credit limit from the cached user bean, not the data
                // in this response.
                if ("2".equals(prePostPaidCode)) {

                    UserClBean mUserClBean = AppContext.getInstance().getmUserClBean();
                    balanceTv.setText(R.string.credit);
                    mainBalance.setText(mUserClBean.getCreditLimit());
                } else {

                    List<AccountBalanceBean.BalanceListBean> balanceList = accountBalanceBean.getBalanceList();
                    // Type 0 is taken as the main balance and is shown with three digits and the
                    // currency label. If several type-0 entries arrive, the last one wins.
                    for (AccountBalanceBean.BalanceListBean balanceListBean : balanceList) {
                        if (balanceListBean.getBalanceType() == 0) {
                            balanceTv.setText(R.string.balance);
                            String balance = balanceListBean.getBalance();
                            balance = StringUtil.getNumWithDigitsDown(Double.parseDouble(balance), 3);
                            mainBalance.setText(balance + getString(R.string.lyd));
                        }
                    }
                }
            }
        });
    }

    private void initView() {
        accountNumber.setTypeface(myFont);
        mainBalance.setTypeface(myFont);
        // Read here because queryAccountBalance, which runs next, depends on mSdn.
        mSdn = AppContext.getInstance().getProperty("user.loginnumber");
        prePostPaidCode = AppContext.getInstance().getProperty("user.prePostPaidCode");
        mainToobarTitle.setText(getString(R.string.account_balance));
//        我的card number
        accountNumber.setText(StringUtil.isEmpty(mSdn) ? "" : mSdn);

//        prepaid,postpaid,hybrid
        if ("1".equals(prePostPaidCode)) {

            accountType.setText(getString(R.string.prepaid));

        } else if ("2".equals(prePostPaidCode)) {

            accountType.setText(getString(R.string.postpaid));

        } else if ("3".equals(prePostPaidCode)) {

            accountType.setText(getString(R.string.hybrid));

        }

        // Holds the English keys, which run parallel to the localized titles below. Position i
        // gives the title shown and the "tab" key that AccountBalanceDetailFragment matches, for
        // example position 1 gives "Data", which is type 2.
        mTabEnTextList = new ArrayList<>();
        mTabEnTextList.add("Voice");
        mTabEnTextList.add("Data");
        mTabEnTextList.add("SMS");


        mTabTextList = new ArrayList<>();
        mTabTextList.add(getString(R.string.voice));
        mTabTextList.add(getString(R.string.data));
        mTabTextList.add(getString(R.string.sms));
        mIndicator.setTabItemTitles(mTabTextList);


        // The child fragment manager makes the detail pages children of this fragment, so they are
        // restored and destroyed with it.
        FragmentManager fragmentManager = getChildFragmentManager();
        mViewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {

            @Override
            public Fragment getItem(int position) {
                // The pager calls getItem only when a page has no existing fragment, so each tab
                // is created once and its request runs once.
                Bundle args = new Bundle();
                args.putString("tab", mTabEnTextList.get(position));
                return AccountBalanceDetailFragment.newInstance(args);
            }

            @Override
            public int getCount() {
                // The count comes from the title list, so both lists must keep the same length,
                // which is three here.
                return mTabTextList.size();
            }
        });
        // The indicator follows the pager and starts on position 0, the Voice tab.
        mIndicator.setViewPager(mViewPager, 0);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.menu_left, R.id.menu_right, R.id.to_recharge_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:

                getActivity().onBackPressed();
                break;
            case R.id.menu_right:
                ((MainActivity) getActivity()).openRightDrawer();
                break;
            case R.id.to_recharge_btn:
                // MenuHelper handles opening the recharge screen.
                MenuHelper.goVCRecharge();
                break;
        }
    }

    private void initRefreshListener() {

    }
}
