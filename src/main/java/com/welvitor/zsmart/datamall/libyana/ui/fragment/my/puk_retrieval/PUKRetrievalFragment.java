/*
 * Lets the user look up PUK codes by phone number and ICCID. onCreateView builds and caches the
 * view once, creating the permission checker alongside it, and binds the views again on each call.
 * onViewClicked handles the toolbar, clearing the number, picking a contact and submitting.
 * Submission checks both inputs and passes them to queryPukRetrieval, whose reply opens a dialog
 * showing both codes with copy buttons. Contact picking may first go through a permission screen,
 * and onActivityResult handles both that result and the picked contact, filling the number field
 * directly or through a choice dialog.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.puk_retrieval;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.my.PukRetrievalBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.ui.activity.PermissionsActivity;
import com.welvitor.zsmart.datamall.libyana.util.PermissionsChecker;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class PUKRetrievalFragment extends BaseFragment {
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.puk_retrieval_number_et)
    EditText pukRetrievalNumberEt;
    @InjectView(R.id.puk_retrieval_iccid_et)
    EditText pukRetrievalIccidEt;
    @InjectView(R.id.recharge_btn)
    TextView rechargeBtn;
    private View rootView;
    /**
     * Holds the most recently shown PUK dialog; each successful lookup replaces it with a new one.
     */
    private Dialog pukDialog;
    /**
     * Captured in onCreateView and used as the dialog context, so showPukDialog relies on
     * onCreateView having run.
     */
    private Context mContext;
    /**
     * Separates the contact picker result from the permission result (REQUEST_CODE_PERMISSION) in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CONTACT = 998;

    /**
     * 创建类的对象，为了方便调用方法
     */
    public static PUKRetrievalFragment newInstance() {
        PUKRetrievalFragment fragment = new PUKRetrievalFragment();

        return fragment;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pukretrieval, container, false);
            ButterKnife.inject(this, rootView);
            // The checker is created only with the first inflation, together with rootView, so
            // later calls keep the same instance.
            mPermissionsChecker = new PermissionsChecker(getContext());
            initView();
            initData();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Views are bound again every time because onDestroyView resets them to null while
        // rootView stays cached.
        ButterKnife.inject(this, rootView);
        return rootView;
    }


    private void initView() {
        mainToobarTitle.setText(getResources().getString(R.string.puk_retrieval));

    }

    private void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.menu_left, R.id.menu_right, R.id.number_clear_iv, R.id.number_select_contact_iv, R.id.recharge_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            case R.id.menu_right:
                ((MainActivity) getActivity()).openRightDrawer();
                break;
            case R.id.number_clear_iv:
                pukRetrievalNumberEt.setText("");
                break;
            case R.id.number_select_contact_iv:
                // Below Android M the picker opens straight away; on M and above, lacking
                // READ_CONTACTS opens the permission screen instead, and the picker is not opened
                // by this click.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                        PermissionsActivity.startActivityForResult(getActivity(),REQUEST_CODE_PERMISSION, PERMISSIONS);
                    }else{
                        toGetContactsNumber();
                    }
                }else{
                    toGetContactsNumber();
                }
                break;
            case R.id.recharge_btn:
                // Each empty field stops submission with its own toast; the number is checked
                // first, so with both fields empty only the account prompt shows.
                if (StringUtil.isEmpty(pukRetrievalNumberEt.getText().toString())){
                    AppContext.showToast(getString(R.string.please_enter_your_account));
                    return;
                }
                if (StringUtil.isEmpty(pukRetrievalIccidEt.getText().toString())){
                    AppContext.showToast(getString(R.string.please_enter_iccid));
                    return;
                }
                queryPukRetrieval(pukRetrievalNumberEt.getText().toString(),pukRetrievalIccidEt.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * msisdn is final because the callback passes it on to the dialog, so the number shown is the
     * one typed, not one read from the reply.
     */
    private void queryPukRetrieval(final String msisdn, String iccid) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("msisdn", msisdn);
        params.put("iccid", iccid);
        hideWaitDialog();
        RequestApi.queryPukRetrieval("Home.Query.Puk.Retrieval", params, new StringCallback() {

            @Override
            public void onResponse(String response) {
                // Replies arriving after the fragment is detached are dropped, so no dialog is
                // built without an attached context or resources.
                if (!isAdded()) {
                    return;
                }
                if (!StringUtil.isEmpty(response)) {
                    Gson gson = new Gson();
                    PukRetrievalBean pukRetrievalBean = gson.fromJson(response, PukRetrievalBean.class);
                    if (pukRetrievalBean != null) {
                        // A missing code becomes an empty string, so the dialog and the copy
                        // buttons get non-null text; for example, a reply with puk1 set and puk2
                        // absent shows puk2 as blank.
                        String puk1=pukRetrievalBean.getPuk1()==null?"":pukRetrievalBean.getPuk1().toString();
                        String puk2=pukRetrievalBean.getPuk2()==null?"":pukRetrievalBean.getPuk2().toString();
                        showPukDialog(msisdn, puk1, puk2);
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // On failure no dialog opens and the exception goes to the app-wide handler.
                AppContext.dealWithError(e);
            }
        });
    }

    private void showPukDialog(String number, final String puk1, final String puk2) {
        // Built on mContext with a custom style; because setCancelable(false) is set below, back
        // presses and outside touches do not close it, only the cancel view does.
        final Dialog dialog = new Dialog(mContext, R.style.mpt_dialog_style);
        pukDialog = dialog;
        View dialogView = inflateView(R.layout.puk_retrieval_dialog);
        TextView numberTv = (TextView) dialogView.findViewById(R.id.number_tv);
        TextView puk1Tv = (TextView) dialogView.findViewById(R.id.puk1_num);
        TextView puk1CopyTv = (TextView) dialogView.findViewById(R.id.puk1_num_copy);
        TextView puk2Tv = (TextView) dialogView.findViewById(R.id.puk2_num);
        TextView puk2CopyTv = (TextView) dialogView.findViewById(R.id.puk2_num_copy);
        View cancelTv = dialogView.findViewById(R.id.btn_cancel);
        if (number != null) {
            numberTv.setText(number);
        }
        if (puk1 != null) {
            puk1Tv.setText(puk1);
        }
        if (puk2 != null) {
            puk2Tv.setText(puk2);
        }
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        puk1CopyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the text ClipboardManager; setText replaces the current clip with the plain
                // code.
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(puk1);
                AppContext.showToast(getString(R.string.copy_success));
            }
        });
        puk2CopyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(puk2);
                AppContext.showToast(getString(R.string.copy_success));
            }
        });
        pukDialog.setContentView(dialogView);
        pukDialog.setCancelable(false);
        pukDialog.show();
    }

    private void toGetContactsNumber() {
        // ACTION_PICK on the contacts list returns a contact URI rather than a phone number, so
        // the number is read later in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // 打开联系人列表选择号码
        startActivityForResult(intent, REQUEST_CODE_CONTACT);
    }

    /**
     * Both request codes arrive here; the two checks are separate ifs, but the codes differ, so at
     * most one branch runs per result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the permission screen leads only to an explanatory dialog; the
        // contact picker is not opened from this branch.
        if (requestCode == REQUEST_CODE_PERMISSION && resultCode == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            //拒绝授权
            builder.setMessage(getResources().getString(R.string.lack_permission_to_read_phone_state));
            builder.setNegativeButton(
                    getResources().getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }
            );
            builder.setCancelable(false);
            builder.create().show();
        }
        // Only a confirmed pick is handled; any other result code from the picker is ignored.
        if (requestCode == REQUEST_CODE_CONTACT && resultCode == Activity.RESULT_OK) {
            final List<String> removeDuplicatePhone = new ArrayList<String>();
            ContentResolver reContentResolverol = getContext().getContentResolver();
            Uri contactData = data.getData();
            if (contactData != null) {
                // The picked contact row supplies the contact id, and its phone rows are then
                // queried separately by CONTACT_ID.
                Cursor cursor = reContentResolverol.query(contactData, null, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                    if (phone != null) {
                        while (phone.moveToNext()) {
                            // Each number read from the phone rows goes through
                            // StringUtil.getNumberString before it is collected, and the collected
                            // list is passed to StringUtil.removeRepeat.
                            removeDuplicatePhone.add(StringUtil.getNumberString(phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))));
                        }
                        phone.close();
                    }
                    final List<String> list = StringUtil.removeRepeat(removeDuplicatePhone);
                    // Two or more numbers open a chooser and the tapped item fills the field;
                    // exactly one fills the field directly; none leaves the field unchanged. For
                    // example, a contact with a mobile and a home number gives a two-item chooser.
                    if (list.size() > 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        int size = list.size();
                        builder.setTitle(R.string.select_num)
                                .setItems(list.toArray(new String[size]), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        pukRetrievalNumberEt.setText(list.get(which));
                                    }
                                }).create().show();
                    } else if (list.size() == 1) {
                        pukRetrievalNumberEt.setText(list.get(0));
                    }
                    cursor.close();
                }
            }
        }
    }

    /**
     * Permissions checked before opening the contact picker and handed to the permission screen
     * when any are missing.
     */
    static final String[] PERMISSIONS = new String[]{    // 定义需要的权限
            Manifest.permission.READ_CONTACTS
    };

    /**
     * Created in onCreateView on first inflation; onViewClicked uses it only on Android M and
     * above.
     */
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Request code for the permission screen; it must differ from REQUEST_CODE_CONTACT so
     * onActivityResult can tell the two results apart.
     */
    private static final int REQUEST_CODE_PERMISSION = 999;
}
