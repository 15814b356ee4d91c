package com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game;

import java.util.List;

/**
 * One page of a game's replies. replyCount is the server's total, not the page size.
 */
public class GameReplyListBean {
    private int replyCount;
    private List<ReplyListBean> replyList;

    public int getReplyCount() {
        return replyCount;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    /**
     * A reply carries a winner entry's author fields (custName, userAnswerDate, headImgName) plus
     * the reply text.
     */
    public static class ReplyListBean extends GameWinnerListBean.WinnerListBean {
        private String reply;

        public String getReply() {
            return reply;
        }
    }
}
