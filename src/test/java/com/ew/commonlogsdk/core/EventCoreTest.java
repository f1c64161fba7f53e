/*
 * Drives the event library through EventCore against a local CollectorServer that records the
 * bodies it accepts. The tests cover one core per appkey, startup, custom and login records in
 * RecordStore, init filling ConfigHolder and starting uploads, the triggers that flush records,
 * signing and retention rules, trace id and did, and init running only once. Records are stored
 * and uploaded in the background, so the checks poll: awaitRows on the store, awaitReport on the
 * collector, and drain on the TaskRunner queue. Every collector started is stopped after each
 * test.
 */
package com.ew.commonlogsdk.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.ew.commonlogsdk.bean.EventRecord;
import com.ew.commonlogsdk.bean.SdkConfig;
import com.ew.commonlogsdk.open.EEventExtend;
import com.ew.commonlogsdk.open.EEventInitConfig;
import com.ew.commonlogsdk.open.EEventInstanceConfig;
import com.ew.commonlogsdk.open.EEventLoginConfig;
import com.ew.commonlogsdk.open.SimpleCallback;
import com.ew.commonlogsdk.util.config.ConfigHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import collector.CollectorServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The event library's jobs through EventCore, with the collector stand-in on a free port.
 * Cores live across tests in a static map, so every test uses its own appkey; ConfigHolder (the
 * appkey the requests carry) follows the last core that ran init, so each test inits one core.
 */
@RunWith(RobolectricTestRunner.class)
public class EventCoreTest {

    /**
     * The same application holds the eevent_sdk preferences and the network receivers that the
     * tests inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every collector a test starts is added here, so its socket is closed even when the test
     * fails.
     */
    private final List<CollectorServer> collectors = new ArrayList<>();

    @After
    public void stopCollectors() {
        for (CollectorServer c : collectors) {
            c.stop();
        }
    }

    @Test
    public void oneCorePerAppkey() {
        // Same appkey with a different appsec and host returns the same core; a new appkey gives a
        // new core.
        EventCore core = core("c1", "s1", "http://a");
        assertSame(core, core("c1", "other", "http://b"));
        assertNotSame(core, core("c1b", "s1", "http://a"));
    }

    @Test
    public void onAppLaunchStoresOneStartupRecordOnce() throws Exception {
        EventCore core = core("c2", "s2", null);
        core.onAppLaunch();
        // A second launch call adds no second startup record; the one row has type 1.
        core.onAppLaunch();
        List<EventRecord> rows = store("c2").queryUnreported(null);
        assertEquals(1, rows.size());
        assertEquals(1, rows.get(0).getType());
        assertEquals("startup", rows.get(0).getData().get("event_type"));
    }

    @Test
    public void initFillsConfigSavesPrivacySendsInitAndVersionCheck() throws Exception {
        CollectorServer col = collector("c3", "s3");
        // an older library version than the collector's latest, so the version check prints its banner
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("EEvent_SDK_VERSION", "0.9.0");
        EventCore core = core("c3", "s3", host(col));
        core.onAppLaunch();
        SharedPreferences sp = app.getSharedPreferences("eevent_sdk", Context.MODE_PRIVATE);
        // The privacy flag and the session token are cleared so that init is shown to set both.
        sp.edit().putBoolean("isAgreePir", false).commit();
        SessionStore.getInstance().saveToken(null);

        core.init(initConfig("main3"));

        SdkConfig config = ConfigHolder.getInstance().getConfig();
        assertEquals("c3", config.getAppkey());
        assertEquals("main3", config.getMainChannel());
        assertEquals("3.0", config.getVersion());
        assertTrue(sp.getBoolean("isAgreePir", false));
        // the init request's answer starts the uploads: the startup record arrives
        awaitReport(col, "\"event_type\":\"startup\"", 10000);
        assertTrue(SessionStore.getInstance().getToken() != null);
        // The banner is logged in the background; this waits up to about 10 s for the first line
        // under the tag.
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("eevent SDK").isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertFalse("no version banner", ShadowLog.getLogsForTag("eevent SDK").isEmpty());
        String banner = ShadowLog.getLogsForTag("eevent SDK").get(0).msg;
        assertTrue(banner, banner.contains("0.9.0") && banner.contains(CollectorServer.LATEST_VERSION));
    }

