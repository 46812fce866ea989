/*
 * SQLite store with three event tables, shared through one lazily created instance. Callers get a
 * writable handle from openDatabase, read whole tables as ReportEvent lists with queryEvents, and
 * remove uploaded rows by id with deleteEvents inside a single transaction. queryEvents and
 * deleteEvents turn an open failure into an empty list or a no-op.
 */
package com.report.sdk;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.raltevo.simple.JsonUtils;
import com.raltevo.simple.ReportEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class ReportDbHelper extends SQLiteOpenHelper {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built helper to other
     * threads.
     */
    public static volatile ReportDbHelper instance;
    public final AtomicInteger openCount = new AtomicInteger(0);
    public SQLiteDatabase database;

    /**
     * Only the first caller's Context is used; later calls return the same instance whatever
     * context they pass.
     */
    public static ReportDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportDbHelper.class) {
                if (instance == null) {
                    instance = new ReportDbHelper(context);
                }
            }
        }
        return instance;
    }

    public ReportDbHelper(Context context) {
        // Schema version 1 with no cursor factory; onCreate runs only when the database file does
        // not exist yet.
        super(context, "fun_report_sdk_v4.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // report_event and behavior_event share one layout: key, JSON text of extra fields, and a
        // timestamp. applog_event stores only the JSON text.
        sqLiteDatabase.execSQL("CREATE TABLE report_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_key TEXT NOT NULL ,event_extra_events TEXT ,event_timestamp LONG)");
        sqLiteDatabase.execSQL("CREATE TABLE behavior_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_key TEXT NOT NULL ,event_extra_events TEXT ,event_timestamp LONG)");
        sqLiteDatabase.execSQL("CREATE TABLE applog_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_extra_events TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    @Nullable
    public final SQLiteDatabase openDatabase() {
        try {
            // The counter only rises, so after the first call the cached handle is reused.
            // getWritableDatabase runs again only if an earlier attempt left the handle null.
            if (this.openCount.incrementAndGet() == 1 || this.database == null) {
                this.database = getWritableDatabase();
            }
        } catch (Exception e) {
            // A failed open leaves null, which queryEvents and deleteEvents treat as nothing to
            // do.
            this.database = null;
            e.printStackTrace();
        }
        return this.database;
    }

    /**
     * Reads every row of the table in orderBy order. Extras are parsed from JSON into a map, and
     * an empty or null extras column yields a null map.
     */
    public final List<ReportEvent> queryEvents(String table, String orderBy) {
        List<ReportEvent> events = new ArrayList<>();
        SQLiteDatabase database = openDatabase();
        if (database == null) {
            return events;
        }
        // The cursor is closed by try-with-resources. Any exception, such as malformed extras
        // JSON, ends the scan, and the rows read before it are still returned.
        try (Cursor cursor = database.query(table, null, null, null, null, null, orderBy)) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(cursor.getColumnIndex("_id"));
                    String key = cursor.getString(cursor.getColumnIndex("event_key"));
                    long timestamp = cursor.getLong(cursor.getColumnIndex("event_timestamp"));
                    String extraEvents = cursor.getString(cursor.getColumnIndex("event_extra_events"));
                    if (TextUtils.isEmpty(extraEvents)) {
                        events.add(new ReportEvent(id, key, timestamp, null));
                    } else {
                        events.add(new ReportEvent(id, key, timestamp, JsonUtils.toMap(new JSONObject(extraEvents))));
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        }
        return events;
    }

    /**
     * Deletes each id with its own statement inside one transaction; ids with no matching row
     * delete nothing.
     */
    public final void deleteEvents(String tableName, List<Long> ids) {
        SQLiteDatabase database = openDatabase();
        if (database == null) {
            return;
        }
        try {
            try {
                database.beginTransaction();
                for (Long id : ids) {
                    database.delete(tableName, "_id = ?", new String[]{String.valueOf(id)});
                }
                // Marked successful only if every delete ran, so endTransaction in the finally
                // commits all of them, or rolls all of them back after an exception.
                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
            }
        }
    }
}
