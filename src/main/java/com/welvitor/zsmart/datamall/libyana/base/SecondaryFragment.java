/*
 * Subclasses BaseFragment, runs its onCreateView, then returns null, so the fragment supplies no
 * view of its own.
 */
package com.welvitor.zsmart.datamall.libyana.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SecondaryFragment extends BaseFragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return null;
    }

}
