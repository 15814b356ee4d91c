/*
 * Hosts the "my" section: it inflates a container layout and, on lazy initialization, loads
 * MyFragment as the root child in R.id.my_container, unless restored state already holds the child
 * fragments.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseLazyMainFragment;

/**
 * @ClassName: MyContainer
 * @Description: 我界面主界面
 */

public class MyContainer extends BaseLazyMainFragment {

    public static MyContainer newInstance() {
        // The arguments Bundle is empty, so the fragment gets no parameters from its creator.
        Bundle args = new Bundle();
        MyContainer fragment = new MyContainer();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_fragment_container, container, false);
        return view;
    }

    @Override
    protected void initLazyView(@Nullable Bundle savedInstanceState) {
        //状态恢复时Fragment已存在，没必要重新加载
        if (savedInstanceState == null || savedInstanceState.get("android:support:fragments") == null) {
            loadRootFragment(R.id.my_container, MyFragment.newInstance());
        }
    }
}
