/*
 * Keeps events in SQLite until they are uploaded. getInstance hands out one helper per appkey from
 * a static map, and init must be called before any query or change because db is null until then.
 * insert adds records with status 1, queryUnreported returns them oldest first, and deleteByIds or
 * deleteOlderThan removes them; resetStatus sets status back to 1. Every public instance method is
 * synchronized on its store, so calls on one store run one at a time. Different appkeys use
 * different locks on the same file.
 */
package com.ew.commonlogsdk.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ew.commonlogsdk.bean.EventRecord;
import com.ew.commonlogsdk.bean.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Event records in SQLite (database "eevent.db", table "records"), one store per appkey. All stores
 * share the file; each row carries its appkey. data is the record's data as JSON text.
 */
public class RecordStore extends SQLiteOpenHelper {
    private static final String TABLE = "records";
    /**
     * Filled only under the static synchronized getInstance. It holds one entry per appkey, and
     * entries are never removed.
     */
    private static final Map<String, RecordStore> stores = new HashMap<>();

    private final String appkey;
    private SQLiteDatabase db;

    private RecordStore(Context context, String appkey) {
        // The schema is at version 1 and onUpgrade is empty, so raising the version would leave
        // the existing table as it is.
        super(context.getApplicationContext(), "eevent.db", null, 1);
        this.appkey = appkey;
    }

    public static synchronized RecordStore getInstance(Context context, SdkConfig config) {
        RecordStore store = stores.get(config.getAppkey());
        if (store == null) {
            store = new RecordStore(context, config.getAppkey());
            stores.put(config.getAppkey(), store);
        }
        return store;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising and never reuses them, so ordering by id breaks ties
        // between rows with equal times.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, appkey TEXT,"
                + " status INTEGER, type INTEGER, time INTEGER, data TEXT, extra TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Opens (and creates when needed) the database. */
    public synchronized void init() {
        db = getWritableDatabase();
    }

    /** Stores the records as unreported rows of this appkey; returns their new ids. */
    public synchronized List<Long> insert(List<EventRecord> records) {
        List<Long> ids = new ArrayList<>();
        for (EventRecord record : records) {
            ContentValues values = new ContentValues();
            values.put("appkey", appkey);
            // Every row starts at 1, the unreported state that queryUnreported selects.
            values.put("status", 1);
            values.put("type", record.getType());
            values.put("time", record.getTime());
            // The data map is stored as JSON text. When read back, values are JSON types, so a
            // small long comes back as an Integer.
            values.put("data", new JSONObject(record.getData()).toString());
            values.put("extra", record.getExtra());
            // db.insert returns -1 when a row fails, and that -1 is added to the list as if it
            // were an id.
            ids.add(db.insert(TABLE, null, values));
        }
        return ids;
    }

    /** This appkey's unreported rows, oldest first; limit null = all. */
    public synchronized List<EventRecord> queryUnreported(Integer limit) throws JSONException {
        List<EventRecord> records = new ArrayList<>();
        Cursor c = db.query(TABLE, new String[]{"id", "status", "type", "time", "data", "extra"},
                "appkey = ? AND status = ?", new String[]{appkey, "1"}, null, null, "time, id",
                limit == null ? null : String.valueOf(limit));
        try {
            while (c.moveToNext()) {
                // Throws JSONException when the stored data is not a JSON object; the finally
                // block still closes the cursor.
                JSONObject json = new JSONObject(c.getString(4));
                Map<String, Object> data = new HashMap<>();
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    data.put(key, json.get(key));
                }
                records.add(new EventRecord(c.getLong(0), c.getInt(1), c.getInt(2), c.getLong(3), data,
                        c.getString(5)));
            }
        } finally {
            c.close();
        }
        return records;
    }

    /** Marks the rows unreported again; returns how many changed. */
    public synchronized int resetStatus(List<Long> ids) {
        ContentValues values = new ContentValues();
        values.put("status", 1);
        // Matches by id only, with no appkey term, so toArgs gets null and the ids are the only
        // args. For ids [3, 7] the clause is "id IN (?,?)" with args ["3", "7"].
        return db.update(TABLE, values, "id IN (" + placeholders(ids.size()) + ")", toArgs(null, ids));
    }

    public synchronized int deleteByIds(String appkey, List<Long> ids) {
        // The appkey comes first in the args to match the order of the placeholders in the clause.
        return db.delete(TABLE, "appkey = ? AND id IN (" + placeholders(ids.size()) + ")", toArgs(appkey, ids));
    }

    public synchronized int deleteOlderThan(String appkey, long cutOff) {
        // Deletes only rows strictly older than cutOff; a row stamped exactly at cutOff stays.
        return db.delete(TABLE, "appkey = ? AND time < ?", new String[]{appkey, String.valueOf(cutOff)});
    }

    private static String placeholders(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // For example, n = 3 gives "?,?,?" and n = 0 gives an empty string.
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    private static String[] toArgs(String first, List<Long> ids) {
        List<String> args = new ArrayList<>();
        if (first != null) {
            args.add(first);
        }
        for (Long id : ids) {
            args.add(String.valueOf(id));
        }
        return args.toArray(new String[0]);
    }
}
