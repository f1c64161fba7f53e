/*
 * Records analytics events and uploads them to a host server. onAppLaunch opens a RecordStore and
 * writes a startup record. init copies the channel and device settings into config, then sends an
 * init request. When that request succeeds, it saves the returned token, sets initialized and
 * starts a 10-second fixed-rate timer. Each tick, and each network-available, onResume or
 * onDestroy call, queries unreported rows, signs them as a JSON array and posts them; rows whose
 * upload succeeds are deleted by id. Custom and login events pass through pendingRecords and are
 * inserted on TaskRunner. Cores are kept per appkey, and each keeps its own flags.
 */
package com.ew.commonlogsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.Toast;

import com.ew.commonlogsdk.bean.EventRecord;
import com.ew.commonlogsdk.bean.NetworkChangeBroadcastReceiver;
import com.ew.commonlogsdk.bean.SdkConfig;
import com.ew.commonlogsdk.bean.ServerResponse;
import com.ew.commonlogsdk.open.Callback;
import com.ew.commonlogsdk.open.EEventExtend;
import com.ew.commonlogsdk.open.EEventInitConfig;
import com.ew.commonlogsdk.open.EEventInstanceConfig;
import com.ew.commonlogsdk.open.EEventLoginConfig;
import com.ew.commonlogsdk.open.EEventSDK;
import com.ew.commonlogsdk.open.ExError;
import com.ew.commonlogsdk.open.ICommonLogSDK;
import com.ew.commonlogsdk.open.SimpleCallback;
import com.ew.commonlogsdk.util.DeviceUtil;
import com.ew.commonlogsdk.util.ExtraInfoUtil;
import com.ew.commonlogsdk.util.ListUtil;
import com.ew.commonlogsdk.util.LogUtil;
import com.ew.commonlogsdk.util.SignUtil;
import com.ew.commonlogsdk.util.SpUtil;
import com.ew.commonlogsdk.util.TraceIdUtil;
import com.ew.commonlogsdk.util.config.ConfigHolder;
import com.ew.commonlogsdk.util.params.ParamUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventCore implements ICommonLogSDK {

    private static final String TAG = LogUtil.createTag("Core");

    /**
     * One core per appkey, created lazily in getInstance and never removed.
     */
    private static Map<String, EventCore> instances;

    private Context context;
    /**
     * Handle of the fixed-rate upload job; checked with isDone so an unfinished job is not
     * scheduled twice.
     */
    private ScheduledFuture<?> reportTimer;
    /**
     * Guards onAppLaunch so the store is opened and the startup record written once per core.
     */
    private boolean coreHasStarted = false;

    // true表示 应用级别数据以及和serve通信，这个变量等到initsdk后再修改
    private boolean initialized;

    private boolean debugMode = false;

    /**
     * Events wait here only between offer and the drain in saveRecords; the concurrent queue lets
     * several threads log at once.
     */
    private final ConcurrentLinkedQueue<EventRecord> pendingRecords = new ConcurrentLinkedQueue<>();


    /**
     * Runs flushRecords and clearOutdated off the caller's thread; database work itself goes
     * through TaskRunner.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private RecordStore store;
    private SdkConfig config = new SdkConfig();

    /**
     * True from registerNetworkListener until the init request answers, so init calls made
     * meanwhile return at once.
     */
    private boolean reporting;


    /**
     * Only the appkey, secret and host come from the instance config; the rest of config is filled
     * in by init.
     */
    private EventCore(final Context context, EEventInstanceConfig eeventInstanceConfig) {
        this.context = context;
        config.setAppkey(eeventInstanceConfig.getAppkey());
        config.setAppsec(eeventInstanceConfig.getAppsec());
        config.setHost(eeventInstanceConfig.getHost());
        reporting = false;
        initialized = false;
    }

    /**
     * The appkey is the map key, so a second call with the same appkey returns the first core and
     * ignores the new context and config.
     */
    public static synchronized EventCore getInstance(Context context, EEventInstanceConfig config) {
        String appkey = config.getAppkey();
        if (instances == null) {
            instances = new HashMap<>();
        }

        // The method is synchronized, so two threads asking for one appkey get the same core.
        if (instances.get(appkey) == null) {
            synchronized (EEventSDK.class) {
                EventCore eventCore = new EventCore(context, config);
                instances.put(appkey, eventCore);
            }
        }
        return instances.get(appkey);
    }

    /**
     * Changes only the host used by requests started after this call; requests already executing
     * keep their URL.
     */
    @Override
    public void setHost(String host) {
        config.setHost(host);
    }


    /**
     * Reads from AppState's context, which onAppLaunch initializes.
     */
    @Override
    public String getDid() {
        return DeviceUtil.getDeviceId(AppState.getContext());
    }


    /**
     * Must run before any event call, because the insert tasks use store, which is created here;
     * init calls it when it has not run yet.
     */
    @Override
    public void onAppLaunch() {
        Log.d(TAG, "onAppLaunch");
        if (coreHasStarted) return;
        coreHasStarted = true;

        AppState.init(context);
        LogUtil.init(context);
        // Restores the saved privacy flag, defaulting to false; init later writes true.
        ExtraInfoUtil.agreedPrivacy = (boolean)SpUtil.getOrSave("isAgreePir",false);

        store = RecordStore.getInstance(context, config);
        store.init();

        List<EventRecord> records = new ArrayList<>();
        Map<String, Object> data = new HashMap<>();
        data.put("event_type", "startup");
        long time = System.currentTimeMillis();
        data.put("time", time);
        data.put("uid", "");
        // The startup record goes straight to store.insert rather than through pendingRecords, so
        // it is written on the calling thread before init is called; its third argument is 1 where
        // custom and login records use 2.
        EventRecord record = new EventRecord(null, 1
                , 1
                , time
                , data
                , null);
        records.add(record);
        store.insert(records);
    }

    /**
     * 初始化参数
     *
     * @param eeventInitConfig
     */
    @Override
    public void init(EEventInitConfig eeventInitConfig) {
        // After a failed init request both flags are false again, so calling init once more
        // retries the whole handshake; after success every later call is ignored.
        if (reporting || initialized) {
            return;
        }

        if(!coreHasStarted){
            onAppLaunch();
        }

        config.setMainChannel(eeventInitConfig.getMainChannel());
        config.setSecondChannel(eeventInitConfig.getSecondChannel());
        config.setGlobalDataParam(eeventInitConfig.getGlobalDataParam());
        config.setExtendChannel(eeventInitConfig.getExtendChannel());
        config.setGlobalEnvinfoParam(eeventInitConfig.getEnvinfoParam());
        config.setVersion(eeventInitConfig.getVersion());
        // Goes through getTraceId, so a trace id already present in config is kept and only a
        // missing one is generated.
        config.setTraceId(getTraceId());
        ConfigHolder.getInstance().setConfig(config);
        // Each optional value is copied only when non-null, leaving config's previous value
        // otherwise.
        if(eeventInitConfig.getDevicecode() != null){
            try {
                config.setDevicecode(eeventInitConfig.getDevicecode());
            }catch (Exception e){
                config.setDevicecode("");
            }
        }
        if(eeventInitConfig.getAppid() != null){
            try {
                config.setAppid(eeventInitConfig.getAppid());
            }catch (Exception e){
                Log.d(TAG,"no appid");
            }
        }
        if(eeventInitConfig.getBiz() != null){
            try {
                config.setBiz(eeventInitConfig.getBiz());
            }catch (Exception e){
                Log.d(TAG,"no biz");
            }
        }

        // Calling init counts as privacy consent and is persisted, so the next onAppLaunch
        // restores true.
        SpUtil.put("isAgreePir",true);

        // Network listening and the init handshake wait until device info is ready; the finish
        // callback starts both and queues the purge of old rows.
        DeviceUtil.init(context, new DeviceUtil.OnFinishListener() {
            @Override
            public void finish() {

                // 清除过期的数据
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        clearOutdated();
                    }
                });
                registerNetworkListener();
            }
        });


    }

    /**
     * Lazily creates the trace id once and caches it in config, so later calls return the same
     * value.
     */
    @Override
    public String getTraceId() {
        //如果初始化能获取到则使用初始化获取的，如果没有则重新生成
        if(config.getTraceId() == null){
            config.setTraceId(TraceIdUtil.getTraceId());
        }
        return config.getTraceId();
    }

    private void registerNetworkListener() {
        // Set before the request is sent so a concurrent init returns early; handleResponse or
        // onError clears it.
        reporting = true;
        ExtraInfoUtil.agreedPrivacy = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        NetworkChangeBroadcastReceiver.Listener networkChangeListener = new NetworkChangeBroadcastReceiver.Listener() {
            @Override
            public void onNetworkAvailable() {
                // Network changes before the init response are ignored, because uploads need the
                // token that response provides.
                if (initialized) {
                    // Debug toasts cast context to Activity, so debug mode needs the core to have
                    // been created with an Activity.
                    if(debugMode){
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context,"网络可用，检查数据",Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                    reportUnreported();
                }
            }

            @Override
            public void onNetworkUnavailable() {

            }
        };

        NetworkChangeBroadcastReceiver receiver = new NetworkChangeBroadcastReceiver(networkChangeListener);
        AppState.getContext().registerReceiver(receiver, intentFilter);
        InitRequest initRequest = new InitRequest();
        initRequest.addParam("init", "1");
        initRequest.setParams(ParamUtil.getCommonParams());
        initRequest.addParam(ParamUtil.getCommonParams());

        initRequest.setCallback(new Callback<ServerResponse>() {
            @Override
            public void onSuccess(ServerResponse data) {
                handleResponse(data);
            }

            public void handleResponse(ServerResponse response) {
                // The token is stored before initialized is set, so no upload can start without
                // it.
                SessionStore.getInstance().saveToken(response.getToken());
                initialized = true;
                reporting = false;

                // getOrSave is used here for the server's method value; going by the name, an
                // existing entry is kept.
                SpUtil.getOrSave("LastMethod",response.getMethod());
                // Starts the periodic uploads only after a successful handshake; before that,
                // events just accumulate in the store.
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        flushRecords();
                    }
                });
            }



            @Override
            public void onError(ExError exError) {
                // Leaves initialized false, so no uploads happen and init may be called again.
                reporting = false;
            }

        });
        initRequest.execute(config.getHost());


        VersionRequest versionRequest = new VersionRequest();
        String version = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The SDK version comes from the manifest meta-data key EEvent_SDK_VERSION and is sent
            // as v along with os=android.
            version = appInfo.metaData.getString("EEvent_SDK_VERSION");
            versionRequest.addParam("v", version);
            versionRequest.addParam("os", "android");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionRequest.setParams(ParamUtil.getCommonParams());
        versionRequest.addParam(ParamUtil.getCommonParams());

        String finalVersion = version;
        versionRequest.setCallback(new Callback<ServerResponse>() {
            @Override
            public void onSuccess(ServerResponse data) {
                handleResponse(data);
            }

            public void handleResponse(ServerResponse response) {
                // An update flag of 1 means the SDK is current; any other value logs a warning
                // block with the current and latest versions.
                if (response.getUpdateFlag() == 1) {
                    LogUtil.debug(TAG,"eevent sdk is new");
                }else {
                    //若版本不是最新的话则做提示
                    Log.w("eevent SDK"," \n|=============================================================================|" +
                            "\n |-----------------------------------------------------------------------------|" +
                            "\n |                              !!!!!!注意!!!!!!                                |" +
                            "\n |                              !!!!!!注意!!!!!!                                |" +
                            "\n |                              !!!!!!注意!!!!!!                                |" +
                            "\n |                              !!!!!!注意!!!!!!                                |" +
                            "\n |                              !!!!!!注意!!!!!!                                |" +
                            "\n |                              !!!!!!注意!!!!!!                                |" +
                            "\n |                              !!!!!!注意!!!!!!                                |" +
                            "\n |                             eevent sdk 需要更新                               |" +
                            "\n|                             eevent sdk 需要更新                               |" +
                            "\n|                             eevent sdk 需要更新                               |" +
                            "\n|                             eevent sdk 需要更新                               |" +
                            "\n|                             当前sdk版本： "+ finalVersion +"" +
                            "\n|                             最新sdk版本： "+response.getLatestVersion()+"" +
                            "\n|                              !!!!!!注意!!!!!!                                |" +
                            "\n |                              !!!!!!注意!!!!!!                                |" +
                            "\n |                              !!!!!!注意!!!!!!                                |" +
                            "\n |                              !!!!!!注意!!!!!!                                |" +
                            "\n |                              !!!!!!注意!!!!!!                                |" +
                            "\n |                              !!!!!!注意!!!!!!                                |" +
                            "\n |------------------------------------------------------------------------------|" +
                            "\n|==============================================================================|\n");
                }
            }
            @Override
            public void onError(ExError exError) {
                LogUtil.debug(TAG,"获取更新失败" + exError);
            }
        });
        // The version check posts to the host with /up appended, independent of the init request.
        versionRequest.execute(config.getHost()+"/up");

    }

    //发起flush上报指令
    private void flushRecords() {
        // shouldSkipReport returns false, so this always reaches startReportTimer; the clear
        // branch would drop events not yet saved.
        if (shouldSkipReport()) {
            pendingRecords.clear();
            return;
        }
        startReportTimer();
    }

    /**
     * Reset only by stopReportTimer; while true, flushRecords starts no second timer.
     */
    boolean timerStarted = false;

    //上报定时器开始启动
    private void startReportTimer() {
        if (timerStarted) return;
        timerStarted = true;
        if (reportTimer == null || reportTimer.isDone()) {
            // Each start builds a new single-thread scheduler whose first run is immediate and
            // then repeats every 10 seconds.
            reportTimer = Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // Catching everything matters: a scheduleAtFixedRate task that throws is never
                    // run again, which would stop all periodic uploads.
                    try {
                        if(debugMode){
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context,"执行2分钟上报",Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                        reportUnreported();
                    }
                    catch (Exception e) {
                        // ignore
                    }
                }
            }, 0, 10, TimeUnit.SECONDS);
        }
    }

    /**
     * Cancels with interruption and clears the flag, so a later flushRecords can schedule a fresh
     * timer.
     */
    private void stopReportTimer() {
        timerStarted = false;
        if (reportTimer != null) reportTimer.cancel(true);
    }

    /**
     * 自定义事件上报
     *
     * @param event
     */
    @Override
    public void customEvent(String event, EEventExtend eeventExtend) {
        // The ev_extend key is added only for a non-empty extend map, so a null or empty one
        // produces no key.
        Map<String, Object> data = new HashMap<>();
        if(eeventExtend != null && eeventExtend.getExtentMap().size() > 0){
            data.put("ev_extend", eeventExtend.getExtentMap());
        }

        data.put("event_type", "event");
        data.put("ev_action", event);
        long time = System.currentTimeMillis();
        data.put("time", time);
        EventRecord record = new EventRecord(null
                , 1
                , 2
                , time
                , data
                , null);
        // Queued, then drained by saveRecords on the same call, so the record reaches the store
        // whether or not init has finished.
        pendingRecords.offer(record);
        saveRecords();
    }


    /**
     * Stores the user id and registration fields as given; the record's uid is what links later
     * uploads to the login.
     */
    @Override
    public void loginEvent(EEventLoginConfig eeventLoginConfig) {
        Map<String, Object> data = new HashMap<>();
        data.put("uid", eeventLoginConfig.getUserId());
        data.put("lg_is_new", eeventLoginConfig.getRegister());
        data.put("lg_register_time", eeventLoginConfig.getRegisterTime());
        data.put("event_type", "login");
        long time = System.currentTimeMillis();
        data.put("time", time);
        EventRecord record = new EventRecord(null
                , 1
                , 2
                , time
                , data
                , null);
        pendingRecords.offer(record);
        saveRecords();
    }

    @Override
    public void onResume() {
        // Returning to the app triggers an immediate upload, but only after the init handshake has
        // succeeded.
        if (initialized) {
            if(debugMode){
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"后台切换到应用，上报数据",Toast.LENGTH_LONG).show();
                    }
                });
            }
            reportUnreported();
        }
    }

    @Override
    public void onDestroy() {
        // Last chance to upload before exit; the query and send run asynchronously, so this does
        // not wait for them.
        if (initialized) {
            if(debugMode){
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"退出应用，上报数据",Toast.LENGTH_LONG).show();
                    }
                });
            }
            reportUnreported();
        }
    }

    /**
     * The query runs on TaskRunner and its callback sends the result, so this returns before any
     * network work. It passes false, so a failed upload leaves the rows as they were and the next
     * tick sends them again.
     */
    private synchronized void reportUnreported() {
        TaskRunner.getInstance().submit(new NamedTask<>("checkNotReportRecords", new Callable<List<EventRecord>>() {
            @Override
            public List<EventRecord> call() throws Exception {
                return store.queryUnreported(null);
            }
        }, new SimpleCallback<List<EventRecord>>() {
            @Override
            public void callback(List<EventRecord> records) {
                handleRecords(records);
            }

            public void handleRecords(List<EventRecord> records) {
                reportRecords(records, false);
            }
        }));
    }


    /**
     * addToOriginOnFailure controls only the error path; with false, an error leaves the store
     * untouched.
     */
    private void reportRecords(final List<EventRecord> records, final boolean addToOriginOnFailure) {
        try {
            // An empty query result ends here without a request.
            if (ListUtil.isEmpty(records)) {
                if(debugMode){
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context,"无数据上报",Toast.LENGTH_LONG).show();
                        }
                    });
                }
                return;
            }
            sendRequest(3, records, new Callback<ServerResponse>() {
                @Override
                public void onSuccess(ServerResponse data) {
                    handleResponse(data);
                }

                public void handleResponse(ServerResponse response) {
                    // Each successful response may carry a new token, saved before the rows are
                    // removed.
                    SessionStore.getInstance().saveToken(response.getToken());
                    markReported(records);
                    if(debugMode){
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context,"上报"+records.size()+"条数据",Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }

                @Override
                public void onError(ExError exError) {
                    if (addToOriginOnFailure) {
                        if (ErrorClassifier.isRetryable(exError)) {
                            markReported(records);
                        } else {
                            List<Long> ids = extractIds(records);
                            resetReportStatus(ids);
                        }
                    }
                }

            });
        }catch (Exception e){
            Log.d("eeventSDK","report: "+e);
        }

    }

    /**
     * reportState goes into the ReportRequest; the rows themselves are serialized from each
     * record's JSON after extra info is added.
     */
    private void sendRequest(final int reportState, final List<EventRecord> records, final Callback<ServerResponse> callback) {
        if (ListUtil.isEmpty(records)) return;

        JSONArray array = new JSONArray();
        for (EventRecord record : records) {
            // The extra info is rebuilt from the current config and stored back on the record
            // before its JSON is read.
            String extra = ExtraInfoUtil.buildExtra(AppState.getContext(), config, record.getExtra());

            record.setExtra(extra);
            try {
                // The lookup only detects a missing "who", which is then filled with the appkey.
                record.getJson().getString("who");
            }catch (JSONException e){
                try {
                    record.getJson().put("who",config.getAppkey());
                }catch (JSONException jsonException){
                    Log.d(TAG,"-----未找到who----");
                }
            }
            try {
                // A record with no context.envinfo object throws here and is dropped from this
                // batch by the continue, while later records are still processed.
                JSONObject ev_envinfo =  record.getJson().getJSONObject("context").getJSONObject("envinfo");
                if(ev_envinfo.length() < 1){
                    Log.d(TAG,"error---- ");
                    return;
                }
            }catch (Exception e){
                //没有envinfo 不要这条数据并且不再向下走
                Log.d(TAG,"error "+e);
                continue;
            }



            array.put(record.getJson());
        }

        ReportRequest request = new ReportRequest(reportState);
        // The signature is computed over the exact string sent as the body, so the server can
        // recompute it from what it receives.
        request.addParam("c", 1);
        request.addParam("sign", sign(array.toString()));
        request.setBody(array.toString());
        request.addParam(ParamUtil.getCommonParams());

        request.setCallback(callback);
        request.execute(config.getHost());
    }

    // 对body哈希后拼接appsec再哈希
    private String sign(String body) {
        // The body is hashed, the app secret is appended to that digest, and the result is hashed
        // again; the secret itself is never sent.
        return SignUtil.hash(SignUtil.hash(body)+config.getAppsec());
    }


    /**
     * Runs store.resetStatus for the given ids on TaskRunner; the affected count is ignored.
     */
    private void resetReportStatus(final List<Long> ids) {
        NamedTask<Integer> task = new NamedTask<Integer>("resetReportStatus", new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return store.resetStatus(ids);
            }
        }, new SimpleCallback<Integer>() {
            @Override
            public void callback(Integer integer) {
                handleResult(integer);
            }

            public void handleResult(Integer integer) {

            }
        });
        TaskRunner.getInstance().submit(task);
    }

    /**
     * Only records with a positive id came from the store, so only those can be deleted; null
     * records and unsaved ones are skipped.
     */
    private void markReported(List<EventRecord> records) {
        if (ListUtil.isEmpty(records)) {
            return;
        }

        List<Long> ids = new ArrayList<>();
        for (EventRecord record : records) {
            if (!(record == null || record.getId() == null || record.getId() <= 0)) {
                ids.add(record.getId());
            }
        }

        clearReportedRecords(ids);
    }

    /**
     * Filters again for direct callers; for example ids [5, null, 0, 7] become [5, 7], and an
     * empty or null list returns before any task is queued.
     */
    private void clearReportedRecords(List<Long> ids) {
        if (ListUtil.isEmpty(ids)) return;

        final List<Long> requestIds = new ArrayList<>();
        for (Long id : ids) {
            if (id == null || id <= 0) {
                continue;
            }
            requestIds.add(id);
        }

        NamedTask<Integer> task = new NamedTask<Integer>("clearReportedRecords", new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Deletion is limited to this core's appkey, so cores sharing a store do not
                // delete each other's rows.
                return store.deleteByIds(config.getAppkey(),requestIds);
            }
        }, new SimpleCallback<Integer>() {
            @Override
            public void callback(Integer integer) {
                handleResult(integer);
            }

            public void handleResult(Integer integer) {

            }
        });
        TaskRunner.getInstance().submit(task);
    }

    private void clearOutdated() {
        // The cutoff is computed once, when the purge is queued; for example, with a MAX_AGE of
        // 600000 ms at time 1000000, rows are compared against 400000.
        final long cutOff = System.currentTimeMillis() - RetentionConfig.Limits.MAX_AGE;
        TaskRunner.getInstance().submit(new NamedTask<Integer>("clearOutdated", new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return store.deleteOlderThan(config.getAppkey(),cutOff);
            }
        }, new SimpleCallback<Integer>() {
            @Override
            public void callback(Integer integer) {
                handleResult(integer);
            }

            public void handleResult(Integer integer) {

            }
        }));
    }

    /**
     * Polls the queue until it is empty into a batch owned by the insert task, so an event offered
     * by another thread during the drain ends up in this batch or the next.
     */
    private void saveRecords() {
    try {
        if(!pendingRecords.isEmpty()){
            final List<EventRecord> records = new ArrayList<EventRecord>();
            while (!pendingRecords.isEmpty()) {
                EventRecord rec = pendingRecords.poll();
                // poll can still return null if another thread emptied the queue after the isEmpty
                // check, so null results are dropped.
                if (rec != null) {
                    records.add(rec);
                }
            }
            NamedTask<List<Long>> task = new NamedTask<List<Long>>("saveRecords", new Callable<List<Long>>() {
                @Override
                public List<Long> call() throws Exception {
                    return store.insert(records);
                }
            }, new SimpleCallback<List<Long>>() {
                @Override
                public void callback(List<Long> longs) {
                    handleRecords(longs);
                }

                public void handleRecords(List<Long> records) {

                }
            });
            TaskRunner.getInstance().submit(task);
        }
    }catch (Exception e){
        // Errors are only logged; records already drained into the batch are not put back.
        Log.d("eeventSDK", "save: "+e.getMessage());
    }
  }

    /**
     * Applies the same positive-id filter as markReported, and returns an empty list rather than
     * null for empty input.
     */
    private static List<Long> extractIds(List<EventRecord> records) {
        List<Long> list = new ArrayList<>();
        if (ListUtil.isEmpty(records)) return list;
        for (EventRecord record : records) {
            if (record == null || record.getId() == null || record.getId() <= 0) {
                continue;
            }
            list.add(record.getId());
        }
        return list;
    }


    /**
     * Constant false, so flushRecords never clears the queue.
     */
    private boolean shouldSkipReport() {
        return false;
    }


}
