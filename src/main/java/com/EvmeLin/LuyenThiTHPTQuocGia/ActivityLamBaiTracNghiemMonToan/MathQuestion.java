package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityLamBaiTracNghiemMonToan;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem.QuestionItem;

/**
 * A math question: the same fields as QuestionItem, with the texts in TeX for MathView.
 */
public class MathQuestion extends QuestionItem {
    public MathQuestion(int number, String question, String optionA, String optionB, String optionC, String optionD, String correctAnswer, String course, String explanation, String selectedAnswer) {
        super(number, question, optionA, optionB, optionC, optionD, correctAnswer, course, explanation, selectedAnswer);
    }
}
