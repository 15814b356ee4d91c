/*
 * Shows game replies as list rows with the customer name, answer date, reply text and a round
 * avatar. getView reuses recycled rows through the ViewHolder kept in the view's tag and fills
 * each row from a ReplyListBean. Avatars load through Glide, falling back to a default drawable.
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
import com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game.GameReplyListBean;
import com.welvitor.zsmart.datamall.libyana.widget.CircleImageView;

import java.util.List;

public class AllRepliesAdapter extends BaseAdapter {
    private Context mContext;
    private List<GameReplyListBean.ReplyListBean> mData;

    public AllRepliesAdapter(Context context, List<GameReplyListBean.ReplyListBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still read the list directly.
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
        // A new row is inflated and its holder kept in the tag; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_all_replies, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GameReplyListBean.ReplyListBean item = mData.get(position);
        viewHolder.repliesNameTv.setText(item.getCustName());
        viewHolder.repliesTimeTv.setText(item.getUserAnswerDate());
        viewHolder.repliesContentTv.setText(item.getReply());
        // When the avatar name is null, the default avatar is shown. Otherwise its string form is
        // handed to Glide as the load source.
        if (item.getHeadImgName() != null) {
            Glide.with(mContext).load(item.getHeadImgName().toString()).into(viewHolder.repliesAvatarCiv);
        } else {
            // Clearing Glide on the view cancels any load started for the item this recycled row
            // showed before, so a late image cannot replace the default avatar.
            Glide.clear(viewHolder.repliesAvatarCiv);
            viewHolder.repliesAvatarCiv.setImageResource(R.drawable.ic_default_avatar);
        }

        return convertView;
    }

    class ViewHolder {
        /**
         * Fields are package-private so the generated injector in the same package can assign
         * them.
         */
        @InjectView(R.id.replies_avatar_civ)
        CircleImageView repliesAvatarCiv;
        @InjectView(R.id.replies_name_tv)
        TextView repliesNameTv;
        @InjectView(R.id.replies_time_tv)
        TextView repliesTimeTv;
        @InjectView(R.id.replies_content_tv)
        TextView repliesContentTv;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
