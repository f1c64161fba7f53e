/*
 * Bridges a Unity game to a publisher SDK and to Android alarms. Unity calls the EwUnityBridge
 * methods on this activity, which turn JSON strings into SDK objects through EwSDKSupport and
 * start SDK init, login, product queries and payment. SDK results return through android2Unity,
 * which sends a method name and a string payload to the game object stored by
 * setUnityGameObjectName, so that name must be set before any result can arrive. Game-to-platform
 * messages registered with MessageManager schedule or cancel wake-up alarms that broadcast to
 * NotificationReceive. Lifecycle, result, intent and permission events are forwarded to SDKManager
 * after the superclass call, and mUserData holds the logged-in user that getPaySign reads.
 */
package com.ixvetec.insj.jp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ixvetec.insj.jp.open.EwSDKSupport;
import com.ixvetec.insj.jp.open.EwUnityBridge;
import com.ixvetec.insj.jp.util.LogUtil;
import com.ixvetec.insj.jp.util.MD5;
import com.ixvetec.insj.jp.util.MathUtil;
import com.ixvetec.insj.jp.util.ToastUtil;
import com.supersdkintl.open.ErrorInfo;
import com.supersdkintl.open.PayResult;
import com.supersdkintl.open.ProductInfo;
import com.supersdkintl.openapi.ExitCallback;
import com.supersdkintl.openapi.GameInfo;
import com.supersdkintl.openapi.InitCallback;
import com.supersdkintl.openapi.InitConfig;
import com.supersdkintl.openapi.InitData;
import com.supersdkintl.openapi.LoginCallback;
import com.supersdkintl.openapi.OrderInfo;
import com.supersdkintl.openapi.PaymentCallback;
import com.supersdkintl.openapi.QueryProductCallback;
import com.supersdkintl.openapi.RoleInfo;
import com.supersdkintl.openapi.SDKManager;
import com.supersdkintl.openapi.UserData;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity implements EwUnityBridge {
    String TAG="MainActivity";
    /**
     * Created once in onCreate and shown or removed only on the UI thread through ShowView.
     */
    protected WaitView mWaitView=null;
    /**
     * Set by the login and account-switch callbacks and cleared on logout; getPaySign reads its
     * open id and leaves that field empty while this is null.
     */
    protected UserData mUserData=null;
    /**
     * Last order passed through queryInputProductList; the query callback pays with its own
     * parameter, not with this field.
     */
    protected OrderInfo mOrderInfo=null;
    /**
     * Name of the Unity object that receives every callback; while it is still the initial empty
     * string, each android2Unity call is dropped with an error log.
     */
    protected String mUnityGameObject="";
    /**
     * Handles game-to-platform messages from MessageManager; each handler returns null and is
     * registered under the id that equals its method name.
     */
    private MessageManager.MessageListener listener = new MessageManager.MessageListener() {
        // Reads title, dayloop, gamemsg, timeleft and action from the JSON, and schedules nothing
        // when there is no title. A dayloop of true sets a daily alarm under the given action
        // string, and false sets a one-shot alarm under the fixed action. A missing or mistyped
        // key throws JSONException, which is printed, so the debug log line is skipped. Example:
        // {"title":"t","dayloop":false,"gamemsg":"m","timeleft":60} fires once about a minute
        // later.
        public String G2P_SHOW_NOTIFICATION(String param) {
            try {
                JSONObject jl = new JSONObject(param);

                if (jl.has("title")) {
                    if (jl.getBoolean("dayloop")) {
                        sendBroadcastAtTimeRepeat(jl.getString("gamemsg"), jl.getString("title"), jl.getInt("timeleft"), jl.getString("action"));
                    } else {
                        sendBroadcastAtTime(jl.getString("gamemsg"), jl.getString("title"), jl.getInt("timeleft"));
                    }
                }
                Log.d(TAG, "G2P_SHOW_NOTIFICATION= :" + param);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        // Cancels the alarm under the fixed action, which one-shot alarms and pushSysNotification
        // with pLoop 1 both use, so it removes whichever of those was set last.
        public String G2P_CLEAN_NOTIFICATION_ONCE(String param) {
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER");
            return null;
        }
        public String G2P_CLEAN_NOTIFICATION_LOOP(String param) {
            // Alarms are matched by exact action string, so only daily alarms whose action is in
            // this list are removed and one set under any other action stays. MY_ALERT_RECEIVER20
            // and MY_ALERT_RECEIVER_20 are different actions and are cancelled separately.
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER8");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER20");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_01");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_02");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_03");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_04");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_05");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_06");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_07");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_08");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_09");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_10");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_11");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_12");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_13");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_14");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_15");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_16");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_17");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_18");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_19");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_20");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_21");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_22");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_23");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_24");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_25");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_26");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_27");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_28");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_29");
            CleanBroadcastAtTimeRepeat("android.intent.action.MY_ALERT_RECEIVER_30");

            return null;
        }
        // Registers this same listener object under three ids; unregisterMsg removes them by the
        // same strings, so an id renamed in one place must be renamed in both.
        @Override
        public void registerMsg() {
            MessageManager.getInstance().setMsgHandler("G2P_SHOW_NOTIFICATION", listener);
            MessageManager.getInstance().setMsgHandler("G2P_CLEAN_NOTIFICATION_LOOP", listener);
            MessageManager.getInstance().setMsgHandler("G2P_CLEAN_NOTIFICATION_ONCE", listener);
        }

        @Override
        public void unregisterMsg() {
            MessageManager.getInstance().removeMsgHandler("G2P_SHOW_NOTIFICATION");
            MessageManager.getInstance().removeMsgHandler("G2P_CLEAN_NOTIFICATION_LOOP");
            MessageManager.getInstance().removeMsgHandler("G2P_CLEAN_NOTIFICATION_ONCE");
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The notification handlers are registered at creation so they are in place before the
        // game sends G2P messages.
        listener.registerMsg();

            // The wait view is built once per activity instance and reused by every ShowView call.
            if(mWaitView==null){
                mWaitView=new WaitView(this);
            }

            // The SDK receives the creation event after the activity's own onCreate and the
            // handler registration.
            SDKManager.getInstance().onCreate(this);

    }
    /**
     * Posts to the UI thread so SDK callbacks running on other threads can toggle the overlay; a
     * null view turns both branches into no-ops.
     */
    private void ShowView(final boolean visable){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(visable){
                    if(mWaitView!=null){
                        mWaitView.show();
                    }
                }
                else{
                    if(mWaitView!=null){
                        mWaitView.remove();
                    }
                }

            }
        });
    }
    /**
     * On success Unity gets onCallbackInitSuccess with the InitData text; on failure Unity gets no
     * callback, and only the wait view is hidden and a toast is shown.
     */
    public void initSDK(InitConfig _InitConfig){
        SDKManager.getInstance().init(this, _InitConfig, new InitCallback() {
            @Override
            public void onInitSuccess(InitData _InitData) {
                LogUtil.LOGE(TAG,_InitData.toString());
                android2Unity("onCallbackInitSuccess",_InitData.toString());

            }

            @Override
            public void onInitFailed(ErrorInfo _ErrorInfo) {
                LogUtil.LOGE(TAG,_ErrorInfo.toString());
                ShowView(false);
                Toast.makeText(MainActivity.this, getResources().getString(R.string.sdk_init_error), Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Each outcome hides the wait view that login() showed. Success and account switch store the
     * user in mUserData, logout clears it, and each outcome sends its own Unity callback, the
     * switch one after a delay.
     */
    public void loginSDK(){

        SDKManager.getInstance().login(MainActivity.this, new LoginCallback() {
            @Override
            public void onLoginSuccess(UserData _UserData) {
                LogUtil.LOGE(TAG,_UserData.toString());
                ShowView(false);
                // Stored before Unity is told, so a payment sign made in response already uses
                // this account.
                mUserData = _UserData;
                android2Unity("onCallbackLoginSuccess",mUserData.toString());
            }

            @Override
            public void onLoginCancel() {
                ShowView(false);
                 Toast.makeText(MainActivity.this, getResources().getString(R.string.sdk_login_cancel), Toast.LENGTH_SHORT).show();
                 android2Unity("onCallbackLoginCanceled");
            }

            @Override
            public void onLoinFailed(ErrorInfo _ErrorInfo) {
                //登录失败
                ShowView(false);
                Toast.makeText(MainActivity.this, getResources().getString(R.string.sdk_login_fail), Toast.LENGTH_SHORT).show();
                android2Unity("onCallbackLoginFailed",_ErrorInfo.toString());
            }

            @Override
            public void onLogout() {
                //登出
                ShowView(false);
                Toast.makeText(MainActivity.this, getResources().getString(R.string.sdk_login_logout), Toast.LENGTH_SHORT).show();
                // Cleared so that getPaySign uses an empty open id after logout.
                mUserData=null;
                android2Unity("onCallbackLogout");
            }

            @Override
            public void onSwitchAccountSuccess(final UserData _UserData) {
                ShowView(false);
                mUserData = _UserData;
                // The toast and the Unity callback are posted one second later on a Handler bound
                // to the thread that runs this callback, which must have a Looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(MainActivity.this,getResources().getString(R.string.sdk_login_switch), Toast.LENGTH_SHORT).show();
                        // Reports this switch's account, even after a logout within the second.
                        android2Unity("onCallbackSwitchAccountSuccess",_UserData.toString());
                    }
                }, 1000L);
            }
        });

    }
    /**
     * Stores the order and wraps its single product id in a list, so the query callback can start
     * payment only if the SDK returns that id.
     */
    private void queryInputProductList(OrderInfo _OrderInfo){
        mOrderInfo = _OrderInfo;
        LogUtil.LOGD("Super_UnitySupport", "_OrderInfo: " + ", jsonParam: " + mOrderInfo.getProductId());
        ArrayList<String> _ArrayList=new ArrayList<>();
        _ArrayList.add(mOrderInfo.getProductId());
        queryProductList(_ArrayList,mOrderInfo);
    }

    /**
     * Payment starts once for each returned product whose id equals the order's id. A null or
     * empty list reports onCallbackQueryProductFail, while a non-empty list with no match sends
     * Unity nothing. Example: a query for p1 that returns p1 and p2 pays once.
     */
    public void queryProductList(List<String> _ArrayList,final OrderInfo _OrderInfo){
        SDKManager.getInstance().getProductList(this, _ArrayList, new QueryProductCallback() {
            @Override
            public void onQuerySuccess(List<ProductInfo> list) {
                if (null != list && !list.isEmpty()) {
                    for (ProductInfo item : list) {
                        LogUtil.LOGD("Super_UnitySupport", "queryProductList: " + ", list item " + item.getProductId());
                        LogUtil.LOGD("Super_UnitySupport", "queryProductList: " + ", _OrderInfo " + " " + _OrderInfo.getProductId());

                        if (TextUtils.equals(_OrderInfo.getProductId(), item.getProductId())) {
                            SDKPay(_OrderInfo);
                        }
                    }
                } else {
                    LogUtil.LOGD("Super_UnitySupport", "queryProductList: " + ", jsonParam: " + "list is null ");
                    android2Unity("onCallbackQueryProductFail");
                }
            }

            @Override
            public void onQueryFailed(ErrorInfo _ErrorInfo) {
                LogUtil.LOGD("Super_UnitySupport", "queryProductList: " + ", jsonParam: " + _ErrorInfo.toString());
                android2Unity("onCallbackQueryProductFail",_ErrorInfo.toString());
            }
        });
    }
    /**
     * Each of the three payment outcomes maps to exactly one Unity callback; the completed and
     * failed ones carry the SDK object's text.
     */
    private void SDKPay(OrderInfo _OrderInfo){
        SDKManager.getInstance().pay(this, _OrderInfo, new PaymentCallback() {
            @Override
            public void onPaymentCompleted(PayResult _PayResult) {
                //支付成功
                android2Unity("onCallbackPaySuccess",_PayResult.toString());
            }

            @Override
            public void onPaymentCanceled() {
                //支付取消
                android2Unity("onCallbackPayCanceled");
            }

            @Override
            public void onPaymentFailed(ErrorInfo _ErrorInfo) {
                android2Unity("onCallbackPayFailed",_ErrorInfo.toString());
            }
        });
    }

    /**
     * Joins rate×100, the open id, serverId and orderSn with pipes, ending in a trailing pipe, and
     * returns the MD5 string of that text lowercased. Example: with rate×100 as 99, serverId s1,
     * orderSn o1 and no user logged in, the source is 99||s1|o1|.
     */
    private String getPaySign(String rate, String serverId, String orderSn) {
        String paySignSrc = MathUtil.multiply(rate, "100", 0).toString() + "|" +
                (mUserData == null ? "" : mUserData.getOpenId()) + "|" +
                serverId + "|" +
                orderSn + "|";
        String paySign = MD5.get(paySignSrc).toLowerCase();
        LogUtil.LOGD(TAG, "paySignSrc: " + paySignSrc);
        LogUtil.LOGD(TAG, "paySign: " + paySign);
        return paySign;
    }

    protected void showToast(String msg) {
        ToastUtil.show(MainActivity.this, msg);
    }
    /**
     * Sets one wake-up alarm on wall-clock time that broadcasts to NotificationReceive under the
     * fixed action. The PendingIntent uses request code 0 and that action, so a new call updates
     * its extras and replaces any alarm already set with it, including a daily one from
     * pushSysNotification. pTitle is not put in the intent, because the title extra always holds
     * the app name.
     */
    public void sendBroadcastAtTime(String pMessage, String pTitle, int pInstantSecond   ) {
        AlarmManager mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        Intent taskReceiver = new Intent(this, NotificationReceive.class);
        taskReceiver.setAction("android.intent.action.MY_ALERT_RECEIVER");
        taskReceiver.putExtra("message", pMessage);
        taskReceiver.putExtra("title", getString(R.string.app_name));

        // The extra named delayminite carries the delay exactly as passed in, in seconds.
        taskReceiver.putExtra("delayminite", pInstantSecond);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, taskReceiver,
                PendingIntent.FLAG_UPDATE_CURRENT);
        long currentTimeMillis = System.currentTimeMillis();

        // The product is taken in long, so 60 seconds gives 60000 ms and long delays do not wrap.
        long offset = pInstantSecond * 1000L;

        if (mAlarmManager != null && pendingIntent != null) {
            mAlarmManager.set(AlarmManager.RTC_WAKEUP, currentTimeMillis+offset, pendingIntent);
        }
    }

    /**
     * Works like sendBroadcastAtTime, but fires again every day after the first time and takes its
     * action from base. Because alarms are told apart by action, each distinct base keeps its own
     * daily alarm and reusing a base replaces the earlier one. CleanBroadcastAtTimeRepeat cancels
     * such an alarm when given the same base.
     */
    public void sendBroadcastAtTimeRepeat(String pMessage, String pTitle, int pInstantSecond,String base ) {
        AlarmManager mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        Intent taskReceiver = new Intent(this, NotificationReceive.class);
        taskReceiver.setAction(base);
        taskReceiver.putExtra("message", pMessage);
        taskReceiver.putExtra("title", getString(R.string.app_name));

        taskReceiver.putExtra("delayminite", pInstantSecond);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, taskReceiver,
                PendingIntent.FLAG_UPDATE_CURRENT);
        long currentTimeMillis = System.currentTimeMillis();

        // Same long multiplication as the one-shot path: 3600 gives 3600000 ms.
        long offset = pInstantSecond * 1000L;

        if (mAlarmManager != null && pendingIntent != null) {
            mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, currentTimeMillis + offset, AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

   /**
    * Rebuilds an intent with the same component and action as the scheduled one. Extras are not
    * part of PendingIntent matching, so the empty values here still find the alarm, and the call
    * also removes a one-shot alarm that has the same action. With FLAG_UPDATE_CURRENT a
    * PendingIntent always comes back, so cancel runs even when no alarm was set, and then it has
    * no effect.
    */
   public void CleanBroadcastAtTimeRepeat( String base ) {
        AlarmManager mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent taskReceiver = new Intent(this, NotificationReceive.class);
        taskReceiver.setAction(base);
        taskReceiver.putExtra("message", "");
        taskReceiver.putExtra("title", "");
        taskReceiver.putExtra("delayminite", 10);
        Log.d(TAG, "CleanBroadcastLoop");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, taskReceiver,
                PendingIntent.FLAG_UPDATE_CURRENT);
        if (mAlarmManager != null && pendingIntent != null) {
            mAlarmManager.cancel( pendingIntent);
        }
    }
    /**
     * A pLoop of 1 gives a daily alarm and any other value gives a one-shot. Both use the
     * MY_ALERT_RECEIVER action, so either kind replaces the other. Example: pInstantSecond 300
     * with pLoop 0 fires once, five minutes later.
     */
    public  void  pushSysNotification(String pTitle, String pText, int pInstantSecond,int pLoop){
        LogUtil.LOGD(TAG, "addNotification"+ pTitle+" pInstantSecond: " + pInstantSecond );
        if(pLoop==1){
            sendBroadcastAtTimeRepeat(pText,pTitle, pInstantSecond,"android.intent.action.MY_ALERT_RECEIVER");
        }
        else{
            sendBroadcastAtTime(pText,pTitle,pInstantSecond);
        }
    }
    public  void  clearSysNotification(){

    }
    /**
     * Hands the id and data to MessageManager; the ids this class handles are the three registered
     * by listener.
     */
    public void callPlatformSendMessageG2P(String msgId, String msgDatas) {
        MessageManager.getInstance().sendMessageG2P(msgId,msgDatas);
    }
    /**
     * Sends an empty payload to the stored game object.
     */
    private void android2Unity(String method) {
        android2Unity(mUnityGameObject, method, "");
    }

    private void android2Unity(String method, String jsonParam) {
        android2Unity(mUnityGameObject, method, jsonParam);
    }

    /**
     * Drops the call with an error log when the object or method name is empty. A null payload is
     * sent as an empty string, so Unity always receives a string.
     */
    private void android2Unity(String gameobject, String method, String jsonParam) {
        LogUtil.LOGD("Super_UnitySupport", "android2Unity: " + "gameObject: " + gameobject + ", func: " + method + ", jsonParams: " + jsonParam);
        if (TextUtils.isEmpty(gameobject) || TextUtils.isEmpty(method)) {
            Log.e("Super_UnitySupport", "android2Unity: " + "param invalid");
            return;
        }

        UnityPlayer.UnitySendMessage(
                gameobject,
                method,
                jsonParam == null ? "" : jsonParam);
    }
    @Override
    public void checkUnhandledOrders(boolean check) {

    }
    @Override
    public String getChannelId() {
        return null;
    }

    @Override
    public String getOAID() {
        return null;
    }

    @Override
    public String getAdId() {
        return null;
    }

    @Override
    public String getSdkUniqueId() {
        return null;
    }

    @Override
    public int getSDKVersionCode() {
        return 0;
    }


    @Override
    public void logAppsFlyerEvent(String eventName, String eventValue) {
        // The bundle holds eventName under the key eventName, and eventValue is not put in it; the
        // two methods below build their bundles the same way.
        Bundle params = new Bundle();
        params.putString(eventName, eventName);
        SDKManager.getInstance().logAppsFlyerEvent(eventName, params);
    }

    @Override
    public void logFacebookEvent(String eventName, String eventValue) {
        Bundle params = new Bundle();
        params.putString(eventName, eventName);
        SDKManager.getInstance().logFacebookEvent(eventName, params);
    }

    @Override
    public void logFireBaseEvent(String eventName, String eventValue) {
        Bundle params = new Bundle();
        params.putString(eventName, eventName);
        SDKManager.getInstance().logFireBaseEvent(eventName, params);
    }

    @Override
    public void logEvent(String eventName, String eventValue) {

    }

    @Override
    public void init() {

    }

    /**
     * Converts the JSON to an InitConfig and logs its app and packet ids before SDK init starts.
     */
    @Override
    public void init(String jsonInitConfig) {
        InitConfig _InitConfig = EwSDKSupport.fromJsonToConfig(jsonInitConfig);
        LogUtil.LOGD("Super_UnitySupport", "Appid:" + _InitConfig.getAppId() + "PacketId:" + _InitConfig.getPacketId());
        initSDK(_InitConfig);
    }

    @Override
    public void login() {
        // The wait view goes up before the login request; each login callback takes it down again.
        ShowView(true);
        loginSDK();
    }

    @Override
    public void logout() {

    }

    @Override
    public void getBindInfo() {

    }

    @Override
    public void exit() {
        // Brings the home screen forward in a new task first, so the user lands on the launcher
        // before this process is killed and System.exit is called.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivity(i);

        // 杀死
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Goes straight to payment and skips the product query. If the JSON does not parse into an
     * order, Unity gets onCallbackPayFailed with an ErrorInfo of code 0 instead.
     */
    @Override
    public void pay(String jsonPayInfo) {
        LogUtil.LOGD("Super_UnitySupport", "pay: " + ", jsonParam: " + jsonPayInfo);
        OrderInfo _OrderInfo = EwSDKSupport.fromJsonToOrderInfo(jsonPayInfo);

        if (_OrderInfo == null) {
            Log.e("Super_UnitySupport", "pay" + " invalid params");

            ErrorInfo errorInfo = new ErrorInfo(0, "invalid params");
            android2Unity("onCallbackPayFailed",errorInfo.toString());
            return;
        }
        SDKPay(_OrderInfo);
    }

    @Override
    public void getProductList(String jsonParam) {

    }

    /**
     * A null parse result is only logged, and Unity gets no callback in either case.
     */
    @Override
    public void reportGameInfo(String jsonGameInfo) {
        LogUtil.LOGD("Super_UnitySupport", "reportGameInfo: " + ", jsonParam: " + jsonGameInfo);
        GameInfo _GameInfo = EwSDKSupport.fromJsonToGameInfo(jsonGameInfo);
        if (_GameInfo == null) {
            Log.e("Super_UnitySupport", "reportGameInfo" + " invalid params");
        } else {
            SDKManager.getInstance().reportGameInfo(this, _GameInfo);
        }
    }

    /**
     * Only a null JSON string is rejected; any other string is turned into a map by EwSDKSupport
     * and passed along with eventName.
     */
    @Override
    public void reportBDCustomEvent(String eventName, String jsonEventParam) {
        LogUtil.LOGD("Super_UnitySupport", "reportBDCustomEvent: " + ", eventParamJson: " + jsonEventParam);
        if (jsonEventParam == null) {
            Log.e("Super_UnitySupport", "reportBDCustomEvent" + " invalid eventParamJson");
        } else {
            SDKManager.getInstance().reportBDCustomEvent(this, eventName, EwSDKSupport.parseJsonToMap(jsonEventParam));
        }
    }

    @Override
    public boolean changeLanguage(int languageIndex) {
        return false;
    }

    @Override
    public void share(String jsonParam) {

    }

    @Override
    public boolean isUserCenterSupported() {
        return false;
    }

    @Override
    public void enterUserCenter(String jsonRoleData) {
        // The role JSON is parsed and handed to the SDK, which opens its user center for that
        // role.
        RoleInfo info = EwSDKSupport.fromJsonToRoleInfo(jsonRoleData);
        SDKManager.getInstance().enterUserCenter(this, info);
    }

    @Override
    public boolean isSwitchAccountSupported() {
        return false;
    }

    @Override
    public void loadAdVideo(String jsonParam) {

    }

    @Override
    public void showAd(String jsonParam) {

    }

    @Override
    public void enterCustomerServices(String serverId) {

    }

    @Override
    public void enterStoreReview() {

    }

    @Override
    public void enterCommunity(String roleJsonData) {

    }

    @Override
    public void showUserAgreement() {

    }

    @Override
    public void showPrivacy() {

    }

    @Override
    public String getUserAgreementUrl() {
        return null;
    }


    @Override
    public String getPrivacyUrl() {
        return null;
    }

    @Override
    public String getAreaId() {
        return null;
    }

    @Override
    public String getAppId() {
        return null;
    }

    @Override
    public void requestPreRegistrationReward(String roleJsonData, boolean isloadAd) {

    }

    @Override
    public void openUrl(String pUrl, boolean thrid) {

    }

    @Override
    public void setUnityGameObjectName(String gameObjectName) {
        // android2Unity reads this name for every message, so results sent before this call are
        // dropped.
        mUnityGameObject = gameObjectName;
    }

    @Override
    public void releaseSDK() {

    }
    /**
     * The SDK decides whether to show its own exit dialog; only onExitGame leads on to exitGame.
     */
    private void showExit(){
        SDKManager.getInstance().exit(this, new ExitCallback() {
            @Override
            public void onShowExitDialog() {
                //显示退出对话框
            }

            @Override
            public void onExitGame() {
                exitGame();
            }
        });
    }

    /**
     * finish runs before exit, which then kills the process.
     */
    private void exitGame(){
        //先destory
        this.finish();
        this.exit();


    }
    /**
     * super.onBackPressed is not called, so Back never closes the activity directly. Leaving goes
     * through the SDK exit flow, and the SDK also receives the back event.
     */
    @Override
    public void onBackPressed() {
        showExit();
        SDKManager.getInstance().onBackPressed(this);
    }

    /*
     * Lifecycle
     */

    @Override
    protected void onResume() {
        // This and the other lifecycle overrides below call the superclass first and then the
        // matching SDKManager method with this activity.
        super.onResume();
        SDKManager.getInstance().onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKManager.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKManager.getInstance().onRestart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKManager.getInstance().onStop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKManager.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKManager.getInstance().onDestroy(this);

    }

    /**
     * The SDK sees activity results only because they are forwarded here with the original codes
     * and data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKManager.getInstance().onNewIntent(this, intent);
    }

    /**
     * Permission results are passed on unchanged, so any permission prompts the SDK raises receive
     * their answers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

}
