/*
 * Stores favorite emoji names in SQLite, in one table, T_BR_EMO_STAR, in the file coolemoji.db,
 * with one row per name in the context column plus the name's length. Each method except onCreate
 * and onUpgrade opens its own readable or writable database, runs its statements and closes the
 * database in a finally block, so no connection stays open between calls. addContext calls
 * tableExists and createTable before its insert, and each of those opens and closes the database
 * on its own. Errors raised while a statement runs are caught and become false or an empty list
 * instead of being thrown.
 */
package com.renrevan.whatcoolemoji.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class EmojiDatabase extends SQLiteOpenHelper {
    public static String DATABASE_NAME = "coolemoji.db";

    /**
     * addContext fills the context, length and other columns, loadEmojis sorts by length, and
     * SQLite assigns id.
     */
    private static final String CREATE_STAR_TABLE = "CREATE TABLE IF NOT EXISTS T_BR_EMO_STAR (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "context TEXT NOT NULL," +
            "category TEXT," +
            "source_id INTEGER," +
            "length INTEGER," +
            "other TEXT," +
            "updateTEXT" +
            ") ";

    /**
     * tableName
     */
    public static final String T_BR_EMO_STAR = "T_BR_EMO_STAR";

    public EmojiDatabase(Context context) {
        // Schema version 1; onUpgrade does nothing, so raising this number would leave an existing
        // table as it is.
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * IF NOT EXISTS makes repeat calls harmless, and any failure is ignored.
     */
    public void createTable() {
        SQLiteDatabase database = getReadableDatabase();
        try {
            database.execSQL(CREATE_STAR_TABLE);
        } catch (Exception ex) {
        } finally {
            if (database != null) {
                try {
                    database.close();
                } catch (Exception ex) {
                }
            }
        }
    }

    public boolean deleteByContext(String key) {
        SQLiteDatabase database = getWritableDatabase();
        boolean result = false;
        try {
            // delete reports how many rows it removed, which is never below zero. The method
            // therefore returns true whenever the delete runs, even if no row matched, and only an
            // exception gives false.
            int r = database.delete(T_BR_EMO_STAR, "context=?", new String[]{key});
            if (r < 0) {
                result = false;
            } else {
                result = true;
            }
        } catch (Exception ex) {
            return false;
        } finally {
            if (database != null) {
                try {
                    database.close();
                } catch (Exception ex) {
                }
            }
        }

        return result;
    }

    /**
     * Returns one EmojiItem per stored row, with the drawable id looked up from the stored name.
     * Rows come shortest name first, so smile01_2.png (13 characters) comes before smile01_10.png
     * (14). If reading fails partway, the items gathered so far are returned.
     */
    public ArrayList<EmojiItem> loadEmojis(Context ctx) {
        ArrayList<EmojiItem> result = new ArrayList<>();

        SQLiteDatabase database = getReadableDatabase();
        try {
            Cursor cursor = database.rawQuery("SELECT context,source_id FROM T_BR_EMO_STAR ORDER BY length ASC", new String[]{});

            while (cursor.moveToNext()) {
                String context = cursor.getString(0);
                EmojiItem item = new EmojiItem(ShareUtils.getDrawableId(ctx, context), context);
                result.add(item);
            }

            cursor.close();
        } catch (Exception ex) {
        } finally {
            if (database != null) {
                try {
                    database.close();
                } catch (Exception ex) {
                }
            }
        }

        return result;
    }

    public boolean addContext(String key) {
        if (key == null || "".equals(key.trim())) {
            return false;
        }

        SQLiteDatabase database = null;
        Cursor cursor;
        try {
            // These run before the writable handle is taken, because both calls close the database
            // they open.
            if (!tableExists(T_BR_EMO_STAR)) {
                createTable();
            }

            database = getWritableDatabase();
            cursor = database.rawQuery("select context from " + T_BR_EMO_STAR + " where context = ? ", new String[]{key});

            // A matching row already exists, so nothing is inserted and the call still counts as
            // success; this keeps one row per name.
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();

            ContentValues values = new ContentValues();
            values.put("context", key);
            // This length orders the results of loadEmojis; for smile02_7.png it is 13.
            values.put("length", key.length());
            values.put("other", "");

            long temp = database.insert(T_BR_EMO_STAR, null, values);

            // insert returns -1 on failure and the new row id otherwise.
            if (temp != -1) {
                return true;
            } else {
                return false;
            }

        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            if (database != null) {
                try {
                    database.close();
                } catch (Exception ex) {
                }
            }
        }

        return false;
    }

    public boolean hasContext(String key) {
        SQLiteDatabase database = getReadableDatabase();
        try {
            // True if at least one row has this context; false when none does or when the query
            // fails.
            Cursor cursor = database.rawQuery("SELECT source_id FROM T_BR_EMO_STAR WHERE context = ?", new String[]{key});
            int count = cursor.getCount();
            cursor.close();

            if (count > 0) {
                return true;
            }
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            if (database != null) {
                try {
                    database.close();
                } catch (Exception ex) {
                }
            }
        }

        return false;
    }

    public boolean tableExists(String tableName) {
        if (tableName == null) {
            return false;
        }

        SQLiteDatabase database = getReadableDatabase();
        boolean tableExists = false;
        try {
            // Counts sqlite_master entries of type table whose name equals the trimmed argument;
            // any error leaves the answer false.
            Cursor cursor = database.rawQuery("select count(*) as c from sqlite_master where type ='table' and name = ?", new String[]{tableName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    tableExists = true;
                }
            }

            cursor.close();
        } catch (Exception ex) {
        } finally {
            if (database != null) {
                try {
                    database.close();
                } catch (Exception ex) {
                }
            }
        }
        return tableExists;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Called on the first open of a new database file, which creates the table there.
        db.execSQL(CREATE_STAR_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
