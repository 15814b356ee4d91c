/*
 * Binds a winner row's avatar, name, number and score views into a WinnerListAdapter.ViewHolder
 * when the holder calls ButterKnife.inject. Each id must exist in the row and fit the field's
 * type, or inject throws and names the field.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class WinnerListAdapter$ViewHolder$$ViewInjector<T extends WinnerListAdapter.ViewHolder> implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // The avatar field is a CircleImageView, so castView needs the layout's winner_avatar_civ
        // to be that view or a subclass of it.
        target.winnerAvatarCiv = finder.castView((View) finder.findRequiredView(source, R.id.winner_avatar_civ, "field 'winnerAvatarCiv'"), R.id.winner_avatar_civ, "field 'winnerAvatarCiv'");
        target.winnerNameTv = finder.castView((View) finder.findRequiredView(source, R.id.winner_name_tv, "field 'winnerNameTv'"), R.id.winner_name_tv, "field 'winnerNameTv'");
        target.winnerNumberTv = finder.castView((View) finder.findRequiredView(source, R.id.winner_number_tv, "field 'winnerNumberTv'"), R.id.winner_number_tv, "field 'winnerNumberTv'");
        target.winnerScoreTv = finder.castView((View) finder.findRequiredView(source, R.id.winner_score_tv, "field 'winnerScoreTv'"), R.id.winner_score_tv, "field 'winnerScoreTv'");
    }

    @Override
    public void reset(T target) {
        // reset clears all four fields, which drops the holder's references to the row's views.
        target.winnerAvatarCiv = null;
        target.winnerNameTv = null;
        target.winnerNumberTv = null;
        target.winnerScoreTv = null;
    }
}
