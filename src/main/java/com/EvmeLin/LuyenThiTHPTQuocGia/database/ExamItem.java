package com.EvmeLin.LuyenThiTHPTQuocGia.database;

/**
 * One row of an exam or document list. Exam lists read the 2nd and 3rd texts as the answer title
 * and answer link; the document list reads the same two as author and page count.
 */
public class ExamItem {
    private int id;
    private String title;
    private String answerTitle;
    private String answerLink;
    private String link;

    public ExamItem(int id, String title, String answerTitle, String answerLink, String link) {
        this.id = id;
        this.title = title;
        this.answerTitle = answerTitle;
        this.answerLink = answerLink;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getAnswerTitle() {
        return answerTitle;
    }

    public String getAnswerLink() {
        return answerLink;
    }

    public String getLink() {
        return link;
    }

    public String getAuthor() {
        return answerTitle;
    }

    public String getPageCount() {
        return answerLink;
    }
}
