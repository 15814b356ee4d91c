/*
 * Binds the home fragment's fields and click handlers to views in its layout. ButterKnife calls
 * inject with the root view as the source after inflation, and reset when the view is torn down.
 * Each bound field is found by id and cast to the field's declared type. Each clickable view gets
 * a debouncing listener that forwards to the target's single onViewClicked, which then tells the
 * actions apart by view id. The fields are written directly, so the target's bound fields must not
 * be private.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.widget.CircularProgressBar;
import com.welvitor.zsmart.datamall.libyana.widget.SuperSwipeRefreshLayout;

/**
 * The bound T extends AppHomeFragment, so the same injector can serve that fragment or a subclass
 * and reach its package-visible fields without a cast.
 */
public class AppHomeFragment$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.ui.fragment.home
        .AppHomeFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; after each step it holds the most recent view, and
        // the click bindings below depend on that.
        View view;
        // findRequiredView throws when the id is not found, and puts the quoted description into
        // the error message so the failing binding can be named.
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        // castView casts the found view to the field's type, ConvenientBanner here, and a mismatch
        // with the layout fails with the same description.
        target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
        view = finder.findRequiredView(source, R.id.home_main_container, "field 'mHomeMainContainer'");
        target.mHomeMainContainer = finder.castView(view, R.id.home_main_container, "field 'mHomeMainContainer'");
        view = finder.findRequiredView(source, R.id.home_bg_iv, "field 'mHomeBgIv'");
        target.mHomeBgIv = finder.castView(view, R.id.home_bg_iv, "field 'mHomeBgIv'");
        view = finder.findRequiredView(source, R.id.your_balance_container, "field 'mHomeYourBalanceContainer'");
        target.mHomeYourBalanceContainer = finder.castView(view, R.id.your_balance_container, "field 'mHomeYourBalanceContainer'");
        view = finder.findRequiredView(source, R.id.balance_container, "field 'mHomeBalanceContainer'");
        target.mHomeBalanceContainer = finder.castView(view, R.id.balance_container, "field 'mHomeBalanceContainer'");
        // The pull-to-refresh container is bound here, and the fragment then attaches its header
        // and listener to it.
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.home_remaining_voice_bg, "field 'mHomeRemainingVoiceBg'");
        // The field is declared as a plain View, so it is assigned with no cast.
        target.mHomeRemainingVoiceBg = view;
        view = finder.findRequiredView(source, R.id.home_circular_progress_bar, "field 'mCircularProgressBar'");
        target.mCircularProgressBar = finder.castView(view, R.id.home_circular_progress_bar, "field 'mCircularProgressBar'");
        view = finder.findRequiredView(source, R.id.home_remaining_title, "field 'mHomeRemainingTitle'");
        target.mHomeRemainingTitle = finder.castView(view, R.id.home_remaining_title, "field 'mHomeRemainingTitle'");
        view = finder.findRequiredView(source, R.id.home_remaining_remain, "field 'mHomeRemainingTv'");
        target.mHomeRemainingTv = finder.castView(view, R.id.home_remaining_remain, "field 'mHomeRemainingTv'");
        view = finder.findRequiredView(source, R.id.home_remaining_total, "field 'mHomeRemainingTotal'");
        target.mHomeRemainingTotal = finder.castView(view, R.id.home_remaining_total, "field 'mHomeRemainingTotal'");
        view = finder.findRequiredView(source, R.id.your_balance_title_tv, "field 'mHomeBalanceTitleTv'");
        target.mHomeBalanceTitleTv = finder.castView(view, R.id.your_balance_title_tv, "field 'mHomeBalanceTitleTv'");
        view = finder.findRequiredView(source, R.id.your_balance_tv, "field 'mHomeBalanceTv'");
        target.mHomeBalanceTv = finder.castView(view, R.id.your_balance_tv, "field 'mHomeBalanceTv'");
        view = finder.findRequiredView(source, R.id.refresh_time, "field 'mHomeRefreshTime'");
        target.mHomeRefreshTime = finder.castView(view, R.id.refresh_time, "field 'mHomeRefreshTime'");
        // The description names both a field and a method, because this one view has a field
        // assigned and a click handler attached.
        view = finder.findRequiredView(source, R.id.account_balance_add, "field 'mAccountBalanceAdd' and method 'onViewClicked'");
        // The field is a plain View, so no cast is needed before attaching the listener.
        target.mAccountBalanceAdd = view;
        // DebouncingOnClickListener drops taps that arrive while a click is still being handled,
        // so a quick double tap does not fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every handler forwards the clicked view, because the target's onViewClicked
                // picks its action from the view's id.
                target.onViewClicked(p0);
            }
        });
        // The avatar is bound as an ImageView so that an image can be loaded into it, and it also
        // opens an action when tapped.
        view = finder.findRequiredView(source, R.id.home_avatar, "field 'mHomeAvatar' and method 'onViewClicked'");
        target.mHomeAvatar = finder.castView(view, R.id.home_avatar, "field 'mHomeAvatar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three selector images each get a field, so their drawables can be swapped, and a
        // click handler that switches the remaining-type tab.
        view = finder.findRequiredView(source, R.id.home_select1, "field 'mHomeRemainSelectIv1' and method 'onViewClicked'");
        target.mHomeRemainSelectIv1 = finder.castView(view, R.id.home_select1, "field 'mHomeRemainSelectIv1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_select2, "field 'mHomeRemainSelectIv2' and method 'onViewClicked'");
        target.mHomeRemainSelectIv2 = finder.castView(view, R.id.home_select2, "field 'mHomeRemainSelectIv2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_select3, "field 'mHomeRemainSelectIv3' and method 'onViewClicked'");
        target.mHomeRemainSelectIv3 = finder.castView(view, R.id.home_select3, "field 'mHomeRemainSelectIv3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four favourite-service labels and, below, their four icons are fields only, because
        // the fragment fills them from its favourites list.
        view = finder.findRequiredView(source, R.id.top_services_text_1, "field 'topServiceText1'");
        target.topServiceText1 = finder.castView(view, R.id.top_services_text_1, "field 'topServiceText1'");
        view = finder.findRequiredView(source, R.id.top_services_text_2, "field 'topServiceText2'");
        target.topServiceText2 = finder.castView(view, R.id.top_services_text_2, "field 'topServiceText2'");
        view = finder.findRequiredView(source, R.id.top_services_text_3, "field 'topServiceText3'");
        target.topServiceText3 = finder.castView(view, R.id.top_services_text_3, "field 'topServiceText3'");
        view = finder.findRequiredView(source, R.id.top_services_text_4, "field 'topServiceText4'");
        target.topServiceText4 = finder.castView(view, R.id.top_services_text_4, "field 'topServiceText4'");
        view = finder.findRequiredView(source, R.id.top_services_img_1, "field 'topServicesImg1'");
        target.topServicesImg1 = finder.castView(view, R.id.top_services_img_1, "field 'topServicesImg1'");
        view = finder.findRequiredView(source, R.id.top_services_img_2, "field 'topServicesImg2'");
        target.topServicesImg2 = finder.castView(view, R.id.top_services_img_2, "field 'topServicesImg2'");
        view = finder.findRequiredView(source, R.id.top_services_img_3, "field 'topServicesImg3'");
        target.topServicesImg3 = finder.castView(view, R.id.top_services_img_3, "field 'topServicesImg3'");
        view = finder.findRequiredView(source, R.id.top_services_img_4, "field 'topServicesImg4'");
        target.topServicesImg4 = finder.castView(view, R.id.top_services_img_4, "field 'topServicesImg4'");
        // From here on the views have a click binding only; no field is kept, so reset has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.your_balance_add, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.see_all_services, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four favourite-service tiles are clickable containers, separate from the text and
        // image views bound above.
        view = finder.findRequiredView(source, R.id.top_services_1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.top_services_2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.top_services_3, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.top_services_4, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These containers for features on the home screen send their taps to the same handler.
        view = finder.findRequiredView(source, R.id.daily_bound_container, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.questionnaire_game_container, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.score_redemption_container, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.eshop_container, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the fields are nulled; the click listeners stay on the old views, which are
        // released together with them.
        target.convenientBanner = null;
        target.mHomeMainContainer = null;
        target.mHomeBgIv = null;
        target.mHomeYourBalanceContainer = null;
        target.mHomeBalanceContainer = null;
        target.mRefreshLayout = null;
        target.mHomeRemainingVoiceBg = null;
        target.mCircularProgressBar = null;
        target.mHomeRemainingTitle = null;
        target.mHomeRemainingTv = null;
        target.mHomeRemainingTotal = null;
        target.mHomeBalanceTitleTv = null;
        target.mHomeBalanceTv = null;
        target.mHomeRefreshTime = null;
        target.mAccountBalanceAdd = null;
        target.mHomeAvatar = null;
        target.mHomeRemainSelectIv1 = null;
        target.mHomeRemainSelectIv2 = null;
        target.mHomeRemainSelectIv3 = null;
        target.topServiceText1 = null;
        target.topServiceText2 = null;
        target.topServiceText3 = null;
        target.topServiceText4 = null;
        target.topServicesImg1 = null;
        target.topServicesImg2 = null;
        target.topServicesImg3 = null;
        target.topServicesImg4 = null;
    }
}
