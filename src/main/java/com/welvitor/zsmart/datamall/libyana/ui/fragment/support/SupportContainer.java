/*
 * Hosts the support section as a lazily loaded container fragment. It inflates a layout holding a
 * frame, and when its lazy view is set up it puts a SupportFragment in that frame as the root.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.support;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseLazyMainFragment;

public class SupportContainer extends BaseLazyMainFragment {

    public static SupportContainer newInstance() {
        Bundle args = new Bundle();
        SupportContainer fragment = new SupportContainer();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.support_container, container, false);
    }

    @Override
    protected void initLazyView(@Nullable Bundle savedInstanceState) {
        // When the saved state holds support-library fragment state, the framework restores the
        // child fragment itself, so loading it again would add a second copy.
        if (savedInstanceState == null || savedInstanceState.get("android:support:fragments") == null) {
            loadRootFragment(R.id.support_container, SupportFragment.newInstance());
        }

    }
}
