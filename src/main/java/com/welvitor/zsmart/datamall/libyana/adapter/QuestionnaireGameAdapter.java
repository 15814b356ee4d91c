/*
 * Shows questionnaire games as RecyclerView cards and reports taps on each card's join button
 * through a listener set by the caller. The tab passed at construction sets the button style:
 * "History" shows a winner-list button, and any other tab shows a join button. onBindViewHolder
 * fills the title, the effective and expiry dates and the player count from the bean at that
 * position.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game.QuestionnaireGameListBean;
import com.welvitor.zsmart.datamall.libyana.widget.RoundAngleImageView;

import java.util.List;

public class QuestionnaireGameAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<QuestionnaireGameListBean.GameQuestRespListBean> mData;
    private String mTab;
    /**
     * This may stay null, in which case clicks are ignored.
     */
    private OnGameItemClickListener mOnGameItemClickListener;

    public void setOnGameItemClickListener(OnGameItemClickListener listener) {
        this.mOnGameItemClickListener = listener;
    }

    public interface OnGameItemClickListener {
        void onItemClick(QuestionnaireGameListBean.GameQuestRespListBean data);
    }
    public QuestionnaireGameAdapter(Context context, List<QuestionnaireGameListBean.GameQuestRespListBean> list, String tab) {
        this.mContext = context;
        mData = list;
        mTab = tab;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The card is inflated with the parent but not attached, because RecyclerView adds the
        // view itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_questionnaire_game, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The comparison is exact and case-sensitive, and the literal comes first, so a null tab
        // gets the join style.
        if ("History".equals(mTab)) {
            viewHolder.gameJoinItBtn.setBackgroundResource(R.drawable.questionnaire_games_history);
            viewHolder.gameJoinItBtn.setText(R.string.winner_list);
        } else {
            viewHolder.gameJoinItBtn.setBackgroundResource(R.drawable.common_btn_gradient_corners);
            viewHolder.gameJoinItBtn.setText(R.string.join_it);
        }

        // A new listener is set on every bind, replacing the one from the holder's previous
        // position; it reads mData with the position captured at bind time.
        viewHolder.gameJoinItBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGameItemClickListener != null) {
                    mOnGameItemClickListener.onItemClick(mData.get(position));
                }
            }
        });

        QuestionnaireGameListBean.GameQuestRespListBean data = mData.get(position);
        viewHolder.gameTitleTv.setText(data.getQuestionaireTheme());
        viewHolder.gameEffDateTv.setText(mContext.getResources().getString(R.string.effective_date_) + data.getEffDate());
        String expDateStr = "";
        Object expDateObj = data.getExpDate();
        // A null expiry date is shown as an empty string after the label, not as the text "null"
        // that concatenation would give.
        if (expDateObj != null) {
            expDateStr = expDateObj.toString();
        }
        viewHolder.gameExpDataTv.setText(mContext.getResources().getString(R.string.expiry_date_) + expDateStr);
        // Appending "" turns the count into text; if the count were passed to setText as an int,
        // it would be looked up as a string resource id.
        viewHolder.gameJoinItNumber.setText(data.getPlayers() + "");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cards.
        return mData != null ? mData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.game_cover_iv)
        RoundAngleImageView gameCoverIv;
        @InjectView(R.id.game_title_tv)
        TextView gameTitleTv;
        @InjectView(R.id.game_eff_date_tv)
        TextView gameEffDateTv;
        @InjectView(R.id.game_exp_data_tv)
        TextView gameExpDataTv;
        @InjectView(R.id.game_join_it_btn)
        TextView gameJoinItBtn;
        @InjectView(R.id.join_in_number_tv)
        TextView gameJoinItNumber;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
