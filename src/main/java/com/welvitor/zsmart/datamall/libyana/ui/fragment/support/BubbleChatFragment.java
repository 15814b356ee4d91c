package com.welvitor.zsmart.datamall.libyana.ui.fragment.support;

import android.os.Bundle;

import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;

/**
 * Live chat is not offered yet (Support shows "coming soon"), and nothing opens this screen.
 */
public class BubbleChatFragment extends BaseFragment {

    public static BubbleChatFragment newInstance(Bundle bundle) {
        BubbleChatFragment fragment = new BubbleChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
