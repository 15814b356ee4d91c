/*
 * Shows a PDF address, passed in the "URL" argument, under a toolbar titled with the CDR history
 * string. The layout is inflated once and cached in rootView, then bound again on each
 * onCreateView, because onDestroyView resets the bound fields. Clicks go to onViewClicked: the
 * left icon goes back, the right icon opens the host's right drawer, and the address text is
 * copied to the clipboard.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.cdrs_history;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

public class CdrsPdfExprotSuccessFragment extends BaseFragment {
    /**
     * The given bundle becomes the fragment's arguments, and onCreateView later reads its "URL"
     * string.
     */
    public static CdrsPdfExprotSuccessFragment newInstance(Bundle userRole) {
        CdrsPdfExprotSuccessFragment fragment = new CdrsPdfExprotSuccessFragment();
        fragment.setArguments(userRole);
        return fragment;
    }

    private View rootView;
    @InjectView(R.id.menu_left)
    ImageView menuLeft;
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.menu_right)
    ImageView menuRight;
    @InjectView(R.id.home_toolbar)
    RelativeLayout homeToolbar;
    @InjectView(R.id.tv_pdf_address)
    TextView tvPdfAddress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only when rootView is null keeps the same view across repeated onCreateView
        // calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_export_pdf_success, container, false);
            ButterKnife.inject(this, rootView);
        }
        // A cached view can still be attached to its previous container, and Android refuses to
        // add a view that has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Needed even when the inject above ran, because onDestroyView reset the fields to null
        // while rootView was kept.
        ButterKnife.inject(this, rootView);
        mainToobarTitle.setText(getString(R.string.cdrs_history));
        Bundle args = getArguments();
        if (args != null) {
            String depositPdfUrl = args.getString("URL");
            // A missing or empty URL leaves the text view with whatever text it already had.
            if (!StringUtil.isEmpty(depositPdfUrl)) {
                tvPdfAddress.setText(depositPdfUrl);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);

    }


    @OnClick({R.id.menu_left, R.id.menu_right, R.id.tv_pdf_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            case R.id.menu_right:
                ((MainActivity) getActivity()).openRightDrawer();
                break;
            case R.id.tv_pdf_address:
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the trimmed displayed text rather than the argument, stored as a raw URI
                // clip under the label "Label".
                cmb.setPrimaryClip(ClipData.newRawUri("Label", Uri.parse(tvPdfAddress.getText().toString().trim())));
                AppContext.showToast(getString(R.string.copy_success));
                break;
        }
    }
}
