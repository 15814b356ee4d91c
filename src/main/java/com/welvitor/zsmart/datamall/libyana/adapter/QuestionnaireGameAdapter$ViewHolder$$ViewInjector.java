/*
 * Binds the six view fields of a questionnaire game card holder, from the rounded cover image to
 * the join button and the player-count label, and nulls them all in reset. Each id goes through
 * findRequiredView, so a card layout missing any of them makes inject fail with that field's name.
 * castView then converts the found view to the field's declared type, such as RoundAngleImageView
 * for the cover.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.widget.RoundAngleImageView;

public class QuestionnaireGameAdapter$ViewHolder$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.adapter.QuestionnaireGameAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.game_cover_iv, "field 'gameCoverIv'");
        target.gameCoverIv = finder.castView(view, R.id.game_cover_iv, "field 'gameCoverIv'");
        view = finder.findRequiredView(source, R.id.game_title_tv, "field 'gameTitleTv'");
        target.gameTitleTv = finder.castView(view, R.id.game_title_tv, "field 'gameTitleTv'");
        view = finder.findRequiredView(source, R.id.game_eff_date_tv, "field 'gameEffDateTv'");
        target.gameEffDateTv = finder.castView(view, R.id.game_eff_date_tv, "field 'gameEffDateTv'");
        view = finder.findRequiredView(source, R.id.game_exp_data_tv, "field 'gameExpDataTv'");
        target.gameExpDataTv = finder.castView(view, R.id.game_exp_data_tv, "field 'gameExpDataTv'");
        // The join control is cast to TextView to match the field, so the view at this id must be
        // a TextView or a subclass.
        view = finder.findRequiredView(source, R.id.game_join_it_btn, "field 'gameJoinItBtn'");
        target.gameJoinItBtn = finder.castView(view, R.id.game_join_it_btn, "field 'gameJoinItBtn'");
        view = finder.findRequiredView(source, R.id.join_in_number_tv, "field 'gameJoinItNumber'");
        target.gameJoinItNumber = finder.castView(view, R.id.join_in_number_tv, "field 'gameJoinItNumber'");
    }

    public void reset(T target) {
        target.gameCoverIv = null;
        target.gameTitleTv = null;
        target.gameEffDateTv = null;
        target.gameExpDataTv = null;
        target.gameJoinItBtn = null;
        target.gameJoinItNumber = null;
    }
}
