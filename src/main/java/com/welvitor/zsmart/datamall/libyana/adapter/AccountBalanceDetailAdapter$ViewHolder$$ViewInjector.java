/*
 * Binds the five views of an account balance row to the ViewHolder fields through ButterKnife, and
 * clears them again on reset.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class AccountBalanceDetailAdapter$ViewHolder$$ViewInjector<T extends AccountBalanceDetailAdapter.ViewHolder> implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.bundleName = finder.castView((View) finder.findRequiredView(source, R.id.account_balance_bundle_name, "field 'bundleName'"), R.id.account_balance_bundle_name, "field 'bundleName'");
        target.bundleBalance = finder.castView((View) finder.findRequiredView(source, R.id.account_balance_bundle_balance, "field 'bundleBalance'"), R.id.account_balance_bundle_balance, "field 'bundleBalance'");
        target.bundleExpires = finder.castView((View) finder.findRequiredView(source, R.id.account_balance_bundle_expires, "field 'bundleExpires'"), R.id.account_balance_bundle_expires, "field 'bundleExpires'");
        target.bundleTotal = finder.castView((View) finder.findRequiredView(source, R.id.account_balance_bundle_total, "field 'bundleTotal'"), R.id.account_balance_bundle_total, "field 'bundleTotal'");
        target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.account_balance_progress, "field 'progressBar'"), R.id.account_balance_progress, "field 'progressBar'");
    }

    @Override
    public void reset(T target) {
        target.bundleName = null;
        target.bundleBalance = null;
        target.bundleExpires = null;
        target.bundleTotal = null;
        target.progressBar = null;
    }
}
