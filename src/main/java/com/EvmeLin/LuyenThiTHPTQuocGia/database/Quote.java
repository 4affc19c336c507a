package com.EvmeLin.LuyenThiTHPTQuocGia.database;

/**
 * One saying from the quotes table of CacheDatabase, shown on the home screen.
 */
public class Quote
{
	private final String text;
	private final String author;

	public Quote(String text, String author)
	{
		this.text = text;
		this.author = author;
	}

	public String getText()
	{
		return text;
	}

	/**
	 * The person the saying is attributed to, or "Tục ngữ Việt Nam" for a proverb.
	 */
	public String getAuthor()
	{
		return author;
	}
}
