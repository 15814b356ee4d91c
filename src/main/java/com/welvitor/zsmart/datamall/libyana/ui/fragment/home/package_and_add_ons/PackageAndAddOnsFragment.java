/*
 * Shows two lists of offers behind a two-button tab bar, packages and add-ons, and lets the user
 * buy one after confirming with an SMS code. Tab "1" is packages and "2" is add-ons. currentTab
 * holds the choice, qryData fetches that tab's offer groups into its own list, and
 * showPackageTabData binds the list to that tab's adapter and ListView. Pull-to-refresh reloads
 * the current tab, and each list's scroll listener enables the refresh only while that list is at
 * its top. A BuyPackagesEvent opens the payment dialog, and its confirm button passes the SMS code
 * to toBuyOffer, which picks the request format by tab.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.package_and_add_ons;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.BaseApplication;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.adapter.PackageAndAddOnsListAdapter;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.BoLite;
import com.welvitor.zsmart.datamall.libyana.bean.package_and_add.PackageAndAddListBean;
import com.welvitor.zsmart.datamall.libyana.event.BuyPackagesEvent;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PackageAndAddOnsFragment extends BaseFragment {
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.package_btn)
    TextView packageBtn;
    @InjectView(R.id.add_ons_btn)
    TextView addOnsBtn;
    @InjectView(R.id.package_list)
    ListView mPackageListView;
    @InjectView(R.id.add_ons_list)
    ListView mAddOnsListView;
    @InjectView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout mRefreshLayout;
    /**
     * Countdown length in seconds. It is multiplied by 1000 when the TimeCount is built, so the
     * count runs 120000 ms.
     */
    private static final int getSMSTimeOut = 120;
    /**
     * Only one payment dialog is shown at a time: showInputPwdDialog returns early while this one
     * is showing.
     */
    private AlertDialog inputDialog;
    /**
     * progressBar, textView and imageView belong to the refresh header made in createHeaderView.
     * The refresh callbacks and finishRefresh use them, so the header must exist before any query
     * finishes.
     */
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;
    /**
     * Kept across view re-creation, so inflation, event bus registration and the first load happen
     * once per fragment instance.
     */
    private View rootView;
    private Context mContext;
    private PackageAndAddOnsListAdapter packageListAdapter;
    private PackageAndAddOnsListAdapter addOnsListAdapter;
    /**
     * A new countdown is built each time the dialog opens. The SMS and purchase callbacks stop
     * whichever countdown is current.
     */
    private TimeCount time;
    private TextView getSmsCodeBtn;
    /**
     * "1" means packages and "2" means add-ons. qryData and showPackageTabData ignore any other
     * value.
     */
    private String currentTab;
    /**
     * Login number read once in initView. Requests send it with "218" in front.
     */
    private String mSdn;
    /**
     * Each list is the same object the adapter of its tab receives. It is cleared and refilled in
     * place, so notifyDataSetChanged shows the new rows.
     */
    private List<PackageAndAddListBean.OfferGroupListBean> currentPackageBundles = new ArrayList<>();
    private List<PackageAndAddListBean.OfferGroupListBean> currentAddOnsBundles = new ArrayList<>();

    public static PackageAndAddOnsFragment newInstance() {
        return new PackageAndAddOnsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mContext = getActivity();

        // The first call inflates, injects and loads data. Later calls reuse rootView and skip
        // this block.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_package_and_add_ons, container, false);
            ButterKnife.inject(this, rootView);

            // Registered here and unregistered only in onDestroy, so events still arrive while the
            // view is destroyed but the fragment lives.
            EventBus.getDefault().register(this);

            initView();
            initData();
        }

        // A reused rootView can still be attached to the old container. It is detached because a
        // view with a parent can't be added to another.
        ViewGroup parent = (ViewGroup) rootView.getParent();

        if (null != parent) {
            parent.removeView(rootView);
        }
        // Injected again because onDestroyView nulls the fields, and the block above injects only
        // on the first call.
        ButterKnife.inject(this, rootView);

        return rootView;
    }

    private void initData() {
        // selectBtn is not called, so the starting button styling and list visibility come from
        // the layout.
        currentTab = "1";
        qryData(currentTab);
    }

    private void initView() {
        mainToobarTitle.setText(getResources().getString(R.string.packages_and_add_ons));
        mSdn = AppContext.getInstance().getProperty("user.loginnumber");
        initRefreshListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first because registration happens only in the first onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.menu_right, R.id.add_ons_btn, R.id.package_btn, R.id.menu_left})
    public void onViewClicked(View view) {
        // menu_right casts the activity, so this fragment must be hosted by MainActivity.
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            case R.id.menu_right:
                ((MainActivity) getActivity()).openRightDrawer();
                break;
            case R.id.add_ons_btn:
                selectBtn(2);
                break;
            case R.id.package_btn:
                selectBtn(1);
                break;
        }
    }

    /**
     * Sets currentTab from the index, so 2 gives "2". It swaps styling and visibility, then
     * reloads that tab even if it was already selected. An index other than 1 or 2 changes no
     * styling, and qryData then does nothing.
     */
    private void selectBtn(int index) {
        currentTab = index + "";
        if (index == 1) {
            packageBtn.setTextColor(getResources().getColor(R.color.white));
            packageBtn.setBackgroundResource(R.drawable.bg_packages_add_ons_selected);
            addOnsBtn.setTextColor(getResources().getColor(R.color.text_color_585858));
            addOnsBtn.setBackgroundResource(R.drawable.bg_packages_add_ons_unselected);

            mPackageListView.setVisibility(View.VISIBLE);
            mAddOnsListView.setVisibility(View.GONE);
        } else if (index == 2) {
            addOnsBtn.setTextColor(getResources().getColor(R.color.white));
            addOnsBtn.setBackgroundResource(R.drawable.bg_packages_add_ons_selected);
            packageBtn.setTextColor(getResources().getColor(R.color.text_color_585858));
            packageBtn.setBackgroundResource(R.drawable.bg_packages_add_ons_unselected);

            mPackageListView.setVisibility(View.GONE);
            mAddOnsListView.setVisibility(View.VISIBLE);
        }
        qryData(currentTab);
    }

    public void initRefreshListener() {
        // The header is built first, so the views the callbacks below touch are not null.
        mRefreshLayout.setHeaderView(createHeaderView());
        mRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Switches the header to its loading state. finishRefresh hides the progress bar
                // when the query ends.
                textView.setText(AppContext.getInstance().getString(R.string.refresh_loading));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                qryData(currentTab);
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable is true once the pull is far enough to release. The arrow turns 180
                // degrees to show this.
                textView.setText(AppContext.getInstance().getString(enable ? R.string.refresh_release : R.string.refresh_pull));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        mPackageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With no child rows, refresh stays enabled. Otherwise it is enabled only at the
                // very top.
                Boolean enable = true;
                if (null != mPackageListView && mPackageListView.getChildCount() > 0) {
                    // 检查listview 是否在顶部
                    Boolean firstItemVisible = mPackageListView.getFirstVisiblePosition() == 0;
                    // The first row can be visible yet partly scrolled off. For example, position
                    // 0 with top -12 gives false, so pulling scrolls the list instead of
                    // refreshing.
                    Boolean topOfFirstItemVisible = mPackageListView.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }

                // Both lists' listeners write the same layout flag. The field can be null after
                // onDestroyView.
                if (null != mRefreshLayout) {
                    mRefreshLayout.setEnabled(enable);
                }
            }
        });

        mAddOnsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                Boolean enable = true;
                if (null != mAddOnsListView && mAddOnsListView.getChildCount() > 0) {
                    // 检查listview 是否在顶部
                    Boolean firstItemVisible = mAddOnsListView.getFirstVisiblePosition() == 0;
                    Boolean topOfFirstItemVisible = mAddOnsListView.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }

                if (null != mRefreshLayout) {
                    mRefreshLayout.setEnabled(enable);
                }
            }
        });
    }

    private void qryData(String tab) {
        if ("1".equals(tab)) {
            // The wait dialog is closed by finishRefresh in either callback.
            showWaitDialog();
            // Cleared before the request, so the tab shows no rows until the response arrives.
            currentPackageBundles.clear();

            Map<String, String> params = new HashMap<>();
            params.put("offerType", "3");
            // The request asks for packages as offerType "3" (add-ons use "2") and sends the login
            // number with "218" in front.
            params.put("misidn", "218" + mSdn);
            RequestApi.qryAllOfferGroup("Home.Get.Pack.And.Add.Ons.Packages", params, new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    AppContext.dealWithError(e);
                    finishRefresh();
                }

                @Override
                public void onResponse(String response) {
                    finishRefresh();
                    PackageAndAddListBean bean = new Gson().fromJson(response, PackageAndAddListBean.class);
                    currentPackageBundles.addAll(bean.getOfferGroupList());
                    // The callback captured tab, so the response rebinds the tab it was requested
                    // for, even if the user switched since.
                    showPackageTabData(tab);
                }
            });
            // Runs at once with the cleared list, so old rows vanish while waiting. On the first
            // load this also creates the adapter.
            showPackageTabData(tab);

        } else if ("2".equals(tab)) {
            showWaitDialog();
            currentAddOnsBundles.clear();

            Map<String, String> params = new HashMap<>();
            params.put("offerType", "2");
            params.put("misidn", "218" + mSdn);
            RequestApi.qryAllOfferGroup("Home.Get.Pack.And.Add.Ons.Add.Ons", params, new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    AppContext.dealWithError(e);
                    finishRefresh();
                }

                @Override
                public void onResponse(String response) {
                    finishRefresh();
                    PackageAndAddListBean bean = new Gson().fromJson(response, PackageAndAddListBean.class);
                    currentAddOnsBundles.addAll(bean.getOfferGroupList());
                    showPackageTabData(tab);
                }
            });
            showPackageTabData(tab);
        }
    }

    /**
     * The first call per tab creates the adapter with that tab's list and code. Later calls pass
     * the same list again and notify.
     */
    private void showPackageTabData(String tab) {
        if ("1".equals(tab)) {
            if (packageListAdapter != null) {
                packageListAdapter.setDataList(currentPackageBundles);
                packageListAdapter.notifyDataSetChanged();
            } else {
                packageListAdapter = new PackageAndAddOnsListAdapter(mContext, currentPackageBundles, tab);
                mPackageListView.setAdapter(packageListAdapter);
            }

        } else if ("2".equals(tab)) {
            if (addOnsListAdapter != null) {
                addOnsListAdapter.setDataList(currentAddOnsBundles);
                addOnsListAdapter.notifyDataSetChanged();
            } else {
                addOnsListAdapter = new PackageAndAddOnsListAdapter(mContext, currentAddOnsBundles, tab);
                mAddOnsListView.setAdapter(addOnsListAdapter);
            }
        }
    }

    @Subscribe
    public void onBuyPackagesEvent(BuyPackagesEvent bean){
        showInputPwdDialog(bean);
    }

    private View createHeaderView() {
        // Inflated with no parent. The refresh layout takes it through setHeaderView.
        View view = LayoutInflater.from(mRefreshLayout.getContext()).inflate(R.layout.pull_refresh_header1, null);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
        textView = (TextView) view.findViewById(R.id.text_view);
        imageView = (ImageView) view.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return view;
    }

    /**
     * Called from both query callbacks, whether they fail or succeed.
     */
    public void finishRefresh() {
        hideWaitDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void showInputPwdDialog(BuyPackagesEvent bean) {
        // Buy events are ignored while a dialog is already open.
        if (inputDialog != null && inputDialog.isShowing()) {
            return;
        }
        String packName = bean.getOfferName();
        String paymentAmount = "";
        // The price is the value of the first text item named OFFER_CHARGE. If none matches,
        // amount stays "" and the fee shows only the currency string.
        for (PackageAndAddListBean.OfferGroupListBean.OfferListBean.ContentBean.TxtItemVarsBean txtItemVar : bean.getOfferListBean().getContent().getTxtItemVars()) {
            if ("OFFER_CHARGE".equals(txtItemVar.getItemName())) {
                paymentAmount = txtItemVar.getItemValue();
                break;
            }
        }
        final String amount = paymentAmount;

        inputDialog = new AlertDialog.Builder(getContext()).create();
        View view = View.inflate(getContext(), R.layout.dialog_payment_password, null);
        Window window = inputDialog.getWindow();

        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        int padding = AppContext.dpToPx(getContext(), 10);
        inputDialog.setView(view, padding, 0, padding, 0);

        // A fresh 120000 ms countdown that ticks each second. It starts only after the SMS request
        // succeeds.
        time = new TimeCount(getSMSTimeOut * 1000, 1000);

        TextView yourNumberText = (TextView) view.findViewById(R.id.your_number_tv);
        View cancelBtn = view.findViewById(R.id.btn_cancel);
        View confirmBtn = view.findViewById(R.id.pwd_input_confirm_btn);
        getSmsCodeBtn = (TextView) view.findViewById(R.id.sms_code_get_tv);
        final EditText smsCodeEt = (EditText) view.findViewById(R.id.sms_code_et);

        View packNameContainer = view.findViewById(R.id.pack_name_container);
        TextView packNameText = (TextView) view.findViewById(R.id.pack_name_tv);
        View packMethodContainer = view.findViewById(R.id.pack_method_container);
        TextView paymentAmountText = (TextView) view.findViewById(R.id.payment_amount_tv);

        final String packageLabel = (packName != null) ? packName : "";
        packNameText.setText(packageLabel);
        packNameContainer.setVisibility(View.VISIBLE);
        packMethodContainer.setVisibility(View.VISIBLE);
        paymentAmountText.setText(amount + getString(R.string.lyd));
        yourNumberText.setText(getString(R.string.your_number_) + mSdn);

        // onFinish is called directly to reset the Get button at once, and cancel stops any ticks
        // still pending.
        cancelBtn.setOnClickListener(v -> {
            hideSoftInput();
            time.onFinish();
            time.cancel();
            inputDialog.dismiss();
        });
        // An empty code shows a toast and keeps the dialog open. Otherwise the purchase starts and
        // the dialog closes without waiting for the reply.
        confirmBtn.setOnClickListener(v -> {
            String smsCode = smsCodeEt.getText().toString();
            if (StringUtil.isEmpty(smsCode)) {
                AppContext.showToast(R.string.please_enter_sms_code);
                return;
            }

            // currentTab at the moment of confirm chooses the add-ons or package endpoint.
            toBuyOffer(bean, amount, smsCode, currentTab);
            inputDialog.dismiss();
        });
        // Each tap sends a request. The button is disabled only by the first onTick after a
        // successful send.
        getSmsCodeBtn.setOnClickListener(v-> getCommonSmsCode("218" + mSdn));

        // The dialog can't be dismissed by back or an outside tap, so only cancel or confirm
        // closes it.
        inputDialog.setCancelable(false);
        inputDialog.show();
    }

    private void getCommonSmsCode(String sdn) {
        RequestApi.sendcheckcode("Home_Package_Get_Code", sdn, "package", new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the countdown is stopped and Get is re-enabled, so the user can
                // retry.
                hideWaitDialog();
                time.onFinish();
                time.cancel();
                getSmsCodeBtn.setEnabled(true);
                getSmsCodeBtn.setText(R.string.get);
                AppContext.dealWithError(e);
            }

            @Override
            public void onResponse(String response) {
                // Skipped once detached, because getString needs the fragment attached.
                if (!isAdded())
                    return;

                hideWaitDialog();
                // Starting the countdown makes each onTick disable the button and show the
                // remaining seconds.
                time.start();
                BaseApplication.showToast(getString(R.string.get_sms_code_successful));
            }
        });
    }

    private void toBuyOffer(BuyPackagesEvent bean, String amount,String smsCode,String tab) {
        // The login number is read again here rather than taken from mSdn.
        String sdn = AppContext.getInstance().getProperty("user.loginnumber");
        if ("2".equals(tab)) {
            BoLite data = getAddOnsPackageParams(bean);
            // The current time in milliseconds serves as the request's serial number.
            data.set("serialNumber", System.currentTimeMillis());
            data.set("msisdn", "218" + sdn);
            data.set("smsCheckCode", smsCode);// 验证码
            data.set("operationType", "package");
            // Add-ons send relatedProdOfferChannel, and packages send offerChannel with the same
            // value.
            data.set("relatedProdOfferChannel", "13");
            data.set("chargeType", "2");

            showWaitDialog();
            RequestApi.buyOffer("My.Offer.Buy", data, new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    hideWaitDialog();
                    AppContext.dealWithError(e);
                }

                @Override
                public void onResponse(String response) {
                    if (!isAdded())
                        return;

                    // On success the countdown stops, the dialog closes if still open, and the
                    // success screen opens.
                    hideWaitDialog();

                    // 成功关闭短信倒计时并销毁
                    if (time != null) {
                        time.onFinish();
                        time.cancel();
                    }

                    if (inputDialog != null) {
                        inputDialog.dismiss();
                    }

                    // The rows of the success screen are: the number with "218" in front, the
                    // offer name, and the fee with the currency string.
                    Bundle data = new Bundle();
                    data.putString("ContentSuccessTitle", getString(R.string.purchase_success));
                    data.putString("ContentName1", getString(R.string.mobile_number));
                    data.putString("ContentValue1", "218" + sdn);
                    data.putString("ContentName2", getString(R.string.purchase_offer_));
                    data.putString("ContentValue2", bean.getOfferName() + "");
                    data.putString("ContentName3", getString(R.string.fee));
                    data.putString("ContentValue3", amount + getString(R.string.lyd));
                    data.putString("ContinueTxt",getString(R.string.continue_purchase));
                    MenuHelper.goRechargeSuccess(data);

                }
            });
        } else if ("1".equals(tab)) {
            // The package path differs from add-ons only in the offer list shape, the channel key
            // and the endpoint.
            BoLite data = getBuyPackageParams(bean);
            data.set("serialNumber", System.currentTimeMillis());
            data.set("msisdn", "218" + sdn);
            data.set("smsCheckCode", smsCode);// 验证码
            data.set("operationType", "package");
            data.set("offerChannel", "13");
            data.set("chargeType", "2");

            showWaitDialog();
            RequestApi.buyDataGiftOffer("My.Buy.Data.Gift.Offer", data, new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    hideWaitDialog();
                    AppContext.dealWithError(e);
                }

                @Override
                public void onResponse(String response) {
                    if (!isAdded())
                        return;

                    hideWaitDialog();

                    // 成功关闭短信倒计时并销毁
                    if (time != null) {
                        time.onFinish();
                        time.cancel();
                    }

                    if (inputDialog != null) {
                        inputDialog.dismiss();
                    }

                    Bundle data = new Bundle();
                    data.putString("ContentSuccessTitle", getString(R.string.purchase_success));
                    data.putString("ContentName1", getString(R.string.mobile_number));
                    data.putString("ContentValue1", "218" + sdn);
                    data.putString("ContentName2", getString(R.string.purchase_offer_));
                    data.putString("ContentValue2", bean.getOfferName() + "");
                    data.putString("ContentName3", getString(R.string.fee));
                    data.putString("ContentValue3", amount + getString(R.string.lyd));
                    data.putString("ContinueTxt",getString(R.string.continue_purchase));
                    MenuHelper.goRechargeSuccess(data);
                }
            });
        }

    }

    /**
     * Builds a one-entry offerList whose entry holds the offer code under offerCode, with action
     * "1" and effType "2".
     */
    private BoLite getBuyPackageParams(BuyPackagesEvent bean) {

        PackageAndAddListBean.OfferGroupListBean.OfferListBean offerListBean = bean.getOfferListBean();

        BoLite req = new BoLite();
        // offerid
        JsonArray offerIdArray = new JsonArray();
        JsonObject offerIdObject = new JsonObject();
        offerIdObject.addProperty("offerCode", offerListBean.getZsmartOfferCode());
        offerIdObject.addProperty("action", "1");
        offerIdObject.addProperty("effType", "2");
        offerIdArray.add(offerIdObject);
        req.set("offerList", offerIdArray);
        return req;
    }

    /**
     * Same shape as getBuyPackageParams, but under relatedProdOfferDtoList with the key
     * relatedProdOfferCode.
     */
    private BoLite getAddOnsPackageParams(BuyPackagesEvent bean) {
        PackageAndAddListBean.OfferGroupListBean.OfferListBean offerListBean = bean.getOfferListBean();

        BoLite req = new BoLite();
        // offerid
        JsonArray offerIdArray = new JsonArray();
        JsonObject offerIdObject = new JsonObject();
        offerIdObject.addProperty("relatedProdOfferCode", offerListBean.getZsmartOfferCode());
        offerIdObject.addProperty("action", "1");
        offerIdObject.addProperty("effType", "2");
        offerIdArray.add(offerIdObject);
        req.set("relatedProdOfferDtoList", offerIdArray);
        return req;
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        /**
         * Built here as 120000 ms with a tick every 1000 ms.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (null != getSmsCodeBtn) {
                getSmsCodeBtn.setText(R.string.get);
                getSmsCodeBtn.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division drops the remainder: 119500 ms shows "119S".
            String time = millisUntilFinished / 1000 + "S";
            if (null != getSmsCodeBtn) {
                getSmsCodeBtn.setText(time);
                getSmsCodeBtn.setEnabled(false);
            }
        }
    }
}
