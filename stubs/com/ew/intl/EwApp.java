/* Stand-in for the SDK's base Application class com.ew.intl.EwApp: nothing of its own. Not the real SDK. */
package com.ew.intl;

import android.app.Application;

public class EwApp extends Application {
}
