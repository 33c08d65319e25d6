/*
 * Keeps a local tree list in one SQLite table, one row per tree_id holding eng_name, mr_name and a
 * quantity stored as text. addTreeList inserts rows, getTreeList reads every row back by column
 * position, updateData rewrites one row's quantity and deleteAllRows empties the table. The helper
 * opens the database on first use and creates the table then through onCreate.
 */
package com.mimetec.treeplantationapplication.Helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.mimetec.treeplantationapplication.Pojo.TreeListLocal;

import java.util.ArrayList;

public class SqliteClass extends SQLiteOpenHelper {

    //DATA BASE VERSION
    private static final int DATABASE_VERSION = 1;

    //DATA BASE NAME
    private static final String DATABASE_NAME = "treePlantation";

    //DATA BASE TABLE NAME
    private static final String TABLE_TREE_LIST = "treeList";

    //DATA TABLE COLUMNS
    private static final String COLUMN_COUNT = "quantity";


    //CONSTRUCTOR
    public SqliteClass(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //TABLES COLOUMNS
    private static final String COLUMN_ENG_NAME = "eng_name";
    private static final String COLUMN_ID = "tree_id";
    private static final String COLUMN_MAR_NAME = "mr_name";


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order is eng_name, tree_id, mr_name, quantity, and getTreeList reads columns by
        // index 0 to 3, so reordering them here changes what each field receives.
        String CREATE_TREE_LIST_TABLE = "CREATE TABLE " + TABLE_TREE_LIST + "("
                + COLUMN_ENG_NAME + "  " + " TEXT " + ","
                + COLUMN_ID + "  " + " INTEGER PRIMARY KEY" + ","
                + COLUMN_MAR_NAME + " TEXT " + ","
                + COLUMN_COUNT + " TEXT " + ")";
        db.execSQL(CREATE_TREE_LIST_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TREE_LIST);
    }

    public void addTreeList(TreeListLocal treeListLocal) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ENG_NAME, treeListLocal.getEng_name());
        values.put(COLUMN_ID, treeListLocal.getId());
        values.put(COLUMN_MAR_NAME, treeListLocal.getMr_name());
        values.put(COLUMN_COUNT, treeListLocal.getCount());
        SQLiteDatabase db = this.getWritableDatabase();
        // A duplicate tree_id breaks the primary key, so insert returns -1 without throwing and
        // leaves the existing row as it was.
        db.insert(TABLE_TREE_LIST, null, values);
        Log.e("Data Added", "Success");
    }

    public ArrayList<TreeListLocal> getTreeList() {

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<TreeListLocal> table_rowArrayList = new ArrayList<TreeListLocal>();
        Cursor c = db.rawQuery("select * from " + TABLE_TREE_LIST, null);
        if (c.moveToFirst()) {
            do {

                String eng_name = c.getString(0);
                // The integer tree_id comes back as a string, for example 7 becomes "7", to match
                // the TreeListLocal constructor.
                String id = c.getString(1);
                String mr_name = c.getString(2);
                String count = c.getString(3);
                table_rowArrayList.add(new TreeListLocal(id, eng_name, mr_name, count));

            } while (c.moveToNext());
        }
        c.close();
        return table_rowArrayList;
    }

    public void deleteAllRows() {
        String deleteQuery = "DELETE FROM  " + TABLE_TREE_LIST;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(deleteQuery);
        // Closing here is harmless for later calls, since the next getWritableDatabase or
        // getReadableDatabase reopens the database.
        db.close();
        Log.e("Data Deleted", "Success");

    }

    public void updateData(String u_id, String u_quantity) {
        Log.e("count", u_quantity);

        ContentValues values = new ContentValues();
        values.put(COLUMN_COUNT, u_quantity);
        SQLiteDatabase db = this.getWritableDatabase();
        // The tab before "=" is only whitespace to SQL, and u_id is bound as an argument. An id
        // with no row updates nothing and raises no error.
        db.update(TABLE_TREE_LIST, values, COLUMN_ID + "\t= ?", new String[]{u_id});
        Log.e("Data update", "Success");


    }


}
