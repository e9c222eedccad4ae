/*
 * Keeps account data as string values in one private SharedPreferences file, through static
 * one-line setters and getters. It holds two sets of credentials: the login_* keys typed at login,
 * and the username, password and account fields from the server's reply. Several getters are named
 * differently from their keys, and some keys have only a setter here. Every write goes through
 * apply, so a value read right after a set sees the new value even before it reaches disk.
 */
package com.dalnonor.evolutionsmarterplayer.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The current login and account details in SharedPreferences. Getters return "" for a value
 * never saved.
 */
public class AccountPrefs {
    /**
     * Every key lives in this one file, so renaming it or any key makes stored values unreadable
     * to these getters.
     */
    private static final String PREFS_NAME = "account_preferences";
    private static final String KEY_LOGIN_URL = "login_url";
    private static final String KEY_LOGIN_USERNAME = "login_username";
    private static final String KEY_LOGIN_PASSWORD = "login_password";
    /**
     * The API base URL, ending in "/", that every content call and stream URL is built on.
     */
    private static final String KEY_BASE_URL = "base_url";
    /**
     * The url the panel reports in server_info; kept apart from the base URL.
     */
    private static final String KEY_SERVER_INFO_URL = "user_server_url";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_EXP_DATE = "exp_date";
    private static final String KEY_STATUS = "status";
    private static final String KEY_ACTIVE_CONNECTIONS = "active_connections";
    private static final String KEY_MAX_CONNECTIONS = "max_connections";
    private static final String KEY_LOGGED_IN_STATUS = "logged_in_status";
    private static final String KEY_IS_TRIAL = "is_trial";
    private static final String KEY_CREATED_AT = "created_at";

    /**
     * MODE_PRIVATE limits the file to this app. Fetching it on each call keeps the class free of
     * state.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        // The null check keeps the "" contract even if getString hands back null.
        String value = prefs(context).getString(key, "");
        return value != null ? value : "";
    }

    private static void set(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background. It
        // reports no failure, so callers get no confirmation.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Each setter takes the value first and the context second, the reverse of the private
     * helpers.
     */
    public static void setLoginUrl(String value, Context context) { set(context, KEY_LOGIN_URL, value); }
    public static void setLoginUsername(String value, Context context) { set(context, KEY_LOGIN_USERNAME, value); }
    public static String getLoginUsername(Context context) { return get(context, KEY_LOGIN_USERNAME); }
    public static void setLoginPassword(String value, Context context) { set(context, KEY_LOGIN_PASSWORD, value); }
    public static String getLoginPassword(Context context) { return get(context, KEY_LOGIN_PASSWORD); }

    public static void setBaseUrl(String value, Context context) { set(context, KEY_BASE_URL, value); }
    /**
     * Reads the base_url key, which setBaseUrl writes. setServerInfoUrl writes a different key
     * that this getter never returns.
     */
    public static String getServerUrl(Context context) { return get(context, KEY_BASE_URL); }
    public static void setServerInfoUrl(String value, Context context) { set(context, KEY_SERVER_INFO_URL, value); }

    public static void setUsername(String value, Context context) { set(context, KEY_USERNAME, value); }
    public static String getUsername(Context context) { return get(context, KEY_USERNAME); }
    public static void setPassword(String value, Context context) { set(context, KEY_PASSWORD, value); }
    public static String getPassword(Context context) { return get(context, KEY_PASSWORD); }

    /**
     * The setter and getter names differ, but both use the exp_date key.
     */
    public static void setExpDate(String value, Context context) { set(context, KEY_EXP_DATE, value); }
    public static String getExpiryDate(Context context) { return get(context, KEY_EXP_DATE); }
    public static void setStatus(String value, Context context) { set(context, KEY_STATUS, value); }
    /**
     * Reads the status key written by setStatus.
     */
    public static String getAccountStatus(Context context) { return get(context, KEY_STATUS); }

    /**
     * Connection counts are kept as strings, so callers must parse them and handle "" when they
     * were never saved.
     */
    public static void setActiveConnections(String value, Context context) { set(context, KEY_ACTIVE_CONNECTIONS, value); }
    public static String getActiveConnections(Context context) { return get(context, KEY_ACTIVE_CONNECTIONS); }
    public static void setMaxConnections(String value, Context context) { set(context, KEY_MAX_CONNECTIONS, value); }
    public static String getMaxConnections(Context context) { return get(context, KEY_MAX_CONNECTIONS); }
    /**
     * Logged-in status has only a setter here, and its key is separate from AppPreferences' login
     * flag.
     */
    public static void setLoggedInStatus(String value, Context context) { set(context, KEY_LOGGED_IN_STATUS, value); }

    public static void setIsTrial(String value, Context context) { set(context, KEY_IS_TRIAL, value); }
    public static String getIsTrial(Context context) { return get(context, KEY_IS_TRIAL); }
    /**
     * Creation time is stored in whatever string form the caller passes in.
     */
    public static void setCreatedAt(String value, Context context) { set(context, KEY_CREATED_AT, value); }
    public static String getCreatedAt(Context context) { return get(context, KEY_CREATED_AT); }
}
