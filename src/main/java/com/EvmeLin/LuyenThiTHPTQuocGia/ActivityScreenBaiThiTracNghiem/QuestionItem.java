/*
 * Holds one multiple-choice question: its text, four options, the correct answer, an explanation
 * and the user's selected answer. It is Serializable and all its fields are ints or Strings, so
 * whole lists can be put into intent extras and read back with getSerializable. The quiz flow
 * writes selectedAnswer, and ActiKetQuaThi reads "" there as unanswered.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem;

import java.io.Serializable;

public class QuestionItem implements Serializable {
    private int number;
    private String question;
    /**
     * correctAnswer and selectedAnswer are compared with String.equals when a quiz is scored, so
     * both must use exactly the same text, including letter case.
     */
    private String optionA, optionB, optionC, optionD, correctAnswer, explanation, selectedAnswer;

    /**
     * The course argument is accepted but never stored.
     */
    public QuestionItem(int number, String question, String optionA, String optionB, String optionC, String optionD, String correctAnswer, String course, String explanation, String selectedAnswer) {
        this.number = number;
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.correctAnswer = correctAnswer;
        this.explanation = explanation;
        this.selectedAnswer = selectedAnswer;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Passing "" resets the question to unanswered, which is how ActiKetQuaThi.clearAnswers
     * prepares a retake.
     */
    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public String getQuestion() {
        return question;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    /**
     * Returns whatever was last stored; scoring treats "" as unanswered, and a null value makes
     * countAnswers throw.
     */
    public String getSelectedAnswer() {
        return selectedAnswer;
    }
}