    @Test
    public void customAndLoginEventsStoreRecords() throws Exception {
        EventCore core = core("c4", "s4", null);
        core.onAppLaunch();
        // Rows come back in order: 0 startup, 1 "1001", 2 "1002", 3 login. Custom events have type
        // 2.
        core.customEvent("1001", new EEventExtend(Collections.<String, Object>singletonMap("desc", "hi")));
        core.customEvent("1002", new EEventExtend(new HashMap<String, Object>()));
        core.loginEvent(new EEventLoginConfig("u4", 1, 123L));

        List<EventRecord> rows = awaitRows(store("c4"), 4);
        Map<String, Object> custom = rows.get(1).getData();
        assertEquals(2, rows.get(1).getType());
        assertEquals("event", custom.get("event_type"));
        assertEquals("1001", custom.get("ev_action"));
        assertEquals("hi", ((JSONObject) custom.get("ev_extend")).getString("desc"));
        assertEquals("1002", rows.get(2).getData().get("ev_action"));
        // An empty extend map leaves no ev_extend key in the stored data.
        assertFalse(rows.get(2).getData().containsKey("ev_extend"));
        Map<String, Object> login = rows.get(3).getData();
        assertEquals("login", login.get("event_type"));
        assertEquals("u4", login.get("uid"));
        // String.valueOf compares the values whatever number type the map holds.
        assertEquals("1", String.valueOf(login.get("lg_is_new")));
        assertEquals("123", String.valueOf(login.get("lg_register_time")));
    }

    @Test
    public void resumeDestroyAndNetworkUploadOnlyWhenInitialized() throws Exception {
        // before init a request carries the last initialized core's appkey: accept that one too
        String last = ConfigHolder.getInstance().getConfig().getAppkey();
        // Until init, ConfigHolder still carries the appkey of the last core that was initialized,
        // so that appkey is accepted with s5 too.
        CollectorServer col = collector("c5", "s5", last, "s5");
        EventCore core = core("c5", "s5", host(col));
        // privacy agreed at an earlier launch: records get their envinfo even before init
        app.getSharedPreferences("eevent_sdk", Context.MODE_PRIVATE).edit().putBoolean("isAgreePir", true).commit();
        core.onAppLaunch();
        core.customEvent("before", null);
        core.onResume();
        core.onDestroy();
        // drain waits for the queued tasks, and the extra 500 ms allows any upload in flight to
        // land, before checking that nothing was sent.
        drain();
        Thread.sleep(500);
        assertTrue(col.getReports().isEmpty());

        core.init(initConfig("m5"));
        // After init the record stored before it is uploaded.
        awaitReport(col, "\"ev_action\":\"before\"", 10000);
        // the report timer ticks every 10 s: each of these must arrive well before its next tick
        core.customEvent("resume", null);
        core.onResume();
        awaitReport(col, "\"ev_action\":\"resume\"", 2500);
        core.customEvent("destroy", null);
        core.onDestroy();
        awaitReport(col, "\"ev_action\":\"destroy\"", 2500);
        core.customEvent("network", null);
        // The connectivity broadcast reaches the receiver only once the main looper is idled.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        awaitReport(col, "\"ev_action\":\"network\"", 2500);
    }

