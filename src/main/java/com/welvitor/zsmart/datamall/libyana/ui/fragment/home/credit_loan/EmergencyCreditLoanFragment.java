/*
 * Shows a user's emergency credit loan status and lets them take a loan after confirming an SMS
 * code. On first view creation it reads the login number and then fires three requests: the
 * current loan (amount and due date), eligibility (which enables the loan button), and a system
 * parameter holding the SMS and voice tip counts. The loan button opens a dialog where the user
 * requests a code, with a TimeCount countdown locking the request button, and submits it through
 * toLoan, which on success closes the dialog and re-runs both loan queries. dialog, getSmsCodeBtn
 * and time are shared between the dialog, its callbacks and the timer.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.credit_loan;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.BaseApplication;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.main.SystemParamsBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.DateUtil;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class EmergencyCreditLoanFragment extends BaseFragment {

    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.your_account_tv)
    TextView yourAccountTv;
    @InjectView(R.id.tv_loan_tips)
    TextView tvLoanTips;
    @InjectView(R.id.tv_payment_due_date)
    TextView tvPaymentDueDate;
    @InjectView(R.id.ll_payment_due_date)
    LinearLayout llPaymentDueDate;
    @InjectView(R.id.loan_btn)
    TextView loanBtn;
    @InjectView(R.id.tv_sms_tips)
    TextView tvSmsTips;
    @InjectView(R.id.tv_voice_tips)
    TextView tvVoiceTips;

    /**
     * Kept across view recreation, so onCreateView inflates and starts the queries only once per
     * fragment instance.
     */
    private View rootView;
    /**
     * Login number from the AppContext property user.loginnumber; every request sends it with the
     * literal prefix 218 as msisdn.
     */
    private String mSdn;
    /**
     * The SMS confirm dialog most recently opened; replaced each time the loan button builds a new
     * one.
     */
    private AlertDialog dialog;
    private TextView getSmsCodeBtn;
    private String mLoanAmount;
    /**
     * Raw payDateTime from queryLoan, expected in yyyy-MM-dd HH:mm:ss form by initData.
     */
    private String mPayDate;
    /**
     * Countdown that locks the code request button; a fresh instance is made by
     * showSmsConfirmDialog and by every getCommonSmsCode call.
     */
    private TimeCount time;
    /**
     * In seconds; times 1000 it gives the 120000 ms countdown, ticked once every 1000 ms.
     */
    private int getSMSTimeOut = 120;//服务器获取验证码超时时间
    public static EmergencyCreditLoanFragment newInstance() {
        return new EmergencyCreditLoanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the first call inflates, binds and starts the queries; initView must run before
        // them because it sets mSdn, which they put into msisdn.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_emergency_credit_loan,
                    container, false);
            ButterKnife.inject(this, rootView);
            initView();
            // Runs before queryLoan has set mLoanAmount and mPayDate; queryLoan's response calls
            // it again with the real values.
            initData();
            queryLoan();
            queryEmergencyLoan();
            initParamData();
        }
        // A reused rootView may still be attached to the previous container, and a view that has a
        // parent cannot be added to another one, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Needed on every call, even when the view is reused, because onDestroyView's reset nulled
        // the bound fields.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
       ButterKnife.reset(this);
    }

    /**
     * Both values present means an unpaid loan: e.g. amount "12.5" is shown as "12.5 LYD" through
     * the ##.### pattern, and payDateTime is cut down to its yyyy-MM-dd part.
     */
    private void initData() {
        if (!StringUtil.isEmpty(mPayDate) && !StringUtil.isEmpty(mLoanAmount)) {
            llPaymentDueDate.setVisibility(View.VISIBLE);
            // mLoanAmount must parse as a float; Float.parseFloat throws NumberFormatException
            // otherwise.
            float amount = Float.parseFloat(mLoanAmount);
            DecimalFormat df = new DecimalFormat("##.###");
            String s = df.format(amount);
            yourAccountTv.setText(s + " LYD");
            Date date = DateUtil.getDateByFormat(mPayDate, "yyyy-MM-dd HH:mm:ss");
            tvPaymentDueDate.setText(DateUtil.date2String("yyyy-MM-dd", date));
            tvLoanTips.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_statue_info), null, null, null);
            tvLoanTips.setText(R.string.you_have_unpaid_credit_loan);
        } else {
            yourAccountTv.setText("0.000 LYD");
            tvLoanTips.setCompoundDrawables(null, null, null, null);
            tvLoanTips.setText(R.string.you_have_available_credit_loan_amount);
            llPaymentDueDate.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // Stays disabled until queryEmergencyLoan reports responseCode "0".
        loanBtn.setEnabled(false);
        mainToobarTitle.setText(R.string.emergency_credit_loan);
        mSdn = AppContext.getInstance().getProperty("user.loginnumber");
        // Placeholder counts shown until initParamData supplies the configured values.
        initSmsAndVoiceTips("0", "0");
    }

    /**
     * Each string resource is a format pattern that takes one count as a string.
     */
    private void initSmsAndVoiceTips(String sms, String voice) {
        String smsTips = String.format(getString(R.string.loan_sms_tips), sms);
        tvSmsTips.setText(smsTips);
        String voiceTips =  String.format(getString(R.string.loan_voice_tips), voice);
        tvVoiceTips.setText(voiceTips);
    }
    @OnClick({R.id.menu_left, R.id.menu_right, R.id.loan_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            case R.id.menu_right:
                ((MainActivity) getActivity()).openRightDrawer();
                break;
            case R.id.loan_btn:
                // The dialog shows and sends the number as 218 followed by mSdn.
                showSmsConfirmDialog("218" + mSdn);
                break;
        }
    }

    /**
     * Builds a fresh dialog on each call and stores it in dialog, so the code request callback can
     * check whether it is still open.
     */
    private void showSmsConfirmDialog(String mobile) {
        dialog = new AlertDialog.Builder(getContext()).create();
        if (dialog.getWindow() != null) {
            // A ColorDrawable of 0 is fully transparent, leaving only the inflated layout visible;
            // setView below adds 10 dp of side spacing.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = View.inflate(getContext(), R.layout.dialog_loan_sms_code, null);
        dialog.setView(view, AppContext.dpToPx(getContext(), 10), 0, AppContext.dpToPx(getContext(), 10), 0);
        time = new TimeCount(getSMSTimeOut*1000, 1000);//服务器获取验证码的超时时间
        TextView phoneNumberTv = (TextView) view.findViewById(R.id.tv_phone_number);
        View closeBtn = view.findViewById(R.id.close_btn);
        View okBtn = view.findViewById(R.id.ok_btn);
        getSmsCodeBtn = (TextView) view.findViewById(R.id.sms_code_get_tv);
        EditText smsCodeEt = (EditText) view.findViewById(R.id.sms_code_et);
        phoneNumberTv.setText(mobile);
        // onFinish is called directly to put the request button back to its idle text and enabled
        // state, and cancel stops further ticks.
        closeBtn.setOnClickListener(v -> {
            hideSoftInput();
            time.onFinish();
            time.cancel();
            dialog.dismiss();
        });
        okBtn.setOnClickListener(v -> {
            // An empty code is rejected locally with a toast, and no request is sent.
            if (StringUtil.isEmpty(smsCodeEt.getText().toString())) {
                AppContext.showToast(R.string.please_enter_sms_code);
                return;
            }
            toLoan(mobile, smsCodeEt.getText().toString(), dialog);
        });
        getSmsCodeBtn.setOnClickListener(v -> getCommonSmsCode(mobile));
        // Not cancelable, so only the close button or a successful loan response closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void toLoan(String mobile, String smsCode, Dialog dialog) {
        Map<String, String> params = new HashMap<>();
        params.put("msisdn", mobile);
        params.put("smsCheckCode", smsCode);
        params.put("type", "2");
        // Same operationType string that getCommonSmsCode sends when requesting the code.
        params.put("operationType", "EmergencyCreditCode");
        showWaitDialog();
        RequestApi.creditLoan("Home_Credit_Loan", params, new StringCallback() {
            @Override
            public void onResponse(String jsonstring) {
                hideWaitDialog();
                // The dialog closes only on success; on error it stays open, so the user can retry
                // with another code.
                if (dialog != null && dialog.isShowing()) {
                    time.cancel();
                    dialog.dismiss();
                }
                // Both queries run again so the amount, due date and button state reflect the new
                // loan.
                queryLoan();
                queryEmergencyLoan();
            }

            @Override
            public void onError(Request request, Exception ex) {
                hideWaitDialog();
                AppContext.dealWithError(ex);
            }
        });
    }

    private void queryLoan() {
        Map<String, String> params = new HashMap<>();
        params.put("msisdn", "218" + mSdn);
        showWaitDialog();
        RequestApi.queryLoan("Home_Query_Loan", params, new StringCallback() {
            @Override
            public void onResponse(String jsonstring) {
                hideWaitDialog();
                // The fragment may have been detached while the request was in flight; the result
                // is then dropped so views and resources are not touched.
                if (!isAdded()) {
                    return;
                }
                if (!StringUtil.isEmpty(jsonstring)) {
                    try {
                        JSONObject jo = new JSONObject(jsonstring);
                        // optString yields an empty string for a missing key rather than throwing.
                        mLoanAmount = jo.optString("amount");
                        mPayDate = jo.optString("payDateTime");
                        initData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Request request, Exception ex) {
                hideWaitDialog();
                AppContext.dealWithError(ex);
            }
        });
    }

    private void queryEmergencyLoan() {
        Map<String, String> params = new HashMap<>();
        params.put("msisdn", "218" + mSdn);
        showWaitDialog();
        RequestApi.queryEmergencyLoan("Home_Query_Loan", params, new StringCallback() {
            @Override
            public void onResponse(String jsonstring) {
                hideWaitDialog();
                if (!isAdded()) {
                    return;
                }

                if (!StringUtil.isEmpty(jsonstring)) {
                    try {
                        JSONObject jo = new JSONObject(jsonstring);
                        String responseCode = jo.optString("responseCode");
                        String responseDesc = jo.optString("responseDesc");
                        // Only responseCode "0" enables the loan button; any other code disables
                        // it and shows responseDesc when that is non-empty.
                        if("0".equals(responseCode)) {
                            loanBtn.setEnabled(true);
                        } else {
                            if(!StringUtil.isEmpty(responseDesc)) {
                               AppContext.showToast(responseDesc);
                            }
                            loanBtn.setEnabled(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Request request, Exception ex) {
                hideWaitDialog();
                // Null-checked because the error can arrive after onDestroyView has reset the
                // bound fields.
                if (loanBtn != null) {
                    loanBtn.setEnabled(false);
                }
                AppContext.dealWithError(ex);
            }
        });
    }

    private void initParamData() {
        Map<String, String> params = new HashMap<>();
        // Asks for a single parameter whose value holds two comma-separated counts.
        params.put("codeList", "EMERGENCY_LOAN_SMS_AND_VOICE");
        showWaitDialog();
        RequestApi.getSystemParam("My_Get_System_Param", params, new StringCallback() {
            @Override
            public void onResponse(String jsonstring) {
                if (!isAdded()) {
                    return;
                }
                Gson gson = new Gson();
                SystemParamsBean serBean = gson.fromJson(jsonstring, SystemParamsBean.class);
                // The wait dialog is hidden on this early return as well as after the loop.
                if (serBean == null || serBean.getResultList() == null) {
                    hideWaitDialog();
                    return;
                }
                List<SystemParamsBean.ResultListBean> resultListBeans = serBean.getResultList();
                for (SystemParamsBean.ResultListBean bean : resultListBeans) {
                    if ("EMERGENCY_LOAN_SMS_AND_VOICE".equals(bean.getCode())) {
                        // E.g. value "3,5" gives sms "3" and voice "5"; with fewer than two parts
                        // the placeholder zeros stay.
                        String[] codeSplit = bean.getValue().split(",");
                        if (codeSplit != null && codeSplit.length >= 2) {
                            initSmsAndVoiceTips(codeSplit[0], codeSplit[1]);
                        }
                        // Stops at the first matching code, so later entries with the same code
                        // are ignored.
                        break;
                    }
                }
                hideWaitDialog();
            }

            @Override
            public void onError(Request request, Exception ex) {
                hideWaitDialog();
                AppContext.dealWithError(ex);
            }
        });
    }


    private void getCommonSmsCode(String mobile) {
        // A new timer for each request, so each successful response starts a full countdown.
        time = new TimeCount(getSMSTimeOut*1000, 1000);
        // Snapshot of the dialog open when the request is made; the countdown starts only if that
        // same dialog is still showing when the response arrives.
        AlertDialog requestDialog = dialog;
        RequestApi.sendcheckcode("Home_Package_Get_Code", mobile, "EmergencyCreditCode", new StringCallback() {
            @Override
            public void onResponse(String jsonstring) {
                if (!isAdded()) {
                    return;
                }
                hideWaitDialog();
                if (requestDialog != null && requestDialog.isShowing()) {
                    time.start();
                }
                BaseApplication.showToast(getString(R.string.get_sms_code_successful));
            }

            @Override
            public void onError(Request request, Exception ex) {
                hideWaitDialog();
                // On failure the button is reset at once, so the user can ask again.
                time.onFinish();
                time.cancel();
                getSmsCodeBtn.setEnabled(true);
                getSmsCodeBtn.setText(R.string.get);
                AppContext.dealWithError(ex);
            }

        });
    }

    /**
     * Inner class so it can reach the fragment's getSmsCodeBtn: ticks lock the button and show the
     * remaining seconds, and finishing unlocks it.
     */
    class TimeCount extends CountDownTimer {//验证码点击倒计时
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 119400 ms left shows "119S".
            String timeText = millisUntilFinished / 1000 + "S";
            if (getSmsCodeBtn != null) {
                getSmsCodeBtn.setText(timeText);
                getSmsCodeBtn.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            // getSmsCodeBtn is null until the first dialog has been built.
            if (getSmsCodeBtn != null) {
                getSmsCodeBtn.setText(R.string.get);
                getSmsCodeBtn.setEnabled(true);
            }
        }

    }
}
