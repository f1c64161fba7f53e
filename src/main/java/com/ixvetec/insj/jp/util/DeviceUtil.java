/*
 * Collects device identifiers and hardware facts. The identifier methods start from the system
 * ANDROID_ID and fall back to a UUID built from build fields and the serial number, then to a
 * random UUID. getDeviceUUID and getDeviceFromFileUUID also cache the chosen id in a properties
 * file on external storage, which SetDeviceID can overwrite, so later calls return the same value.
 * An account id is kept the same way in a second properties file. Memory, core count and maximum
 * CPU frequency are read from /proc and /sys files or from a cat process.
 */
package com.ixvetec.insj.jp.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Pattern;

public class DeviceUtil {

    private static final String TAG = DeviceUtil.class.getSimpleName();

    /**
     * Returns ANDROID_ID when it is usable; when it is empty or equals the one rejected value
     * below, a fresh random UUID is returned instead, so in that case each call gives a different
     * id and nothing is stored.
     */
    public static String getDeviceId(Context context) {
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(android_id) || android_id.equals("9774d56d682e549c")) {
            android_id = generateUUID();
            if (TextUtils.isEmpty(android_id) || "".equals(android_id)) {
                android_id = getUniquePsuedoID(context);
            }
        }
        return android_id;
    }

    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Joins manufacturer and model with an underscore after turning each space in the model into a
     * hyphen; for manufacturer "Maker" and model "Model X 2" the result is "Maker_Model-X-2".
     */
    public static String getDeviceProductName(Context context) {
        String model = Build.MODEL;
        String md = model.replaceAll(" ", "-");
        return Build.MANUFACTURER + "_" + md;
    }


    /**
     * Returns "" when the file is missing or cannot be loaded, but null when it loads without an
     * accountid key, because getProperty then yields its null default; callers must handle both.
     */
    public static String getAccountId() {
        String accountid = "";
        String mSDCardPath = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/hutuo/account_hutuo.properties";
        File file = new File(mSDCardPath);
        if (file.exists()) {
            Properties props = new Properties();
            try {
                props.load(new FileInputStream(file));
                accountid = props.getProperty("accountid", null);
            } catch (IOException e) {
            }
            if (accountid != null && !"".equals(accountid)) {
                Log.w(TAG, accountid);
                return accountid;
            }
        }
        return accountid;
    }

    /**
     * Writes accountid as the only key, replacing the whole file that getAccountId reads; a null
     * accountid makes setProperty throw, and write failures are only logged.
     */
    public static void SetAccountId(String accountid) {
        String mSDCardPath = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/hutuo/account_hutuo.properties";

        File file = new File(mSDCardPath);
        Properties props = new Properties();
        props.setProperty("accountid", accountid);
        LogUtil.LOGE(TAG, "SetAccountId ---accountid---" + accountid);
        // The folder is created first because opening the output stream fails when its parent
        // directory does not exist.
        file.getParentFile().mkdirs();
        try {
            props.store(new FileOutputStream(file), "auto save, default none str");
        } catch (FileNotFoundException e) {
            LogUtil.LOGE(TAG, "SetAccountId accountid---step2");
        } catch (IOException e) {
            LogUtil.LOGE(TAG, "SetAccountId accountid---step3");
        }
    }

    /**
     * Stores uuid in the file that getDeviceUUID and getDeviceFromFileUUID read first, so any
     * non-empty value written here is what they return afterwards.
     */
    public static void SetDeviceID(String uuid) {
        String mSDCardPath = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/senmusu/uuid_senmusu.properties";

        File file = new File(mSDCardPath);
        Properties props = new Properties();
        props.setProperty("uuid", uuid);
        LogUtil.LOGE(TAG, "SetDeviceID ---uuid---" + uuid);
        file.getParentFile().mkdirs();
        try {
            props.store(new FileOutputStream(file), "auto save, default none str");
        } catch (FileNotFoundException e) {
            LogUtil.LOGE(TAG, "SetDeviceID uuid---step2");
        } catch (IOException e) {
            LogUtil.LOGE(TAG, "SetDeviceID uuid---step3");
        }
    }

    /**
     * Returns the cached uuid when the file holds a non-empty one; otherwise it makes sure the
     * file exists with an empty placeholder, derives an id through getUniqueID and writes that id
     * back so the next call returns it.
     */
    public static String getDeviceFromFileUUID(Context context) {
        String mSDCardPath = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/senmusu/uuid_senmusu.properties";

        File file = new File(mSDCardPath);
        if (file.exists()) {
            Properties props = new Properties();
            String str = "";
            try {
                props.load(new FileInputStream(file));
                str = props.getProperty("uuid", null);
            } catch (IOException e) {
            }
            if (str != null && !"".equals(str)) {
                Log.w(TAG, str);
                return str;
            }
        } else {
            // create the file with an empty uuid first
            Properties props_new = new Properties();
            props_new.setProperty("uuid", "");
            LogUtil.LOGE(TAG, "-getDeviceUUID----step4" + "");
            file.getParentFile().mkdirs();
            try {
                props_new.store(new FileOutputStream(file), "auto save, default none str");
            } catch (IOException e) {
            }
        }
        // If getUniqueID returns "", the raw ANDROID_ID is used, or a random UUID when that is
        // empty too.
        String str = getUniqueID(context);
        if(str.equals("")){
            final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String uuid = androidId;
            if (TextUtils.isEmpty(uuid)) {
                uuid = generateUUID();
            }
            str = uuid;
        }
        // Overwrites the placeholder with the chosen id; if this write fails the id is still
        // returned, but the next call derives it again.
        Properties props = new Properties();
        props.setProperty("uuid", str);
        try {
            props.store(new FileOutputStream(file), "auto save, generateUUID");
        } catch (IOException e) {
        }
        Log.w("getDeviceUUID", str);
        return str;
    }

    /**
     * Same read, create and cache flow as getDeviceFromFileUUID on the same file, except that an
     * empty getUniqueID result goes straight to a random UUID and failures of the final write are
     * logged.
     */
    public static String getDeviceUUID(Context context) {
        String mSDCardPath = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/senmusu/uuid_senmusu.properties";

        File file = new File(mSDCardPath);
        if (file.exists()) {
            Properties props = new Properties();
            String str = "";
            try {
                props.load(new FileInputStream(file));
                str = props.getProperty("uuid", null);
            } catch (IOException e) {
            }
            if (str != null && !"".equals(str)) {
                Log.w(TAG, str);
                return str;
            }
        } else {
            Properties props_new = new Properties();
            props_new.setProperty("uuid", "");
            file.getParentFile().mkdirs();
            try {
                props_new.store(new FileOutputStream(file), "auto save, default none str");
            } catch (IOException e) {
            }
        }
        String str = getUniqueID(context);
        if (str.equals("") && TextUtils.isEmpty(str)) {
            str = generateUUID();
        }
        Properties props = new Properties();
        props.setProperty("uuid", str);
        try {
            props.store(new FileOutputStream(file), "auto save, generateUUID");
        } catch (FileNotFoundException e) {
            LogUtil.LOGE(TAG, "FileNotFoundException2:" + e.toString());
        } catch (IOException e) {
            LogUtil.LOGE(TAG, "IOException2:" + e.toString());
        }
        Log.w(TAG, str);
        return str;
    }


    /**
     * Prefers a name-based UUID built from the UTF-8 bytes of ANDROID_ID, so the same ANDROID_ID
     * always maps to the same UUID; otherwise it uses getUniquePsuedoID, with a random UUID as the
     * last resort, so the result is never empty.
     */
    public static String getUniqueID(Context context) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        Log.e("androidId", String.valueOf(androidId));
        String uuid = null;
        if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
            try {
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
                Log.e("uuid", uuid);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(uuid)) {
            uuid = getUniquePsuedoID(context);
            Log.e("getUniquePsuedoID", uuid);
        }
        if (TextUtils.isEmpty(uuid)) {
            Log.e("getUniquePsuedoID", "fuck null");
        }
        return TextUtils.isEmpty(uuid) ? UUID.randomUUID().toString() : uuid;
    }


    /**
     * Return pseudo unique ID
     *
     * @return ID
     */
    private static String getUniquePsuedoID(Context context) {
        // "35" followed by one digit per Build field, taken from the field's length
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        // The prefix's hashCode forms the high 64 bits of the UUID and the serial's hashCode the
        // low 64 bits, each int sign-extended to long.
        String serial = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int hasReadPhoneStatePermission = context.checkSelfPermission("android.permission.READ_PHONE_STATE");
                // On Android O and later, without READ_PHONE_STATE the low half is the current
                // time in milliseconds, so the id differs between calls.
                if (hasReadPhoneStatePermission != PackageManager.PERMISSION_GRANTED) {
                    return new UUID(m_szDevIDShort.hashCode(), System.currentTimeMillis()).toString();
                }
                serial = Build.class.getField("SERIAL").get(null).toString();
            } else {
                serial = Build.SERIAL;
            }
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            // Any exception, such as a missing field or a null serial reaching hashCode, falls
            // back to a time-based low half as in the permission case.
            long seed = System.currentTimeMillis();
            return new UUID(m_szDevIDShort.hashCode(), seed).toString();
        }

    }

    /**
     * get total RAM in GB, formatted with up to two decimals
     *
     * @param ctx
     * @return String
     */
    public static String getTotalMemory(Context ctx) {
        String memInfoPath = "/proc/meminfo";// system file for memory info
        String memTotalLine;
        String[] memTotalParts;
        String value = "";
        double memSize = 0;
        try {
            FileReader fileReader = new FileReader(memInfoPath);
            BufferedReader reader = new BufferedReader(
                    fileReader, 8192);
            // read the first line，get the total ram，this line is MemTotal:
            memTotalLine = reader.readLine();// meminfo

            if (memTotalLine == null) {
                reader.close();
                return value;
            } else {
                // The first line looks like "MemTotal:   3882496 kB"; splitting on runs of
                // whitespace gives "MemTotal:", "3882496", "kB", so index 1 holds the size.
                memTotalParts = memTotalLine.split("\\s+");
            }
            for (String num : memTotalParts) {
                Log.i(memTotalLine, num + "\t");
            }

            // total ram is given in KB, convert to GB
            memSize = Integer.parseInt(memTotalParts[1]) / 1024 / 1024.0;
            // The kB value is first divided by 1024 in integer arithmetic, so 3882496 becomes 3791
            // and then 3.7021 GB, which this pattern formats as "3.7" using the default locale's
            // decimal separator.
            DecimalFormat dcmFmt = new DecimalFormat("##.##");

            reader.close();
            value = dcmFmt.format(memSize);
            return value;
        } catch (Exception e) {
            // Any failure, including a missing file or a non-numeric second field, returns the
            // empty string.
            return value;
        }
    }

    /**
     * Gets the number of cores available in this device, across all processors.
     * Requires: Ability to peruse the filesystem at "/sys/devices/system/cpu"
     *
     * @return The number of cores, or 1 if failed to get result
     */
    public static int getNumCores() {
        //Private Class to display only CPU devices in the directory listing
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                //Check if filename is "cpu", followed by a single digit number
                if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }
        //Enable exception catching
        try {
            //Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            if (!dir.exists()) {
                return 1;
            }
            //Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFilter());
            // If listFiles returns null, as it does when the directory cannot be read,
            // files.length throws and the catch returns 1.
            Log.d(TAG, "CPU Count: " + files.length);
            //Return the number of cores (virtual CPU devices)
            return files.length;
        } catch (Exception e) {
            //Print exception
            Log.d("MainActivity", "CPU Count: Failed.");
            e.printStackTrace();
            //Default to return 1 core
            return 1;
        }
    }

    /**
     * get Max CPU Frequency
     *
     * @return String
     */
    public static String getMaxCpuFreq() {
        String result = "";
        ProcessBuilder cmd;

        try {
            String[] args = {"/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            InputStream in = process.getInputStream();
            // The cat output is read in 24-byte chunks and appended as text; trim at the end
            // strips the trailing newline.
            byte[] re = new byte[24];
            while (in.read(re) != -1) {
                result = result + new String(re);
            }
            in.close();

        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure to start the process or read its output yields the empty string.
            result = "";
        }
        return result.trim();
    }

}
