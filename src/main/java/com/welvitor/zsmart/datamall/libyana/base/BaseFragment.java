package com.welvitor.zsmart.datamall.libyana.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvitor.zsmart.datamall.libyana.intf.DialogControl;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's pages. It keeps the inflater for inflateView and shows its wait dialog through
 * the host activity (a DialogControl), so a callback that arrives after the page has left does
 * nothing.
 */
public class BaseFragment extends SupportFragment {

    protected LayoutInflater mInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Inflates with a null parent, so the root's layout_* attributes are ignored.
     */
    protected View inflateView(int resId) {
        return mInflater.inflate(resId, null);
    }

    protected ProgressDialog showWaitDialog() {
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogControl) {
            return ((DialogControl) activity).showWaitDialog();
        }
        return null;
    }

    protected void hideWaitDialog() {
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogControl) {
            ((DialogControl) activity).hideWaitDialog();
        }
    }
}
