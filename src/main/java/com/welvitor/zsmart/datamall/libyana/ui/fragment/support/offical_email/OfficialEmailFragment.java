/*
 * Collects a contact form and posts it to the server along with a recipient address. The address
 * comes from the fragment arguments under the key "MailTo" and is read once, when the layout is
 * first inflated. Each field must be non-empty before sending, and the checks run in form order. A
 * JSON reply with errorCode "0" shows a success toast; any other reply shows the server's
 * errorDetail text if there is one.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.support.offical_email;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class OfficialEmailFragment extends BaseFragment {

    /**
     * Argument key for the recipient address; callers put the address under this key in the bundle
     * they pass to newInstance.
     */
    public static final String Bundle_Mail_To = "MailTo";
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.email_name_et)
    EditText emailNameEt;
    @InjectView(R.id.email_address_et)
    EditText emailAddressEt;
    @InjectView(R.id.email_phone_et)
    EditText emailPhoneEt;
    @InjectView(R.id.email_subject_et)
    EditText emailSubjectEt;
    @InjectView(R.id.email_content)
    TextView emailContent;
    @InjectView(R.id.send_msg_btn)
    TextView sendMsgBtn;

    private View rootView;
    private String mailToAddress;

    public static OfficialEmailFragment newInstance(Bundle args) {
        OfficialEmailFragment fragment = new OfficialEmailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and the recipient address are set up only on the first call; later calls
        // reuse the cached root view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_offical_email, container, false);
            ButterKnife.inject(this, rootView);
            initView();
        }
        // The cached root is detached from any earlier parent, because a view can have only one
        // parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Injected again each time because onDestroyView sets the bound fields to null.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initView() {
        mainToobarTitle.setText(getResources().getString(R.string.official_email));
        // The arguments bundle must be non-null. A missing key leaves mailToAddress null, and that
        // null is what goes into the request map.
        mailToAddress = getArguments().getString(Bundle_Mail_To);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.menu_left, R.id.menu_right, R.id.send_msg_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();

                break;
            case R.id.menu_right:
                ((MainActivity) getActivity()).openRightDrawer();
                break;
            case R.id.send_msg_btn:
                String name = emailNameEt.getText().toString();
                String email = emailAddressEt.getText().toString();
                String phone = emailPhoneEt.getText().toString();
                String subject = emailSubjectEt.getText().toString();
                String content = emailContent.getText().toString();

                // The checks stop at the first empty field with one toast. For example, if both
                // name and email are blank, only the name prompt appears.
                if (StringUtil.isEmpty(name)) {
                    AppContext.showToast(getResources().getString(R.string.please_enter_your_name));
                    return;
                }
                if (StringUtil.isEmpty(email)) {
                    AppContext.showToast(getResources().getString(R.string.please_enter_your_email));
                    return;
                }
                if (StringUtil.isEmpty(phone)) {
                    AppContext.showToast(getResources().getString(R.string.please_enter_your_phone_number));
                    return;
                }
                if (StringUtil.isEmpty(subject)) {
                    AppContext.showToast(getResources().getString(R.string.please_enter_your_phone_subject));
                    return;
                }
                if (StringUtil.isEmpty(content)) {
                    AppContext.showToast(getResources().getString(R.string.please_enter_your_message));
                    return;
                }
                sendEmail(name,email,phone,subject,content);

                break;
        }
    }

    private void sendEmail(String name, String email, String phone, String subject, String content) {
        // Server names differ from the form: the name goes out as custName and the phone as sdn.
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("mailTo", mailToAddress);
        requestParams.put("title", subject);
        requestParams.put("content", content);
        requestParams.put("custName", name);
        requestParams.put("sdn", phone);
        requestParams.put("email", email);

        // The wait dialog is shown before the request and hidden in both callbacks.
        showWaitDialog();
        RequestApi.sendEmail("Support.Send.Email", requestParams, new StringCallback() {
            @Override
            public void onResponse(String response) {
                // The reply is ignored once the fragment is detached, because getString and the
                // toasts need an attached fragment.
                if (!isAdded()) {
                    return;
                }
                hideWaitDialog();
                if (!StringUtil.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // optString returns "" for a missing key. A reply without errorCode
                        // therefore takes the failure branch, and one without errorDetail shows no
                        // toast.
                        String errorCode = jsonObject.optString("errorCode");
                        String msg = jsonObject.optString("errorDetail");
                        if ("0".equals(errorCode)) {
                            AppContext.showToast(getString(R.string.send_success));
                        } else {
                            if (!StringUtil.isEmpty(msg)) {
                                AppContext.showToast(msg);
                            }
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON is only logged, and the user sees no
                        // message.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);

            }
        });
    }
}
