/*
 * Builds the share screen in onCreateView. The toolbar gets the share title, its right menu hidden
 * and its left menu going back. The page shows HostConfig.URL_SHARE as text and as a QR code 200
 * dp wide, converted to pixels. The share button sends that same link as plain text. No state is
 * kept between views.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.net.HostConfig;
import com.welvitor.zsmart.datamall.libyana.util.QRCodeUtil;
import com.welvitor.zsmart.datamall.libyana.util.SizeUtil;

/**
 * Shares the app: shows the share page's link with its QR code, and hands the link to Android's
 * share sheet.
 */
public class ShareFragment extends BaseFragment {

    public static ShareFragment newInstance() {
        return new ShareFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_share, container, false);
        ((TextView) rootView.findViewById(R.id.main_toobar_title)).setText(R.string.share_app);
        rootView.findViewById(R.id.menu_right).setVisibility(View.GONE);
        // Back goes through the activity's back handling rather than popping this fragment
        // directly.
        rootView.findViewById(R.id.menu_left).setOnClickListener(v -> getActivity().onBackPressed());
        ((TextView) rootView.findViewById(R.id.share_link_tv)).setText(HostConfig.URL_SHARE);
        ((ImageView) rootView.findViewById(R.id.share_qr_iv)).setImageBitmap(
                QRCodeUtil.createQRCodeBitmap(HostConfig.URL_SHARE, SizeUtil.dip2px(getContext(), 200.0F)));
        // The chooser offers every app that accepts plain text and is titled with the same string
        // as the toolbar.
        rootView.findViewById(R.id.share_btn).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, HostConfig.URL_SHARE);
            startActivity(Intent.createChooser(intent, getString(R.string.share_app)));
        });
        return rootView;
    }
}
