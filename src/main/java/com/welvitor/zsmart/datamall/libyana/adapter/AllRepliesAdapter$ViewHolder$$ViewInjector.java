/*
 * Binds the avatar, name, time and content views of a reply row to the holder fields through
 * ButterKnife, and nulls them on reset.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.widget.CircleImageView;

public class AllRepliesAdapter$ViewHolder$$ViewInjector<T extends AllRepliesAdapter.ViewHolder> implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.repliesAvatarCiv = finder.castView((View) finder.findRequiredView(source, R.id.replies_avatar_civ, "field 'repliesAvatarCiv'"), R.id.replies_avatar_civ, "field 'repliesAvatarCiv'");
        target.repliesNameTv = finder.castView((View) finder.findRequiredView(source, R.id.replies_name_tv, "field 'repliesNameTv'"), R.id.replies_name_tv, "field 'repliesNameTv'");
        target.repliesTimeTv = finder.castView((View) finder.findRequiredView(source, R.id.replies_time_tv, "field 'repliesTimeTv'"), R.id.replies_time_tv, "field 'repliesTimeTv'");
        target.repliesContentTv = finder.castView((View) finder.findRequiredView(source, R.id.replies_content_tv, "field 'repliesContentTv'"), R.id.replies_content_tv, "field 'repliesContentTv'");
    }

    @Override
    public void reset(T target) {
        target.repliesAvatarCiv = null;
        target.repliesNameTv = null;
        target.repliesTimeTv = null;
        target.repliesContentTv = null;
    }
}
