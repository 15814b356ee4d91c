/*
 * Hosts the home tab's fragment stack: it inflates a container layout, and on its first lazy
 * initialisation it loads AppHomeFragment as the root of that container.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseLazyMainFragment;

public class HomeContainer extends BaseLazyMainFragment {

    public static HomeContainer newInstance() {
        Bundle args = new Bundle();
        HomeContainer fragment = new HomeContainer();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment_container, container, false);
    }

    @Override
    protected void initLazyView(@Nullable Bundle savedInstanceState) {
        // The root is loaded only on a fresh start, because after a restore the fragment manager
        // has already re-created the child fragment, and loading again would stack a second home
        // fragment on top.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.home_container, AppHomeFragment.newInstance());
        }
    }
}
