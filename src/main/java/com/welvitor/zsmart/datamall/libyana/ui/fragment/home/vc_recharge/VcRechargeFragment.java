/*
 * Voucher recharge screen: the user enters a target number and a PIN, the number is checked with a
 * profile lookup, and a recharge request is then sent. The inflated root view is cached across
 * view recreations and rebound each time. initView fills the balance header and installs a watcher
 * that queries the profile whenever the number has nine characters and stores the result in
 * rechargeNumberProfile. toRecharge will not proceed until that profile is set and uses it to
 * choose the account code. The contact picker, the scanner and the permission screen report back
 * through onActivityResult, which writes the chosen values into the input fields.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.vc_recharge;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.welvitor.zsmart.datamall.libyana.bean.my.MyProfileBean;
import com.welvitor.zsmart.datamall.libyana.bean.recharge.RechargeSuccessBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.scanner.OcrCaptureActivity;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.ui.activity.PermissionsActivity;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;
import com.welvitor.zsmart.datamall.libyana.util.PermissionsChecker;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class VcRechargeFragment extends BaseFragment {

    /**
     * Argument key. A non-empty value here replaces the logged-in number as the initial recipient
     * in initData.
     */
    public static final String DEFAULT_RECHARGE_NUMBER = "DefaultRechargeNumber";

    public static VcRechargeFragment newInstance(Bundle args) {

        VcRechargeFragment fragment = new VcRechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.your_account_title_tv)
    TextView yourBalanceTitleTv;
    @InjectView(R.id.your_balance_tv)
    TextView yourBalanceTv;

    @InjectView(R.id.vc_recharge_number_et)
    EditText vcRechargeNumberEt;
    @InjectView(R.id.vc_recharge_pin_et)
    EditText vcRechargePinEt;
    @InjectView(R.id.account_type_rg)
    RadioGroup accountTypeRg;
    @InjectView(R.id.account_prepaid_rb)
    RadioButton prepaidRb;
    @InjectView(R.id.account_postpaid_rb)
    RadioButton postpaidRb;
    /**
     * Logged-in number. initView sets it, so initView must run before initData, which reads it as
     * the default recipient.
     */
    private String mSdn;
    /**
     * Static, so the font is loaded from the app assets once when the class is first used and
     * shared by every instance.
     */
    private static Typeface myFont = Typeface.createFromAsset(AppContext.getInstance().getAssets(), "font/Tajawal-Bold.ttf");
    private PermissionsChecker mPermissionsChecker;
    static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS};

    private View rootView;
    private Context mContext;
    /**
     * Request codes matched in onActivityResult. The scanner uses the literal 997 instead of a
     * named constant.
     */
    private static final int REQUEST_CODE_PERMISSION = 999;
    private static final int REQUEST_CODE_CONTACT = 998;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();

        // The view is inflated and initialised only on the first call. Later calls reuse the
        // cached rootView with its typed text and listeners intact.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_vc_recharge, container, false);
            ButterKnife.inject(this, rootView);
            // 缺少权限时, 进入权限配置页面
            mPermissionsChecker = new PermissionsChecker(mContext);
            mainToobarTitle.setText(getString(R.string.vc_recharge));

            initView();
            initData();
        }

        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // The binding is repeated because onDestroyView nulls every bound field. Without this, a
        // cached rootView would come back with null fields.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    /**
     * Picks the initial recipient and writes it into the number field. Because initView has
     * already attached the watcher, a nine-character result immediately starts a profile lookup.
     */
    private void initData() {
        Bundle bundle = getArguments();

        String recipientNumber = mSdn;
        if (null != bundle) {
            if (!StringUtil.isEmpty(bundle.getString(DEFAULT_RECHARGE_NUMBER))) {
                recipientNumber = bundle.getString(DEFAULT_RECHARGE_NUMBER);
            }
        }

        // The anchored regex removes only a leading 218. For example, "218123456789" becomes
        // "123456789", nine characters, which is the length the watcher queries.
        if (recipientNumber.startsWith("218")) {
            recipientNumber = recipientNumber.replaceAll("^(218)", "");
        }

        vcRechargeNumberEt.setText(recipientNumber);
    }

    /**
     * Shows the header value for the logged-in user: the credit limit when the stored paid code is
     * "2", otherwise the account balance. It then installs the number watcher.
     */
    private void initView() {
        yourBalanceTv.setTypeface(myFont);

        mSdn = AppContext.getInstance().getProperty("user.loginnumber");
        String prepaidOrPostpaid = AppContext.getInstance().getProperty("user.prePostPaidCode");

        //后付费
        if ("2".equals(prepaidOrPostpaid)) {
            UserClBean userClBean = AppContext.getInstance().getmUserClBean();
            if (userClBean != null && userClBean.getCreditLimit() != null) {
                yourBalanceTitleTv.setText(R.string.credit);
                yourBalanceTv.setText(userClBean.getCreditLimit());
            }
        } else {
            AccountBalanceBean accountBalanceBean = AppContext.getInstance().getmAccountBalanceBean();
            if (accountBalanceBean != null && accountBalanceBean.getBalanceList() != null) {
                // If several entries have balance type 0, each one overwrites the text, so the
                // last one is shown. With none, the header keeps its layout text.
                for (AccountBalanceBean.BalanceListBean balance : accountBalanceBean.getBalanceList()) {
                    if (balance.getBalanceType() == 0) {
                        yourBalanceTitleTv.setText(R.string.your_balance);
                        // For example, a balance string "12.34567" is parsed to a double and
                        // passed with 3 to StringUtil.getNumWithDigitsDown, and the lyd string is
                        // appended to the result.
                        String formatBalance = StringUtil.getNumWithDigitsDown(Double.parseDouble(balance.getBalance()), 3);
                        yourBalanceTv.setText(formatBalance + getString(R.string.lyd));
                    }
                }
            }
        }

        vcRechargeNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher can fire after onDestroyView has reset the bound fields. This guard
                // stops it from touching a null field.
                if (vcRechargeNumberEt == null) {
                    return;
                }

                String sdn = vcRechargeNumberEt.getText().toString().trim();
                rechargeNumberProfile = null;
                // The lookup runs each time the trimmed text reaches exactly 9 characters. Other
                // lengths send no request, and any change clears rechargeNumberProfile.
                if (sdn.length() == 9) {
                    String msisdn = vcRechargeNumberEt.getText().toString().trim();
                    Map<String, String> params = new HashMap<>();
                    // Users type the number without the prefix. The request adds 218 in front, the
                    // same way toRecharge does.
                    params.put("msisdn", "218" + msisdn);
                    // The wait dialog is hidden again in both callbacks, so each lookup opens and
                    // closes it once.
                    showWaitDialog();
                    RequestApi.qryUserProfile("My.qryUser.Profile", params, new StringCallback() {
                        @Override
                        public void onResponse(String response) {
                            hideWaitDialog();
                            // The response may arrive after the view was torn down. Returning here
                            // avoids using the reset fields.
                            if (vcRechargeNumberEt == null) {
                                return;
                            }
                            if (StringUtil.isEmpty(response)) {
                                return;
                            }
                            MyProfileBean myProfileBean = new Gson().fromJson(response, MyProfileBean.class);
                            if (!myProfileBean.getResponseCode().equals("0")) {
                                AppContext.showToast(myProfileBean.getResponseDesc());
                                rechargeNumberProfile = null;
                                // Clearing the field fires the watcher again with empty text,
                                // which only nulls the profile and sends no request.
                                vcRechargeNumberEt.setText("");
                                return;
                            }

                            rechargeNumberProfile = myProfileBean;
                            String prepaidOrPostpaid = myProfileBean.getPrePostPaidCode();

                            // Code "3" leaves both radio buttons selectable, and the user's choice
                            // decides the account in toRecharge. Codes "1" and "2" lock the group
                            // and force prepaid or postpaid. Any other code locks it without
                            // changing the selection.
                            if ("3".equals(prepaidOrPostpaid)) {
                                enableRadioGroup(accountTypeRg);
                            } else {
                                disableRadioGroup(accountTypeRg);

                                if ("1".equals(prepaidOrPostpaid)) {
                                    prepaidRb.setChecked(true);
                                    postpaidRb.setChecked(false);
                                } else if ("2".equals(prepaidOrPostpaid)) {
                                    postpaidRb.setChecked(true);
                                    prepaidRb.setChecked(false);
                                }
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            hideWaitDialog();
                            rechargeNumberProfile = null;
                            if (vcRechargeNumberEt != null) {
                                vcRechargeNumberEt.setText("");
                            }
                            AppContext.dealWithError(e);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. The cached rootView itself is kept for the next
        // onCreateView.
        ButterKnife.reset(this);
    }

    /**
     * Shared handler for every clickable view. It branches on the clicked view's id.
     */
    @OnClick({R.id.scan_iv, R.id.number_clear_iv, R.id.number_select_contact_iv, R.id.recharge_btn, R.id.to_retrieval_btn,
            R.id.menu_left, R.id.menu_right, R.id.recharge_history_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            case R.id.menu_right:
                ((MainActivity) getActivity()).openRightDrawer();
                break;
            case R.id.scan_iv:
                // The result comes back to onActivityResult, which accepts it only with result
                // code 888 and puts its "Result" extra into the PIN field.
                startActivityForResult(new Intent(getActivity(), OcrCaptureActivity.class), 997);
                break;
            case R.id.number_clear_iv:
                vcRechargeNumberEt.setText("");
                break;
            case R.id.number_select_contact_iv:
                // Runtime permissions apply only from API 23. Older devices open the picker
                // directly. When permission is missing, the permission screen is opened instead of
                // the picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                        PermissionsActivity.startActivityForResult(getActivity(), REQUEST_CODE_PERMISSION, PERMISSIONS);
                    } else {
                        toGetContactsNumber();
                    }
                } else {
                    toGetContactsNumber();
                }
                break;
            case R.id.recharge_btn:
                toRecharge();
                break;

            case R.id.to_retrieval_btn:
                MenuHelper.goVCPINRetrieval();
                break;
            case R.id.recharge_history_btn:
                MenuHelper.goRechargeHistory();
                break;
        }
    }


    /**
     * Making each child unclickable blocks taps without changing which button is checked, so a
     * forced selection stays visible.
     */
    private void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setClickable(false);
        }
    }

    private void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setClickable(true);
        }
    }

    /**
     * Set only by a successful profile lookup. It is cleared by every edit of the number field and
     * by failed lookups, so a non-null value means the lookup succeeded for the number as last
     * typed.
     */
    MyProfileBean rechargeNumberProfile = null;

    /**
     * Checks run in order: number present, PIN present, profile looked up, account code resolved.
     * Each failed check returns before any request or dialog.
     */
    private void toRecharge() {
        final String vcRechargeNumber = vcRechargeNumberEt.getText().toString().trim();
        final String pin = vcRechargePinEt.getText().toString().trim();

        if (StringUtil.isEmpty(vcRechargeNumber)) {
            AppContext.showToast(getString(R.string.please_enter_the_correct_number));
            return;
        }
        if (StringUtil.isEmpty(pin)) {
            AppContext.showToast(getString(R.string.please_enter_the_correct_recharge_pin));
            return;
        }
        if (rechargeNumberProfile == null) {
            vcRechargeNumberEt.setText("");
            AppContext.showToast(getString(R.string.please_enter_the_correct_number));
            return;
        }
        // For code "3", the account comes from the selected radio button. With neither button
        // checked, accountNum stays empty and the method returns silently below.
        int checkedId = accountTypeRg.getCheckedRadioButtonId();
        String accountNum = "";
        if ("3".equals(rechargeNumberProfile.getPrePostPaidCode())) {
            if (checkedId == R.id.account_prepaid_rb) {
                accountNum = rechargeNumberProfile.getAccountNum();
            } else if (checkedId == R.id.account_postpaid_rb) {
                accountNum = rechargeNumberProfile.getAccountNumHybrid().toString();
            }
        } else {
            accountNum = rechargeNumberProfile.getAccountNum();
        }
        String serviceNumber = "";

        if (StringUtil.isEmpty(accountNum)) {
            return;
        }
        showWaitDialog();
        // The sender is the logged-in number read fresh from the stored properties, prefixed like
        // the recipient.
        serviceNumber = AppContext.getInstance().getProperty("user.loginnumber");

        Map<String, String> map = new HashMap();
        map.put("callingNumber", "218" + vcRechargeNumber);
        map.put("accountCode", accountNum);//账户标识
        map.put("voucherNumber", pin);
        map.put("channelID", "13");
        map.put("transactionSN", "");
        map.put("transactionDesc", "");
        map.put("serviceNumber", "218" + serviceNumber);

        RequestApi.rechargeByVoucher("Home.Vc.Recharge.recharge", map, new StringCallback() {
            @Override
            public void onResponse(String response) {
                // Stops here if the fragment is no longer attached, because the getString calls
                // below need an attached fragment.
                if (!isAdded()) {
                    return;
                }
                hideWaitDialog();

                Bundle bundle = new Bundle();
                bundle.putString("ContentSuccessTitle", "");

                bundle.putString("ContentName1", getString(R.string.mobile_number));
                bundle.putString("ContentValue1", "218" + vcRechargeNumber);

                // An empty body still leads to the success screen, but with only the mobile number
                // row. Amount and expiry rows are added only when the response has content.
                if (!StringUtil.isEmpty(response)) {
                    RechargeSuccessBean rechargeSuccessBean = new Gson().fromJson(response, RechargeSuccessBean.class);
                    bundle.putString("ContentName3", getString(R.string.amount_));
                    bundle.putString("ContentValue3", rechargeSuccessBean.getAmount() + getString(R.string.lyd));

                    if (rechargeSuccessBean.getAcctBalDtoList() != null && rechargeSuccessBean.getAcctBalDtoList().size() > 0) {
                        // Only the first balance entry is used for the expiry date shown.
                        RechargeSuccessBean.AcctBalDtoListBean b = (RechargeSuccessBean.AcctBalDtoListBean) rechargeSuccessBean.getAcctBalDtoList().get(0);
                        String expireTime = b.getExpDate();
                        bundle.putString("ContentName4", getString(R.string.expire_time_));
                        bundle.putString("ContentValue4", expireTime);
                    }
                }
                bundle.putString("ContinueTxt", getString(R.string.continue_recharge));
                bundle.putString("BackToHomeTxt", getString(R.string.back_home));

                MenuHelper.goRechargeSuccess(bundle);
            }

            @Override
            public void onError(Request request, Exception e) {
                AppContext.dealWithError(e);
                hideWaitDialog();
            }
        });
    }

    /**
     * The selected contact comes back to onActivityResult under REQUEST_CODE_CONTACT.
     */
    private void toGetContactsNumber() {
        Intent in = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);//打开联系人界面，在onActivityResult中获取电话号码
        startActivityForResult(in, REQUEST_CODE_CONTACT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three branches are independent checks on requestCode, so at most one matches a given
        // result.
        if (requestCode == 997 && resultCode == 888) {
            String ocrResult = data.getStringExtra("Result");
            vcRechargePinEt.setText(ocrResult);
        }

        // Result code 1 from the permission screen leads to a message dialog. No picker is opened
        // in that case.
        if (requestCode == REQUEST_CODE_PERMISSION && resultCode == 1) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setMessage(getResources().getString(R.string.lack_permission_to_read_phone_state));
            dialog.setNegativeButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.setCancelable(false);
            dialog.create().show();
        }
        //当从联系人界面返回时，获取用户选择联系人的电话号码，如果有一个号码，直接显示，有多个号码时，显示选择对话框
        if (requestCode == REQUEST_CODE_CONTACT && resultCode == Activity.RESULT_OK) {
            List<String> contactsList = new ArrayList<String>();

            ContentResolver reContentResolverol = mContext.getContentResolver();
            Uri contactData = data.getData();
            if (contactData != null) {
                @SuppressWarnings("deprecation")
                Cursor cursor = reContentResolverol.query(contactData, null, null, null, null);
                if (cursor != null) {
                    // Only the first row of the picked contact is read, for its id. That id then
                    // selects all of the contact's phone numbers.
                    cursor.moveToFirst();
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    Cursor phones = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null);
                    if (phones != null) {
                        while (phones.moveToNext()) {
                            String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // Each number is normalised with StringUtil.getNumberString before
                            // duplicates are removed, so numbers that differ only in spelling can
                            // merge into one entry.
                            number = StringUtil.getNumberString(number);
                            contactsList.add(number);
                        }
                        phones.close();
                    }

                    final List<String> removeDupContactList = StringUtil.removeRepeat(contactsList);

                    // Two or more distinct numbers open a chooser. One number is filled in
                    // directly. With none, the field is left unchanged.
                    if (removeDupContactList.size() > 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        int listSize = removeDupContactList.size();
                        builder.setTitle(R.string.select_num).setItems(removeDupContactList.toArray(new String[listSize]), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Setting the text fires the number watcher, so a picked
                                // nine-character number starts the profile lookup.
                                vcRechargeNumberEt.setText(removeDupContactList.get(which));
                            }
                        });
                        builder.create().show();

                    } else if (removeDupContactList.size() == 1) {
                        String contactItem = removeDupContactList.get(0);
                        vcRechargeNumberEt.setText(contactItem);
                    }
                    // The contact cursor stays open until the numbers are handled. The phones
                    // cursor was already closed above.
                    cursor.close();
                }
            }
        }
    }
}
