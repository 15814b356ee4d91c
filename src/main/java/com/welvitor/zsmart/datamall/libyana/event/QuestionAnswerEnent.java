/*
 * Carries one public flag telling whether answering succeeded.
 */
package com.welvitor.zsmart.datamall.libyana.event;

public class QuestionAnswerEnent {

    public QuestionAnswerEnent() {
    }

    public boolean isSuccess;//是否答题成功




}
