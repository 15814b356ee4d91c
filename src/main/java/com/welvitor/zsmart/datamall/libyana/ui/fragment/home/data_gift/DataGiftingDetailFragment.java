/*
 * Lists data-gift offers for the tab name passed in the arguments, and lets the user buy a checked
 * offer as a gift to a number read from the parent fragment. The offers load on creation and again
 * on each pull-to-refresh. The refresh header's views live in fields that the pull listener and
 * finishRefresh share. A gift takes two dialogs in order: first a summary, then an SMS
 * confirmation. The confirmation dialog creates the TimeCount countdown that getCommonSmsCode
 * starts and that close and purchase success reset. toGiftBuy sends the chosen offer with the
 * entered code.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.data_gift;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.adapter.DataGiftingDetailAdapter;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.BoLite;
import com.welvitor.zsmart.datamall.libyana.bean.data_gifting.DataGiftingBean;
import com.welvitor.zsmart.datamall.libyana.bean.data_gifting.DataGiftingBean.OfferListBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;

import okhttp3.Request;

public class DataGiftingDetailFragment extends BaseFragment {
    @InjectView(R.id.data_gifting_detail_lv)
    ListView dataGiftingDetailLv;
    @InjectView(R.id.gift_btn)
    TextView giftBtn;
    @InjectView(R.id.super_refresh)
    SuperSwipeRefreshLayout mRefreshLayout;
    private View rootView;
    private String mCurrentTab;
    private ArrayList<OfferListBean> mData;
    private DataGiftingDetailAdapter mAdapter;
    private String mSdn;
    /**
     * Resend countdown length in seconds; it is multiplied by 1000 when the timer is built, giving
     * a 120000 ms countdown.
     */
    private static final int getSMSTimeOut = 120;
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;
    private View getSmsCodeSuccessTips;
    private TextView getSmsCodeBtn;
    /**
     * Created anew each time the SMS confirmation dialog opens. The SMS request callbacks and the
     * purchase callback use whichever instance is current.
     */
    private TimeCount time;

    public static DataGiftingDetailFragment newInstance(Bundle b) {
        DataGiftingDetailFragment fragment = new DataGiftingDetailFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The refresh header and the listener must be set up before initData, because initData's
        // callbacks call finishRefresh, which touches progressBar from the header.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_data_gift_detail, container, false);
            ButterKnife.inject(this, rootView);
            Bundle arg = getArguments();
            if (arg != null) {
                mCurrentTab = arg.getString("Tab");
            }
            initRefreshListener();
            initView();
            initData();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    /**
     * Called both on first creation and from onRefresh. Each response replaces the whole list
     * rather than appending to it, so repeated refreshes do not duplicate rows.
     */
    private void initData() {
        showWaitDialog();
        RequestApi.getDataGiftingOffer("My.Get.Data.Gift.Offer", mCurrentTab, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // The refresh layout is nulled by reset after onDestroyView, so it is checked
                // before the spinner is stopped on failure.
                if (isAdded() && mRefreshLayout != null) {
                    finishRefresh();
                }
                AppContext.dealWithError(e);
            }

            @Override
            public void onResponse(String content) {
                if (!isAdded()) {
                    return;
                }
                finishRefresh();
                if (!StringUtil.isEmpty(content)) {
                    Gson gson = new Gson();
                    DataGiftingBean data = gson.fromJson(content, DataGiftingBean.class);
                    // mData is cleared and refilled in place because the adapter holds this same
                    // list.
                    if (data != null) {
                        mData.clear();
                        mData.addAll(data.getOfferList());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * The pull listener drives the header views that createHeaderView stores in fields. While the
     * user pulls, the text and the arrow follow onPullEnable. Once refresh starts, the arrow is
     * swapped for the progress bar and the offers are requested again.
     */
    private void initRefreshListener() {
        mRefreshLayout.setHeaderView(createHeaderView());//add headerView
        mRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

        
            /**
             * when refreshing that will callback this
             */
            @Override
            public void onRefresh() {
                textView.setText(getString(R.string.refresh_loading));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                initData();
            }

            /**
             * pull progress
             */
            @Override
            public void onPullDistance(int distance) {

            }

            /**
             * enable is true when pull distance is enough to refresh, false otherwise.
             */
            @Override
            public void onPullEnable(boolean enable) {
                // When the pull is far enough to refresh, the arrow turns 180 degrees and the text
                // changes to "release". Otherwise the arrow returns to 0 degrees.
                textView.setText(enable ? getString(R.string.refresh_release) : getString(R.string.refresh_pull));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });

    }

    /**
     * Inflated with the refresh layout's context and no parent. The header starts with the down
     * arrow visible and the progress bar hidden.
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
     * Shared end of a load: stops the refresh animation, hides the header spinner and closes the
     * wait dialog that initData opened.
     */
    private void finishRefresh() {
        mRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        hideWaitDialog();
    }

    private void initView() {
        mSdn = AppContext.getInstance().getProperty("user.loginnumber");
        mData = new ArrayList<>();
        mAdapter = new DataGiftingDetailAdapter(getContext(), mData);
        dataGiftingDetailLv.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.gift_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gift_btn:
                // The gift target number comes from the parent fragment, so this fragment has to
                // be hosted inside a DataGiftingFragment.
                String sdn = ((DataGiftingFragment) getParentFragment()).getGiftNum();
                if (StringUtil.isEmpty(sdn)) {
                    AppContext.showToast(getString(R.string.please_input_phone_number));
                    return;
                }
                // getCheckedItemPosition gives ListView.INVALID_POSITION (-1) when no row is
                // checked, and in that case the click does nothing.
                int postion = dataGiftingDetailLv.getCheckedItemPosition();
                if (postion >= 0) {
                    showGiftDialog(sdn, mData.get(postion));
                }
                break;
        }
    }

    /**
     * First of the two dialogs. It shows the target number and the offer's name and charge, and OK
     * moves on to the SMS confirmation dialog with the same number and offer.
     */
    private void showGiftDialog(final String sdn, final OfferListBean needToBuyPacketBean) {

        View commonDialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_data_gift_to_buy, null);
        final Dialog dialog = new Dialog(getContext(), R.style.transparentFrameWindowStyle);
        dialog.setContentView(commonDialogView, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The window's y offset is set to the full display height, and the attributes take effect
        // through onWindowAttributesChanged just before show.
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        TextView giftToTv = (TextView) window.findViewById(R.id.gift_to_tv);
        TextView productTv = (TextView) window.findViewById(R.id.product_tv);
        TextView validityTv = (TextView) window.findViewById(R.id.effective_tv);
        TextView chargeTv = (TextView) window.findViewById(R.id.fee_tv);

        giftToTv.setText(sdn);
        // Scans the offer's text items for the codes OFFER_NAME and OFFER_CHARGE. If a code
        // appears more than once, the last matching value stays on screen.
        for (OfferListBean.ContentBean.TxtItemVarsBean txtItemVar : needToBuyPacketBean.getContent().getTxtItemVars()) {
            if ("OFFER_NAME".equals(txtItemVar.getItemCode())) {
                productTv.setText(txtItemVar.getItemValue());
            }
            if ("OFFER_CHARGE".equals(txtItemVar.getItemCode())) {
                chargeTv.setText(txtItemVar.getItemValue());
            }
        }

        window.findViewById(R.id.close_btn).setOnClickListener(v -> {
            dialog.dismiss();
        });

        window.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showGiftSmsConfirmDialog(sdn, needToBuyPacketBean);
            }
        });
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Second dialog: the user requests an SMS code for their own number, enters it, and OK sends
     * the purchase through toGiftBuy.
     */
    private void showGiftSmsConfirmDialog(String sdn, OfferListBean needToBuyPacketBean) {
        View commonDialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_data_gift_to_buy_sms_confirm, null);
        final Dialog dialog = new Dialog(getContext(), R.style.transparentFrameWindowStyle);
        dialog.setContentView(commonDialogView, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Counts down from 120000 ms in 1000 ms ticks. The timer is not started here but only
        // after the code request succeeds.
        time = new TimeCount(getSMSTimeOut * 1000, 1000);
        TextView yourNumberTv = (TextView) dialog.findViewById(R.id.your_number_tv);
        getSmsCodeSuccessTips = dialog.findViewById(R.id.get_code_success_tv);
        final View closeBtn = dialog.findViewById(R.id.close_btn);
        final View okBtn = dialog.findViewById(R.id.ok_btn);
        getSmsCodeBtn = (TextView) dialog.findViewById(R.id.sms_code_get_tv);
        final EditText smsCodeEt = (EditText) dialog.findViewById(R.id.sms_code_et);
        // The user's own number is the stored login number prefixed with 218. The same prefixed
        // form is used for the code request and for the purchase.
        yourNumberTv.setText("218" + mSdn);

        // cancel does not call onFinish, so onFinish is called by hand first, to put the button
        // back to "get" and hide the success tip before the dialog closes.
        closeBtn.setOnClickListener(v -> {
            hideSoftInput();
            time.onFinish();
            time.cancel();
            dialog.dismiss();
        });

        okBtn.setOnClickListener(v -> {
            // An empty code is refused with a toast and the dialog stays open.
            if (StringUtil.isEmpty(smsCodeEt.getText().toString())) {
                AppContext.showToast(R.string.please_enter_sms_code);
                return;
            }
            toGiftBuy("218" + mSdn, smsCodeEt.getText().toString(), dialog, sdn, needToBuyPacketBean);
        });

        getSmsCodeBtn.setOnClickListener(v -> {
            getCommonSmsCode("218" + mSdn);
        });
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Depends on time already being created by showGiftSmsConfirmDialog. If the request succeeds
     * the countdown starts; if it fails the button is re-enabled with its "get" text.
     */
    private void getCommonSmsCode(String mobileNumber) {
        RequestApi.sendcheckcode("Home_Package_Get_Code", mobileNumber, "gift", new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                time.onFinish();
                time.cancel();
                getSmsCodeBtn.setEnabled(true);
                getSmsCodeBtn.setText(R.string.get);
                AppContext.dealWithError(e);
            }

            @Override
            public void onResponse(String content) {
                if (!isAdded()) {
                    return;
                }
                hideWaitDialog();
                // Starting the timer triggers onTick, which disables the button and shows the
                // success tip until the countdown ends.
                time.start();
            }

        });
    }

    /**
     * The purchase goes to destNumber, while the payer msisdn is taken again from the stored login
     * number with the 218 prefix. serialNumber is the current time in milliseconds.
     */
    private void toGiftBuy(String sdn, String smsCode, final Dialog dialog, String destNumber, OfferListBean needToBuyPacketBean) {
        BoLite boLite = getBuyPackageParams(destNumber, needToBuyPacketBean);
        boLite.set("serialNumber", System.currentTimeMillis());
        boLite.set("msisdn", "218" + AppContext.getInstance().getProperty("user.loginnumber"));
        boLite.set("offerChannel", "13");
        boLite.set("chargeType", "2");
        boLite.set("operationType", "gift");
        boLite.set("smsCheckCode", smsCode);

        showWaitDialog();
        RequestApi.buyDataGiftOffer("My.Buy.Data.Gift.Offer", boLite, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
            }

            @Override
            public void onResponse(String content) {
                hideWaitDialog();
                if (!isAdded()) {
                    return;
                }
                // On success the countdown is reset and stopped, and the SMS dialog closes with a
                // success toast. On failure the dialog stays open so the code can be retried.
                if (dialog != null) {
                    if (time != null){
                        time.onFinish();
                        time.cancel();
                    }
                    dialog.dismiss();
                    AppContext.showToast(getString(R.string.success));
                }
            }
        });
    }

    /**
     * Builds offerList as a one-element JSON array, shaped as [{offerCode, action "1", effType
     * "2", attrList [{code "DEST_MSISDN", value destMsisdn}]}]. The gift target travels as the
     * DEST_MSISDN attribute.
     */
    private BoLite getBuyPackageParams(String destMsisdn, OfferListBean needToBuyPacketBean) {
        BoLite bo = new BoLite();
        JsonArray offerList = new JsonArray();
        JsonObject offer = new JsonObject();
        offer.addProperty("offerCode", needToBuyPacketBean.getZsmartOfferCode());
        offer.addProperty("action", "1");
        offer.addProperty("effType", "2");

        JsonArray attrList = new JsonArray();
        JsonObject attr1 = new JsonObject();
        attr1.addProperty("code", "DEST_MSISDN");
        attr1.addProperty("value", destMsisdn);
        attrList.add(attr1);
        offer.add("attrList", attrList);

        offerList.add(offer);
        bo.set("offerList", offerList);
        return bo;
    }

    /**
     * Inner class so that it can update the fragment's SMS button and success tip fields directly.
     * Both are null-checked, because they stay unset until the confirmation dialog has opened.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, rounded down: 119500 ms left displays "119S". The button
            // stays disabled while the countdown runs.
            String mTime = (millisUntilFinished / 1000) + "S";
            if (getSmsCodeBtn != null) {
                getSmsCodeBtn.setText(mTime);
                getSmsCodeBtn.setEnabled(false);
            }
            if (getSmsCodeSuccessTips != null) {
                getSmsCodeSuccessTips.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFinish() {
            if (getSmsCodeBtn != null) {
                getSmsCodeBtn.setText(R.string.get);
                getSmsCodeBtn.setEnabled(true);
            }
            if (getSmsCodeSuccessTips != null) {
                getSmsCodeSuccessTips.setVisibility(View.GONE);
            }
        }
    }
}
