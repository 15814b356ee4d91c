/*
 * Carries one user's answers to a questionnaire: the account number, customer name, subscription
 * id, questionnaire id and a reply string, plus a list of answered questions, each naming the
 * chosen options by key and id. Every id here is a String, so int values read from the
 * question-list beans must be turned into text before they are set. The Gson annotations fix the
 * JSON names of the two lists.
 */
package com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameQuestionUserAnswerBean {

    private String accNbr;
    private String custName;
    private String questionaireId;
    private String reply;
    private String subsId;
    /**
     * Gson reads and writes this list under the name questDefRespList rather than the Java field
     * name, which is the same name the question-list bean uses for its questions.
     */
    @SerializedName("questDefRespList")
    private List<QuestionUserAnswerReqDtoListBean> questionUserAnswerReqDtoList;

    public String getAccNbr() {
        return accNbr;
    }

    public void setAccNbr(String accNbr) {
        this.accNbr = accNbr;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getQuestionaireId() {
        return questionaireId;
    }

    public void setQuestionaireId(String questionaireId) {
        this.questionaireId = questionaireId;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public List<QuestionUserAnswerReqDtoListBean> getQuestionUserAnswerReqDtoList() {
        return questionUserAnswerReqDtoList;
    }

    public void setQuestionUserAnswerReqDtoList(List<QuestionUserAnswerReqDtoListBean> questionUserAnswerReqDtoList) {
        this.questionUserAnswerReqDtoList = questionUserAnswerReqDtoList;
    }

    public static class QuestionUserAnswerReqDtoListBean {
        private String questId;
        /**
         * The annotation repeats the field's own name, so renaming the Java field would leave the
         * JSON key unchanged.
         */
        @SerializedName("questionItemRespDtoList")
        private List<QuestionItemRespDtoListBean> questionItemRespDtoList;

        public String getQuestId() {
            return questId;
        }

        public void setQuestId(String questId) {
            this.questId = questId;
        }

        public List<QuestionItemRespDtoListBean> getQuestionItemRespDtoList() {
            return questionItemRespDtoList;
        }

        public void setQuestionItemRespDtoList(List<QuestionItemRespDtoListBean> questionItemRespDtoList) {
            this.questionItemRespDtoList = questionItemRespDtoList;
        }

        /**
         * Only the key and id of a chosen option are held here; the display text and the selection
         * flag of the question-list option are not part of this bean.
         */
        public static class QuestionItemRespDtoListBean {
            private String questItemKey;
            private String questionItemId;

            public String getQuestItemKey() {
                return questItemKey;
            }

            public void setQuestItemKey(String questItemKey) {
                this.questItemKey = questItemKey;
            }

            public String getQuestionItemId() {
                return questionItemId;
            }

            public void setQuestionItemId(String questionItemId) {
                this.questionItemId = questionItemId;
            }
        }
    }
}
