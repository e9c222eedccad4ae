package com.dalnonor.evolutionsmarterplayer.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * The accounts this device has logged in with, one row per username and server.
 */
public class AccountStore {
    private final DatabaseHelper helper;

    public AccountStore(Context context) {
        helper = DatabaseHelper.getInstance(context);
    }

    /**
     * The row id of the account, or -1 when it is not known yet.
     */
    public int getUserId(String username, String serverUrl) {
        // Both values are bound as arguments, so quotes in a username cannot break the query.
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT id FROM " + DatabaseHelper.TABLE_ACCOUNTS
                + " WHERE username = ? AND server_url = ?", new String[]{username, serverUrl});
        try {
            // If several rows match, the first one wins.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }

    public long addAccount(String username, String serverUrl) {
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("server_url", serverUrl);
        // No duplicate check here; call getUserId first. SQLite insert returns -1 on failure.
        return helper.getWritableDatabase().insert(DatabaseHelper.TABLE_ACCOUNTS, null, values);
    }
}
