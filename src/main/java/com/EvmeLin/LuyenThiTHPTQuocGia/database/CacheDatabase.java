package com.EvmeLin.LuyenThiTHPTQuocGia.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Small local database of quotes, personality-test questions and personality types. Unlike
 * ExamDatabaseHelper it needs no copy step: onCreate builds the tables from the bundled SQL asset
 * cache.sql the first time the database is opened.
 */
public class CacheDatabase extends SQLiteOpenHelper
{
	@SuppressLint("StaticFieldLeak") private static CacheDatabase instance;
	private static final String databaseName = "cache.db";
	private static final String sqlAsset = "cache.sql";
	private static final int databaseVersion = 1;

	private final Context context;

	private CacheDatabase(final Context context)
	{
		super(context, databaseName, null, databaseVersion);
		this.context = context;
	}

	/**
	 * Returns the one helper of the process. It keeps the application context, so any Context may
	 * be passed.
	 */
	public static synchronized CacheDatabase getInstance(final Context context)
	{
		if (instance == null)
			instance = new CacheDatabase(context.getApplicationContext());
		return instance;
	}

	/**
	 * Runs every statement of cache.sql. Statements end with ";" at the end of a line, and lines
	 * starting with "--" are comments. SQLiteOpenHelper runs this inside a transaction, so a
	 * failure leaves no half-filled tables behind.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		for (String statement : readStatements())
			db.execSQL(statement);
	}

	/**
	 * The tables hold only bundled data, so an upgrade drops them and builds them again.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.execSQL("DROP TABLE IF EXISTS quotes");
		db.execSQL("DROP TABLE IF EXISTS questions");
		db.execSQL("DROP TABLE IF EXISTS personalities");
		onCreate(db);
	}

	// Reads cache.sql as UTF-8 and splits it into statements
	private ArrayList<String> readStatements()
	{
		String script;
		try
		{
			InputStream in = context.getAssets().open(sqlAsset);
			try
			{
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				final byte[] buf = new byte[4096];
				int read;
				while ((read = in.read(buf)) > 0)
					out.write(buf, 0, read);
				script = new String(out.toByteArray(), StandardCharsets.UTF_8);
			} finally
			{
				in.close();
			}
		} catch (IOException e)
		{
			throw new IllegalStateException("Cannot read asset " + sqlAsset, e);
		}

		ArrayList<String> statements = new ArrayList<>();
		StringBuilder current = new StringBuilder();
		for (String line : script.split("\r?\n"))
		{
			String trimmed = line.trim();
			if (trimmed.isEmpty() || trimmed.startsWith("--"))
				continue;
			current.append(line).append('\n');
			if (trimmed.endsWith(";"))
			{
				statements.add(current.toString().trim());
				current.setLength(0);
			}
		}
		if (current.toString().trim().length() > 0)
			statements.add(current.toString().trim());
		return statements;
	}

	/**
	 * Returns one quote chosen at random, or null if the table is empty.
	 */
	public Quote getQuote()
	{
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT text, author FROM quotes ORDER BY random() LIMIT 1", null);
		try
		{
			if (!cursor.moveToFirst())
				return null;
			return new Quote(cursor.getString(0), cursor.getString(1));
		} finally
		{
			cursor.close();
		}
	}

	/**
	 * Returns all personality-test questions in id order (20 in the bundled data).
	 */
	public ArrayList<Question> getQuestions()
	{
		ArrayList<Question> questions = new ArrayList<>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT text, option_a, option_b, answer_codes FROM questions ORDER BY _id", null);
		try
		{
			while (cursor.moveToNext())
				questions.add(new Question(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
		} finally
		{
			cursor.close();
		}
		return questions;
	}

	/**
	 * Returns the personality type whose code equals the argument exactly (upper case, for example
	 * "ESTJ"), or null if there is none.
	 */
	public Personality getPersonality(String code)
	{
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT description, jobs, more_jobs FROM personalities WHERE code = ?", new String[]{code});
		try
		{
			if (!cursor.moveToFirst())
				return null;
			return new Personality(cursor.getString(0), cursor.getString(1), cursor.getString(2));
		} finally
		{
			cursor.close();
		}
	}
}
