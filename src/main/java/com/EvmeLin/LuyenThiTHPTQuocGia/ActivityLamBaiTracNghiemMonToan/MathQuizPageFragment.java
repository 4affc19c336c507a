/*
 * Shows one page of a math multiple-choice quiz and records the user's choice. onCreate reads the
 * question list from the hosting ActivitySildeThiTracNghiemToanHoc, plus the "page" index and the
 * "check" flag from the arguments. onCreateView binds the views and, when "check" is nonzero,
 * locks the options, shows any explanation and highlights the correct answer. onActivityCreated
 * then fills in the question and option text. Only in answering mode does it attach click
 * listeners that write "A" to "D" into the current MathQuestion through setSelectedAnswer. The
 * order matters: onCreate must set questions and pageIndex before the later callbacks index into
 * the list.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityLamBaiTracNghiemMonToan;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.EvmeLin.LuyenThiTHPTQuocGia.R;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;

public class MathQuizPageFragment extends Fragment {
    TextView numberText;
    MathView questionView;
    MathView answerAView;
    MathView answerBView;
    MathView answerCView;
    MathView answerDView;
    MathView explanationView;
    LinearLayout explanationLayout;
    LinearLayout optionALayout;
    LinearLayout optionBLayout;
    LinearLayout optionCLayout;
    LinearLayout optionDLayout;
    RadioButton radioA;
    RadioButton radioB;
    RadioButton radioC;
    RadioButton radioD;
    ImageView iconView;
    /**
     * Zero-based position of this page's question in questions, taken from the "page" argument;
     * the number shown to the user is one higher.
     */
    public int pageIndex;
    /**
     * The "check" argument; zero means the user is still answering, and any other value switches
     * the page to read-only result mode.
     */
    int showAnswers;
    /**
     * Holds the list returned by the host activity's getQuestions; selections made on this page
     * are written into its elements.
     */
    ArrayList<MathQuestion> questions;
    /**
     * Tints the MathView of the correct option and checks the radio button of the stored answer. A
     * value outside "A" to "D", such as an empty selection, leaves that part of the screen
     * unchanged.
     */
    private void showCorrectAnswer(String answer, String correctAnswer) {
        switch (correctAnswer) {
            case "A":
                // The eight-digit AARRGGBB colour has an alpha below FF, so the option text stays
                // readable through the tint.
                answerAView.setBackgroundColor(Color.parseColor("#3CFF6D00"));
                break;
            case "B":
                answerBView.setBackgroundColor(Color.parseColor("#3CFF6D00"));
                break;
            case "C":
                answerCView.setBackgroundColor(Color.parseColor("#3CFF6D00"));
                break;
            case "D":
                answerDView.setBackgroundColor(Color.parseColor("#3CFF6D00"));
                break;
        }
        // Restores the user's stored choice, so the result page shows both their pick and the
        // highlighted correct option.
        switch (answer) {
            case "A":
                radioA.setChecked(true);
                break;
            case "B":
                radioB.setChecked(true);
                break;
            case "C":
                radioC.setChecked(true);
                break;
            case "D":
                radioD.setChecked(true);
                break;
        }
    }
    /**
     * page is the zero-based question index and check is the result-mode flag. Both go into the
     * arguments Bundle, which Android keeps when it recreates the fragment.
     */
    public static MathQuizPageFragment newInstance(int page,int check) {
        MathQuizPageFragment fragment = new MathQuizPageFragment();
        Bundle b = new Bundle();
        b.putInt("page", page);
        b.putInt("check",check);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Uppercases only the first character, so "a > 0" becomes "A > 0". substring(0, 1) throws on
     * an empty string, so the input needs at least one character.
     */
    private String capitalize(String str) {
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The third argument, false, lets the fragment system attach the inflated view to the
        // container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_screen_slide_page_toan, container, false);
        numberText=rootView.findViewById(R.id.tvNum);
        questionView = rootView.findViewById(R.id.tvQuestion);
        radioA = rootView.findViewById(R.id.radA);
        radioB = rootView.findViewById(R.id.radB);
        radioC = rootView.findViewById(R.id.radC);
        radioD = rootView.findViewById(R.id.radD);
        answerAView = rootView.findViewById(R.id.mathA);
        answerBView = rootView.findViewById(R.id.mathB);
        answerCView = rootView.findViewById(R.id.mathC);
        answerDView = rootView.findViewById(R.id.mathD);
        optionALayout = rootView.findViewById(R.id.linearA);
        optionBLayout = rootView.findViewById(R.id.linearB);
        optionCLayout = rootView.findViewById(R.id.linearC);
        optionDLayout = rootView.findViewById(R.id.linearD);
        explanationLayout=rootView.findViewById(R.id.giaithichthil);
        iconView=rootView.findViewById(R.id.ivIcon);
        explanationView=rootView.findViewById(R.id.giaithichthi);
        // In result mode both the radio buttons and their option rows are made non-clickable, so
        // the stored answer cannot be changed.
        if (showAnswers!=0)
        {
            radioA.setClickable(false);
            radioB.setClickable(false);
            radioC.setClickable(false);
            radioD.setClickable(false);
            optionALayout.setClickable(false);
            optionBLayout.setClickable(false);
            optionCLayout.setClickable(false);
            optionDLayout.setClickable(false);
            // The explanation views are made visible only when the explanation text is non-empty.
            if(!questions.get(pageIndex).getExplanation().equals("")) {
                explanationView.setVisibility(View.VISIBLE);
                explanationLayout.setVisibility(View.VISIBLE);
                // Doubling each dollar sign turns inline TeX delimiters into display ones, for
                // example "$x^2$" becomes "$$x^2$$".
                explanationView.setText(questions.get(pageIndex).getExplanation().replace("$","$$"));
            }
            showCorrectAnswer(questions.get(pageIndex).getSelectedAnswer(),questions.get(pageIndex).getCorrectAnswer());
        }
        return rootView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With pageIndex 0 the label reads "Câu 1: ".
        numberText.setText("Câu "+(pageIndex+1)+": ");
        // The same dollar doubling is applied to the question and to every option before
        // rendering.
        questionView.setText(questions.get(pageIndex).getQuestion().replace("$","$$"));
        answerAView.setText(capitalize(questions.get(pageIndex).getOptionA().replace("$","$$")));
        answerBView.setText(capitalize(questions.get(pageIndex).getOptionB().replace("$","$$")));
        // Options C and D get their radio button shown and their text set only when their text is
        // non-empty, so a two-option question shows just A and B.
        if (!questions.get(pageIndex).getOptionC().equals(""))
        {
            radioC.setVisibility(View.VISIBLE);
            answerCView.setText(capitalize(questions.get(pageIndex).getOptionC().replace("$","$$")));
        }
        if (!questions.get(pageIndex).getOptionD().equals(""))
        {
            radioD.setVisibility(View.VISIBLE);
            answerDView.setText(capitalize(questions.get(pageIndex).getOptionD().replace("$","$$")));
        }
        if (showAnswers!=0) return; // review: setting the click listeners below would make the options clickable again
        // Each radio listener stores its letter in the current question, then checks its own radio
        // and clears the other three by hand.
        radioA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questions.get(pageIndex).setSelectedAnswer("A");
                radioA.setChecked(true);
                radioB.setChecked(false);
                radioC.setChecked(false);
                radioD.setChecked(false);

            }
        });
        radioB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questions.get(pageIndex).setSelectedAnswer("B");
                radioA.setChecked(false);
                radioB.setChecked(true);
                radioC.setChecked(false);
                radioD.setChecked(false);
            }
        });
        radioC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questions.get(pageIndex).setSelectedAnswer("C");
                radioA.setChecked(false);
                radioB.setChecked(false);
                radioC.setChecked(true);
                radioD.setChecked(false);
            }
        });
        radioD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questions.get(pageIndex).setSelectedAnswer("D");
                radioA.setChecked(false);
                radioB.setChecked(false);
                radioC.setChecked(false);
                radioD.setChecked(true);
            }
        });

        // The option rows repeat the radio listeners, so a tap anywhere on a row selects that
        // option in the same way.
        optionALayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questions.get(pageIndex).setSelectedAnswer("A");
                radioA.setChecked(true);
                radioB.setChecked(false);
                radioC.setChecked(false);
                radioD.setChecked(false);
            }
        });
        optionBLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questions.get(pageIndex).setSelectedAnswer("B");
                radioA.setChecked(false);
                radioB.setChecked(true);
                radioC.setChecked(false);
                radioD.setChecked(false);
            }
        });
        optionCLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questions.get(pageIndex).setSelectedAnswer("C");
                radioA.setChecked(false);
                radioB.setChecked(false);
                radioC.setChecked(true);
                radioD.setChecked(false);
            }
        });
        optionDLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questions.get(pageIndex).setSelectedAnswer("D");
                radioA.setChecked(false);
                radioB.setChecked(false);
                radioC.setChecked(false);
                radioD.setChecked(true);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questions=new ArrayList<>();
        // The cast requires the host to be ActivitySildeThiTracNghiemToanHoc; any other activity
        // throws ClassCastException here.
        questions= ((ActivitySildeThiTracNghiemToanHoc) getActivity()).getQuestions();
        // getArguments is non-null only when the fragment was built through newInstance or given
        // arguments in the same way.
        pageIndex=getArguments().getInt("page");
        showAnswers=getArguments().getInt("check");
    }
}