    @Test
    public void uploadFillsWhoSkipsRecordsWithoutEnvinfoAndDeletesRows() throws Exception {
        CollectorServer col = collector("c6", "s6");
        EventCore core = core("c6", "s6", host(col));
        core.onAppLaunch();
        RecordStore store = store("c6");
        // A record inserted straight into the store, with no envinfo, which the upload must leave
        // out.
        store.insert(record(System.currentTimeMillis(), "noenv", "not json"));
        core.customEvent("e6", null);
        core.init(initConfig("m6"));

        // accepted by the collector, so signed with its appsec
        JSONArray records = new JSONArray(awaitReport(col, "\"ev_action\":\"e6\"", 10000));
        // Two records go up: startup and e6. Each has who set to the appkey and envinfo holding
        // the package.
        assertEquals(2, records.length());
        for (int i = 0; i < records.length(); i++) {
            JSONObject r = records.getJSONObject(i);
            assertNotEquals("noenv", r.optString("ev_action"));
            assertEquals("c6", r.getString("who"));
            assertEquals(app.getPackageName(), r.getJSONObject("context").getJSONObject("envinfo").getString("package"));
        }
        // The store ends empty, the skipped row included.
        awaitRows(store, 0);
    }

    @Test
    public void badSignKeepsRowsAndCleanupStaysWithinAppkey() throws Exception {
        CollectorServer col = collector("r2", "right");
        // A wrong appsec makes the collector refuse every report, so the rows stay stored.
        EventCore core = core("r2", "wrong", host(col));
        core.onAppLaunch();
        RecordStore store = store("r2");
        RecordStore other = store("r2-other");
        // One minute older than MAX_AGE, so retention cleanup removes this row from r2.
        long old = System.currentTimeMillis() - RetentionConfig.Limits.MAX_AGE - 60000;
        store.insert(record(old, "old", null));
        List<Long> otherIds = other.insert(record(old, "otherOld", null));
        core.init(initConfig("m2"));

        // Only the startup row remains after cleanup, because the old row has been removed.
        awaitRows(store, 1);
        // Reads the core's timer flag directly and waits for it, so that onResume finds the timer
        // running.
        for (int i = 0; i < 200 && !core.timerStarted; i++) {
            Thread.sleep(50);
        }
        assertTrue(core.timerStarted);
        core.onResume();
        drain();
        Thread.sleep(500);
        assertTrue(col.getReports().isEmpty());
        List<EventRecord> rows = store.queryUnreported(null);
        assertEquals(1, rows.size());
        assertEquals("startup", rows.get(0).getData().get("event_type"));
        // the old row of another appkey stays, and neither delete reaches across appkeys
        assertEquals(0, store.deleteByIds("r2", otherIds));
        assertEquals(0, store.deleteOlderThan("r2", old + 1));
        assertEquals(1, other.queryUnreported(null).size());
    }

    @Test
    public void didTraceIdAndSetHost() throws Exception {
        CollectorServer first = collector("c7", "s7");
        CollectorServer second = collector("c7", "s7");
        EventCore core = core("c7", "s7", host(first));
        core.onAppLaunch();
        String traceId = core.getTraceId();
        // The trace id stays the same for one core and differs between cores.
        assertEquals(traceId, core.getTraceId());
        assertNotEquals(traceId, core("c7b", "s7", null).getTraceId());
        String did = core.getDid();
        assertFalse(did.isEmpty());

        // setHost before init sends every request to the second collector, and the first receives
        // nothing.
        core.setHost(host(second));
        core.init(initConfig("m7"));
        JSONObject startup = new JSONArray(awaitReport(second, "\"event_type\":\"startup\"", 10000)).getJSONObject(0);
        // The did in the startup record's envinfo matches getDid.
        assertEquals(did, startup.getJSONObject("context").getJSONObject("envinfo").getString("did"));
        assertEquals(traceId, core.getTraceId());
        assertTrue(first.getReports().isEmpty());
    }

