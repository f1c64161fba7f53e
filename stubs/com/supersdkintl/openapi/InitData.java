/* Stand-in for the SDK's (com.supersdkintl) InitData: toString is {"appId","packetId","env"}. Not the real SDK. */
package com.supersdkintl.openapi;

public class InitData extends Fields {

    InitData(InitConfig config) {
        f.put("appId", config.appId);
        f.put("packetId", config.packetId);
        f.put("env", config.env);
    }
}
