/*
 * Looks up dictionary entries in a bundled SQLite file through Android's open-helper and turns
 * each row of the dic table into a WordEntry. Each query method opens the shared database
 * connection, runs one SELECT, copies every row into a new list and closes the connection before
 * returning.
 */
package com.pridatro.medicalterminology;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/* Database  */
public class DictionaryDatabase extends SQLiteOpenHelper
{

	public static String  databasePath = "data/data/com.pridatro.medicalterminology/databases/";
	public static String databaseName = "medical_db.db";
	public static int databaseVersion = 2;
	private SQLiteDatabase database;
	private Context context;

	public DictionaryDatabase(Context context)
	{
		super(context, databaseName, null, databaseVersion);
		this.context = context;
	}

	/**
	 * Returns up to 100 entries whose word starts with the given text, matched by LIKE with a
	 * trailing %, so "card" matches "cardiac".
	 */
	public List<WordEntry> searchWords(String word)
	{

		List<WordEntry> wordsList = new ArrayList<WordEntry>();
		String select = "";
		this.openDatabase();

		word = word.replaceAll("[^a-zA-Z0-9]\"", "");
		// Single quotes are removed because the text goes inside a quoted SQL literal, where a
		// quote would end it early.
		word = word.replaceAll("'", "");

		database = this.getReadableDatabase();
		select = "Select DISTINCT num ,word , meaning from dic where word like '" + word
				+ "%'LIMIT 100";
		Cursor cursor = database.rawQuery(select, null);
		// On an empty result the cursor is already after the last row, so the loop does not run
		// and an empty list is returned.
		cursor.moveToFirst();

		while (!cursor.isAfterLast())
		{
			wordsList.add(new WordEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
			cursor.moveToNext();
		}
		cursor.close();
		this.closeDatabase();

		return wordsList;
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
	 * Tries the helper's writable connection first and opens the file at the app's database path
	 * only when that gives no open connection.
	 */
	synchronized public void openDatabase()
	{
		database = this.getWritableDatabase();
		String myPath = context.getDatabasePath(databaseName).getPath();

		if (database == null || !database.isOpen())
		{
			database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
		}
	}

	synchronized public void closeDatabase()
	{
		if (database != null)
		{
			database.close();
		}
	}

	/**
	 * Returns the first 200 entries in ascending word order.
	 */
	public List<WordEntry> getAllWords()
	{

		List<WordEntry> wordsList = new ArrayList<WordEntry>();

		openDatabase();
		database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery("Select DISTINCT num ,word , meaning from dic ORDER BY word ASC " + "Limit 200 ", null);
		cursor.moveToFirst();

		while (!cursor.isAfterLast())
		{
			wordsList.add(new WordEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
			cursor.moveToNext();
		}

		cursor.close();
		closeDatabase();

		return wordsList;
	}
}
