/*
 * Lets the user get a VC card's full PIN from its serial number and part of its PIN. The serial
 * number is typed or filled from an OCR scan activity, whose result comes back through
 * onActivityResult. The recharge button checks that both inputs are non-empty and sends them in a
 * query. A non-empty response is parsed into a bean, and its card PIN is shown in a dialog that
 * can copy it to the clipboard. The root view is cached, so view injection runs on every
 * onCreateView and is reset in onDestroyView.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.vc_pin_retrieval;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.welvitor.zsmart.datamall.libyana.bean.my.FullVcPinBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.scanner.OcrCaptureActivity;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.HashMap;

import okhttp3.Request;

/**
 * 描述：VC PIN码找回
 */
public class VCPINRetrievalFragment extends BaseFragment {

    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;

    @InjectView(R.id.vc_pin_retrieval_number_et)
    EditText vcPinRetrievalNumberEt;
    @InjectView(R.id.vc_pin_retrieval_pin_et)
    EditText vcPinRetrievalPinEt;
    @InjectView(R.id.recharge_btn)
    TextView rechargeBtn;

    private View rootView;

    private Context mContext;

    public static VCPINRetrievalFragment newInstance() {
        VCPINRetrievalFragment VCPINRetrievalFragment = new VCPINRetrievalFragment();
        return VCPINRetrievalFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        // The layout is inflated and initialized only the first time; later calls reuse the same
        // view objects, so text already entered in the fields is kept when the fragment's view is
        // recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_vcpinretrieval, container, false);
            ButterKnife.inject(this, rootView);
            initView();
            initData();
        }
        // A reused view may still be attached to its previous container, and adding a view that
        // already has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        // onDestroyView resets the bound fields to null, so they are injected again on every pass;
        // on the first pass this binds the same views a second time.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    /**
     * 初始化view
     */
    private void initView() {
        mainToobarTitle.setText(getString(R.string.vc_pin_retrieval));
    }

    /**
     * 初始化data
     */
    private void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * All four views share this handler; the recharge branch stops at the first empty field with a
     * toast, checking the serial number before the PIN.
     */
    @OnClick({R.id.menu_left, R.id.menu_right, R.id.scan_iv, R.id.recharge_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:    //左侧菜单栏
                getActivity().onBackPressed();
                break;
            case R.id.menu_right:   //右侧侧滑菜单
                ((MainActivity)getActivity()).openRightDrawer();
                break;
            case R.id.scan_iv:  //扫描按钮
                // Request code 999 is the one onActivityResult matches to take the scanned serial
                // number.
                Intent intent = new Intent(getActivity(), OcrCaptureActivity.class);
                startActivityForResult(intent, 999);
                break;
            case R.id.recharge_btn: //充值按钮
                String vcPinRetrievalNumber = vcPinRetrievalNumberEt.getText().toString();
                String vcPinRetrievalPIN = vcPinRetrievalPinEt.getText().toString();
                if (StringUtil.isEmpty(vcPinRetrievalNumber)) {
                    AppContext.showToast(getString(R.string.please_enter_vc_serial_number));
                    return;
                }
                if (StringUtil.isEmpty(vcPinRetrievalPIN)) {
                    AppContext.showToast(getString(R.string.please_enter_vc_pin));
                    return;
                }

                qryVcCardPin(vcPinRetrievalNumber, vcPinRetrievalPIN);
                break;
            default:
                break;
        }
    }

    /**
     * VC卡密码重置查询PIN
     *
     * @param vcPinRetrievalNumber 序列号
     * @param vcPinRetrievalPIN    VC卡部分PIN
     */
    private void qryVcCardPin(String vcPinRetrievalNumber, String vcPinRetrievalPIN) {
        // Only serialNo and partPIN come from the user; sessionId and batchNo are sent blank.
        HashMap<String, String> map = new HashMap<>();
        map.put("sessionId", "");
        map.put("serialNo", vcPinRetrievalNumber);
        map.put("batchNo", "");
        map.put("partPIN", vcPinRetrievalPIN);

        // The wait dialog shown here is hidden on both the error and the response path.
        showWaitDialog();
        RequestApi.qryVcCardPin("My.Qry.Vc.Card.Pin", map, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                AppContext.dealWithError(e);
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                // The response can arrive after the fragment has left its activity, when getString
                // and the dialog's context are no longer usable, so it is dropped then.
                if (!isAdded())
                    return;
                hideWaitDialog();
                // An empty body, a null bean or a bean without a card PIN ends quietly, with no
                // toast or dialog.
                if (!StringUtil.isEmpty(response)) {
                    FullVcPinBean data = new Gson().fromJson(response, FullVcPinBean.class);
                    if (data == null || data.getCardPIN() == null)
                        return;
                    showFullVcPinDialog(data.getCardPIN());
                }
            }
        });
    }

    private void showFullVcPinDialog(final String cardPIN) {
        // The dialog is built on mContext, the activity captured in onCreateView.
        final Dialog fullVcPinDialog = new Dialog(mContext, R.style.mpt_dialog_style);
        View dialogView = inflateView(R.layout.full_vc_pin_dialog);
        TextView fullVcPinTv = (TextView) dialogView.findViewById(R.id.full_vc_pin_tv);
        TextView cancelBtn = (TextView) dialogView.findViewById(R.id.cancel_btn);
        TextView copyBtn = (TextView) dialogView.findViewById(R.id.copy_btn);
        fullVcPinTv.setText(cardPIN);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fullVcPinDialog.dismiss();
            }
        });
        // Copying leaves the dialog open; only the cancel button closes it, since
        // setCancelable(false) below stops the back key from dismissing it.
        copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(cardPIN);
                AppContext.showToast(getString(R.string.copy_success));
            }
        });

        fullVcPinDialog.setContentView(dialogView);
        fullVcPinDialog.setCancelable(false);
        fullVcPinDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the scan request with result code 888 is taken; the scanned text
        // arrives under the extra key Result, is echoed in a toast and fills the serial number
        // field.
        if (requestCode == 999 && resultCode == 888) {
            String vcNum = data.getStringExtra("Result");
            AppContext.showToast(vcNum);
            vcPinRetrievalNumberEt.setText(vcNum);
        }
    }
}
