/*
 * Drives a demo flow for an SDK: the user picks a parameter preset and an environment, taps init,
 * and after the success callback the choices are locked and a login button appears. Login results
 * update the static openId, which gotoNext hands to EwGameActivity; account switch and logout
 * close that activity first. Init must come before login, enforced by initSuc in doLogin. onClick
 * drops taps that arrive within 500 ms of the last accepted one. Game progress events go through
 * AppUtils at creation and on each successful login or account switch.
 */
package com.cw.ewsdk.demo;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cw.ewsdk.demo.ui.BaseActivity;
import com.cw.ewsdk.demo.utils.AppUtils;
import com.cw.ewsdk.demo.utils.FileUtils;
import com.cw.ewsdk.demo.utils.StringUtil;
import com.supersdkintl.open.ErrorInfo;
import com.supersdkintl.openapi.InitCallback;
import com.supersdkintl.openapi.InitConfig;
import com.supersdkintl.openapi.InitData;
import com.supersdkintl.openapi.LoginCallbackV2;
import com.supersdkintl.openapi.SDKManager;
import com.supersdkintl.openapi.UserData;

import java.io.File;
import java.util.List;

public class EwMainActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "Demo_MainActivity";
    /**
     * Static, so it outlives this activity instance; checkIntent reopens the game screen when it
     * is non-empty, and onLogout clears it to an empty string so that check fails.
     */
    protected static String openId;

    // 测试环境
    private static final int DEBUG_MODE_TEST = 0;
    // 正式环境
    private static final int DEBUG_MODE_FORMAL = 1;

    /**
     * Set true only by the init success callback; doLogin refuses to run while it is false.
     */
    private boolean initSuc;
    /**
     * Time in ms of the last click accepted by isFastDoubleClick; starts at 0, so the first tap is
     * always accepted.
     */
    private long lastClickTime;


    private Button loginBtn;
    private Button initBtn;

    private TextView infoTv;

    private Button logBtn;
    /**
     * Passed to InitConfig.setEnv; it starts at 0 (DEBUG_MODE_TEST), but initEvents checks the
     * formal button, whose listener sets it to DEBUG_MODE_FORMAL.
     */
    private int mDebugMode;
    /**
     * When true, a successful init calls doLogin straight away.
     */
    private boolean isAutoLogin;
    private EditText appIdEt;

    private EditText signKeyEt;
    private EditText packetIdEt;

    private RadioGroup initParamsRg;
    private RadioGroup environmentRg;
    private CheckBox autoLoginCb;

    private Button csBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // checkIntent only logs and may navigate using the static openId, so it can run before the
        // views exist.
        checkIntent(getIntent(), false);
        // initViews must come before initData and initEvents, which both read the widgets it
        // assigns.
        initViews();
        initData(savedInstanceState);
        initEvents();
        reportGameEvent(); // 上报游戏事件
    }

    /**
     * Logs each extra as key and value; when extras exist and an earlier login left a non-empty
     * openId, the game screen is reopened directly. A null extras bundle is only logged.
     */
    private void checkIntent(Intent intent, boolean inOnNewIntent) {

        Log.d(TAG, "checkIntent act: " + this);
        if (intent.getExtras() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String key : intent.getExtras().keySet()) {
                stringBuilder.append("键：" + key + "-值：" + intent.getExtras().get(key) + "\n");
            }
            Log.d(TAG, (inOnNewIntent ? "New " : "") + "Intent: " + stringBuilder.toString());
            if (!TextUtils.isEmpty(openId)) {
                gotoNext();
            }
        } else {
            Log.d(TAG, (inOnNewIntent ? "New " : "") + "Intent is null ");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkIntent(intent, true);
    }

    /**
     * Checking the portrait preset fires onCheckedChanged, which fills the fields from the PORT
     * constants; checking the formal environment sets mDebugMode. Both listeners are attached in
     * initViews, so this order matters.
     */
    private void initEvents() {

        ((RadioButton) findViewById(R.id.appId_port_rb)).setChecked(true);
        ((RadioButton) findViewById(R.id.enviroment_formal_rb)).setChecked(true);
        setEtEnable(false);
        hideView(loginBtn, true);
        // The SDK receives this activity's onCreate before any init call.
        SDKManager.getInstance().onCreate(this);
        setupInfo();
    }

    /**
     * Builds one tab-separated line per item: app name, package, version code and name, target and
     * device API level, and the three signing digests, shown in infoTv.
     */
    private void setupInfo() {

        String applicationName = AppUtils.getApplicationName(this);
        String packageName = getPackageName();
        int appVersionCode = AppUtils.getAppVersionCode(this);
        String appVersionName = AppUtils.getAppVersionName(this);
        int targetSdk = getApplicationInfo().targetSdkVersion;
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        String sign = AppUtils.getApkSignMD5(this);
        String sha1 = AppUtils.getApkSignSHA1(this);
        String sha1_64 = AppUtils.getApkSignSHA1ToBase64(this);

        StringBuilder builder = new StringBuilder();
        builder.append("应用名称:\t").append(applicationName).append("\n");
        builder.append("应用包名:\t").append(packageName).append("\n");
        builder.append("版本号:\t").append(appVersionCode).append("\n");
        builder.append("版本名:\t").append(appVersionName).append("\n");
        builder.append("Target:\t").append(targetSdk).append("\n");
        builder.append("系统API版本:\t").append(sdkInt).append("\n");
        builder.append("签名MD5:\t").append(sign).append("\n");
        builder.append("签名SHA1:\t").append(sha1).append("\n");
        builder.append("签名SHA1_Base64:\t").append(sha1_64);
        infoTv.setText(builder.toString());
    }

    private void initData(Bundle savedInstanceState) {
        initSuc = false;
        // Picks up the checkbox's initial state, since the checkbox listener only fires on later
        // changes.
        isAutoLogin = autoLoginCb.isChecked();
        Log.d(TAG, "savedInstanceState: " + savedInstanceState);
    }

    private void initViews() {

        appIdEt = findViewById(R.id.appId_et);
        signKeyEt = findViewById(R.id.signkey_et);
        packetIdEt = findViewById(R.id.packetId_et);
        initParamsRg = findViewById(R.id.appId_type_rg);
        initParamsRg.setOnCheckedChangeListener(this);
        environmentRg = findViewById(R.id.enviroment_rg);
        environmentRg.setOnCheckedChangeListener(this);
        initBtn = findViewById(R.id.init_btn);
        initBtn.setOnClickListener(this);
        loginBtn = findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(this);
        logBtn = findViewById(R.id.operating_btn);
        logBtn.setOnClickListener(this);
        autoLoginCb = findViewById(R.id.auto_login_cb);
        autoLoginCb.setOnCheckedChangeListener(this);
        infoTv = findViewById(R.id.info_tv);
        csBtn = findViewById(R.id.customer_btn);
        csBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The filter runs before dispatch, so a second tap on any listened button within 500 ms is
        // ignored.
        if (isFastDoubleClick()) {
            return;
        }
        if (v.equals(loginBtn)) {
            onLoginBtnClick();
        } else if (v.equals(initBtn)) {
            onInitBtnClick();
        } else if (v.equals(logBtn)) {
        } else if (v.equals(csBtn)) {
        }
    }

    private void onLoginBtnClick() {
        doLogin();
    }

    /**
     * Trims all three fields; an mDebugMode of 0 shows the test label, any other value the formal
     * label.
     */
    private void onInitBtnClick() {
        String appId = appIdEt.getText().toString().trim();
        String signKey = signKeyEt.getText().toString().trim();
        String packetId = packetIdEt.getText().toString().trim();
        int env = mDebugMode;
        String msg = (env == DEBUG_MODE_TEST ? "测试环境" : "正式环境")
                + ":\n" + "appId = " + appId + "\n" + "signKey = " + signKey + "\n" + "packetId = " + packetId;
        showToast(msg);
        doInit(appId, signKey, packetId, env);
    }

    private void doInit(String appId, String signKey, String packetId, int env) {
        // Stays disabled while init runs and is re-enabled only on failure, because success
        // replaces it with the login button.
        initBtn.setEnabled(false);
        showLoading(getString(R.string.init_loading));
        InitConfig config = new InitConfig(appId, signKey, packetId);
        config.setEnv(env);
        SDKManager.getInstance().init(this, config, new InitCallback() {

            @Override
            public void onInitSuccess(InitData data) {
                initSuc = true;
                hideLoading();
                // setViews posts its work through runOnUiThread, so it touches widgets on the UI
                // thread whichever thread delivers this callback.
                setViews();
                // isAutoLogin is read at callback time, so a checkbox change made during init
                // still applies.
                if (isAutoLogin) doLogin();
            }

            @Override
            public void onInitFailed(ErrorInfo e) {
                hideLoading();
                initBtn.setEnabled(true);
                showOneBtnGameDialog(e.getErrorMsg(), "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Locks the configuration: fields disabled, and every RadioButton child of both groups plus
     * the auto-login checkbox made unclickable, so init parameters cannot change after a
     * successful init.
     */
    protected void setViews() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                hideView(initBtn, true);
                showView(loginBtn);
                setEtEnable(false);
                for (int i = 0; i < initParamsRg.getChildCount(); i++) {
                    if (initParamsRg.getChildAt(i) instanceof RadioButton) {
                        initParamsRg.getChildAt(i).setClickable(false);
                    }
                }
                for (int i = 0; i < environmentRg.getChildCount(); i++) {
                    if (environmentRg.getChildAt(i) instanceof RadioButton) {
                        environmentRg.getChildAt(i).setClickable(false);
                    }
                }
                autoLoginCb.setClickable(false);
            }
        });
    }

    protected void doLogin() {
        // Without a successful init, the user only gets a toast and nothing is sent to the SDK.
        if (!initSuc) {
            showToast("请先初始化SDK...");
            return;
        }
        // Disabled while the SDK login runs; each of the five callbacks below re-enables it.
        loginBtn.setEnabled(false);
        SDKManager.getInstance().login(this, new LoginCallbackV2() {
            @Override
            public void onLoginSuccess(UserData data) {
                // Login progress events are reported before openId is stored and navigation
                // starts.
                reportGameLoginEvent();
                Log.d(TAG, data.toString());
                openId = data.getOpenId();
                loginBtn.setEnabled(true);
                gotoNext();
            }

            @Override
            public void onLoginCancel() {
                loginBtn.setEnabled(true);
                showToast("取消登录", false);
            }

            @Override
            public void onLoginFailed(ErrorInfo e) {
                loginBtn.setEnabled(true);
                showToast("登录失败: " + e.getErrorMsg(), false);
            }

            @Override
            public void onSwitchAccountSuccess(UserData data) {
                reportGameLoginEvent();
                openId = data.getOpenId();
                loginBtn.setEnabled(true);
                showToast("切换账号成功", false);
                // The game screen is closed first and reopened 1000 ms later with the new openId,
                // posted through a Handler on the looper of the thread running this callback.
                exitGameActivity();
                // 延迟一秒后重新进入游戏界面
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        gotoNext();
                    }
                }, 1000);
            }

            @Override
            public void onLogout() {
                // An empty openId makes checkIntent skip reopening the game screen on later
                // intents.
                openId = "";
                loginBtn.setEnabled(true);
                showToast("退出登录成功", false);
                exitGameActivity();
            }

        });
    }

    protected void gotoNext() {
        EwGameActivity.navigate(this, openId);
    }

    protected void exitGameActivity() {
        EwGameActivity.finishGameActivity();
    }

    /**
     * Both radio groups share this listener and are told apart by button id: environment buttons
     * set mDebugMode, the land and port presets lock the fields and fill them from constants, and
     * the custom option unlocks them, which also tries to prefill from a file.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        Log.d(TAG, "onRadioButtonCheckedChanged checkedId = " + checkedId);
        switch (checkedId) {
            case R.id.enviroment_test_rb:
                mDebugMode = DEBUG_MODE_TEST;
                break;
            case R.id.enviroment_formal_rb:
                mDebugMode = DEBUG_MODE_FORMAL;
                break;
            case R.id.appId_land_rb:
                setEtEnable(false);
                setParams(APPID_LAND, SIGNKEY_LAND, PACKETID);
                break;
            case R.id.appId_port_rb:
                setEtEnable(false);
                setParams(APPID_PORT, SIGNKEY_PORT, PACKETID);
                break;
            case R.id.appId_diy_rb:
                setEtEnable(true);
                break;
        }
    }

    private void setParams(String appId, String signkey, String packetId) {
        appIdEt.setText(appId);
        signKeyEt.setText(signkey);
        packetIdEt.setText(packetId);
    }

    private static final String APPID_LAND = "YOUR_LAND_APP_ID";
    private static final String APPID_PORT = BuildConfig.AppId;
    private static final String SIGNKEY_LAND = "YOUR_LAND_SIGN_KEY";
    private static final String SIGNKEY_PORT = BuildConfig.SignKey;
    private static final String PACKETID = BuildConfig.PacketId;

    private void setEtEnable(boolean en) {
        appIdEt.setEnabled(en);
        signKeyEt.setEnabled(en);
        packetIdEt.setEnabled(en);
        if (!en) {
            return;
        }
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/EwanIn/test/init.txt");
        if (!file.exists()) return;
        List<String> stringList = FileUtils.readFileToList(file.getAbsolutePath(), "UTF-8");
        if (stringList != null && !stringList.isEmpty()) {
            if (!StringUtil.isEmpty(stringList.get(0))) {
                appIdEt.setText(stringList.get(0));
            }
            if (stringList.size() >= 2 && !StringUtil.isEmpty(stringList.get(1))) {
                signKeyEt.setText(stringList.get(1));
            }
            if (stringList.size() >= 3 && !StringUtil.isEmpty(stringList.get(2))) {
                packetIdEt.setText(stringList.get(2));
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        Log.d(TAG, "onCheckBoxcheckedId = " + isChecked);
        // Only the auto-login checkbox is tracked; its state is read at the next init success.
        if (buttonView.equals(autoLoginCb)) {
            isAutoLogin = isChecked;
        }

    }

    /**
     * Returns true when the gap since the last accepted click is strictly between 0 and 500 ms,
     * without moving lastClickTime, so the window counts from the last accepted tap. Taps at 1000,
     * 1300 and 1600 ms: accepted, rejected (300), accepted (600). A zero or negative gap counts as
     * accepted.
     */
    private boolean isFastDoubleClick() {
        long timeD;
        long time = System.currentTimeMillis();
        timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The SDK is notified before the exit dialog appears; finish and exit run only from the
        // confirm button.
        SDKManager.getInstance().onBackPressed(this);
        showTwoBtnGameDialog(getString(R.string.game_exit), getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
                exit();
            }
        });

    }


    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    // =========== 上报游戏事件开始 ===========
    private void reportGameEvent() {
        // 开始解压缩
        AppUtils.reportGameEvent(this, 1100, "开始解压缩");
        // 解压缩完成
        AppUtils.reportGameEvent(this, 1200, "解压缩完成");
        // 开始检查更新
        AppUtils.reportGameEvent(this, 1300, "开始检查更新");
        // 检查更新完成
        AppUtils.reportGameEvent(this, 1400, "检查更新完成");
        // 游戏初始化完成
        AppUtils.reportGameEvent(this, 1500, "初始化完成");
        // SDK 开始加载
        AppUtils.reportGameEvent(this, 1600, "SDK开始加载");
        // SDK 加载完成
        AppUtils.reportGameEvent(this, 1700, "SDK加载完成");
    }

    /**
     * Called on both login success and account switch success, so codes 1800, 1900 and 2000 are
     * reported again on each switch.
     */
    private void reportGameLoginEvent(){
        // 账号登录完成
        AppUtils.reportGameEvent(this, 1800, "账号登录完成");
        // 获取区服列表
        AppUtils.reportGameEvent(this, 1900, "获取区服列表");
        // 区服列表加载完成
        AppUtils.reportGameEvent(this, 2000, "区服列表加载完成");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
