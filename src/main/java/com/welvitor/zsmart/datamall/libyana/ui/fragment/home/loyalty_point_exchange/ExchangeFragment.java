/*
 * Shows the logged-in number's loyalty point balances and the available exchange rules, and
 * exchanges points for the selected rule once the user enters an SMS check code. The first
 * onCreateView inflates and caches the layout, then starts the user-point and rule requests, whose
 * callbacks refill the two lists held by the adapters. The exchange button opens a dialog with a
 * code request button and a countdown. Its OK button sends the exchange request, and a reply
 * refreshes the balance. onActivityResult copies a six-digit code from a consented SMS into the
 * dialog's input, and the dialog fields are shared with the timer and the callbacks.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.loyalty_point_exchange;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.BaseApplication;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.loyalty_point_exchange.PointRuleRep;
import com.welvitor.zsmart.datamall.libyana.bean.loyalty_point_exchange.UserPointListRep;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.loyalty_point_exchange.adapter.ExchangePointListAdapter;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.loyalty_point_exchange.adapter.MyPointListAdapter;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeFragment extends BaseFragment {

    /**
     * Kept across view recreations so the layout is inflated, and the data loaded, only once per
     * fragment instance.
     */
    private View rootView;

    public static ExchangeFragment newInstance() {
        return new ExchangeFragment();
    }

    @InjectView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @InjectView(R.id.pointRecyclerView)
    RecyclerView pointRecyclerView;
    @InjectView(R.id.exchangePointRecyclerView)
    RecyclerView exchangePointRecyclerView;
    @InjectView(R.id.exchange_btn)
    TextView exchangeBtn;
    @InjectView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @InjectView(R.id.tv_point_total)
    TextView tvPointTotal;
    @InjectView(R.id.rl_total_points)
    RelativeLayout rlTotalPoints;

    private ExchangePointListAdapter exchangePointListAdapter;
    private MyPointListAdapter myPointListAdapter;
    private String mSdn;
    private AlertDialog dialog;
    /**
     * Countdown length in seconds, turned into milliseconds for TimeCount: 120 * 1000 = 120000 ms,
     * ticking every 1000 ms.
     */
    private int getSMSTimeOut = 120;
    /**
     * Replaced each time the dialog opens or a code is requested, and its ticks write the
     * remaining time into getSmsCodeBtn.
     */
    private TimeCount time;
    /**
     * Set only by showSmsConfirmDialog, so it stays null until the dialog is first shown;
     * TimeCount and onActivityResult check for that.
     */
    private TextView getSmsCodeBtn;
    private EditText smsCodeEt;
    /**
     * Both lists are handed to the adapters by reference in initView, so the callbacks clear and
     * refill these same instances instead of replacing them.
     */
    private ArrayList<PointRuleRep.PointExchangeRuleBean> pointExchangeRuleBeans = new ArrayList<>();
    private ArrayList<UserPointListRep.PointListBean> userPointListBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only the first call inflates, reads the login number and fires the requests; later calls
        // reuse the cached layout and data.
        if (null == rootView) {

            rootView = inflater.inflate(R.layout.fragment_pointtab_exchange, container, false);

            ButterKnife.inject(this, rootView);
            mSdn = AppContext.getInstance().getProperty("user.loginnumber");
            initView();
            initData();
            startSmsUserConsent();
        }
        // A view can have only one parent, so the cached layout is detached from its old container
        // before the framework adds it to the new one.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }

        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initView() {
        exchangePointListAdapter = new ExchangePointListAdapter(getActivity(), pointExchangeRuleBeans);
        myPointListAdapter = new MyPointListAdapter(getActivity(), userPointListBeans);
        exchangePointRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pointRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        exchangePointRecyclerView.setAdapter(exchangePointListAdapter);
        pointRecyclerView.setAdapter(myPointListAdapter);
        // The stored login number has no "218" prefix, and the same prefix is added here and in
        // every request parameter.
        tvPhoneNumber.setText("218" + mSdn);
    }

    private void initData() {
        getUserPoint();
        getPointRule();
    }

    /**
     * Loads the exchange rules. On responseCode "0" it replaces the rule list and selects the
     * first rule, or -1 when there are none, which onViewClicked and exchange treat as "nothing to
     * exchange".
     */
    private void getPointRule() {
        HashMap<String, String> params = new HashMap<>();
        params.put("msisdn", "218" + mSdn);
        RequestApi.listPointRule("Points_listPointRule", params, new StringCallback() {
            @Override
            public void onResponse(String response) {
                hideWaitDialog();
                PointRuleRep pointRuleRep = new Gson().fromJson(response, PointRuleRep.class);
                if (pointRuleRep.getResponseCode().equals("0")) {
                    pointExchangeRuleBeans.clear();
                    if(pointRuleRep.getPointExchangeRule()!=null)
                    pointExchangeRuleBeans.addAll(pointRuleRep.getPointExchangeRule());
                    if (pointExchangeRuleBeans.size() > 0) {
                        exchangePointListAdapter.setSelectIndex(0);
                    } else {
                        exchangePointListAdapter.setSelectIndex(-1);
                    }
                    exchangePointListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
            }
        });
    }

    /**
     * Loads the user's unexpired point entries, shows them, and totals their remaining points. It
     * runs at start and again after every exchange reply.
     */
    private void getUserPoint() {
        showWaitDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("msisdn", "218" + mSdn);
        params.put("IncludeExpired", "false");

        RequestApi.listPoint("Points_List_Point", params, new StringCallback() {
            @Override
            public void onResponse(String response) {
                hideWaitDialog();
                UserPointListRep pointRuleRep = new Gson().fromJson(response, UserPointListRep.class);
                if (pointRuleRep.getResponseCode().equals("0")) {
                    userPointListBeans.clear();
                    if(pointRuleRep.getPointList()!=null)
                    userPointListBeans.addAll(pointRuleRep.getPointList());
                    // The total row is shown only when the list has entries; an empty list or a
                    // non-zero responseCode hides it.
                    if (userPointListBeans.size() > 0) {
                        rlTotalPoints.setVisibility(View.VISIBLE);
                        // The total is summed as a long. Remaining points "150", "abc" and "50"
                        // give 150 + 0 + 50 = 200.
                        long total = 0;
                        for (int i = 0; i < userPointListBeans.size(); i++) {
                            UserPointListRep.PointListBean bean = userPointListBeans.get(i);
                            long curr = 0;
                            try {
                                curr = Long.parseLong(bean.getRemainPoints());
                            } catch (Exception e) {
                                // unparsable point values count as zero
                            }
                            total = total + curr;
                        }

                        tvPointTotal.setText(total + "");
                    } else {
                        rlTotalPoints.setVisibility(View.GONE);
                    }
                    myPointListAdapter.notifyDataSetChanged();
                } else {
                    rlTotalPoints.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
            }
        });
    }

    /**
     * Disables the button first so repeated taps cannot open several dialogs. It is re-enabled on
     * each early return, by the dialog's close button, and when the exchange request answers.
     */
    @OnClick(R.id.exchange_btn)
    public void onViewClicked() {
        exchangeBtn.setEnabled(false);
        if (exchangePointListAdapter.getSelectIndex() < 0) {
            exchangeBtn.setEnabled(true);
            return;
        }
        PointRuleRep.PointExchangeRuleBean bean = pointExchangeRuleBeans.get(exchangePointListAdapter.getSelectIndex());
        if (bean == null) {
            exchangeBtn.setEnabled(true);
            return;
        }
        showSmsConfirmDialog("218" + mSdn);
    }

    /**
     * The parameter shadows the field and already carries the "218" prefix; it is only shown and
     * sent for the code. Because the dialog is not cancelable, the back key and outside taps leave
     * it open and only the close button dismisses it.
     */
    private void showSmsConfirmDialog(final String mSdn) {
        dialog = new AlertDialog.Builder(getContext()).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        View view = View.inflate(getContext(), R.layout.dialog_loan_sms_code, null);
        dialog.setView(view, AppContext.dpToPx(getContext(), 10), 0, AppContext.dpToPx(getContext(), 10), 0);
        time = new TimeCount(getSMSTimeOut * 1000, 1000);
        TextView tv_phone_number = (TextView) view.findViewById(R.id.tv_phone_number);
        View close_btn = view.findViewById(R.id.close_btn);
        View ok_btn = view.findViewById(R.id.ok_btn);
        getSmsCodeBtn = (TextView) view.findViewById(R.id.sms_code_get_tv);
        smsCodeEt = (EditText) view.findViewById(R.id.sms_code_et);
        tv_phone_number.setText(mSdn);
        // Resets the code button through onFinish, stops the countdown, and re-enables the
        // exchange button, which stayed disabled while the dialog was open.
        close_btn.setOnClickListener((v) -> {
            hideSoftInput();
            time.onFinish();
            time.cancel();
            dialog.dismiss();
            exchangeBtn.setEnabled(true);
        });
        // An empty code shows a toast and leaves the dialog open; otherwise the exchange is sent
        // with whatever code is in the field.
        ok_btn.setOnClickListener((v) -> {
            AppContext.hideSoftInputFromWindow(getActivity());
            if (StringUtil.isEmpty(smsCodeEt.getText().toString())) {
                AppContext.showToast(R.string.please_enter_sms_code);
                return;
            } else {
                exchange();
            }
        });

        getSmsCodeBtn.setOnClickListener((v) -> {

            getCommonSmsCode(mSdn);

        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Each request gets a fresh timer, and the countdown starts only once the server accepts the
     * send. The operation type "PointChangeCode" matches the operationType sent by exchange.
     */
    private void getCommonSmsCode(String mSdn) {
        time = new TimeCount(getSMSTimeOut * 1000, 1000);
        RequestApi.sendcheckcode("Home_Package_Get_Code", mSdn, "PointChangeCode", new StringCallback() {
            @Override
            public void onResponse(final String response) {
                // getString needs an attached fragment, so a reply arriving after the fragment
                // left its activity is dropped.
                if (!ExchangeFragment.this.isAdded()) {
                    return;
                }
                hideWaitDialog();
                time.start();
                BaseApplication.showToast(getString(R.string.get_sms_code_successful));
            }

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                // On failure the code button gets its label back and becomes usable again at once,
                // with no countdown.
                time.onFinish();
                time.cancel();
                getSmsCodeBtn.setEnabled(true);
                getSmsCodeBtn.setText(R.string.get);
                AppContext.dealWithLongError(e);
            }
        });
    }

    /**
     * Repeats the selection checks from onViewClicked before building the request from the
     * selected rule's code and the trimmed SMS code.
     */
    private void exchange() {
        showWaitDialog();
        if (exchangePointListAdapter.getSelectIndex() < 0) {
            exchangeBtn.setEnabled(true);
            return;
        }
        PointRuleRep.PointExchangeRuleBean bean = pointExchangeRuleBeans.get(exchangePointListAdapter.getSelectIndex());
        if (bean == null) {
            exchangeBtn.setEnabled(true);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("msisdn", "218" + mSdn);
        params.put("channel", "13");
        params.put("exchangeRuleCode", bean.getExchangeRuleCode());
        params.put("operationType", "PointChangeCode");
        params.put("smsCheckCode", smsCodeEt.getText().toString().trim());

        RequestApi.pointExchange("Points_Exchange", params, new StringCallback() {
            @Override
            public void onResponse(String response) {
                exchangeBtn.setEnabled(true);
                hideWaitDialog();
                hideWaitDialog();
                // Any reply from the server closes the dialog and stops its countdown, whether or
                // not the exchange succeeded.
                if (dialog != null && dialog.isShowing()) {
                    time.cancel();
                    dialog.dismiss();
                }

                // An unparsable body returns here, after the dialog is closed but without a toast
                // or a balance refresh.
                JSONObject json = null;
                try {
                    json = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                String resCode = json.optString("responseCode");
                String resDesc = json.optString("responseDesc");
                // A non-zero responseCode shows the server's responseDesc; optString yields ""
                // when that key is absent. Both outcomes then reload the balances.
                if (!"0".equals(resCode)) {
                    AppContext.showToast("" + resDesc);
                } else {
                    AppContext.showToast(R.string.exchange_success);
                }
                getUserPoint();
            }

            @Override
            public void onError(Request request, Exception e) {
                exchangeBtn.setEnabled(true);
                hideWaitDialog();
                AppContext.dealWithError(e);
            }
        });

    }

    /**
     * Starts listening for an incoming SMS for user consent with no sender filter. Success needs
     * no action here, and a failure is only logged.
     */
    private void startSmsUserConsent() {
        SmsRetriever.getClient(getActivity()).startSmsUserConsent(null)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d("onFailureTAG", e.getLocalizedMessage() + "--" + e.getCause());
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 2001 is handled; the message text is read from
        // the result intent's extra.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String str = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                // pick the first six-digit code out of the consented SMS
                Pattern r = Pattern.compile("(\\d{6})");
                Matcher m = r.matcher(str);
                String smsCode;
                // The first run of six digits wins: "Code 123456 expires" gives "123456", and a
                // seven-digit run "1234567" also gives "123456".
                if (m.find()) {
                    smsCode = m.group(0);
                    // smsCodeEt is null when the dialog has never been opened, so the code is then
                    // discarded.
                    if (!StringUtil.isEmpty(smsCode) && smsCodeEt != null) {
                        smsCodeEt.setText(smsCode);
                    }
                }
            }
        }
    }

    /**
     * An inner class so that the timer's callbacks can reach the fragment's current getSmsCodeBtn.
     */
    class TimeCount extends CountDownTimer {


        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, rounded down: 119500 ms gives 119, shown as "119S", and the
            // button stays disabled while counting.
            String timeLeft = (millisUntilFinished / 1000) + "S";
            if (getSmsCodeBtn != null) {
                getSmsCodeBtn.setText(timeLeft);
                getSmsCodeBtn.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            // Also called directly by the close button and the error handler to restore the label
            // and enable the button.
            if (getSmsCodeBtn != null) {
                getSmsCodeBtn.setText(R.string.get);
                getSmsCodeBtn.setEnabled(true);
            }

        }
    }

}
