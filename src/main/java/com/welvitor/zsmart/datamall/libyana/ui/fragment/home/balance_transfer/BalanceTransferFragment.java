/*
 * Runs the balance transfer screen: it shows the user's type 0 balance from the balance bean
 * cached in AppContext, lets the user pick a preset amount or type one, and lets them enter or
 * pick a destination number. The transfer button checks the amount and number, then opens a dialog
 * where the user requests an SMS code and confirms. Confirming sends the transfer, then re-queries
 * the balance, stores it, posts RefreshBalanceEvent and opens the success screen. The selected
 * amount lives in mCurrentAmountType, set only by selectBtn. The countdown timer and SMS button
 * fields are shared between the dialog and the network callbacks, and EventBus registration in
 * onCreateView is paired with unregistration in onDestroyView.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.balance_transfer;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.BaseApplication;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.account_balance.AccountBalanceBean;
import com.welvitor.zsmart.datamall.libyana.event.RefreshBalanceEvent;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.ui.activity.PermissionsActivity;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;
import com.welvitor.zsmart.datamall.libyana.util.PermissionsChecker;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 餘額轉帳
 */

public class BalanceTransferFragment extends BaseFragment {
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.vc_recharge_number_et)
    EditText vcRechargeNumberEt;
    @InjectView(R.id.number_clear_iv)
    ImageView numberClearIv;
    @InjectView(R.id.number_select_contact_iv)
    ImageView numberSelectContactIv;
    @InjectView(R.id.recharge_btn)
    TextView rechargeBtn;
    @InjectView(R.id.your_balance_tv)
    TextView balanceTv;
    @InjectView(R.id.lyd_btn1)
    TextView lyd_btn1;
    @InjectView(R.id.lyd_btn2)
    TextView lyd_btn2;
    @InjectView(R.id.lyd_btn3)
    TextView lyd_btn3;
    @InjectView(R.id.lyd_btn4)
    TextView lyd_btn4;
    @InjectView(R.id.lyd_btn5)
    View lyd_btn5;
    @InjectView(R.id.lyd_btn5_et)
    EditText lyd_btn5_et;
    private View rootView;
    /**
     * Selected amount slot: 1 to 4 are the fixed preset buttons and 5 is the custom amount field.
     */
    private int mCurrentAmountType;
    /**
     * Worked out from mCurrentAmountType only when the transfer button is pressed, so it holds the
     * last value that was submitted.
     */
    private double mCurrentAmount;
    /**
     * Login number read once when the view is first built; while it is empty, the transfer button,
     * toTransfer and queryAccountBalance all stop without making a request.
     */
    private String mSdn;
    /**
     * Loaded once when the class is initialised, so AppContext.getInstance() must already be
     * usable the first time this class is touched.
     */
    private static Typeface myFont = Typeface.createFromAsset(AppContext.getInstance()
            .getAssets(), "font/Tajawal-Bold.ttf");

    public static BalanceTransferFragment newInstance() {
        BalanceTransferFragment fragment = new BalanceTransferFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached across onCreateView calls. Inflation and the default
        // selection run only the first time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_balance_transfer, container, false);
            ButterKnife.inject(this, rootView);
            mainToobarTitle.setText(getString(R.string.balance_transfer));

            mPermissionsChecker = new PermissionsChecker(getContext());

            mSdn = AppContext.getInstance().getProperty("user.loginnumber");

            initView();
            initData();
        }

        //缓存的rootView需要判断是否已经被加过parent，
        //如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Injection is repeated on every call because onDestroyView nulls the fields, even when
        // the cached rootView is reused.
        ButterKnife.inject(this,rootView);
        // Registered on every call, because onDestroyView unregisters.
        EventBus.getDefault().register(this);

        return rootView;
    }

    /**
     * Shows each entry of the cached balance list whose type is 0, with the lyd suffix; if several
     * entries match, the last one wins, and if the bean or list is null the text is left as it
     * was.
     */
    private void initData() {
        AccountBalanceBean accountBalanceBean = AppContext.getInstance().getmAccountBalanceBean();
        if (accountBalanceBean != null && accountBalanceBean.getBalanceList() != null) {
            for (AccountBalanceBean.BalanceListBean balanceListBean : accountBalanceBean.getBalanceList()) {
                if (balanceListBean.getBalanceType() == 0) {
                    balanceTv.setText(balanceListBean.getBalance() + getString(R.string.lyd));
                }
            }
        }
    }

    private void initView() {
        balanceTv.setTypeface(myFont);
        // performClick goes through the bound listener to onViewClicked, so the screen starts with
        // the first preset selected (type 1).
        lyd_btn1.performClick();
    }

    /**
     * Fires for events posted anywhere while the view is registered, including the one
     * queryAccountBalance posts itself, and redraws the balance from the bean just stored in
     * AppContext.
     */
    @Subscribe
    public void onBalanceRefreshEvent(RefreshBalanceEvent refreshBalanceEvent) {
        if (refreshBalanceEvent.refreshIsFinish) {
            initData();
        }
    }

    /**
     * Called only after a transfer succeeds; it refreshes the balance for "218" plus mSdn and then
     * opens the success screen with the values passed through.
     */
    private void queryAccountBalance(final String fromNumber, final String toNumber, final String mount, final String fees, final String prviousBalance) {
        if (StringUtil.isEmpty(mSdn)) {
            return;
        }
        showWaitDialog();

        HashMap<String, String> map = new HashMap<>();
        map.put("prefix", "218");
        map.put("sdn", mSdn);

        RequestApi.getAccountBalance("Home.Get.Account.Balance", map, new StringCallback() {
            @Override
            public void onResponse(String response) {
                // Once the fragment is detached, getString and the navigation below would fail, so
                // the response is ignored.
                if (!isAdded())
                    return;
                hideWaitDialog();
                // An empty response hides the wait dialog but stores nothing and does not open the
                // success screen.
                if (!StringUtil.isEmpty(response)) {
                    AccountBalanceBean accountBalanceBean = new Gson().fromJson(response, AccountBalanceBean.class);
                    AppContext.getInstance().setmAccountBalanceBean(accountBalanceBean);
                    EventBus.getDefault().post(new RefreshBalanceEvent(true));
                    AppContext.showToast(getString(R.string.success));
                    toSuccess(fromNumber, toNumber, mount, fees, prviousBalance);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                AppContext.dealWithError(e);
                hideWaitDialog();
            }
        });
    }

    /**
     * Packs a title and four label/value pairs into the bundle for the success screen; the amount
     * gets the lyd suffix and the fee is shown exactly as passed in.
     */
    private void toSuccess(String fromNumber, String toNumber, String mount, String fees, String prviousBalance) {
        hideSoftInput();
        Bundle bundle = new Bundle();
        bundle.putString("ContentSuccessTitle", getString(R.string.transfer_success_));

        bundle.putString("ContentName1", getString(R.string.from_mobile_number_));
        bundle.putString("ContentValue1", fromNumber);
        bundle.putString("ContentName2", getString(R.string.to_mobile_number_));
        bundle.putString("ContentValue2", toNumber);
        bundle.putString("ContentName3", getString(R.string.transfer_amount_));
        bundle.putString("ContentValue3", mount + getString(R.string.lyd));
        bundle.putString("ContentName4", getString(R.string.transfer_fees_));
        bundle.putString("ContentValue4", fees);

        MenuHelper.goRechargeSuccess(bundle);
    }

    /**
     * The wait dialog opened here is hidden by queryAccountBalance after a success, or by onError;
     * the input dialog stays open on error so the user can retry.
     */
    private void toTransfer(final String destNum, final String amount, final String checkCode, final android.support.v7.app.AlertDialog inputDialog) {
        if (StringUtil.isEmpty(mSdn)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The current time in milliseconds serves as the request serial number, so two requests in
        // the same millisecond would share it.
        map.put("sn", System.currentTimeMillis() + "");
        map.put("sAccnt", "218" + mSdn);
        map.put("amount", amount);
        map.put("dAccnt", destNum);  //目标手机号
        map.put("operationType", "transfer");
        map.put("smsCheckCode", checkCode);
        showWaitDialog();
        RequestApi.balTransfer("Home.Balance.Transfer.Transfer", map, new StringCallback() {
            @Override
            public void onResponse(String response) {
                if (!isAdded())
                    return;
                // Calling onFinish directly resets the SMS button at once, but it does not stop
                // the countdown, so cancel must follow it.
                time.onFinish();
                time.cancel();
                if (inputDialog != null) {
                    inputDialog.dismiss();
                }
                // 转帐成功
                queryAccountBalance("218"+mSdn, destNum, amount, "0.05", "");
            }

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
            }
        });
    }

    /**
     * Created anew each time the input dialog opens and null before that; the SMS and transfer
     * callbacks use it, so they depend on showInputPwdDialog having run first.
     */
    private TimeCount time;

    /**
     * Points at the SMS button of the most recently opened dialog; TimeCount and the SMS error
     * path update it.
     */
    private TextView getSmsCodeBtn;

    /**
     * mount is the amount as a double's string, for example 10 becomes "10.0". The destination
     * number is processed and captured once when the dialog opens, so later edits to the number
     * field do not change what is sent.
     */
    private void showInputPwdDialog(String mount) {
        final android.support.v7.app.AlertDialog inputDialog = new android.support.v7.app.AlertDialog.Builder(getContext()).create();
        View inputView = View.inflate(getContext(), R.layout.dialog_payment_password, null);

        if (inputDialog.getWindow() != null)
            inputDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        inputDialog.setView(inputView, AppContext.dpToPx(getContext(), 10), 0, AppContext.dpToPx(getContext(), 10), 0);

        // getSMSTimeOut of 120 seconds gives 120000 ms with a tick every 1000 ms.
        time = new TimeCount(getSMSTimeOut * 1000L, 1000L);
        TextView headTv = (TextView) inputView.findViewById(R.id.head_tv);
        TextView numberTv = (TextView) inputView.findViewById(R.id.your_number_tv);
        View cancelBtn = (View) inputView.findViewById(R.id.btn_cancel);
        View inputConfirmBtn = (View) inputView.findViewById(R.id.pwd_input_confirm_btn);
        getSmsCodeBtn = (TextView) inputView.findViewById(R.id.sms_code_get_tv);
        final EditText smsCodeEt = (EditText) inputView.findViewById(R.id.sms_code_et);
        TextView amountTv = (TextView) inputView.findViewById(R.id.payment_amount_tv);
        amountTv.setText(mount + getString(R.string.lyd));

        String headTips = getString(R.string.pwd_input_tips);
        final String destNumber = StringUtil.dealWithPrefixOfMsisdn(vcRechargeNumberEt.getText().toString());
        headTv.setText(String.format(headTips, destNumber));
        numberTv.setText(getString(R.string.your_number_) + mSdn);

        // Because the dialog is not cancelable, this button is the only way to close it besides a
        // successful transfer; it also resets the SMS countdown.
        cancelBtn.setOnClickListener(v -> {
            //取消
            hideSoftInput();
            time.onFinish();
            time.cancel();
            inputDialog.dismiss();
        });

        // An empty code is rejected with a toast and the dialog stays open; otherwise the captured
        // number and amount are sent with the code.
        inputConfirmBtn.setOnClickListener(v -> {

            String checkCode = smsCodeEt.getText().toString();
            if (StringUtil.isEmpty(checkCode)) {
                AppContext.showToast(R.string.please_enter_sms_code);
                return;
            }
            BalanceTransferFragment.this.toTransfer(destNumber, mount, checkCode, inputDialog);
        });

        // The code is requested for the user's own number with the "218" prefix, not for the
        // destination.
        getSmsCodeBtn.setOnClickListener(v -> getCommonSmsCode("218"+mSdn));

        inputDialog.setCancelable(false);
        inputDialog.show();
    }

    /**
     * On success it starts the countdown, which disables the button on each tick until onFinish
     * enables it again; on error it resets the button at once so the user can ask again.
     */
    private void getCommonSmsCode(String msisdn) {
        RequestApi.sendcheckcode("Home.Balance.Transfer.Get.Code", msisdn, "transfer", new StringCallback() {
            @Override
            public void onResponse(String response) {
                if (!isAdded())
                    return;
                hideWaitDialog();
                time.start();
                BaseApplication.showToast(getString(R.string.get_sms_code_successful));
            }

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                time.onFinish();
                time.cancel();
                getSmsCodeBtn.setEnabled(true);
                getSmsCodeBtn.setText(R.string.get);
                AppContext.dealWithError(e);
            }
        });
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        /**
         * Restores the button label and enables it; the cancel, error and transfer success paths
         * also call this directly to reset the button early.
         */
        @Override
        public void onFinish() {// 计时完毕时触发
            if (getSmsCodeBtn != null) {
                getSmsCodeBtn.setText(R.string.get);
                getSmsCodeBtn.setEnabled(true);
            }
        }

        /**
         * Integer division turns the remaining time into whole seconds, for example 45300 ms gives
         * "45S", and each tick keeps the button disabled.
         */
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            String time_format = millisUntilFinished / 1000 + "S";
            if (getSmsCodeBtn != null) {
                getSmsCodeBtn.setText(time_format);
                getSmsCodeBtn.setEnabled(false);
            }
        }
    }

    /**
     * rootView is kept, so the next onCreateView reuses it and injects and registers again.
     */
    @Override
    public void onDestroyView() {
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Shared handler for every clickable view; the injector routes these same ids to it.
     */
    @OnClick({R.id.menu_left, R.id.menu_right, R.id.number_select_contact_iv, R.id.number_clear_iv, R.id.recharge_btn, R.id.lyd_btn1, R.id.lyd_btn2, R.id.lyd_btn3, R.id.lyd_btn4, R.id.lyd_btn5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            case R.id.menu_right:
                ((MainActivity) getActivity()).openRightDrawer();
                break;
            case R.id.number_clear_iv:
                vcRechargeNumberEt.setText("");
                break;
            case R.id.number_select_contact_iv:
                // Contact permission is checked at runtime only from API 23 on; when it is
                // missing, PermissionsActivity is started with REQUEST_CODE_PERMISSION and the
                // result comes back through onActivityResult.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (mPermissionsChecker
                            .lacksPermissions(PERMISSIONS)) {
                        PermissionsActivity.startActivityForResult(getActivity(), REQUEST_CODE_PERMISSION,
                                PERMISSIONS);
                    } else {
                        toGetContactsNumber();
                    }
                } else {
                    toGetContactsNumber();
                }
                break;
            case R.id.recharge_btn:
                // Worked example: type 3 gives 20; type 5 with "12.5" gives 12.5; type 5 with
                // empty or unparseable text, or any other type, gives 0, which is rejected just
                // below.
                String inputAmount = lyd_btn5_et.getText().toString().trim();
                if (mCurrentAmountType == 1) {
                    mCurrentAmount = 5;
                } else if (mCurrentAmountType == 2) {
                    mCurrentAmount = 10;
                } else if (mCurrentAmountType == 3) {
                    mCurrentAmount = 20;
                } else if (mCurrentAmountType == 4) {
                    mCurrentAmount = 30;
                } else if (mCurrentAmountType == 5 && !StringUtil.isEmpty(inputAmount)) {
                    try {
                        mCurrentAmount = Double.parseDouble(inputAmount);
                    } catch (Exception e) {
                        mCurrentAmount = 0;
                    }
                } else {
                    mCurrentAmount = 0;
                }
                if (mCurrentAmount == 0) {
                    AppContext.showToast(getString(R.string.please_enter_mount));
                    break;
                }
                if (StringUtil.isEmpty(vcRechargeNumberEt.getText().toString())) {
                    AppContext.showToast(getString(R.string.please_enter_destination_subscriber_MSISDN));
                    break;
                }
                if (StringUtil.isEmpty(mSdn)) {
                    break;
                }
                // Converts the double to text, so 20 is shown and sent as "20.0".
                showInputPwdDialog(mCurrentAmount + "");
                break;
            case R.id.lyd_btn1:
                selectBtn(1);
                break;
            case R.id.lyd_btn2:
                selectBtn(2);
                break;
            case R.id.lyd_btn3:
                selectBtn(3);
                break;
            case R.id.lyd_btn4:
                selectBtn(4);

                break;
            case R.id.lyd_btn5:
                selectBtn(5);
                break;
        }

    }

    /**
     * Request codes that tell apart the permission result and the contact pick result in
     * onActivityResult; the timeout is in seconds.
     */
    private static final int REQUEST_CODE_PERMISSION = 999;
    private static final int REQUEST_CODE_CONTACT = 998;
    private static final int getSMSTimeOut = 120;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_CONTACTS
    };


    /**
     * Typing into the custom field selects slot 5. selectBtn clears this field for slots 1 to 4,
     * which calls back here with empty text, and the length check keeps that preset selected.
     */
    @OnTextChanged(value = R.id.lyd_btn5_et, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onOtherTransferEditTextChanged(CharSequence cs) {
        if (cs != null && cs.length() > 0) {
            selectBtn(5);
        }
    }

    /**
     * Resets all five amount controls to the unselected style, stores type, then highlights the
     * chosen one; for slot 5 the container's background and the field's text color change and the
     * typed text is kept, while any other value leaves everything unselected.
     */
    private void selectBtn(int type) {
        lyd_btn1.setBackgroundResource(R.drawable.border_rec_corner_2);
        lyd_btn1.setTextColor(getResources().getColor(R.color.black));
        lyd_btn2.setBackgroundResource(R.drawable.border_rec_corner_2);
        lyd_btn2.setTextColor(getResources().getColor(R.color.black));
        lyd_btn3.setBackgroundResource(R.drawable.border_rec_corner_2);
        lyd_btn3.setTextColor(getResources().getColor(R.color.black));
        lyd_btn4.setBackgroundResource(R.drawable.border_rec_corner_2);
        lyd_btn4.setTextColor(getResources().getColor(R.color.black));
        lyd_btn5.setBackgroundResource(R.drawable.border_rec_corner_2);
        lyd_btn5_et.setTextColor(getResources().getColor(R.color.black));
        mCurrentAmountType = type;
        switch (type) {
            case 1:
                lyd_btn1.setBackgroundResource(R.drawable.border_rec_corner_2_selected);
                lyd_btn1.setTextColor(getResources().getColor(R.color.selected_color));
                // Clearing the custom text keeps a stale typed amount from being mistaken for the
                // current choice; slots 2 to 4 do the same.
                lyd_btn5_et.setText("");
                break;
            case 2:
                lyd_btn2.setBackgroundResource(R.drawable.border_rec_corner_2_selected);
                lyd_btn2.setTextColor(getResources().getColor(R.color.selected_color));
                lyd_btn5_et.setText("");
                break;
            case 3:
                lyd_btn3.setBackgroundResource(R.drawable.border_rec_corner_2_selected);
                lyd_btn3.setTextColor(getResources().getColor(R.color.selected_color));
                lyd_btn5_et.setText("");
                break;
            case 4:
                lyd_btn4.setBackgroundResource(R.drawable.border_rec_corner_2_selected);
                lyd_btn4.setTextColor(getResources().getColor(R.color.selected_color));
                lyd_btn5_et.setText("");
                break;
            case 5:
                lyd_btn5.setBackgroundResource(R.drawable.border_rec_corner_2_selected);
                lyd_btn5_et.setTextColor(getResources().getColor(R.color.selected_color));
                break;
        }
    }

    /**
     * The chosen contact comes back through onActivityResult with REQUEST_CODE_CONTACT.
     */
    private void toGetContactsNumber() {
        // 读取本地的通讯录中的联系人，
        Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(pickContactIntent, REQUEST_CODE_CONTACT);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from the permission screen shows a message dialog that can only be
        // closed with its OK button.
        if (requestCode == REQUEST_CODE_PERMISSION && resultCode == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getResources().getString(R.string.lack_permission_to_read_phone_state));
            builder.setNegativeButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setCancelable(false);
            builder.create().show();
        }

        // Reads the _ID of the picked contact, looks up all its phone numbers by CONTACT_ID,
        // normalises each with getNumberString and removes duplicates. Two or more numbers are
        // offered in a list dialog, exactly one is filled in directly, and none leaves the field
        // unchanged.
        if (requestCode == REQUEST_CODE_CONTACT && resultCode == Activity.RESULT_OK) {
            //处理返回的data,获取选择的联系人信息
            List<String> phoneNumberList = new ArrayList<>();

            Uri uri = data.getData();
            ContentResolver cr = getContext().getContentResolver();
            Cursor cursor = null;
            if (uri != null) {
                cursor = cr.query(uri, null, null, null, null);
            }
            if (cursor != null) {
                cursor.moveToFirst();
                String contactId = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));
                //get the phone number
                Cursor pCur = cr.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{contactId},
                        null);
                if (pCur != null) {
                    while (pCur.moveToNext()) {
                        String phoneNumber = pCur.getString(
                                pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        String realNumber = StringUtil.getNumberString(phoneNumber);
                        phoneNumberList.add(realNumber);
                    }
                    pCur.close();
                }

                final List<String> removeDuplicatePhone = StringUtil.removeRepeat(phoneNumberList);
                if (removeDuplicatePhone.size() > 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    int size = removeDuplicatePhone.size();
                    builder.setTitle(R.string.select_num).setItems(removeDuplicatePhone.toArray(new String[size]), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            vcRechargeNumberEt.setText(removeDuplicatePhone.get(which));

                        }
                    }).create().show();
                } else if (removeDuplicatePhone.size() == 1) {
                    vcRechargeNumberEt.setText(removeDuplicatePhone.get(0));
                }

                // The contact cursor is closed only after the phone numbers have been read.
                cursor.close();
            }
        }

    }

}
