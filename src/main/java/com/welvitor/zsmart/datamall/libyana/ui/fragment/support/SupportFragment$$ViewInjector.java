/*
 * Binds the views of a SupportFragment's layout to its fields and wires its clickable rows to one
 * shared click handler. inject looks up each id in a fixed order through the ButterKnife Finder
 * and casts the result to the field's type. For every row except img, helpUsRv and
 * supportContainer it also attaches a debouncing listener that forwards to target.onViewClicked.
 * reset clears the same fields again. The fragment calls inject from onCreateView and reset from
 * onDestroyView, so the fields are only usable between those two calls.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.support;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class SupportFragment$$ViewInjector<T extends SupportFragment> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView call throws, with its description string, if the id is absent from
     * source. A layout missing any of these thirteen views therefore fails at inject time rather
     * than later at first use. The description names both the field and the method so the error
     * points at the right binding.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single local view is reused for every lookup. Each listener must be set on the view
        // just found, before the next lookup reassigns the local.
        view = finder.findRequiredView(source, R.id.live_chat_ll, "field 'liveChatLl' and method 'onViewClicked'");
        target.liveChatLl = finder.castView(view, R.id.live_chat_ll, "field 'liveChatLl'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeat taps before forwarding to
        // doClick, so a double tap does not start two calls or two activities.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            // Every clickable row forwards to the same target.onViewClicked, which branches on the
            // clicked view's id to decide what to do.
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.call_center_ll, "field 'callCenterLl' and method 'onViewClicked'");
        target.callCenterLl = finder.castView(view, R.id.call_center_ll, "field 'callCenterLl'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.official_email_ll, "field 'officialEmailLl' and method 'onViewClicked'");
        target.officialEmailLl = finder.castView(view, R.id.official_email_ll, "field 'officialEmailLl'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.facebook_ll, "field 'facebookLl' and method 'onViewClicked'");
        target.facebookLl = finder.castView(view, R.id.facebook_ll, "field 'facebookLl'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.twitter_ll, "field 'twitterLl' and method 'onViewClicked'");
        target.twitterLl = finder.castView(view, R.id.twitter_ll, "field 'twitterLl'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.instagram_ll, "field 'instagramLl' and method 'onViewClicked'");
        target.instagramLl = finder.castView(view, R.id.instagram_ll, "field 'instagramLl'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.youtube_ll, "field 'youtubeLl' and method 'onViewClicked'");
        target.youtubeLl = finder.castView(view, R.id.youtube_ll, "field 'youtubeLl'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.viber_ll, "field 'viberLl' and method 'onViewClicked'");
        target.viberLl = finder.castView(view, R.id.viber_ll, "field 'viberLl'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onViewClicked(p0);
          }
        });
        // img is only bound to a field; no listener is attached, so taps on it never reach
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
        target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.to_map_rl, "field 'toMapRl' and method 'onViewClicked'");
        target.toMapRl = finder.castView(view, R.id.to_map_rl, "field 'toMapRl'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onViewClicked(p0);
          }
        });
        // The list view is bound without a listener; its field is only assigned here and cleared
        // in reset.
        view = finder.findRequiredView(source, R.id.help_us_rv, "field 'helpUsRv'");
        target.helpUsRv = finder.castView(view, R.id.help_us_rv, "field 'helpUsRv'");
        // The field is declared as a plain View, so the found view is stored directly without a
        // castView step.
        view = finder.findRequiredView(source, R.id.support_container, "field 'supportContainer'");
        target.supportContainer = view;
    }

    /**
     * Nulls all thirteen fields set by inject so the fragment stops holding on to its views. The
     * listeners remain attached to the views themselves; they are not removed here.
     */
    @Override public void reset(T target) {
        target.liveChatLl = null;
        target.callCenterLl = null;
        target.officialEmailLl = null;
        target.facebookLl = null;
        target.twitterLl = null;
        target.instagramLl = null;
        target.youtubeLl = null;
        target.viberLl = null;
        target.img = null;
        target.imgRight = null;
        target.toMapRl = null;
        target.helpUsRv = null;
        target.supportContainer = null;
    }
}
