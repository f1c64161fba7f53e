package com.ew.commonlogsdk;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130903401;
        public static final int fontProviderAuthority = 2130903403;
        public static final int fontProviderCerts = 2130903404;
        public static final int fontProviderFetchStrategy = 2130903405;
        public static final int fontProviderFetchTimeout = 2130903406;
        public static final int fontProviderPackage = 2130903407;
        public static final int fontProviderQuery = 2130903408;
        public static final int fontStyle = 2130903410;
        public static final int fontWeight = 2130903412;
    }
    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2131034328;
        public static final int notification_icon_bg_color = 2131034329;
        public static final int notification_material_background_media_default_color = 2131034330;
        public static final int primary_text_default_material_dark = 2131034335;
        public static final int ripple_material_light = 2131034341;
        public static final int secondary_text_default_material_dark = 2131034342;
        public static final int secondary_text_default_material_light = 2131034343;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131099737;
        public static final int compat_button_inset_vertical_material = 2131099738;
        public static final int compat_button_padding_horizontal_material = 2131099739;
        public static final int compat_button_padding_vertical_material = 2131099740;
        public static final int compat_control_corner_material = 2131099741;
        public static final int notification_action_icon_size = 2131100038;
        public static final int notification_action_text_size = 2131100039;
        public static final int notification_big_circle_margin = 2131100040;
        public static final int notification_content_margin_start = 2131100041;
        public static final int notification_large_icon_height = 2131100042;
        public static final int notification_large_icon_width = 2131100043;
        public static final int notification_main_column_padding_top = 2131100044;
        public static final int notification_media_narrow_margin = 2131100045;
        public static final int notification_right_icon_size = 2131100046;
        public static final int notification_right_side_padding_top = 2131100047;
        public static final int notification_small_icon_background_padding = 2131100048;
        public static final int notification_small_icon_size_as_large = 2131100049;
        public static final int notification_subtext_size = 2131100050;
        public static final int notification_top_pad = 2131100051;
        public static final int notification_top_pad_large_text = 2131100052;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2131165394;
        public static final int notification_bg = 2131165395;
        public static final int notification_bg_low = 2131165396;
        public static final int notification_bg_low_normal = 2131165397;
        public static final int notification_bg_low_pressed = 2131165398;
        public static final int notification_bg_normal = 2131165399;
        public static final int notification_bg_normal_pressed = 2131165400;
        public static final int notification_icon_background = 2131165402;
        public static final int notification_template_icon_bg = 2131165403;
        public static final int notification_template_icon_low_bg = 2131165404;
        public static final int notification_tile_bg = 2131165405;
        public static final int notify_panel_notification_icon_bg = 2131165406;
    }

    public static final class id {
        private id() {
        }

        public static final int action0 = 2131230768;
        public static final int action_container = 2131230776;
        public static final int action_divider = 2131230778;
        public static final int action_image = 2131230779;
        public static final int action_text = 2131230785;
        public static final int actions = 2131230786;
        public static final int async = 2131230797;
        public static final int blocking = 2131230806;
        public static final int cancel_action = 2131230816;
        public static final int chronometer = 2131230830;
        public static final int end_padder = 2131230881;
        public static final int forever = 2131230981;
        public static final int icon = 2131230997;
        public static final int icon_group = 2131230998;
        public static final int info = 2131231003;
        public static final int italic = 2131231006;
        public static final int line1 = 2131231014;
        public static final int line3 = 2131231015;
        public static final int media_actions = 2131231039;
        public static final int normal = 2131231085;
        public static final int notification_background = 2131231086;
        public static final int notification_main_column = 2131231087;
        public static final int notification_main_column_container = 2131231088;
        public static final int right_icon = 2131231115;
        public static final int right_side = 2131231116;
        public static final int status_bar_latest_event_content = 2131231170;
        public static final int text = 2131231225;
        public static final int text2 = 2131231226;
        public static final int time = 2131231247;
        public static final int title = 2131231248;
    }

    public static final class integer {
        private integer() {
        }

        public static final int cancel_button_image_alpha = 2131296260;
        public static final int google_play_services_version = 2131296286;
        public static final int status_bar_notification_info_maxnum = 2131296283;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131427442;
        public static final int notification_action_tombstone = 2131427443;
        public static final int notification_media_action = 2131427444;
        public static final int notification_media_cancel_action = 2131427445;
        public static final int notification_template_big_media = 2131427446;
        public static final int notification_template_big_media_custom = 2131427447;
        public static final int notification_template_big_media_narrow = 2131427448;
        public static final int notification_template_big_media_narrow_custom = 2131427449;
        public static final int notification_template_custom_big = 2131427450;
        public static final int notification_template_icon_group = 2131427451;
        public static final int notification_template_lines_media = 2131427452;
        public static final int notification_template_media = 2131427453;
        public static final int notification_template_media_custom = 2131427454;
        public static final int notification_template_part_chronometer = 2131427455;
        public static final int notification_template_part_time = 2131427456;
    }

    public static final class string {
        private string() {
        }

        public static final int common_google_play_services_unknown_issue = 2131624459;
        public static final int eevent_sdk_res_version = 2131624469;
        public static final int status_bar_notification_info_overflow = 2131624284;
    }


    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131689827;
        public static final int TextAppearance_Compat_Notification_Info = 2131689828;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689829;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689830;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689831;
        public static final int TextAppearance_Compat_Notification_Media = 2131689832;
        public static final int TextAppearance_Compat_Notification_Time = 2131689833;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689834;
        public static final int TextAppearance_Compat_Notification_Title = 2131689835;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689836;
        public static final int Widget_Compat_NotificationActionContainer = 2131690070;
        public static final int Widget_Compat_NotificationActionText = 2131690071;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = new int[]{2130903403, 2130903404, 2130903405, 2130903406,
                2130903407, 2130903408, 2130903409};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143,
                16844144, 2130903401, 2130903410, 2130903411, 2130903412, 2130903919};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
    }
}
