package com.EvmeLin.LuyenThiTHPTQuocGia.database;

/**
 * One chemistry option from TNHoaHoc_TraLoi. correct is "1" for the right option, "0" otherwise.
 * The last two constructor arguments are accepted but never stored.
 */
public class Answer {
    private int id;
    private String text;
    private String correct;

    public Answer(int id, String text, String correct, String unused1, String unused2) {
        this.id = id;
        this.text = text;
        this.correct = correct;
    }

    public String getText() {
        return text;
    }

    public String getCorrect() {
        return correct;
    }
}
