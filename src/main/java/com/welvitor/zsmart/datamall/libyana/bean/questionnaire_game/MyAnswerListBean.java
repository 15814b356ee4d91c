/*
 * Holds a user's own past answers: a reply string and a list of questions, each with its id, text,
 * answer type and a result string for the user's answer. Each question also lists all its options,
 * each with a per-option selection flag. The structure mirrors the question-list bean but records
 * selection as the String selFlag instead of a boolean, and it adds userAnswerResult at question
 * level. The accessors only store and return references, and no list is copied or checked.
 */
package com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game;

import java.util.List;

public class MyAnswerListBean {
    private String reply;
    private List<QuestionInfoListBean> questionInfoList;

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    /**
     * Returns null until a list is set, since nothing initialises the field.
     */
    public List<QuestionInfoListBean> getQuestionInfoList() {
        return questionInfoList;
    }

    public void setQuestionInfoList(List<QuestionInfoListBean> questionInfoList) {
        this.questionInfoList = questionInfoList;
    }

    public static class QuestionInfoListBean {
        private String questId;
        private String questDesc;
        private String questAnswerType;
        /**
         * Free text rather than a boolean or enum, so any comparison against an expected result
         * must match the exact string.
         */
        private String userAnswerResult;
        private List<QuestionAnswerInfoListBean> questionAnswerInfoList;

        public String getQuestId() {
            return questId;
        }

        public void setQuestId(String questId) {
            this.questId = questId;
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

        public String getUserAnswerResult() {
            return userAnswerResult;
        }

        public void setUserAnswerResult(String userAnswerResult) {
            this.userAnswerResult = userAnswerResult;
        }

        public List<QuestionAnswerInfoListBean> getQuestionAnswerInfoList() {
            return questionAnswerInfoList;
        }

        public void setQuestionAnswerInfoList(List<QuestionAnswerInfoListBean> questionAnswerInfoList) {
            this.questionAnswerInfoList = questionAnswerInfoList;
        }

        public static class QuestionAnswerInfoListBean {
            /**
             * An int, while the enclosing question's questId is a String, so relating an option to
             * its question means converting one to the other, for example "7" and 7.
             */
            private int questId;
            private int questionItemId;
            private String questionItemValue;
            private String questItemKey;
            /**
             * A String, so an unset option reads as null rather than false, and code checking
             * selection must handle null as well as whatever flag values it expects.
             */
            private String selFlag;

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

            public String getSelFlag() {
                return selFlag;
            }

            public void setSelFlag(String selFlag) {
                this.selFlag = selFlag;
            }
        }
    }
}
