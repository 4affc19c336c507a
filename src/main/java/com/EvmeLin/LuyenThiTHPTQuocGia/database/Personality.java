package com.EvmeLin.LuyenThiTHPTQuocGia.database;

/**
 * One of the 16 personality types, looked up by its four-letter code (for example "ESTJ").
 */
public class Personality
{
	private final String description;
	private final String jobs;
	private final String moreJobs;

	public Personality(String description, String jobs, String moreJobs)
	{
		this.description = description;
		this.jobs = jobs;
		this.moreJobs = moreJobs;
	}

	public String getDescription()
	{
		return description;
	}

	public String getJobs()
	{
		return jobs;
	}

	/**
	 * Further suitable jobs. The result screen joins getJobs and this value with a bare ",", so
	 * the stored text starts with a space.
	 */
	public String getMoreJobs()
	{
		return moreJobs;
	}
}
