/*
 * Binds MyFragment's views from a layout source. inject looks up each required id through the
 * Finder, casts it, and stores the four display widgets on the target. It also attaches click
 * listeners that all forward to target.onViewClicked, where the view id picks the action. reset
 * clears only the four widget fields, so inject has to run again before the fragment uses them.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class MyFragment$$ViewInjector<T extends MyFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is absent from the
        // source, and castView reports the same text when the view has an unexpected type.
        target.myVersion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_version, "field 'myVersion'"), R.id.my_version, "field 'myVersion'");
        target.myAccountNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_my_account_tv, "field 'myAccountNumTv'"), R.id.title_my_account_tv, "field 'myAccountNumTv'");
        target.myBalanceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_my_balance_tv, "field 'myBalanceTv'"), R.id.title_my_balance_tv, "field 'myBalanceTv'");
        // The avatar is both stored as a field and made clickable, so this one lookup serves both
        // uses and its description names both.
        View view = (View) finder.findRequiredView(source, R.id.avatar, "field 'myAvatar' and method 'onViewClicked'");
        target.myAvatar = (ImageView) finder.castView(view, R.id.avatar, "field 'myAvatar'");
        // DebouncingOnClickListener filters out a second tap that arrives before the first has
        // been handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The five row views that follow are only clickable and are not stored on the target; the
        // same local variable is reused for each lookup.
        view = (View) finder.findRequiredView(source, R.id.my_profile_rl, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.my_bundled_numbers_rl, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.my_vc_pin_retrieval_rl, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.my_about_rl, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.my_puk_retrieval_rl, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Listeners set in inject stay attached to the views; only the field references are dropped,
     * which is what onDestroyView relies on through ButterKnife.reset.
     */
    @Override
    public void reset(T target) {
        target.myVersion = null;
        target.myAccountNumTv = null;
        target.myBalanceTv = null;
        target.myAvatar = null;
    }
}
