/*
 * Shows one multiple-choice question from the list held by the host ActivitySilde and records the
 * option the user picks. newInstance stores the question index and a review flag as arguments, and
 * onCreate reads them and fetches the list. onCreateView binds the views; in review mode it also
 * locks the options, shows any explanation and marks the answers. onActivityCreated then fills in
 * the texts and attaches the listeners. Because the listeners are attached last, the checks made
 * by markAnswer are not written back, while later taps store the letter in the shared
 * QuestionItem.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.EvmeLin.LuyenThiTHPTQuocGia.R;

import java.util.ArrayList;

public class QuestionFragment extends Fragment {
    /**
     * Zero-based position in questions, taken from the "page" argument; it is shown one-based, so
     * 0 appears as "Câu 1: ".
     */
    public int pageIndex;
    TextView questionNumber;
    TextView questionText;
    TextView explanation;
    RadioButton optionA;
    RadioButton optionB;
    RadioButton optionC;
    RadioButton optionD;
    ImageView icon;
    /**
     * List returned by the host activity; selections are written into its items rather than kept
     * in this fragment.
     */
    ArrayList<QuestionItem> questions;
    /**
     * From the "check" argument: 0 lets the user answer, and any other value shows the review
     * view.
     */
    int showAnswers;

    /**
     * Highlights the option matching correctAnswer, then checks the one matching selectedAnswer; a
     * letter outside A to D, such as an empty selection, leaves that part unchanged.
     */
    private void markAnswer(String selectedAnswer, String correctAnswer) {
        RadioButton radioButton;
        switch (correctAnswer) {
            case "A":
                radioButton = optionA;
                radioButton.setBackgroundColor(Color.parseColor("#460d7c27"));
                break;
            case "B":
                radioButton = optionB;
                radioButton.setBackgroundColor(Color.parseColor("#460d7c27"));
                break;
            case "C":
                radioButton = optionC;
                radioButton.setBackgroundColor(Color.parseColor("#460d7c27"));
                break;
            case "D":
                radioButton = optionD;
                radioButton.setBackgroundColor(Color.parseColor("#460d7c27"));
                break;
        }

        switch (selectedAnswer) {
            case "A":
                radioButton = optionA;
                radioButton.setChecked(true);
                break;
            case "B":
                radioButton = optionB;
                radioButton.setChecked(true);
                break;
            case "C":
                radioButton = optionC;
                radioButton.setChecked(true);
                break;
            case "D":
                radioButton = optionD;
                radioButton.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Puts page and check in the arguments Bundle, which onCreate reads to set pageIndex and
     * showAnswers.
     */
    public static QuestionFragment newInstance(int page, int check) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putInt("check", check);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uppercases the first character only, so "ba" becomes "Ba"; the string needs at least one
     * character.
     */
    private String capitalize(String str) {
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_screen_slide_page, container, false);

        questionNumber = rootView.findViewById(R.id.tvNum);
        questionText = rootView.findViewById(R.id.tvQuestion);
        optionA = rootView.findViewById(R.id.radA);
        optionB = rootView.findViewById(R.id.radB);
        optionC = rootView.findViewById(R.id.radC);
        optionD = rootView.findViewById(R.id.radD);
        icon = rootView.findViewById(R.id.ivIcon);
        explanation = rootView.findViewById(R.id.giaithichthi);

        // Review mode: taps are disabled so the recorded answer cannot change.
        if (showAnswers != 0) {
            optionA.setClickable(false);
            optionB.setClickable(false);
            optionC.setClickable(false);
            optionD.setClickable(false);

            // The explanation appears only when it is non-empty, and it is parsed as HTML after
            // the "Giải thích: " prefix.
            if (!questions.get(pageIndex).getExplanation().equals("")) {
                explanation.setVisibility(View.VISIBLE);
                explanation.setText(Html.fromHtml("Giải thích: " + questions.get(pageIndex).getExplanation()));
            }
            markAnswer(questions.get(pageIndex).getSelectedAnswer(), questions.get(pageIndex).getCorrectAnswer());
        }

        return rootView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        questionNumber.setText("Câu " + (pageIndex + 1) + ": ");
        questionText.setText(questions.get(pageIndex).getQuestion());
        optionA.setText(capitalize(questions.get(pageIndex).getOptionA()));
        optionB.setText(capitalize(questions.get(pageIndex).getOptionB()));
        // C and D are filled and made visible only when they have text, so a question may have
        // just two options.
        if (!questions.get(pageIndex).getOptionC().equals("")) {
            optionC.setVisibility(View.VISIBLE);
            optionC.setText(capitalize(questions.get(pageIndex).getOptionC()));
        }

        if (!questions.get(pageIndex).getOptionD().equals("")) {
            optionD.setVisibility(View.VISIBLE);
            optionD.setText(capitalize(questions.get(pageIndex).getOptionD()));
        }

        // Each listener checks isChecked, so only the button being checked writes its letter, not
        // the one being unchecked.
        optionA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (optionA.isChecked()) {
                    questions.get(pageIndex).setSelectedAnswer("A");
                }
            }
        });

        optionB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (optionB.isChecked()) {
                    questions.get(pageIndex).setSelectedAnswer("B");
                }
            }
        });

        optionC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (optionC.isChecked()) {
                    questions.get(pageIndex).setSelectedAnswer("C");
                }
            }
        });

        optionD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (optionD.isChecked()) {
                    questions.get(pageIndex).setSelectedAnswer("D");
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        questions = new ArrayList<>();
        // The host must be an ActivitySilde, or this cast throws ClassCastException.
        questions = ((ActivitySilde) getActivity()).getQuestions();
        // onCreate runs before onCreateView, so pageIndex and showAnswers are set before the
        // review branch reads them.
        pageIndex = getArguments().getInt("page");
        showAnswers = getArguments().getInt("check");

    }
}
