/*
 * Holds a questionnaire's question set as a two-level tree: the outer bean owns a list of
 * questions, each question carries its id, questionnaire number, text, answer type and a list of
 * options, and each option carries its own ids, display value, key and a selection flag. There is
 * no logic, and values only move in and out through the accessors. Every list is stored and
 * returned as the same reference, so code that edits a returned list edits the bean. All three
 * classes implement Serializable, so Java serialization of a bean also needs the list objects
 * placed in it to be serializable.
 */
package com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game;

import java.io.Serializable;
import java.util.List;

public class GameQuestionListBean implements Serializable {
    private List<QuestDefRespListBean> questDefRespList;

    /**
     * Returns null until a list has been set, since nothing initialises the field, so callers must
     * check before iterating.
     */
    public List<QuestDefRespListBean> getQuestDefRespList() {
        return questDefRespList;
    }

    /**
     * Keeps the caller's list rather than a copy, so adding or removing questions through either
     * reference changes both.
     */
    public void setQuestDefRespList(List<QuestDefRespListBean> questDefRespList) {
        this.questDefRespList = questDefRespList;
    }

    public static class QuestDefRespListBean implements Serializable {
        private String questId;
        /**
         * The question id is a String but this questionnaire id is an int, so an absent value
         * reads as 0 rather than null.
         */
        private int questionaireId;
        private String questDesc;
        private String questAnswerType;
        private List<QuestionItemRespDtoListBean> questionItemRespDtoList;

        public String getQuestId() {
            return questId;
        }

        public void setQuestId(String questId) {
            this.questId = questId;
        }

        public int getQuestionaireId() {
            return questionaireId;
        }

        public void setQuestionaireId(int questionaireId) {
            this.questionaireId = questionaireId;
        }

        public String getQuestDesc() {
            return questDesc;
        }

        public void setQuestDesc(String questDesc) {
            this.questDesc = questDesc;
        }

        public String getQuestAnswerType() {
            return questAnswerType;
        }

        public void setQuestAnswerType(String questAnswerType) {
            this.questAnswerType = questAnswerType;
        }

        public List<QuestionItemRespDtoListBean> getQuestionItemRespDtoList() {
            return questionItemRespDtoList;
        }

        public void setQuestionItemRespDtoList(List<QuestionItemRespDtoListBean> questionItemRespDtoList) {
            this.questionItemRespDtoList = questionItemRespDtoList;
        }

        public static class QuestionItemRespDtoListBean implements Serializable {
            /**
             * A primitive that defaults to false, so every option starts unselected until
             * setSelect is called.
             */
            private boolean isSelect;
            /**
             * Unlike the String questId of the enclosing question, this id is an int, so matching
             * an option to its question needs a conversion, for example the text "12" against the
             * number 12.
             */
            private int questId;
            private int questionItemId;
            private String questionItemValue;
            private String questItemKey;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public int getQuestId() {
                return questId;
            }

            public void setQuestId(int questId) {
                this.questId = questId;
            }

            public int getQuestionItemId() {
                return questionItemId;
            }

            public void setQuestionItemId(int questionItemId) {
                this.questionItemId = questionItemId;
            }

            public String getQuestionItemValue() {
                return questionItemValue;
            }

            public void setQuestionItemValue(String questionItemValue) {
                this.questionItemValue = questionItemValue;
            }

            public String getQuestItemKey() {
                return questItemKey;
            }

            public void setQuestItemKey(String questItemKey) {
                this.questItemKey = questItemKey;
            }
        }
    }
}