    @Test
    public void initRunsOnceUnlessItFailed() throws Exception {
        CollectorServer col = collector("r3", "s3");
        // a host that takes the connection but never answers keeps the first init request in flight
        ServerSocket silent = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        EventCore core = core("r3", "s3", "http://127.0.0.1:" + silent.getLocalPort());
        core.onAppLaunch();
        // each init that gets through registers a network listener, then sends its init request
        int before = networkListeners();
        core.init(initConfig("first"));
        // A second init while the first request is in flight adds no receiver.
        core.init(initConfig("in flight"));
        assertEquals(before + 1, networkListeners());

        // the request fails when the host goes away; then init may run again, on the collector
        core.setHost(host(col));
        // Closing the socket fails the pending request. The loop then retries init every 50 ms,
        // for up to about 10 s, until one more receiver appears.
        silent.close();
        for (int i = 0; i < 200 && networkListeners() == before + 1; i++) {
            Thread.sleep(50);
            core.init(initConfig("retry"));
        }
        assertEquals(before + 2, networkListeners());
        awaitReport(col, "\"event_type\":\"startup\"", 10000);
        // Once init has succeeded, another init is ignored, so the main channel stays "retry".
        core.init(initConfig("after success"));
        assertEquals(before + 2, networkListeners());
        assertEquals("retry", ConfigHolder.getInstance().getConfig().getMainChannel());
    }

    private EventCore core(String appkey, String appsec, String host) {
        return EventCore.getInstance(app, new EEventInstanceConfig(appkey, appsec, host));
    }

    private RecordStore store(String appkey) {
        SdkConfig config = new SdkConfig();
        config.setAppkey(appkey);
        RecordStore store = RecordStore.getInstance(app, config);
        // The store is initialized before the test inserts or queries.
        store.init();
        return store;
    }

    /** A collector accepting the given appkey/appsec pairs. */
    private CollectorServer collector(String... pairs) throws IOException {
        Map<String, String> appsecs = new HashMap<>();
        // Arguments alternate appkey and appsec. For example ("c5", "s5", last, "s5") maps both
        // appkeys to s5.
        for (int i = 0; i < pairs.length; i += 2) {
            appsecs.put(pairs[i], pairs[i + 1]);
        }
        // Port 0 lets the server take a free port, which getPort reports.
        CollectorServer col = new CollectorServer(0, appsecs);
        col.start();
        collectors.add(col);
        return col;
    }

    private int networkListeners() {
        // Counts the receivers that match a connectivity broadcast.
        return shadowOf(app).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).size();
    }

    private static String host(CollectorServer col) {
        return "http://127.0.0.1:" + col.getPort();
    }

    private static EEventInitConfig initConfig(String mainChannel) {
        EEventInitConfig config = new EEventInitConfig();
        config.setMainChannel(mainChannel);
        config.setVersion("3.0");
        return config;
    }

    private static List<EventRecord> record(long time, String action, String extra) {
        Map<String, Object> data = new HashMap<>();
        data.put("event_type", "event");
        data.put("ev_action", action);
        // A single-element list, because insert takes a list and returns the new ids.
        return Collections.singletonList(new EventRecord(null, 1, 2, time, data, extra));
    }

    /** Waits (up to ms) for an accepted report whose body holds the fragment; returns the body. */
    private static String awaitReport(CollectorServer col, String fragment, long ms) throws InterruptedException {
        // Scans the accepted bodies every 50 ms until the deadline and returns the first one that
        // contains the fragment.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(50)) {
            for (String body : col.getReports()) {
                if (body.contains(fragment)) {
                    return body;
                }
            }
        }
        fail("no report with " + fragment + " in " + col.getReports());
        // Never reached, because fail throws.
        return null;
    }

    private static List<EventRecord> awaitRows(RecordStore store, int n) throws Exception {
        List<EventRecord> rows = store.queryUnreported(null);
        // Polls for up to about 10 s, then asserts the final count.
        for (int i = 0; i < 200 && rows.size() != n; i++) {
            Thread.sleep(50);
            rows = store.queryUnreported(null);
        }
        assertEquals(n, rows.size());
        return rows;
    }

    /** Waits until the TaskRunner has run everything submitted so far. */
    private static void drain() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        // The latch is counted down when this task runs. The callback does nothing and only fills
        // the submit signature.
        TaskRunner.getInstance().submit(new NamedTask<Void>("drain", new Callable<Void>() {
            @Override
            public Void call() {
                done.countDown();
                return null;
            }
        }, new SimpleCallback<Void>() {
            @Override
            public void callback(Void data) {
            }
        }));
        // Fails if the task has not run within 10 s.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }
}
