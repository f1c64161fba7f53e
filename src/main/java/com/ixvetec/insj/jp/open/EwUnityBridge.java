/*
 * Lists every call the engine side can make: SDK init and release, login, logout and account
 * binding, payment, product and order queries, game info and event reports to several analytics
 * services, ads, sharing, language, and the pages and ids the game reads. Some calls return their
 * answer directly, as with the id getters and the capability checks.
 */
package com.ixvetec.insj.jp.open;

/**
 * The calls the game engine's scripts make on the game activity. Results go back to the engine
 * through UnityPlayer.UnitySendMessage.
 */
public interface EwUnityBridge {

    void checkUnhandledOrders(boolean check);

    String getChannelId();

    String getOAID();

    String getAdId();

    String getSdkUniqueId();

    int getSDKVersionCode();

    void logAppsFlyerEvent(String eventName, String eventValue);

    void logFacebookEvent(String eventName, String eventValue);

    void logFireBaseEvent(String eventName, String eventValue);

    void logEvent(String eventName, String eventValue);

    void init();

    /**
     * Overload that carries the init config as a JSON string, next to the no-argument init above.
     */
    void init(String jsonInitConfig);

    void login();

    void logout();

    void getBindInfo();

    void exit();

    void pay(String jsonPayInfo);

    void getProductList(String jsonParam);

    void reportGameInfo(String jsonGameInfo);

    void reportBDCustomEvent(String eventName, String jsonEventParam);

    /**
     * Answers at once with a boolean whether the language index was accepted.
     */
    boolean changeLanguage(int languageIndex);

    void share(String jsonParam);

    boolean isUserCenterSupported();

    void enterUserCenter(String jsonRoleData);

    boolean isSwitchAccountSupported();

    void loadAdVideo(String jsonParam);

    void showAd(String jsonParam);

    void enterCustomerServices(String serverId);

    void enterStoreReview();

    void enterCommunity(String roleJsonData);

    void showUserAgreement();

    void showPrivacy();

    String getUserAgreementUrl();

    String getPrivacyUrl();

    String getAreaId();

    String getAppId();

    void requestPreRegistrationReward(String roleJsonData, boolean isloadAd);

    /**
     * Takes the URL plus a boolean flag.
     */
    void openUrl(String pUrl, boolean thrid);

    void setUnityGameObjectName(String gameObjectName);

    void releaseSDK();
}
