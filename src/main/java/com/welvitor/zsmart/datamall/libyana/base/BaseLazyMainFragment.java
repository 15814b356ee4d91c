package com.welvitor.zsmart.datamall.libyana.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.HomeContainer;

/**
 * Base of the three bottom-tab containers. A container loads its content (initLazyView) the first
 * time it is shown, and Back on a tab other than Home returns to the Home tab.
 */
public abstract class BaseLazyMainFragment extends BaseFragment {

    private OnBackToFirstListener mBackToFirstListener;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnBackToFirstListener) {
            mBackToFirstListener = (OnBackToFirstListener) context;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        if (!isHidden()) {
            lazyInit();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyInit();
        }
    }

    private void lazyInit() {
        if (!mLazyInitDone) {
            mLazyInitDone = true;
            initLazyView(mSavedInstanceState);
        }
    }

    /**
     * Runs once, when the container is first shown, with the container's saved state (null on a
     * fresh start).
     */
    protected abstract void initLazyView(@Nullable Bundle savedInstanceState);

    /**
     * Reached when this tab's own pages did not take Back. On Home, Back goes on to the activity
     * (which then closes); on another tab it selects Home.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (this instanceof HomeContainer || mBackToFirstListener == null) {
            return false;
        }
        mBackToFirstListener.onBackToFirstFragment();
        return true;
    }

    public interface OnBackToFirstListener {
        void onBackToFirstFragment();
    }
}
