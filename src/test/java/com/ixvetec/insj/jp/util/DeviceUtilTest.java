/*
 * Checks that DeviceUtil.getDeviceId still gives a non-empty id after the secure ANDROID_ID
 * setting of the Robolectric application is set to null.
 */
package com.ixvetec.insj.jp.util;

import android.app.Application;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {

    @Test
    public void deviceIdIsMadeWhenTheSystemHasNoAndroidId() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        assertFalse(DeviceUtil.getDeviceId(app).isEmpty());
    }
}
