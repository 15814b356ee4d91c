/*
 * Shows the user's current credit loan balance and the most they can borrow, and takes a new loan
 * after SMS confirmation. When the root view is first built, the login number is read from app
 * properties and two queries fill the balance, due date and limit fields; the limit query also
 * enables or disables the loan button. Tapping the loan button checks the entered amount and opens
 * a non-cancelable dialog where the user requests an SMS code and submits it, and success reruns
 * both queries. A shared TimeCount drives the countdown on the dialog's code button, and views are
 * rebound on each onCreateView and released in onDestroyView.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.BaseApplication;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.credit_loan.MaxLoanAmountResponse;
import com.welvitor.zsmart.datamall.libyana.bean.credit_loan.QueryLoanResponse;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.DateUtil;
import com.welvitor.zsmart.datamall.libyana.util.JsonUtils;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Request;

public class CreditLoanFragment extends BaseFragment {


    /**
     * Takes no arguments; all data is loaded once the fragment's view is created.
     */
    public static CreditLoanFragment newInstance() {
        CreditLoanFragment fragment = new CreditLoanFragment();
        return fragment;
    }

    /**
     * Cached across view re-creation so the layout and the values already loaded survive when the
     * fragment's view is torn down and built again.
     */
    private View rootView;

    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.your_account_tv)
    TextView yourAccountTv;
    @InjectView(R.id.tv_available_tips)
    TextView tvAvailableTips;
    @InjectView(R.id.tv_available_due_time)
    TextView tvAvailableDueTime;
    @InjectView(R.id.tv_loan_maximum_amount)
    TextView tvLoanMaximumAmount;
    @InjectView(R.id.et_loan_amount)
    EditText etLoanAmount;
    @InjectView(R.id.Loan_btn)
    TextView loanBtn;
    @InjectView(R.id.menu_left)
    ImageView menuLeft;
    @InjectView(R.id.menu_right)
    ImageView menuRight;
    @InjectView(R.id.home_toolbar)
    RelativeLayout homeToolbar;
    @InjectView(R.id.ll_pay_due_time)
    LinearLayout llPayDueTime;
    @InjectView(R.id.lyd_tv)
    TextView lydTv;
    @InjectView(R.id.iv_attention)
    ImageView ivAttention;
    /**
     * Login number without the fixed "218" prefix; every request below adds that prefix before
     * sending it as msisdn.
     */
    private String mSdn;
    /**
     * Belongs to the SMS dialog shown most recently; TimeCount writes to it, and it is replaced
     * each time a dialog is shown.
     */
    private TextView getSmsCodeBtn;
    private int getSMSTimeOut = 120;//验证码获取的超时时间
    /**
     * Shared by the dialog's close button, the code request and TimeCount, and reassigned for each
     * dialog and each code request.
     */
    private TimeCount time;
    private AlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation and the two queries run only the first time; later calls reuse rootView with
        // its current contents.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_credit_loan, container, false);
            ButterKnife.inject(this, rootView);
            initView();
            initData();
        }
        // A view can have only one parent, so the cached root is detached from any earlier
        // container before it is returned to be attached again.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        // Binds the fields again because onDestroyView's reset nulls them while rootView is kept.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * 绑定控件
     */
    private void initView() {
        loanBtn.setEnabled(true);
        mainToobarTitle.setText(R.string.credit_loan);
        // Must run before initData, since both queries build msisdn from mSdn.
        mSdn = AppContext.getInstance().getProperty("user.loginnumber");
    }

    /**
     * 初始化数据
     */
    private void initData() {
        queryLoan();
        queryMaxLoanAmount();
    }

    @OnClick({R.id.menu_left, R.id.menu_right, R.id.home_toolbar, R.id.Loan_btn})
    public void onViewClicked(View view) {
        // home_toolbar clicks also arrive here but match no case, so they do nothing.
        switch (view.getId()) {
            case R.id.menu_left: {
                getActivity().onBackPressed();
                break;
            }
            case R.id.menu_right: {
                //打开右侧侧滑功能选项
                ((MainActivity) getActivity()).openRightDrawer();
                break;
            }
            case R.id.Loan_btn: {
                String loanAmount = etLoanAmount.getText().toString().trim();
                float loanValue;
                try {
                    // Blank text counts as 0, and text that is not a number falls into the catch
                    // as 0, so "", "abc" and "-5" all end at the toast while "25" passes.
                    loanValue = StringUtil.isEmpty(loanAmount) ? 0 : Float.parseFloat(loanAmount);
                } catch (NumberFormatException e) {
                    loanValue = 0;
                }
                if (loanValue <= 0) {
                    BaseApplication.showToast(getString(R.string.please_enter_loan_mount));
                } else {
                    // The trimmed text itself, not the parsed float, is sent as the amount.
                    showSmsConfirmDialog("218" + mSdn, etLoanAmount.getText().toString().trim());
                }
                break;
            }
        }
    }

    /**
     * Counts down on the SMS code button: each tick shows the whole seconds left and keeps the
     * button disabled, and finishing restores the label and enables it.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The null check covers a tick or finish that comes before any dialog has set the
            // button.
            if (getSmsCodeBtn != null) {
                getSmsCodeBtn.setText(R.string.get);
                getSmsCodeBtn.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            StringBuilder sb = new StringBuilder();
            // Integer division drops the fraction, so 119500 ms shows as "119S".
            sb.append(millisUntilFinished / 1000).append("S");

            if (getSmsCodeBtn != null) {
                getSmsCodeBtn.setText(sb.toString());
                getSmsCodeBtn.setEnabled(false);
            }
        }
    }

    /**
     * 显示短信验证码对话框
     */
    private void showSmsConfirmDialog(String msd, String amount) {
        // A new dialog is built for each loan tap and stored in the field that the listeners below
        // close.
        dialog = new AlertDialog.Builder(getContext()).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        View view = View.inflate(getContext(), R.layout.dialog_loan_sms_code, null);
        dialog.setView(view, AppContext.dpToPx(getContext(), 10), 0, AppContext.dpToPx(getContext(), 10), 0);
        // Stops a countdown left from an earlier dialog, since the timer reads the shared button
        // field and its ticks would otherwise reach this dialog's new button.
        if (time != null) {
            time.cancel();
        }
        // Created here so the close button has a timer to finish and cancel even if no code was
        // requested; getCommonSmsCode replaces it before any countdown starts.
        time = new TimeCount(getSMSTimeOut * 1000, 1000);// 120秒，间隔1秒
        TextView tvPhoneNumber = (TextView) view.findViewById(R.id.tv_phone_number);
        View closeBtn = view.findViewById(R.id.close_btn);
        View okBtn = view.findViewById(R.id.ok_btn);
        getSmsCodeBtn = (TextView) view.findViewById(R.id.sms_code_get_tv);
        EditText smsCodeEt = (EditText) view.findViewById(R.id.sms_code_et);
        tvPhoneNumber.setText(msd);
        closeBtn.setOnClickListener(view12 -> {
            hideSoftInput();
            // Calling onFinish directly resets the code button's label and enabled state, which
            // cancel alone does not do.
            time.onFinish();
            time.cancel();
            dialog.dismiss();
        });
        okBtn.setOnClickListener(view1 -> {
            // Only emptiness is checked; the code's format is left to the server.
            if (StringUtil.isEmpty(smsCodeEt.getText().toString())) {
                AppContext.showToast(R.string.please_enter_sms_code);
            } else {
                toLoan(msd, smsCodeEt.getText().toString(), dialog, amount);
            }
        });
        getSmsCodeBtn.setOnClickListener(v -> getCommonSmsCode(msd));
        // With back-press dismissal off, the dialog closes only through the close button or a
        // successful loan.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 获取信用贷款
     */
    private void toLoan(String msd, String smsCode, Dialog dialOg, String amount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("msisdn", msd);
        map.put("amount", amount);
        map.put("smsCheckCode", smsCode);
        // The same "CreditCode" value is sent with the SMS code request in getCommonSmsCode.
        map.put("operationType", "CreditCode");
        map.put("type", "1");
        showWaitDialog();
        RequestApi.creditLoan("Home_Credit_Loan", map, new StringCallback() {
            @Override
            public void onResponse(String o) {
                // Reloads balance and limit so the screen shows the new loan before the dialog
                // closes.
                initData();
                hideWaitDialog();
                if (dialOg != null && dialOg.isShowing()) {
                    dialOg.dismiss();
                }
            }


            @Override
            public void onError(Request call, Exception e) {
                // The SMS dialog stays open on failure so the user can retry with the same code or
                // request a new one.
                hideWaitDialog();
                AppContext.dealWithError(e);
            }
        });
    }


    /**
     * description ：查询信用贷款
     */
    private void queryLoan() {
        HashMap<String, String> map = new HashMap<>();
        map.put("msisdn", "218" + mSdn);
        RequestApi.queryLoan("Home_Query_Loan", map, new StringCallback() {
            @Override
            public void onResponse(String s) {
                hideWaitDialog();
                // The response can arrive after the views were reset or the fragment was detached;
                // then the fields are null and nothing is updated.
                if (!isAdded() || yourAccountTv == null) {
                    return;
                }
                QueryLoanResponse queryLoanResponse = JsonUtils.fromJson(s, QueryLoanResponse.class);
                //收到的东西为空时
                if (queryLoanResponse == null) {
                    yourAccountTv.setText("0.000 LYD");
                    //不显示还款时间
                    llPayDueTime.setVisibility(View.INVISIBLE);
                } else {

                    //收到的东西部位空时
                    //它所返回的有效金额不为空或者0的情况
                    if (!StringUtil.isEmpty(queryLoanResponse.getAmount()) && !queryLoanResponse.getAmount().equals("0")) {
                        // Only the exact string "0" counts as no loan, so "0.00" reaches this
                        // branch. "##.###" keeps at most three fraction digits and drops trailing
                        // zeros, so "12.500" shows as "12.5 LYD" and "3.14159" as "3.142 LYD".
                        float yourAccount = Float.parseFloat(queryLoanResponse.getAmount());
                        DecimalFormat df = new DecimalFormat("##.###");
                        String yourMoney = df.format(yourAccount);
                        yourAccountTv.setText(yourMoney + " LYD");
                        llPayDueTime.setVisibility(View.VISIBLE);  //显示还款时间
                        if (!StringUtil.isEmpty(queryLoanResponse.getPayDateTime())) {
                            // The due date arrives as date and time and is shown with the time
                            // dropped; if it is empty the earlier text stays.
                            Date date = DateUtil.getDateByFormat(queryLoanResponse.getPayDateTime(), "yyyy-MM-dd HH:mm:ss");
                            tvAvailableDueTime.setText(DateUtil.date2String("yyyy-MM-dd", date));
                        }
                        tvAvailableTips.setText(getString(R.string.you_have_unpaid_credit_loan));
                    } else {
                        yourAccountTv.setText("0.000 LYD");
                        // INVISIBLE rather than GONE keeps the row's space, so the layout does not
                        // shift when a loan appears.
                        llPayDueTime.setVisibility(View.INVISIBLE);
                        tvAvailableTips.setText(getString(R.string.you_have_available_credit_loan_amount));

                    }
                }
            }

            @Override
            public void onError(Request call, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
                // On failure the balance falls back to zero and the tips text is left unchanged.
                yourAccountTv.setText("0.000 LYD");
                llPayDueTime.setVisibility(View.INVISIBLE);

            }
        });
    }

    /**
     * description ：查询最大可贷额度
     */
    private void queryMaxLoanAmount() {
        HashMap<String, String> map = new HashMap<>();
        map.put("msisdn", "218" + mSdn);
        RequestApi.queryMaxLoanAmount("Home_Query_Max_Loan_Amount", map, new StringCallback() {
            @Override
            public void onResponse(String s) {
                hideWaitDialog();
                // Only this field is checked before the other views are updated; it is null once
                // the fragment's views are reset.
                if (tvLoanMaximumAmount == null) {
                    return;
                }
                MaxLoanAmountResponse maxLoanAmountResponse = JsonUtils.fromJson(s, MaxLoanAmountResponse.class);
                //假如说收到的东西为空，或者是0的时候
                if (maxLoanAmountResponse == null || StringUtil.isEmpty(maxLoanAmountResponse.getAmount())
                        || Float.parseFloat(maxLoanAmountResponse.getAmount()) == 0) {
                    // A missing response, an empty amount or an amount equal to 0 all disable the
                    // loan button and show the attention icon.
                    tvLoanMaximumAmount.setText("0.000 LYD");
                    loanBtn.setEnabled(false);
                    ivAttention.setVisibility(View.VISIBLE);
                } else {
                    float yourAccount = Float.parseFloat(maxLoanAmountResponse.getAmount());
                    DecimalFormat df = new DecimalFormat("##.###");
                    String yourMoney = df.format(yourAccount);
                    tvLoanMaximumAmount.setText(yourMoney + " LYD");
                    loanBtn.setEnabled(true);
                    ivAttention.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Request call, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
                tvLoanMaximumAmount.setText("0.000 LYD");
                loanBtn.setEnabled(false);
                ivAttention.setVisibility(View.VISIBLE);
                // A failed limit query also switches the tips to the unpaid-loan message.
                tvAvailableTips.setText(getString(R.string.you_have_unpaid_credit_loan));

            }
        });
    }

    /**
     * 获取当前用户的验证码：查询数据请求
     */
    private void getCommonSmsCode(String MSD) {
        // Each request gets a new timer, which starts only after the server confirms the code was
        // sent.
        time = new TimeCount(getSMSTimeOut * 1000, 1000);// 120秒，间隔1秒
        RequestApi.sendcheckcode("Home_Package_Get_Code", MSD, "CreditCode", new StringCallback() {

            @Override
            public void onResponse(String s) {
                if (!isAdded()) {
                    return;
                }
                hideWaitDialog();
                time.start();
                BaseApplication.showToast(getString(R.string.get_sms_code_successful));
            }

            @Override
            public void onError(Request call, Exception e) {
                hideWaitDialog();
                // A failed request leaves the code button ready for another attempt without
                // waiting out a countdown.
                time.onFinish();
                time.cancel();
                getSmsCodeBtn.setEnabled(true);
                getSmsCodeBtn.setText(R.string.get);
                AppContext.dealWithError(e);
            }
        });
    }
}
