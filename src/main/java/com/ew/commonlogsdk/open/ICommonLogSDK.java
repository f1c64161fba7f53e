/*
 * Contract of the logging SDK: host and init setup, app lifecycle hooks, device and trace id
 * getters, and custom and login event reports.
 */
package com.ew.commonlogsdk.open;

public interface ICommonLogSDK {

    void setHost(String host);

    String getDid();

    void onAppLaunch();

    void init(EEventInitConfig config);

    String getTraceId();

    void customEvent(String event, EEventExtend extend);

    void loginEvent(EEventLoginConfig config);

    void onResume();

    void onDestroy();
}
