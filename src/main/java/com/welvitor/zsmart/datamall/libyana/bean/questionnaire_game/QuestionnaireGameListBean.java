/*
 * Lists the questionnaire games on offer. Each entry gives an int id, theme, file path, comments,
 * start and end dates, state, staff code, player count, reward text, and whether the user took
 * part and won. Only the nested entry class implements Serializable, so an entry can be
 * Java-serialized on its own, while serializing the wrapper would fail with
 * NotSerializableException. The one accessor with logic is getIsWinner, which reduces a loosely
 * typed stored value to "Y" or "N".
 */
package com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game;

import java.io.Serializable;
import java.util.List;

public class QuestionnaireGameListBean {

    private List<GameQuestRespListBean> gameQuestRespList;

    public List<GameQuestRespListBean> getGameQuestRespList() {
        return gameQuestRespList;
    }

    public void setGameQuestRespList(List<GameQuestRespListBean> gameQuestRespList) {
        this.gameQuestRespList = gameQuestRespList;
    }

    public static class GameQuestRespListBean implements Serializable {
        private int questionaireId;
        private String questionaireTheme;
        private String questionaireFilePath;
        private String comments;
        /**
         * effDate is a String while expDate is an Object, so the two dates cannot be compared
         * without first checking expDate's runtime type.
         */
        private String effDate;
        private Object expDate;
        private String state;
        private String staffCode;
        /**
         * A primitive int, so an absent player count reads as 0.
         */
        private int players;
        private String rewardComments;
        /**
         * A plain String with no normalisation, unlike isWinner, so the stored value is returned
         * as is, null included.
         */
        private String participated;
        private Object isWinner;

        public int getQuestionaireId() {
            return questionaireId;
        }

        public void setQuestionaireId(int questionaireId) {
            this.questionaireId = questionaireId;
        }

        public String getQuestionaireTheme() {
            return questionaireTheme;
        }

        public void setQuestionaireTheme(String questionaireTheme) {
            this.questionaireTheme = questionaireTheme;
        }

        public String getQuestionaireFilePath() {
            return questionaireFilePath;
        }

        public void setQuestionaireFilePath(String questionaireFilePath) {
            this.questionaireFilePath = questionaireFilePath;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getEffDate() {
            return effDate;
        }

        public void setEffDate(String effDate) {
            this.effDate = effDate;
        }

        public Object getExpDate() {
            return expDate;
        }

        public void setExpDate(Object expDate) {
            this.expDate = expDate;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStaffCode() {
            return staffCode;
        }

        public void setStaffCode(String staffCode) {
            this.staffCode = staffCode;
        }

        public int getPlayers() {
            return players;
        }

        public void setPlayers(int players) {
            this.players = players;
        }

        public String getRewardComments() {
            return rewardComments;
        }

        public void setRewardComments(String rewardComments) {
            this.rewardComments = rewardComments;
        }

        public String getParticipated() {
            return participated;
        }

        public void setParticipated(String participated) {
            this.participated = participated;
        }

        // Any value other than "Y", including null, is reported as "N".
        public String getIsWinner() {
            // String.equals needs another String, so a stored Boolean true or the Character 'Y'
            // also yields "N"; only the exact text "Y" gives "Y".
            if (!"Y".equals(this.isWinner)) {
                return "N";
            }
            return "Y";
        }

        /**
         * Accepts any Object, so the stored value keeps whatever type it was given, and only
         * getIsWinner reduces it to a String.
         */
        public void setIsWinner(Object isWinner) {
            this.isWinner = isWinner;
        }
    }
}
