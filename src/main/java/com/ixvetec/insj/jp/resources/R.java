package com.ixvetec.insj.jp.resources;

public final class R {
    private R(){}

    public static final class color{
        public static final int blue = 0x7f050021;
        private color() {}
    }
    public static final class drawable{
        public static final int icon = 0x7f0700bb;
        public static final int notification_icon = 0x7f0700d9;
        private drawable(){}
    }
    public static final class string{
        public static final int default_web_client_id = 0x7f0e002c;
        public static final int project_id = 0x7f0e0154;
        public static final int com_crashlytics_android_build_id = 0x7f0e0029;
        public static final int default_android_client_id = 0x7f0e002b;
        public static final int gcm_defaultSenderId = 0x7f0e0110;
        public static final int google_api_key = 0x7f0e0111;
        public static final int google_app_id = 0x7f0e0112;
        public static final int google_crash_reporting_api_key = 0x7f0e0113;
        public static final int google_storage_bucket = 0x7f0e0114;
        private string(){}
    }
}
