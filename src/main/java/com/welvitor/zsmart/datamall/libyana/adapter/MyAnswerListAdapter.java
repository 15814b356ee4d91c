/*
 * Lists questionnaire questions, each row showing the question text above a nested ListView of its
 * answers. getView gives the row a fresh MyAnswerChildListAdapter for that question's answer list.
 * setListViewHeightBasedOnChildren then measures every answer row and sets the nested list's
 * height to their total plus dividers, so the nested list is as tall as all its answers.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.content.Context;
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
import com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game.MyAnswerListBean;
import com.welvitor.zsmart.datamall.libyana.util.SizeUtil;

import java.util.List;

public class MyAnswerListAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyAnswerListBean.QuestionInfoListBean> mData;

    public MyAnswerListAdapter(Context context, List<MyAnswerListBean.QuestionInfoListBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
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
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_questionnaire_survey, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        List<MyAnswerListBean.QuestionInfoListBean.QuestionAnswerInfoListBean> list = mData.get(position).getQuestionAnswerInfoList();
        // A new child adapter is made on every bind, recycled rows included, so the nested list
        // always shows this position's answers.
        MyAnswerChildListAdapter myAnswerChildListAdapter = new MyAnswerChildListAdapter(mContext, list);
        viewHolder.answerLv.setAdapter(myAnswerChildListAdapter);

        MyAnswerListBean.QuestionInfoListBean questionInfoListBean = mData.get(position);
        viewHolder.questionName.setText(questionInfoListBean.getQuestDesc());
        // Must run after setAdapter, because the height is taken from the adapter just set.
        setListViewHeightBasedOnChildren(viewHolder.answerLv);


        return convertView;
    }

    // 计算childrenListView高度
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter there is nothing to measure, and the nested list's height is left as it
        // was.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // The AT_MOST width lets each answer row wrap its text within the screen width less
        // SizeUtil.dip2px(mContext, 60.0F). Narrower space means more wrapping and a taller total.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(mContext.getResources().getDisplayMetrics().widthPixels - SizeUtil.dip2px(mContext, 60.0F), View.MeasureSpec.AT_MOST);

        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // Passing null as convertView makes the child adapter build a fresh view each time, so
            // measuring does not touch views the nested list is showing.
            View listItem = listAdapter.getView(i, null, listView);
            // A height spec of 0 is UNSPECIFIED with size 0, so each answer row reports its full
            // natural height.
            listItem.measure(measureSpec, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Sums child heights plus the dividers between them. An empty answer list gives height
        // 0.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1);
        // Setting the layout params requests a new layout, so the nested list takes the computed
        // height. For example, three 40px answers with a 2px divider give 3*40 + 2*2 = 124px.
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
