/*
 * Binds the questionnaire game detail fragment's view fields and click handlers to an inflated
 * layout. inject looks up each id in source through the finder, casts the view to the field's type
 * and stores it on the target. Four views also get a click listener that forwards to the target's
 * onViewClicked: menu_left, menu_right, questionnaire_survey_btn and to_winner_list_ll. reset
 * nulls every field that inject set. The fragment calls inject after inflating and reset in
 * onDestroyView.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

/**
 * The bound fields are package-private on the fragment, so this class must stay in the same
 * package to assign them directly.
 */
public class QuestionnaireGameDetailFragment$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game.QuestionnaireGameDetailFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder,
                       final T target,
                       Object source) {

        View view;
        // findRequiredView fails if the id is missing from source, and the description string
        // names the field in that error. A layout change that drops any of these ids breaks
        // inflation of the fragment.
        view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
        // castView casts to the field's declared type, so a layout that changes the widget class
        // for this id fails here rather than later.
        target.mainToobarTitle = finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
        view = finder.findRequiredView(source, R.id.jz_video, "field 'mJzVideo'");
        target.mJzVideo = finder.castView(view, R.id.jz_video, "field 'mJzVideo'");
        view = finder.findRequiredView(source, R.id.my_scrollview, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.my_scrollview, "field 'mScrollView'");
        // One lookup serves both the field and the click method, which is why the description
        // names both.
        view = finder.findRequiredView(source, R.id.menu_left, "field 'menuLeft' and method 'onViewClicked'");
        target.menuLeft = finder.castView(view, R.id.menu_left, "field 'menuLeft'");
        // The debouncing listener collapses rapid repeat taps into one call, so a double tap does
        // not trigger the action twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View resource) {
                // The clicked view is passed through so that the fragment's switch on getId picks
                // the action; every bound click goes to this one method.
                target.onViewClicked(resource);
            }
        });
        view = finder.findRequiredView(source, R.id.menu_right, "field 'menuRight' and method 'onViewClicked'");
        target.menuRight = finder.castView(view, R.id.menu_right, "field 'menuRight'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View resource) {
                target.onViewClicked(resource);
            }
        });
        view = finder.findRequiredView(source, R.id.home_toolbar, "field 'homeToolbar'");
        target.homeToolbar = finder.castView(view, R.id.home_toolbar, "field 'homeToolbar'");
        view = finder.findRequiredView(source, R.id.survey_name_tv, "field 'surveyNameTv'");
        target.surveyNameTv = finder.castView(view, R.id.survey_name_tv, "field 'surveyNameTv'");
        view = finder.findRequiredView(source, R.id.active_content, "field 'activeContent'");
        target.activeContent = finder.castView(view, R.id.active_content, "field 'activeContent'");
        view = finder.findRequiredView(source, R.id.active_prizes, "field 'activePrizes'");
        target.activePrizes = finder.castView(view, R.id.active_prizes, "field 'activePrizes'");
        view = finder.findRequiredView(source, R.id.winner4_iv, "field 'winner4Iv'");
        target.winner4Iv = finder.castView(view, R.id.winner4_iv, "field 'winner4Iv'");
        view = finder.findRequiredView(source, R.id.winner3_iv, "field 'winner3Iv'");
        target.winner3Iv = finder.castView(view, R.id.winner3_iv, "field 'winner3Iv'");
        view = finder.findRequiredView(source, R.id.winner2_iv, "field 'winner2Iv'");
        target.winner2Iv = finder.castView(view, R.id.winner2_iv, "field 'winner2Iv'");
        view = finder.findRequiredView(source, R.id.winner1_iv, "field 'winner1Iv'");
        target.winner1Iv = finder.castView(view, R.id.winner1_iv, "field 'winner1Iv'");
        view = finder.findRequiredView(source, R.id.all_replies_count_tv, "field 'allRepliesCountTv'");
        target.allRepliesCountTv = finder.castView(view, R.id.all_replies_count_tv, "field 'allRepliesCountTv'");
        view = finder.findRequiredView(source, R.id.all_replies_lv, "field 'allRepliesLv'");
        target.allRepliesLv = finder.castView(view, R.id.all_replies_lv, "field 'allRepliesLv'");
        // The click on this button opens either the answers screen or the questionnaire screen,
        // depending on the game's participation flag.
        view = finder.findRequiredView(source, R.id.questionnaire_survey_btn, "field 'questionnaireSurveyBtn' and method 'onViewClicked'");
        target.questionnaireSurveyBtn = finder.castView(view, R.id.questionnaire_survey_btn, "field 'questionnaireSurveyBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View resource) {
                target.onViewClicked(resource);
            }
        });
        view = finder.findRequiredView(source, R.id.winner_total_tv, "field 'winnerTotalTv'");
        target.winnerTotalTv = finder.castView(view, R.id.winner_total_tv, "field 'winnerTotalTv'");
        view = finder.findRequiredView(source, R.id.to_winner_list_ll, "field 'to_winner_list_ll' and method 'onViewClicked'");
        // No castView call here because the field is a plain View, so the found view is assigned
        // as it is.
        target.to_winner_list_ll = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View resource) {
                target.onViewClicked(resource);
            }
        });
    }

    @Override
    public void reset(T target) {

        // Clearing these fields drops the fragment's references to the old view hierarchy. The
        // fragment keeps and re-injects the same rootView in onCreateView.
        target.mainToobarTitle = null;
        target.mJzVideo = null;
        target.mScrollView = null;
        target.menuLeft = null;
        target.menuRight = null;
        target.homeToolbar = null;
        target.surveyNameTv = null;
        target.activeContent = null;
        target.activePrizes = null;
        target.winner4Iv = null;
        target.winner3Iv = null;
        target.winner2Iv = null;
        target.winner1Iv = null;
        target.allRepliesCountTv = null;
        target.allRepliesLv = null;
        target.questionnaireSurveyBtn = null;
        target.winnerTotalTv = null;
        target.to_winner_list_ll = null;

    }
}
