/*
 * Gives the app one shared SQLite helper over a prebuilt document database that is copied from the
 * app's assets into a storage directory on first use. initDatabase tries to open the file at the
 * path from getStoragePath and copies the asset there if that fails; getDocuments then reads every
 * row of a named table into a list. The tables come from the copied file, so onCreate and
 * onUpgrade do nothing and version 5 changes no schema. initDatabase must run before any query,
 * because a query opens the database through the helper, which leaves an empty file at the path,
 * and databaseExists then reports true and the copy is skipped.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DocumentDatabaseHelper extends SQLiteOpenHelper
{
	/**
	 * Built lazily by getInstance and kept for the life of the process, together with the first
	 * Context passed to it.
	 */
	@SuppressLint("StaticFieldLeak") private static DocumentDatabaseHelper instance;
	private static String databaseName = "TaiLieu_PDF_Online.db";
	private SQLiteDatabase database;

	private DocumentDatabaseHelper(final Context context)
	{
		// An absolute path as the name makes SQLiteOpenHelper open the file in the chosen storage
		// directory instead of the app's default databases folder.
		super(context, getStoragePath(context)+"/"+databaseName, null, 5);
		this.context = context;
	}

	/**
	 * Only the first call's context is kept; later calls return the same object whatever context
	 * they pass, and synchronized keeps two threads from each building a helper.
	 */
	public static synchronized DocumentDatabaseHelper getInstance(final Context context)
	{
		if (instance == null)
			instance = new DocumentDatabaseHelper(context);
		return instance;
	}

	// First app-specific external files dir when storage is mounted, otherwise internal files dir
	public static String getStoragePath(final Context context)
	{
		String state = Environment.getExternalStorageState();
		File f = (Environment.MEDIA_MOUNTED.equals(state)) ? androidx.core.content.ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0] : context.getApplicationContext().getFilesDir();
		return f.getAbsolutePath();
	}
	private final Context context;

	private boolean databaseExists()
	{
		SQLiteDatabase tempDB = null;
		try
		{
			// Opening read-only succeeds only if a readable database file is already at the path;
			// any SQLiteException, such as a missing file, is swallowed and counts as absent.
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
		// FileOutputStream truncates the file, so the asset bytes replace whatever empty database
		// getReadableDatabase left there, copied in 1024-byte chunks until read returns no more.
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

	public ArrayList<ExamItem> getDocuments(String tableName)
	{
		ArrayList<ExamItem> arrayList = new ArrayList<>();

		DocumentDatabaseHelper instance = DocumentDatabaseHelper.getInstance(context);
		SQLiteDatabase db = instance.getReadableDatabase();

		// Table names cannot be bound as SQL parameters, so tableName is spliced into the query as
		// given and must name a table in this file. A table with no rows gives an empty list.
		Cursor temp = db.rawQuery("SELECT * FROM "+tableName, null);
		if (temp.moveToFirst())
		do
		{
			// Columns 1, 2, 5 and 6 go into the item in that order and its first field is always
			// 0; columns 0, 3 and 4 are not read.
			ExamItem object = new ExamItem(0
					, temp.getString(1)
					, temp.getString(2)
					, temp.getString(5)
					, temp.getString(6));
			arrayList.add(object);
		} while (temp.moveToNext());
		temp.close();
		return arrayList;
	}

	public void initDatabase()
	{
		boolean dbExists = databaseExists();
		if (!dbExists)
		{
			// Opening through the helper creates an empty database file at the path first;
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

	@Override
	public synchronized void close()
	{
		if (database != null)
			database.close();

		super.close();
	}
}
