/*
 * Lists survey questions, each with its own nested list of answers. getView sets the answer list's
 * choice mode from the question's answer type and gives it a new QuestionnaireSurveyAnswerAdapter
 * over that question's items. It then sets the list's height to fit every answer, so the answers
 * show fully inside this outer list.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game.GameQuestionListBean;
import com.welvitor.zsmart.datamall.libyana.util.SizeUtil;

import java.util.List;

public class QuestionnaireSurveyAdapter extends BaseAdapter {
    private Context mContext;
    private List<GameQuestionListBean.QuestDefRespListBean> mData;
    public QuestionnaireSurveyAdapter(Context context, List<GameQuestionListBean.QuestDefRespListBean> list) {
        this.mContext = context;
        this.mData = list;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_questionnaire_survey, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        List<GameQuestionListBean.QuestDefRespListBean.QuestionItemRespDtoListBean> dataList = mData.get(position).getQuestionItemRespDtoList();
        // "S" gives single choice and "M" multiple choice; any other type leaves the current mode,
        // which on a recycled row is the mode of the question shown there before.
        if ("S".equals(mData.get(position).getQuestAnswerType())) {
            holder.answerLv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } else if ("M".equals(mData.get(position).getQuestAnswerType())) {
            holder.answerLv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }

        // A new answer adapter is built on each call, so the answers always match this position.
        QuestionnaireSurveyAnswerAdapter surveyAnswerAdapter = new QuestionnaireSurveyAnswerAdapter(mContext, dataList);
        holder.answerLv.setAdapter(surveyAnswerAdapter);

        holder.questionName.setText(mData.get(position).getQuestDesc());

        // This must follow setAdapter, because the height is computed from the adapter that is set
        // at that moment.
        setListViewHeightBasedOnChildren(holder.answerLv);

        return convertView;
    }

    /**
     * Measures every answer row at a width capped at the screen width less dip2px(context, 60),
     * with unbounded height, and then sets the list's layout height to fit them. For example, a
     * 1080-pixel screen with 180 returned by dip2px caps rows at 900 pixels.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int deviceW = displayMetrics.widthPixels;
        int partW = deviceW - SizeUtil.dip2px(mContext, 60);
        int parentWidthSpec = View.MeasureSpec.makeMeasureSpec(partW, View.MeasureSpec.AT_MOST);
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // A height spec of 0 is UNSPECIFIED, so each row reports the full height it wants.
            listItem.measure(parentWidthSpec, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        // For three rows of 100 pixels, a 2-pixel divider and 8 pixels of padding top and bottom,
        // the height is 300 + 4 + 16 = 320; Math.max keeps an empty list from subtracting a
        // divider.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Row heights, divider heights between rows and list padding are summed.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

    class ViewHolder {
        @InjectView(R.id.question_name)
        TextView questionName;
        @InjectView(R.id.answer_lv)
        ListView answerLv;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
