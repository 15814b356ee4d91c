/*
 * Feeds a ListView with the answer options of one questionnaire question, showing each option's
 * text and its selected flag. getView inflates item_answer_multiple_choice only when no recycled
 * row is given, and keeps the row's views in a ViewHolder that ButterKnife fills and that is
 * stored as the row's tag. Checkbox changes are written straight back into the beans with
 * setSelect. The constructor keeps the caller's list by reference, so the caller reads the
 * selections from the same objects.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game.GameQuestionListBean;
import com.welvitor.zsmart.datamall.libyana.widget.CheckableRelativeLayout;

import java.util.List;

public class QuestionnaireSurveyAnswerAdapter extends BaseAdapter {
    private Context mContext;
    private List<GameQuestionListBean.QuestDefRespListBean.QuestionItemRespDtoListBean> mData;

    public QuestionnaireSurveyAnswerAdapter(Context context, List<GameQuestionListBean.QuestDefRespListBean.QuestionItemRespDtoListBean> list) {
        mContext = context;
        mData = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing on size().
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the row order rather than the beans.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated. A recycled convertView already carries its ViewHolder as
        // its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_answer_multiple_choice, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        GameQuestionListBean.QuestDefRespListBean.QuestionItemRespDtoListBean bean = mData.get(position);
        holder.answerContextTv.setText(bean.getQuestionItemValue());

        // setOnCheckedChangeListener replaces any listener that a recycled row brought from its
        // previous position. Changes are therefore written to the bean at this position and not to
        // an earlier one.
        holder.selectBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mData.get(position).setSelect(b);
            }
        });
        ((ListView) parent).setItemChecked(position, bean.isSelect());
        return convertView;
    }


    /**
     * Holds one row's views. The constructor fills the annotated fields from the inflated row
     * through ButterKnife.
     */
    class ViewHolder {

        @InjectView(R.id.select_btn)
        CheckBox selectBtn;
        @InjectView(R.id.answer_context_tv)
        TextView answerContextTv;
        @InjectView(R.id.item_view)
        CheckableRelativeLayout itemView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
