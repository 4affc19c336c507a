package com.EvmeLin.LuyenThiTHPTQuocGia.database;

/**
 * One question of the personality test: a prompt and two options, each option counting for one
 * letter of a pair (a/b for E/I, c/d for S/N, e/f for T/F, g/h for J/P).
 */
public class Question
{
	private final String text;
	private final String optionA;
	private final String optionB;
	private final String answerCodes;

	public Question(String text, String optionA, String optionB, String answerCodes)
	{
		this.text = text;
		this.optionA = optionA;
		this.optionB = optionB;
		this.answerCodes = answerCodes;
	}

	public String getText()
	{
		return text;
	}

	public String getOptionA()
	{
		return optionA;
	}

	public String getOptionB()
	{
		return optionB;
	}

	/**
	 * Two letters: character 0 is the code option A counts for, character 1 the code of option B,
	 * for example "ab" or "ba".
	 */
	public String getAnswerCodes()
	{
		return answerCodes;
	}
}
