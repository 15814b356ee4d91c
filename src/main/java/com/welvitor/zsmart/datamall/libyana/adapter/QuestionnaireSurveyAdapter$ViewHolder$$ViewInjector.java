/*
 * Binds the question label and the nested answer list of a survey question row holder, and reset
 * clears both. Each lookup goes through findRequiredView, so a layout without either id makes
 * inject fail; the list is cast to ListView so the adapter can set its choice mode.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class QuestionnaireSurveyAdapter$ViewHolder$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.adapter.QuestionnaireSurveyAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.question_name, "field 'questionName'");
        target.questionName = finder.castView(view, R.id.question_name, "field 'questionName'");
        view = finder.findRequiredView(source, R.id.answer_lv, "field 'answerLv'");
        target.answerLv = finder.castView(view, R.id.answer_lv, "field 'answerLv'");
    }

    public void reset(T target) {
        target.questionName = null;
        target.answerLv = null;
    }
}
