/*
 * Describes the winners of a questionnaire: a reward text, a winner count and a list of entries.
 * Each entry gives one user's answer record id, questionnaire id, name, account number,
 * subscription id, score, answer date, rank, winner flag and image fields. The count is its own
 * field and is never computed from the list, so it can differ from winnerList.size() unless
 * whoever fills the bean keeps them equal. There is no logic beyond plain accessors.
 */
package com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game;

import java.util.List;

public class GameWinnerListBean {
    private String rewardComments;
    private int winnerCount;
    private List<WinnerListBean> winnerList;

    public String getRewardComments() {
        return rewardComments;
    }

    public void setRewardComments(String rewardComments) {
        this.rewardComments = rewardComments;
    }

    public int getWinnerCount() {
        return winnerCount;
    }

    public void setWinnerCount(int winnerCount) {
        this.winnerCount = winnerCount;
    }

    public List<WinnerListBean> getWinnerList() {
        return winnerList;
    }

    /**
     * Stores the list reference itself, so later edits to the caller's list show through
     * getWinnerList.
     */
    public void setWinnerList(List<WinnerListBean> winnerList) {
        this.winnerList = winnerList;
    }

    public static class WinnerListBean {
        private int questionaireUserAnswerId;
        private int questionaireId;
        private String custName;
        private String accNbr;
        /**
         * An int here, while the answer bean keeps subsId as a String, so values passing between
         * them need converting, and a missing value reads as 0.
         */
        private int subsId;
        private int userScore;
        /**
         * The date is kept as raw text, and nothing here parses or checks its format.
         */
        private String userAnswerDate;
        /**
         * Typed as Object, like headImgName, so it accepts any value or null, and readers must
         * test its runtime type before using it.
         */
        private Object subsRank;
        /**
         * A String flag with no normalisation here, unlike the questionnaire list bean, which
         * reports anything but "Y" as "N".
         */
        private String isWinner;
        private String image;
        private Object headImgName;

        public int getQuestionaireUserAnswerId() {
            return questionaireUserAnswerId;
        }

        public void setQuestionaireUserAnswerId(int questionaireUserAnswerId) {
            this.questionaireUserAnswerId = questionaireUserAnswerId;
        }

        public int getQuestionaireId() {
            return questionaireId;
        }

        public void setQuestionaireId(int questionaireId) {
            this.questionaireId = questionaireId;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getAccNbr() {
            return accNbr;
        }

        public void setAccNbr(String accNbr) {
            this.accNbr = accNbr;
        }

        public int getSubsId() {
            return subsId;
        }

        public void setSubsId(int subsId) {
            this.subsId = subsId;
        }

        public int getUserScore() {
            return userScore;
        }

        public void setUserScore(int userScore) {
            this.userScore = userScore;
        }

        public String getUserAnswerDate() {
            return userAnswerDate;
        }

        public void setUserAnswerDate(String userAnswerDate) {
            this.userAnswerDate = userAnswerDate;
        }

        public Object getSubsRank() {
            return subsRank;
        }

        public void setSubsRank(Object subsRank) {
            this.subsRank = subsRank;
        }

        public String getIsWinner() {
            return isWinner;
        }

        public void setIsWinner(String isWinner) {
            this.isWinner = isWinner;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public Object getHeadImgName() {
            return headImgName;
        }

        public void setHeadImgName(Object headImgName) {
            this.headImgName = headImgName;
        }
    }
}
