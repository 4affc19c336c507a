/*
 * Gives the app one shared SQLite helper over a prebuilt question database that is copied from the
 * app's assets into a storage directory on first use, with the same path, existence check and copy
 * steps as the document helper. After initDatabase, each table group has a paged reader that takes
 * a starting id and returns the rows in a fixed id window, and a random reader that returns a
 * fixed number of rows in random order. The geography and history readers draw from three tables
 * each and join the results in table order. Each reader opens the database through the singleton,
 * builds items by column position, and reads the first row before testing for more, so it expects
 * its query to return at least one row.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityLamBaiTracNghiemMonToan.MathQuestion;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem.QuestionItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ExamDatabaseHelper extends SQLiteOpenHelper
{
	/**
	 * Built lazily by getInstance and kept for the life of the process, together with the first
	 * Context passed to it.
	 */
	@SuppressLint("StaticFieldLeak") private static ExamDatabaseHelper instance;
	private static String databaseName = "LamBaiTracNghiemTHPT.db";
	private SQLiteDatabase database;

	private ExamDatabaseHelper(final Context context)
	{
		// An absolute path as the name makes SQLiteOpenHelper open the file in the chosen storage
		// directory; version 5 with empty onCreate and onUpgrade means no schema work is done
		// here.
		super(context, getStoragePath(context)+"/"+databaseName, null, 5);
		this.context = context;
	}

	/**
	 * Only the first call's context is kept; later calls return the same object, and synchronized
	 * keeps two threads from each building a helper.
	 */
	public static synchronized ExamDatabaseHelper getInstance(final Context context)
	{
		if (instance == null)
			instance = new ExamDatabaseHelper(context);
		return instance;
	}

	// First app-specific external files dir when storage is mounted, otherwise internal files dir
	public static String getStoragePath(final Context context)
	{
		String state = Environment.getExternalStorageState();
		// The constructor, databaseExists and copyDatabase each build the file path from this
		// result, so they name the same file only while the storage state stays the same between
		// calls.
		File f = (Environment.MEDIA_MOUNTED.equals(state)) ? androidx.core.content.ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0] : context.getApplicationContext().getFilesDir();
		return f.getAbsolutePath();
	}

	/**
	 * Used for asset access, for the storage path, and for the getInstance calls inside every
	 * reader.
	 */
	private final Context context;

	private boolean databaseExists()
	{
		SQLiteDatabase tempDB = null;
		try
		{
			// Succeeds only if a readable database file already exists at the path; any
			// SQLiteException is swallowed and counts as absent.
			tempDB = SQLiteDatabase.openDatabase(getStoragePath(context)+"/"+databaseName, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException ex)
		{
		}
		if (tempDB != null)
			tempDB.close();
		return tempDB != null;
	}

	// Copies the bundled database from assets into the storage path
	private void copyDatabase() throws IOException
	{
		InputStream pName = context.getAssets().open(databaseName);
		String outFileName = getStoragePath(context);
		File f = new File(outFileName);
		if (!f.exists())
			f.mkdirs();
		outFileName += "/" + databaseName;
		File file = new File(outFileName);
		file.createNewFile();
		// FileOutputStream truncates the target, so the asset replaces the empty file
		// getReadableDatabase created, copied in 1024-byte chunks until read returns no more.
		OutputStream pOut = new FileOutputStream(outFileName);

		final byte[] buf = new byte[1024];
		int readed;
		while ((readed = pName.read(buf)) > 0)
			pOut.write(buf, 0, readed);

		pOut.flush();
		pOut.close();
		pName.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{

	}

	/**
	 * Reads the TNHoaHoc_TraLoi rows whose question_id equals the argument; since it is an int,
	 * the concatenated SQL always holds a plain number. Each answer takes column 0 as an int,
	 * columns 1 and 2 as text, and two empty strings.
	 */
	public ArrayList<Answer> getAnswers(int maCauHoi)
	{
		ArrayList<Answer> arrayList = new ArrayList<>();
		ExamDatabaseHelper instance = ExamDatabaseHelper.getInstance(context);
		SQLiteDatabase db = instance.getReadableDatabase();

		Cursor temp = db.rawQuery("SELECT * FROM TNHoaHoc_TraLoi Where question_id =" + maCauHoi, null);
		temp.moveToFirst();
		do
		{
			Answer object = new Answer(temp.getInt(0)
					, temp.getString(1)
					, temp.getString(2)
					, "", "");
			arrayList.add(object);
		} while (temp.moveToNext());

		temp.close();
		return arrayList;
	}

	/**
	 * Returns the TNToan rows whose _id lies in the half-open window from pos to pos + 50, so pos
	 * 51 gives ids 51 through 100, up to 50 questions per page.
	 */
	public ArrayList<MathQuestion> getMathQuestions(int pos)
	{
		ArrayList<MathQuestion> arrayList = new ArrayList<>();

		ExamDatabaseHelper instance = ExamDatabaseHelper.getInstance(context);
		SQLiteDatabase db = instance.getReadableDatabase();

		Cursor temp = db.rawQuery("SELECT * FROM TNToan Where _id >=" + pos + " AND _id <" + (pos + 50), null);
		temp.moveToFirst();
		do
		{
			// Columns 0 to 6 and column 8 fill the item; column 7's slot and the last field get
			// empty strings.
			MathQuestion object = new MathQuestion(temp.getInt(0)
					, temp.getString(1)
					, temp.getString(2)
					, temp.getString(3)
					, temp.getString(4)
					, temp.getString(5)
					, temp.getString(6), ""
					, temp.getString(8)
					, "");
			arrayList.add(object);
		} while (temp.moveToNext());

		temp.close();
		return arrayList;
	}

	/**
	 * ORDER BY random() shuffles the whole table and limit 50 keeps the first 50, so each call
	 * gives up to 50 distinct rows in a new order, fewer if the table holds fewer.
	 */
	public ArrayList<MathQuestion> getRandomMathQuestions()
	{
		ArrayList<MathQuestion> arrayList = new ArrayList<>();

		ExamDatabaseHelper instance = ExamDatabaseHelper.getInstance(context);
		SQLiteDatabase db = instance.getReadableDatabase();

		Cursor temp = db.rawQuery("SELECT * FROM TNToan ORDER BY random() limit 50", null);
		temp.moveToFirst();
		do
		{
			// Same column mapping as getMathQuestions, so paged and random math items are built
			// alike.
			MathQuestion object = new MathQuestion(temp.getInt(0)
					, temp.getString(1)
					, temp.getString(2)
					, temp.getString(3)
					, temp.getString(4)
					, temp.getString(5)
					, temp.getString(6), ""
					, temp.getString(8)
					, "");
			arrayList.add(object);
		} while (temp.moveToNext());

		temp.close();
		return arrayList;
	}

	/**
	 * Filters on the column named id, not _id as the other tables do, with a 40-id window: pos 1
	 * covers ids 1 through 40.
	 */
	public ArrayList<QuestionItem> getChemistryQuestions(int pos)
	{
		ArrayList<QuestionItem> arrayList = new ArrayList<>();

		ExamDatabaseHelper instance = ExamDatabaseHelper.getInstance(context);
		SQLiteDatabase db = instance.getReadableDatabase();

		Cursor temp = db.rawQuery("SELECT * FROM TNHoaHoc_CauHoi Where id >=" + pos + " AND id <" + (pos + 40), null);
		temp.moveToFirst();
		do
		{
			// Chemistry items keep column 0 as their first field and column 1 as text; the other
			// eight fields are empty strings, so columns past 1 are not read.
			QuestionItem object = new QuestionItem(temp.getInt(0)
					, temp.getString(1)
					, "", "", "", ""
					, "", "", "", "");
			arrayList.add(object);
		} while (temp.moveToNext());

		temp.close();
		return arrayList;
	}

	public ArrayList<QuestionItem> getRandomChemistryQuestions()
	{
		ArrayList<QuestionItem> arrayList = new ArrayList<>();

		ExamDatabaseHelper instance = ExamDatabaseHelper.getInstance(context);
		SQLiteDatabase db = instance.getReadableDatabase();

		// Up to 40 distinct rows in random order, built with the same two-column mapping as the
		// paged chemistry reader.
		Cursor temp = db.rawQuery("SELECT * FROM TNHoaHoc_CauHoi ORDER BY random() limit 40", null);
		temp.moveToFirst();
		do
		{
			QuestionItem object = new QuestionItem(temp.getInt(0)
					, temp.getString(1)
					, "", "", "", ""
					, "", "", "", "");
			arrayList.add(object);
		} while (temp.moveToNext());

		temp.close();
		return arrayList;
	}

	/**
	 * Returns TNVatLy rows with _id from pos up to but not including pos + 40, e.g. pos 41 gives
	 * ids 41 through 80.
	 */
	public ArrayList<QuestionItem> getPhysicsQuestions(int pos)
	{
		ArrayList<QuestionItem> arrayList = new ArrayList<>();

		ExamDatabaseHelper instance = ExamDatabaseHelper.getInstance(context);
		SQLiteDatabase db = instance.getReadableDatabase();

		Cursor temp = db.rawQuery("SELECT * FROM TNVatLy Where _id >=" + pos + " AND _id <" + (pos + 40), null);
		temp.moveToFirst();
		do
		{
			// The first field is always 0 rather than the row's id; columns 1 to 6 fill the next
			// six fields and the last three are empty strings. The physics, geography, history,
			// civics and biology readers all use this mapping.
			QuestionItem object = new QuestionItem(0
					, temp.getString(1)
					, temp.getString(2)
					, temp.getString(3)
					, temp.getString(4)
					, temp.getString(5)
					, temp.getString(6)
					, "", "", "");
			arrayList.add(object);
		} while (temp.moveToNext());

		temp.close();
		return arrayList;
	}

	public ArrayList<QuestionItem> getRandomPhysicsQuestions()
	{
		ArrayList<QuestionItem> arrayList = new ArrayList<>();

		ExamDatabaseHelper instance = ExamDatabaseHelper.getInstance(context);
		SQLiteDatabase db = instance.getReadableDatabase();

		// Up to 40 distinct rows in random order, mapped like the paged physics reader.
		Cursor temp = db.rawQuery("SELECT * FROM TNVatLy ORDER BY random() limit 40", null);
		temp.moveToFirst();
		do
		{
			QuestionItem object = new QuestionItem(0
					, temp.getString(1)
					, temp.getString(2)
					, temp.getString(3)
					, temp.getString(4)
					, temp.getString(5)
					, temp.getString(6)
					, "", "", "");
			arrayList.add(object);
		} while (temp.moveToNext());

		temp.close();
		return arrayList;
	}

	/**
	 * Applies the same pos to three tables with windows of 10, 10 and 20 ids, so pos 1 gives ids 1
	 * to 10 from TNDiaLy10, 1 to 10 from TNDiaLy11 and 1 to 20 from TNDiaLy12, up to 40 items in
	 * that table order.
	 */
	public ArrayList<QuestionItem> getGeographyQuestions(int pos)
	{
		ArrayList<QuestionItem> arrayList = new ArrayList<>();

		ExamDatabaseHelper instance = ExamDatabaseHelper.getInstance(context);
		SQLiteDatabase db = instance.getReadableDatabase();

		Cursor temp = db.rawQuery("SELECT * FROM TNDiaLy10 Where _id >=" + pos + " AND _id <" + (pos + 10), null);
		Cursor temp1 = db.rawQuery("SELECT * FROM TNDiaLy11 Where _id >=" + pos + " AND _id <" + (pos + 10), null);
		Cursor temp2 = db.rawQuery("SELECT * FROM TNDiaLy12 Where _id >=" + pos + " AND _id <" + (pos + 20), null);

		// All three queries run before any is read; the cursors are read in turn and closed
		// together once the list is built.
		temp.moveToFirst();
		do
		{
			QuestionItem object = new QuestionItem(0
					, temp.getString(1)
					, temp.getString(2)
					, temp.getString(3)
					, temp.getString(4)
					, temp.getString(5)
					, temp.getString(6)
					, "", "", "");

			arrayList.add(object);
		} while (temp.moveToNext());

		temp1.moveToFirst();
		do
		{
			QuestionItem object = new QuestionItem(0
					, temp1.getString(1)
					, temp1.getString(2)
					, temp1.getString(3)
					, temp1.getString(4)
					, temp1.getString(5)
					, temp1.getString(6)
					, "", "", "");

			arrayList.add(object);
		} while (temp1.moveToNext());

		temp2.moveToFirst();
		do
		{
			QuestionItem object = new QuestionItem(0
					, temp2.getString(1)
					, temp2.getString(2)
					, temp2.getString(3)
					, temp2.getString(4)
					, temp2.getString(5)
					, temp2.getString(6)
					, "", "", "");
			arrayList.add(object);
		} while (temp2.moveToNext());

		temp.close();
		temp1.close();
		temp2.close();
		return arrayList;
	}

	/**
	 * Takes 10, 10 and 20 random rows from the three tables and appends them table by table, so
	 * order is random within each table's block but the blocks stay in table order.
	 */
	public ArrayList<QuestionItem> getRandomGeographyQuestions()
	{
		ArrayList<QuestionItem> arrayList = new ArrayList<>();
		ExamDatabaseHelper instance = ExamDatabaseHelper.getInstance(context);
		SQLiteDatabase db = instance.getReadableDatabase();

		Cursor temp = db.rawQuery("SELECT * FROM TNDiaLy10 ORDER BY random() limit 10", null);
		Cursor temp1 = db.rawQuery("SELECT * FROM TNDiaLy11 ORDER BY random() limit 10", null);
		Cursor temp2 = db.rawQuery("SELECT * FROM TNDiaLy12 ORDER BY random() limit 20", null);

		temp.moveToFirst();
		do
		{
			QuestionItem object = new QuestionItem(0
					, temp.getString(1)
					, temp.getString(2)
					, temp.getString(3)
					, temp.getString(4)
					, temp.getString(5)
					, temp.getString(6)
					, "", "", "");

			arrayList.add(object);
		} while (temp.moveToNext());

		temp1.moveToFirst();
		do
		{
			QuestionItem object = new QuestionItem(0
					, temp1.getString(1)
					, temp1.getString(2)
					, temp1.getString(3)
					, temp1.getString(4)
					, temp1.getString(5)
					, temp1.getString(6)
					, "", "", "");
			arrayList.add(object);
		} while (temp1.moveToNext());

		temp2.moveToFirst();
		do
		{
			QuestionItem object = new QuestionItem(0
					, temp2.getString(1)
					, temp2.getString(2)
					, temp2.getString(3)
					, temp2.getString(4)
					, temp2.getString(5)
					, temp2.getString(6)
					, "", "", "");
			arrayList.add(object);
		} while (temp2.moveToNext());
		temp.close();
		temp1.close();
		temp2.close();
		return arrayList;
	}

	/**
	 * Same three-table scheme as getGeographyQuestions over TNLichSu10, TNLichSu11 and TNLichSu12:
	 * windows of 10, 10 and 20 ids from the same pos, up to 40 items.
	 */
	public ArrayList<QuestionItem> getHistoryQuestions(int pos)
	{
		ArrayList<QuestionItem> arrayList = new ArrayList<>();
		ExamDatabaseHelper instance = ExamDatabaseHelper.getInstance(context);
		SQLiteDatabase db = instance.getReadableDatabase();

		Cursor temp = db.rawQuery("SELECT * FROM TNLichSu10 Where _id >=" + pos + " AND _id <" + (pos + 10), null);
		Cursor temp1 = db.rawQuery("SELECT * FROM TNLichSu11 Where _id >=" + pos + " AND _id <" + (pos + 10), null);
		Cursor temp2 = db.rawQuery("SELECT * FROM TNLichSu12 Where _id >=" + pos + " AND _id <" + (pos + 20), null);

		temp.moveToFirst();
		do
		{
			QuestionItem object = new QuestionItem(0
					, temp.getString(1)
					, temp.getString(2)
					, temp.getString(3)
					, temp.getString(4)
					, temp.getString(5)
					, temp.getString(6)
					, "", "", "");
			arrayList.add(object);
		} while (temp.moveToNext());

		temp1.moveToFirst();
		do
		{
			QuestionItem object = new QuestionItem(0
					, temp1.getString(1)
					, temp1.getString(2)
					, temp1.getString(3)
					, temp1.getString(4)
					, temp1.getString(5)
					, temp1.getString(6)
					, "", "", "");
			arrayList.add(object);
		} while (temp1.moveToNext());

		temp2.moveToFirst();
		do
		{
			QuestionItem object = new QuestionItem(0
					, temp2.getString(1)
					, temp2.getString(2)
					, temp2.getString(3)
					, temp2.getString(4)
					, temp2.getString(5)
					, temp2.getString(6)
					, "", "", "");
			arrayList.add(object);
		} while (temp2.moveToNext());
		temp.close();
		temp1.close();
		temp2.close();
		return arrayList;
	}

	/**
	 * Takes 10, 10 and 20 random rows from the three TNLichSu tables and appends them table by
	 * table, like getRandomGeographyQuestions.
	 */
	public ArrayList<QuestionItem> getRandomHistoryQuestions()
	{
		ArrayList<QuestionItem> arrayList = new ArrayList<>();
		ExamDatabaseHelper instance = ExamDatabaseHelper.getInstance(context);
		SQLiteDatabase db = instance.getReadableDatabase();

		Cursor temp = db.rawQuery("SELECT * FROM TNLichSu10 ORDER BY random() limit 10", null);
		Cursor temp1 = db.rawQuery("SELECT * FROM TNLichSu11 ORDER BY random() limit 10", null);
		Cursor temp2 = db.rawQuery("SELECT * FROM TNLichSu12 ORDER BY random() limit 20", null);

		temp.moveToFirst();
		do
		{
			QuestionItem object = new QuestionItem(0
					, temp.getString(1)
					, temp.getString(2)
					, temp.getString(3)
					, temp.getString(4)
					, temp.getString(5)
					, temp.getString(6)
					, "", "", "");
			arrayList.add(object);
		} while (temp.moveToNext());

		temp1.moveToFirst();
		do
		{
			QuestionItem object = new QuestionItem(0
					, temp1.getString(1)
					, temp1.getString(2)
					, temp1.getString(3)
					, temp1.getString(4)
					, temp1.getString(5)
					, temp1.getString(6)
					, "", "", "");
			arrayList.add(object);
		} while (temp1.moveToNext());

		temp2.moveToFirst();
		do
		{
			QuestionItem object = new QuestionItem(0
					, temp2.getString(1)
					, temp2.getString(2)
					, temp2.getString(3)
					, temp2.getString(4)
					, temp2.getString(5)
					, temp2.getString(6)
					, "", "", "");
			arrayList.add(object);
		} while (temp2.moveToNext());
		temp.close();
		temp1.close();
		temp2.close();
		return arrayList;
	}

	/**
	 * Returns TNGiaoDucCongDan rows with _id in the 40-id window starting at pos.
	 */
	public ArrayList<QuestionItem> getCivicsQuestions(int pos)
	{
		ArrayList<QuestionItem> arrayList = new ArrayList<>();

		ExamDatabaseHelper instance = ExamDatabaseHelper.getInstance(context);
		SQLiteDatabase db = instance.getReadableDatabase();

		Cursor temp = db.rawQuery("SELECT * FROM TNGiaoDucCongDan Where _id >=" + pos + " AND _id <" + (pos + 40), null);
		temp.moveToFirst();
		do
		{
			QuestionItem object = new QuestionItem(0
					, temp.getString(1)
					, temp.getString(2)
					, temp.getString(3)
					, temp.getString(4)
					, temp.getString(5)
					, temp.getString(6)
					, "", "", "");
			arrayList.add(object);
		} while (temp.moveToNext());

		temp.close();
		return arrayList;
	}

	/**
	 * Up to 40 distinct TNGiaoDucCongDan rows in random order.
	 */
	public ArrayList<QuestionItem> getRandomCivicsQuestions()
	{
		ArrayList<QuestionItem> arrayList = new ArrayList<>();
		ExamDatabaseHelper instance = ExamDatabaseHelper.getInstance(context);
		SQLiteDatabase db = instance.getReadableDatabase();

		Cursor temp = db.rawQuery("SELECT * FROM TNGiaoDucCongDan ORDER BY random() limit 40", null);
		temp.moveToFirst();
		do
		{
			QuestionItem object = new QuestionItem(0
					, temp.getString(1)
					, temp.getString(2)
					, temp.getString(3)
					, temp.getString(4)
					, temp.getString(5)
					, temp.getString(6)
					, "", "", "");
			arrayList.add(object);
		} while (temp.moveToNext());

		temp.close();
		return arrayList;
	}

	/**
	 * Returns TNSinhHoc rows with _id in the 40-id window starting at pos, e.g. pos 81 gives ids
	 * 81 through 120.
	 */
	public ArrayList<QuestionItem> getBiologyQuestions(int pos)
	{
		ArrayList<QuestionItem> arrayList = new ArrayList<>();

		ExamDatabaseHelper instance = ExamDatabaseHelper.getInstance(context);
		SQLiteDatabase db = instance.getReadableDatabase();

		Cursor temp = db.rawQuery("SELECT * FROM TNSinhHoc Where _id >=" + pos + " AND _id <" + (pos + 40), null);
		temp.moveToFirst();
		do
		{
			QuestionItem object = new QuestionItem(0
					, temp.getString(1)
					, temp.getString(2)
					, temp.getString(3)
					, temp.getString(4)
					, temp.getString(5)
					, temp.getString(6)
					, "", "", "");
			arrayList.add(object);
		} while (temp.moveToNext());

		temp.close();
		return arrayList;
	}

	/**
	 * Up to 40 distinct TNSinhHoc rows in random order.
	 */
	public ArrayList<QuestionItem> getRandomBiologyQuestions()
	{
		ArrayList<QuestionItem> arrayList = new ArrayList<>();
		ExamDatabaseHelper instance = ExamDatabaseHelper.getInstance(context);
		SQLiteDatabase db = instance.getReadableDatabase();

		Cursor temp = db.rawQuery("SELECT * FROM TNSinhHoc ORDER BY random() limit 40", null);
		temp.moveToFirst();
		do
		{
			QuestionItem object = new QuestionItem(0
					, temp.getString(1)
					, temp.getString(2)
					, temp.getString(3)
					, temp.getString(4)
					, temp.getString(5)
					, temp.getString(6)
					, "", "", "");
			arrayList.add(object);
		} while (temp.moveToNext());

		temp.close();
		return arrayList;
	}

	/**
	 * Must run before any reader, because a reader's getReadableDatabase leaves an empty file at
	 * the path, after which databaseExists reports true and the copy is skipped.
	 */
	public void initDatabase()
	{
		boolean dbExists = databaseExists();
		if (!dbExists)
		{
			// Opening through the helper first creates an empty database file at the path;
			// copyDatabase then overwrites it with the bundled copy.
			this.getReadableDatabase();
			try
			{
				copyDatabase();
			} catch (IOException e)
			{
				// Raised as an Error, not an IOException, so callers that catch Exception do not
				// catch a failed copy.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * super.close() closes the database the helper opened for the readers; synchronized, like
	 * getInstance.
	 */
	@Override
	public synchronized void close()
	{
		if (database != null)
			database.close();

		super.close();
	}
}
