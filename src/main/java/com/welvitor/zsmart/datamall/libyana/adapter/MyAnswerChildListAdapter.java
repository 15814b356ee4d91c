/*
 * Feeds one question's answer options to a list view, one row per option bean. getView reuses a
 * recycled row's tagged ViewHolder, or inflates item_my_answer_child and tags a new one, then
 * writes the option text and sets the check box from selFlag. Nothing here writes back to the
 * beans.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game.MyAnswerListBean;

import java.util.List;

/**
 * Read-only answer options of one question, with the options the user chose (selFlag "Y") checked.
 */
public class MyAnswerChildListAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyAnswerListBean.QuestionInfoListBean.QuestionAnswerInfoListBean> mData;

    public MyAnswerChildListAdapter(Context context, List<MyAnswerListBean.QuestionInfoListBean.QuestionAnswerInfoListBean> list) {
        mContext = context;
        mData = list;
    }

    @Override
    public int getCount() {
        // A null list means zero rows, and no view is built.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Nothing guards the position, so one outside the list throws.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_answer_child, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        MyAnswerListBean.QuestionInfoListBean.QuestionAnswerInfoListBean bean = mData.get(position);
        holder.answerContextTv.setText(bean.getQuestionItemValue());
        // The checked state is set on every bind, both ways, because a recycled row may still be
        // checked from an earlier option. "Y".equals leaves the box unchecked for a null flag or
        // any other value, e.g. "N", without a separate null check.
        holder.selectBtn.setChecked("Y".equals(bean.getSelFlag()));
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.select_btn)
        CheckBox selectBtn;
        @InjectView(R.id.answer_context_tv)
        TextView answerContextTv;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
