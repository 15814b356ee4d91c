/*
 * Renders a game's winner list in a list view, one row per winner bean. getView reuses
 * item_winner_list, or inflates it with a tagged ViewHolder, and writes name, number and score. It
 * then loads the avatar with Glide when the bean has an image name, or else shows the default
 * drawable.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game.GameWinnerListBean;
import com.welvitor.zsmart.datamall.libyana.widget.CircleImageView;

import java.util.List;

/**
 * Lists a game's winners with avatar, name, number and score.
 */
public class WinnerListAdapter extends BaseAdapter {
    private Context mContext;
    private List<GameWinnerListBean.WinnerListBean> mData;

    public WinnerListAdapter(Context context, List<GameWinnerListBean.WinnerListBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_winner_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GameWinnerListBean.WinnerListBean item = mData.get(position);
        viewHolder.winnerNameTv.setText(item.getCustName());
        viewHolder.winnerNumberTv.setText(item.getAccNbr());
        // String.valueOf turns the score into text first, so a numeric score is printed instead of
        // being taken by setText as a string resource id.
        viewHolder.winnerScoreTv.setText(String.valueOf(item.getUserScore()));
        // The avatar name is an image URL; when it is null the default avatar is shown.
        if (item.getHeadImgName() != null) {
            // toString hands Glide a string whatever type the getter returns. Glide loads the
            // image asynchronously, and on a recycled row it replaces any request it started
            // earlier for this view.
            Glide.with(mContext).load(item.getHeadImgName().toString()).into(viewHolder.winnerAvatarCiv);
        } else {
            // Clearing first cancels a load started for this recycled view by an earlier winner,
            // so a late image cannot cover the default avatar set next.
            Glide.clear(viewHolder.winnerAvatarCiv);
            viewHolder.winnerAvatarCiv.setImageResource(R.drawable.ic_default_avatar);
        }
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.winner_avatar_civ)
        CircleImageView winnerAvatarCiv;
        @InjectView(R.id.winner_name_tv)
        TextView winnerNameTv;
        @InjectView(R.id.winner_number_tv)
        TextView winnerNumberTv;
        @InjectView(R.id.winner_score_tv)
        TextView winnerScoreTv;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
