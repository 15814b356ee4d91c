/*
 * Binds the fragment's view fields from a source hierarchy and wires their clicks. inject finds
 * each id through the finder and casts it into the matching target field. For the left menu, right
 * menu and PDF address it also attaches a debouncing listener that forwards to
 * target.onViewClicked. reset nulls the same five fields, so inject must run again before they are
 * used.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.cdrs_history;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class CdrsPdfExprotSuccessFragment$$ViewInjector<T extends CdrsPdfExprotSuccessFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a click listener.
        View view;
        // findRequiredView fails, naming this description, when the id is absent, so every bound
        // id must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.menu_left, "field 'menuLeft' and method 'onViewClicked'");
        target.menuLeft = (ImageView) finder.castView(view, R.id.menu_left, "field 'menuLeft'");
        // The debouncing listener drops a click that follows the previous one too quickly, so a
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mainToobarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'"), R.id.main_toobar_title, "field 'mainToobarTitle'");
        view = (View) finder.findRequiredView(source, R.id.menu_right, "field 'menuRight' and method 'onViewClicked'");
        target.menuRight = (ImageView) finder.castView(view, R.id.menu_right, "field 'menuRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.homeToolbar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_toolbar, "field 'homeToolbar'"), R.id.home_toolbar, "field 'homeToolbar'");
        view = (View) finder.findRequiredView(source, R.id.tv_pdf_address, "field 'tvPdfAddress' and method 'onViewClicked'");
        target.tvPdfAddress = (TextView) finder.castView(view, R.id.tv_pdf_address, "field 'tvPdfAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Clears each field that inject set, covering the clickable views and the plain ones
        // alike.
        target.menuLeft = null;
        target.mainToobarTitle = null;
        target.menuRight = null;
        target.homeToolbar = null;
        target.tvPdfAddress = null;
    }
}
