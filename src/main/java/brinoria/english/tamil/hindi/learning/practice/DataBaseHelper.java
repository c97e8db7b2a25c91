/*
 * Manages a prebuilt SQLite file, sample.db, shipped in the app's assets. createDataBase replaces
 * any copy in the app's database folder with the asset, openDataBase opens that file directly, and
 * getQry and executeSql use SQLiteOpenHelper's own connection to the same file; close shuts both.
 * onCreate and onUpgrade are empty, so all tables come from the copied asset.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper extends SQLiteOpenHelper {
	private static String DB_NAME = "sample.db";
	private static String TAG = "DataBaseHelper";

	private SQLiteDatabase mDataBase;
	private final Context mContext;
	SharedPreferences mPreferences;
	Cursor c;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.mContext = context;
	}

	public Cursor getQry(String sql) {
		SQLiteDatabase db = this.getReadableDatabase();
		// The cursor is also kept in the field c and replaced on every call; the caller owns it
		// and must close it.
		c = db.rawQuery(sql, null);
		return c;
	}

	public void executeSql(String sql) {
		SQLiteDatabase db = this.getReadableDatabase();
		db.execSQL(sql);
	}

	public void createDataBase() throws IOException {
		boolean mDataBaseExist = checkDataBase();
		String outFileName = this.mContext.getDatabasePath(DB_NAME).getParent()
				+ "/";

		if (mDataBaseExist) {
			File f = new File(outFileName + DB_NAME);
			f.delete();

		}

		// Opening through the helper creates the database file and its folder before the copy
		// writes there, and closing releases the connection so the file can be overwritten.
		this.getReadableDatabase();
		this.close();
		try {
			copyDataBase();
			Log.e(TAG, "createDatabase database created");
		} catch (IOException mIOException) {
			// The IOException becomes an Error, so callers catching IOException will not catch a
			// failed copy.
			throw new Error("ErrorCopyingDataBase");
		}
	}
	/**
	 * Unlike createDataBase, nothing is deleted first and the result of checkDataBase is
	 * discarded, so the asset is always copied over the existing file.
	 */
	public void createDataBaseIFexits() throws IOException {
		checkDataBase();

		this.getReadableDatabase();
		this.close();
		try {
			copyDataBase();
			Log.e(TAG, "createDatabase database created");
		} catch (IOException mIOException) {
			throw new Error("ErrorCopyingDataBase");
		}
	}

	public boolean checkDataBase() {
		File dbFile = this.mContext.getDatabasePath(DB_NAME);

		return dbFile.exists();

	}

	public void copyDataBase() throws IOException {
		String outFileName = this.mContext.getDatabasePath(DB_NAME).getParent()
				+ "/";
		InputStream mInput = this.mContext.getAssets().open(DB_NAME);
		OutputStream mOutput = new FileOutputStream(outFileName + DB_NAME);
		byte[] mBuffer = new byte[1024];
		int mLength;
		// Copies in 1024-byte chunks until read reports no more data, so a file of any size is
		// written whole.
		while ((mLength = mInput.read(mBuffer)) > 0) {
			mOutput.write(mBuffer, 0, mLength);
		}
		mOutput.flush();
		mOutput.close();
		mInput.close();
	}

	public boolean openDataBase() throws SQLException {
		String mPath = this.mContext.getDatabasePath(DB_NAME).getParent()
				+ "/";
		mDataBase = SQLiteDatabase.openDatabase(mPath + DB_NAME, null,
				SQLiteDatabase.CREATE_IF_NECESSARY);
		// openDatabase with CREATE_IF_NECESSARY creates an empty file if the copy never happened,
		// so later queries then fail on missing tables rather than here.
		return mDataBase != null;
	}

	@Override
	public synchronized void close() {
		if (mDataBase != null) {
			mDataBase.close();

		}

		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
