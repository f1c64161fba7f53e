/*
 * Holds the names of the program's resource entries as string constants, sorted into one nested
 * class per kind: view ids, text, styles, colors, animations, drawables and layouts. Every value
 * is a lowercase-led literal that begins with ew_, and there are no methods or mutable fields, so
 * the classes share no state and need no call order. The same literal can sit in more than one
 * group, as ew_close_btn does under ViewId and Drawable. That means a reader learns the kind of
 * entry from the nested class, not from the string.
 */
package com.ew.intl.resource;

/**
 * 资源文件引用，如果新增了资源文件，请记得添加引用声明
 *
 */
public class EwResources {

    /**
     * 控件id名称
     */
    public static final class ViewId {

        /**
         * Each field here is a public static final String set from a literal, so the Java compiler
         * treats it as a compile-time constant and copies the text into every class that reads it.
         * After changing a literal, recompile the callers as well, or they keep the old text.
         */
        public static final String LOADING_BG = "ew_loading_bg";
        public static final String CODE_INPUT_TIP = "ew_code_input_tip";
        /**
         * Declaration order in this class is interleaved: loading, code and dialog entries
         * alternate. That order carries no meaning, because constants with literal initialisers
         * have no initialisation dependencies. New ids can be placed anywhere, and keeping a
         * prefix family together only helps readers spot clashes.
         */
        public static final String LOADING_PROGRESS_BAR = "ew_loading_progress_bar";
        public static final String CODE_CONFIRM_TIP = "ew_code_confirm_tip";
        public static final String LOADING_TIP_TV = "ew_loading_tip_tv";
        /**
         * CODE_CONFIRM_ET, CODE_ET and PSW_CONFIRM_ET are three separate literals. Binding one
         * name where another is meant compiles fine but points at a different input field.
         */
        public static final String CODE_CONFIRM_ET = "ew_code_confirm_et";
        public static final String ORDER_BTN = "ew_order_btn";
        /**
         * The literal ew_inheritance_tip also appears as Text.INHERITANCE_TIP. Only the enclosing
         * class tells an id apart from a string key with the same name.
         */
        public static final String INHERITANCE_TIP = "ew_inheritance_tip";
        /**
         * The DIALOG_LL, DIALOG_CB and DIALOG_TV families are numbered 1 and 2 only. A third row
         * would need three new constants here, one per family.
         */
        public static final String DIALOG_LL_1 = "ew_dialog_ll_1";
        public static final String INHERITANCE_BTN = "ew_inheritance_btn";
        public static final String DIALOG_CB_1 = "ew_dialog_cb_1";
        /**
         * This value is identical to Drawable.INHERITANCE_LOGO. Keeping the id and the image under
         * one name means renaming one without the other splits them.
         */
        public static final String INHERITANCE_LOGO = "ew_inheritance_logo";
        public static final String DIALOG_TV_1 = "ew_dialog_tv_1";
        public static final String INHERITANCE_BTN_TV = "ew_inheritance_btn_tv";
        public static final String DIALOG_LL_2 = "ew_dialog_ll_2";
        /**
         * This value is identical to Text.BIND_BTN, so the same literal serves both as a view id
         * and as a string key.
         */
        public static final String BIND_BTN = "ew_bind_btn";
        public static final String DIALOG_CB_2 = "ew_dialog_cb_2";
        public static final String BIND_BTN_TV = "ew_bind_btn_tv";
        public static final String DIALOG_TV_2 = "ew_dialog_tv_2";
        /**
         * The switch and customer-service entries use the same four-part set: button, logo, button
         * text and right arrow. SWITCH_LOGO and CS_LOGO also exist in Drawable with identical
         * literals.
         */
        public static final String SWITCH_BTN = "ew_switch_btn";
        public static final String RL_EXTEND_URL = "ew_rl_extend_url";
        public static final String SWITCH_LOGO = "ew_switch_logo";
        public static final String PAY_PROTOCOL_BTN = "ew_pay_protocol_btn";
        public static final String SWITCH_BTN_TV = "ew_switch_btn_tv";
        public static final String SWITCH_RIGHT_ARROW = "ew_switch_right_arrow";
        public static final String CS_BTN = "ew_cs_btn";
        public static final String CS_LOGO = "ew_cs_logo";
        public static final String CS_BTN_TV = "ew_cs_btn_tv";
        public static final String CS_RIGHT_ARROW = "ew_cs_right_arrow";
        /**
         * PRIVACY_POLICY_BTN and TERM_OF_USE_BTN repeat, with the same literals, as keys in Text.
         * Text also has separate _TV and plain variants that differ from these ids.
         */
        public static final String PRIVACY_POLICY_BTN = "ew_privacy_policy_btn";
        public static final String TERM_OF_USE_BTN = "ew_term_of_use_btn";
        public static final String CHECKBOX = "ew_checkbox";
        public static final String UA_TV = "ew_ua_tv";
        public static final String GO_TO_LOGIN_BTN = "ew_go_to_login_btn";
        public static final String LIST_VIEW = "ew_list_view";
        public static final String CONTAINER = "ew_container";
        public static final String CONTENT_TV = "ew_content_tv";
        public static final String WEB_VIEW = "ew_web_view";
        public static final String FIRST_BTN = "ew_first_btn";
        /**
         * This literal is also Drawable.CLOSE_BTN, which has a further CLOSE_BTN_PRESSED partner
         * with no counterpart among the view ids.
         */
        public static final String CLOSE_BTN = "ew_close_btn";
        public static final String SECOND_BTN = "ew_second_btn";
        public static final String ROOT_VIEW = "ew_root_view";
        public static final String TIP_TITLE_TV = "ew_tip_title_tv";
        /**
         * The value matches Drawable.TITLE_BACK exactly, so the view id and its image share one
         * literal.
         */
        public static final String TITLE_BACK = "ew_title_back";
        public static final String TIP_TV = "ew_tip_tv";
        public static final String TITLE_BAR_CENTER_TV = "ew_title_bar_center_tv";
        /**
         * The dialog ids follow two separate schemes, named by position here (title, message,
         * left, mid and right button) and by number in DIALOG_BTN_1 to DIALOG_BTN_4. The two sets
         * do not overlap.
         */
        public static final String DIALOG_TITLE = "ew_dialog_title";
        public static final String LOGO_IV = "ew_logo_iv";
        public static final String DIALOG_MESSAGE = "ew_dialog_message";
        /**
         * Each text input id has its own error-text id: account, password, password confirm and
         * code. Adding an input that shows its own error means adding both constants.
         */
        public static final String ACCOUNT_ET = "ew_account_et";
        public static final String DIALOG_MID_BTN = "ew_dialog_mid_btn";
        public static final String ACCOUNT_ERROR_TV = "ew_account_error_tv";
        public static final String DIALOG_RIGHT_BTN = "ew_dialog_right_btn";
        public static final String PSW_ET = "ew_psw_et";
        public static final String DIALOG_LEFT_BTN = "ew_dialog_left_btn";
        public static final String SHOW_PSW_BTN = "ew_show_psw_btn";
        /**
         * This literal equals Layout.TITLE_BAR. A layout and a view id can share the text because
         * they sit in different groups.
         */
        public static final String TITLE_BAR = "ew_title_bar";
        public static final String PSW_ERROR_TV = "ew_psw_error_tv";
        public static final String PROGRESS_BAR = "ew_progress_bar";
        public static final String SUBMIT_BTN = "ew_submit_btn";
        public static final String ITEM_ROOT = "ew_item_root";
        public static final String REGISTER_BTN = "ew_register_btn";
        public static final String ITEM_IV = "ew_item_iv";
        public static final String FORGOT_BTN = "ew_forgot_btn";
        public static final String ITEM_TV = "ew_item_tv";
        public static final String GUILD_LINE = "ew_guild_line";
        /**
         * The title bar has one left image id and two right image ids. The second right one
         * carries the extra SECOND in both its field name and its literal.
         */
        public static final String TITLE_BAR_LEFT_IV = "ew_title_bar_left_iv";
        public static final String INPUT_ID_TIP = "ew_input_id_tip";
        public static final String TITLE_BAR_RIGHT_IV = "ew_title_bar_right_iv";
        public static final String ID_ET = "ew_id_et";
        public static final String TITLE_BAR_RIGHT_SECOND_IV = "ew_title_bar_right_second_iv";
        public static final String INPUT_CODE_TIP = "ew_input_code_tip";
        /**
         * SPLIT_LINE_1 to SPLIT_LINE_4 are numbered one to four with no gaps. DIALOG_BTN_1 to
         * DIALOG_BTN_4 use the same range.
         */
        public static final String SPLIT_LINE_1 = "ew_split_line_1";
        public static final String CODE_ET = "ew_code_et";
        public static final String DIALOG_BTN_1 = "ew_dialog_btn_1";
        public static final String PSW_CONFIRM_ET = "ew_psw_confirm_et";
        public static final String SPLIT_LINE_2 = "ew_split_line_2";
        public static final String SHOW_PSW_CONFIRM_BTN = "ew_show_psw_confirm_btn";
        public static final String DIALOG_BTN_2 = "ew_dialog_btn_2";
        public static final String PSW_CONFIRM_ERROR_TV = "ew_psw_confirm_error_tv";
        public static final String SPLIT_LINE_3 = "ew_split_line_3";
        public static final String CODE_BTN = "ew_code_btn";
        public static final String DIALOG_BTN_3 = "ew_dialog_btn_3";
        public static final String CODE_ERROR_TV = "ew_code_error_tv";
        public static final String SPLIT_LINE_4 = "ew_split_line_4";
        public static final String ID_BAR = "ew_id_bar";
        public static final String DIALOG_BTN_4 = "ew_dialog_btn_4";
        public static final String ID_TV = "ew_id_tv";
        /**
         * FACEBOOK_BTN_TV is the only id here that names a sign-in provider. The other providers'
         * buttons have no ids in this class.
         */
        public static final String FACEBOOK_BTN_TV = "ew_facebook_btn_tv";
        /**
         * ID_BAR, ID_TV and this copy button make up the id entries. Text.ID_COPY_SUCCESS and
         * Drawable.SELECTOR_BTN_COPY carry related literals in their own groups.
         */
        public static final String ID_COPY_BTN = "ew_id_copy_btn";
    }

    /**
     * 字符串声明
     */
    public static final class Text {

        /**
         * These are string keys. For nearly every field, the literal is the field name in lower
         * case with an ew_ prefix. UA_UNCHECK_TIP breaks that pattern, so always copy the literal
         * rather than rebuilding it from the field name.
         */
        public static final String NAVER_BOUND = "ew_naver_bound";
        public static final String CHECK_UNHANDLED_ORDER_TIP = "ew_check_unhandled_order_tip";
        /**
         * Most sign-in providers follow a parallel key shape: LOGIN_WITH_X, CONNECT_WITH_X,
         * X_BOUND, BIND_X_SUCCESS, SIGN_IN_WITH_X_FAIL_TITLE and CONNECT_WITH_X_FAIL_TITLE. Not
         * every provider has every key, so check each one before relying on a key by name.
         */
        public static final String CONNECT_WITH_NAVER_FAIL_TITLE = "ew_connect_with_naver_fail_title";
        /**
         * This key and ERROR_REQUEST_FAIL are separate literals that differ only by the _with_msg
         * suffix.
         */
        public static final String ERROR_REQUEST_FAIL_WITH_MSG = "ew_error_request_fail_with_msg";
        public static final String CHECK_NETWORK = "ew_check_network";
        public static final String SIGN_IN_WITH_NAVER_FAIL_TITLE = "ew_sign_in_with_naver_fail_title";
        public static final String GO_ON_PAY = "ew_go_on_pay";
        public static final String BIND_TWITTER_FAIL_TIP = "ew_bind_twitter_fail_tip";
        public static final String CHECK_UNHANDLED_ORDER_TITLE = "ew_check_unhandled_order_title";
        public static final String NO_SPECIAL_ITEM = "ew_no_special_item";
        public static final String CONNECT_WITH_TWITTER = "ew_connect_with_twitter";
        public static final String LOGIN_WITH_TWITTER = "ew_login_with_twitter";
        public static final String TWITTER_BOUND = "ew_twitter_bound";
        public static final String CONTINUE = "ew_continue";
        public static final String CONNECT_WITH_LINE = "ew_connect_with_line";
        public static final String ERROR_PSW_CONFIRM_NOT_MATCH = "ew_error_psw_confirm_not_match";
        public static final String COPY = "ew_copy";
        public static final String SWITCH_ACCOUNT = "ew_switch_account";
        public static final String BIND_APPLE_SUCCESS = "ew_bind_apple_success";
        public static final String ERROR_NETWORK_DISCONNECTED = "ew_error_network_disconnected";
        public static final String GOOGLE_BOUND = "ew_google_bound";
        public static final String CANCEL = "ew_cancel";
        public static final String CUSTOM_SERVICE = "ew_custom_service";
        public static final String CHECK_UNHANDLED_ORDER_LATER_TIP = "ew_check_unhandled_order_later_tip";
        public static final String CONNECT_WITH_FACEBOOK = "ew_connect_with_facebook";
        public static final String ERROR_REQUEST_FAIL = "ew_error_request_fail";
        public static final String LINE_BOUND = "ew_line_bound";
        public static final String SWITCH_ACCOUNT_WARNING = "ew_switch_account_warning";
        public static final String CONNECT_WITH_GOOGLE = "ew_connect_with_google";
        public static final String ERROR_EMAIL_EMPTY = "ew_error_email_empty";
        public static final String TWITTER_ALREADY_BOUND_TIP = "ew_twitter_already_bound_tip";
        public static final String CODE_SEND_SUCCESS = "ew_code_send_success";
        public static final String CONNECT_WITH_FACEBOOK_FAIL_TITLE = "ew_connect_with_facebook_fail_title";
        public static final String PRIVACY_POLICY_TV = "ew_privacy_policy_tv";
        /**
         * GET_CODE_COUNT_DOWN_TEXT and GET_CODE are separate keys. Swapping them yields different
         * text, not an error.
         */
        public static final String GET_CODE_COUNT_DOWN_TEXT = "ew_get_code_count_down_text";
        public static final String COPY_SUCCESS = "ew_copy_success";
        /**
         * Privacy policy text has three keys: PRIVACY_POLICY_BTN, PRIVACY_POLICY_TV and plain
         * PRIVACY_POLICY. Terms of use mirrors this with TERM_OF_USE_BTN, TERM_OF_USE_TV and
         * TERM_OF_USE.
         */
        public static final String PRIVACY_POLICY_BTN = "ew_privacy_policy_btn";
        public static final String TERM_OF_USE_TV = "ew_term_of_use_tv";
        public static final String EXIT_GAME = "ew_exit_game";
        public static final String LOADING_TIP = "ew_loading_tip";
        public static final String TERM_OF_USE_BTN = "ew_term_of_use_btn";
        public static final String BIND_CANCEL = "ew_bind_cancel";
        public static final String TWITTER = "ew_twitter";
        public static final String CONNECT_WITH_LINE_FAIL_TITLE = "ew_connect_with_line_fail_title";
        public static final String ID_COPY_SUCCESS = "ew_id_copy_success";
        public static final String RETRY = "ew_retry";
        public static final String CONNECT_WITH_GOOGLE_FAIL_TITLE = "ew_connect_with_google_fail_title";

        public static final String CONNECT_WITH_TWITTER_FAIL_TITLE = "ew_connect_with_twitter_fail_title";
        public static final String PAY_FINISHED = "ew_pay_finished";
        public static final String USER_CENTER = "ew_user_center";

        public static final String PRIVACY_POLICY = "ew_privacy_policy";
        public static final String CONNECT_WITH_NAVER = "ew_connect_with_naver";
        public static final String CONTACT_US = "ew_contact_us";
        public static final String PERMISSION_TIPS_RATIONAL_EXTERNAL_STORAGE = "ew_permission_tips_rational_external_storage";
        public static final String PAY_CANCELED = "ew_pay_canceled";
        public static final String TERM_OF_USE = "ew_term_of_use";
        public static final String BIND_TWITTER_SUCCESS_TIP = "ew_bind_twitter_success_tip";
        public static final String PAY_CANCELED_TITLE = "ew_pay_canceled_title";
        public static final String BIND_FAIL = "ew_bind_fail";
        public static final String BIND_NAVER_SUCCESS = "ew_bind_naver_success";
        public static final String LOAD_FAIL = "ew_load_fail";
        public static final String PAY_FINISHED_TITLE = "ew_pay_finished_title";
        /**
         * The PLAT keys give the program's own account type the same shape as the third-party
         * providers, with BIND_PLAT_SUCCESS, PLAT_BOUND, LOGIN_WITH_PLAT, CONNECT_WITH_PLAT and
         * both fail titles. It also has extra account screens titled through the PLAT_ACCOUNT_*
         * keys.
         */
        public static final String BIND_PLAT_SUCCESS = "ew_bind_plat_success";
        public static final String NO_UNHANDLED_ORDER_TITLE = "ew_no_unhandled_order_title";
        public static final String CONNECT_WITH_PLAT_FAIL_TITLE = "ew_connect_with_plat_fail_title";
        public static final String NO_UNHANDLED_ORDER_TIP = "ew_no_unhandled_order_tip";
        public static final String ERROR_LOGIN_FAIL = "ew_error_login_fail";
        public static final String AGREE = "ew_agree";
        public static final String ERROR_ACCOUNT_ALREADY_BOUND = "ew_error_account_already_bound";
        public static final String ERROR_FACEBOOK_LOGIN_FAIL = "ew_error_facebook_login_fail";
        public static final String ERROR_GOOGLE_LOGIN_FAIL = "ew_error_google_login_fail";
        public static final String CHECK_UNHANDLED_ORDER_FAIL = "ew_check_unhandled_order_fail";
        public static final String CHECK_UNHANDLED_ORDER_FINISH_TIP = "ew_check_unhandled_order_finish_tip";
        public static final String GO_ON_PLAYING = "ew_go_on_playing";
        public static final String READ_AND_AGREE = "ew_read_and_agree";
        public static final String SIGN_IN_WITH_LINE_FAIL_TITLE = "ew_sign_in_with_line_fail_title";
        public static final String DISAGREE = "ew_disagree";
        public static final String CHECK_UNHANDLED_ORDER_FINISH_TITLE = "ew_check_unhandled_order_finish_title";
        public static final String LOGIN_WITH_FACEBOOK = "ew_login_with_facebook";
        public static final String LOGIN_WITH_NAVER = "ew_login_with_naver";
        public static final String ERROR_RECEIVE_NULL_DATA = "ew_error_receive_null_data";
        public static final String FACEBOOK_BOUND = "ew_facebook_bound";
        /**
         * The Honor and Huawei keys use BIND_X_FAILED instead of CONNECT_WITH_X_FAIL_TITLE, and
         * neither has a SIGN_IN_WITH_X_FAIL_TITLE. Code that builds a key name from the common
         * pattern would miss for these two.
         */
        public static final String ERROR_HONOR_LOGIN_FAIL = "ew_error_honor_login_fail";
        public static final String GUEST = "ew_guest";
        public static final String BIND_GOOGLE_SUCCESS = "ew_bind_google_success";
        public static final String REVIEW_CONTENT = "ew_review_content";
        public static final String BIND_HUAWEI_FAILED = "ew_bind_huawei_failed";
        public static final String HUAWEI_BOUND = "ew_huawei_bound";
        public static final String REGISTER_PLAT_ACCOUNT = "ew_register_plat_account";
        public static final String CONNECT_WITH_HONOR = "ew_connect_with_honor";
        public static final String ERROR_PARAM_WRONG = "ew_error_param_wrong";
        public static final String SIGN_IN_WITH_APPLE_FAIL_TITLE = "ew_sign_in_with_apple_fail_title";
        public static final String LOGIN_WITH_PLAT = "ew_login_with_plat";
        public static final String CONNECT_WITH_PLAT = "ew_connect_with_plat";
        public static final String ID_TITLE = "ew_id_title";
        public static final String SIGN_IN_WITH_PLAT_FAIL_TITLE = "ew_sign_in_with_plat_fail_title";
        public static final String BIND_HONOR_FAILED = "ew_bind_honor_failed";
        public static final String ERROR_JUMP_2_GOOGLE_PLAY_FAIL = "ew_error_jump_2_google_play_fail";
        public static final String LOGIN_WITH_HUAWEI = "ew_login_with_huawei";
        public static final String AGREE_AND_START_BTN = "ew_agree_and_start_btn";
        public static final String APPLE_BOUND = "ew_apple_bound";
        public static final String REGISTER = "ew_register";
        /**
         * Three keys speak of an already-bound account: ERROR_TWITTER_ALREADY_BOUND,
         * TWITTER_ALREADY_BOUND_TIP and the general ERROR_ACCOUNT_ALREADY_BOUND. Each has its own
         * literal.
         */
        public static final String ERROR_TWITTER_ALREADY_BOUND = "ew_error_twitter_already_bound";
        public static final String BIND_HUAWEI_SUCCESS = "ew_bind_huawei_success";
        public static final String CONNECT_WITH_HUAWEI = "ew_connect_with_huawei";
        public static final String UA_TITLE = "ew_ua_title";
        public static final String HONOR_BOUND = "ew_honor_bound";
        public static final String LOGIN_WITH_GOOGLE = "ew_login_with_google";
        public static final String LOGIN_WITH_LINE = "ew_login_with_line";
        public static final String BIND_HONOR_SUCCESS = "ew_bind_honor_success";
        public static final String PLAT_ACCOUNT_REGISTER_TITLE = "ew_plat_account_register_title";
        public static final String ERROR_GOOGLE_PAY_QUERY_FAIL = "ew_error_google_pay_query_fail";
        public static final String AD_VIDEO_REQUESTING_TIP = "ew_ad_video_requesting_tip";
        public static final String PLAT_REGISTER_SUCCESS = "ew_plat_register_success";

        public static final String BIND_LINE_SUCCESS = "ew_bind_line_success";
        public static final String ERROR_TWITTER_LOGIN_FAIL = "ew_error_twitter_login_fail";
        public static final String INHERITANCE_SUBMIT = "ew_inheritance_submit";
        public static final String BIND_TWITTER_CONFLICT_TIP = "ew_bind_twitter_conflict_tip";
        public static final String ERROR_INHERITANCE_INVALID = "ew_error_inheritance_invalid";
        public static final String UA_CONTENT = "ew_ua_content";
        public static final String PAY_FAILED_TITLE = "ew_pay_failed_title";
        public static final String ERROR_GET_ORDER_FAIL = "ew_error_get_order_fail";
        public static final String EXIT_GAME_CONTENT = "ew_exit_game_content";
        public static final String REVIEW_TITLE = "ew_review_title";
        public static final String LOGIN_WITH_APPLE = "ew_login_with_apple";
        /**
         * Twitter has more keys than the other providers: BIND_TWITTER_SUCCESS,
         * BIND_TWITTER_SUCCESS_TIP, BIND_TWITTER_FAIL_TIP, BIND_TWITTER_CONFLICT_TIP and
         * GO_TO_BIND_TWITTER_TIP. BIND_TWITTER_SUCCESS and BIND_TWITTER_SUCCESS_TIP are distinct
         * literals.
         */
        public static final String BIND_TWITTER_SUCCESS = "ew_bind_twitter_success";
        public static final String LOGIN_TITLE = "ew_login_title";
        public static final String CONNECT_WITH_APPLE_FAIL_TITLE = "ew_connect_with_apple_fail_title";
        public static final String CREATE_NEW_ACCOUNT = "ew_create_new_account";
        public static final String RESET_PSW_SUCCESS = "ew_reset_psw_success";
        public static final String PRODUCT_INVALID = "ew_product_invalid";
        public static final String GO_TO_BIND_TWITTER_TIP = "ew_go_to_bind_twitter_tip";
        public static final String ERROR_UNKNOWN = "ew_error_unknown";
        public static final String HONOR_PAY_FAILED = "ew_honor_pay_failed";
        /**
         * GUEST_LOGIN, LOGIN_GUEST and GUEST are three separate keys whose literals follow their
         * field names. Reversing the word order changes which text is fetched.
         */
        public static final String GUEST_LOGIN = "ew_guest_login";

        public static final String SERVER_ID_NULL = "ew_server_id_null";
        public static final String PLAT_BOUND = "ew_plat_bound";
        public static final String ERROR_REQUEST_PARAM = "ew_error_request_param";

        public static final String CONNECT_WITH_THIRD_PARTY_ACCOUNT = "ew_connect_with_third_party_account";
        public static final String SIGN_IN_WITH_FACEBOOK_FAIL_TITLE = "ew_sign_in_with_facebook_fail_title";
        public static final String HINT_CODE_CONFIRM = "ew_hint_code_confirm";
        public static final String CODE_SENT = "ew_code_sent";
        public static final String SIGN_IN_WITH_GOOGLE_FAIL_TITLE = "ew_sign_in_with_google_fail_title";
        public static final String CONNECT_WITH_APPLE = "ew_connect_with_apple";
        public static final String REVIEW_SUBMIT = "ew_review_submit";
        public static final String REVIEW_REFUSE = "ew_review_refuse";
        public static final String OFFICIAL_LINK = "ew_official_link";
        public static final String ERROR_ORDER_DUPLICATED = "ew_error_order_duplicated";
        public static final String ERROR_PSW_FORMAT_INVALID = "ew_error_psw_format_invalid";
        public static final String PAY_FAILED = "ew_pay_failed";
        public static final String GET_CODE = "ew_get_code";
        public static final String SIGN_IN_WITH_TWITTER_FAIL_TITLE = "ew_sign_in_with_twitter_fail_title";
        public static final String SWITCH_ACCOUNT_FINISH = "ew_switch_account_finish";
        public static final String LOGIN = "ew_login";
        public static final String ERROR_NOT_INIT = "ew_error_not_init";
        public static final String BIND_FACEBOOK_SUCCESS = "ew_bind_facebook_success";
        public static final String ERROR_NOT_LOGIN = "ew_error_not_login";
        public static final String ERROR_SSL = "ew_error_ssl";
        public static final String PLAT_ACCOUNT_LOGIN_TITLE = "ew_plat_account_login_title";
        public static final String BIND_BTN = "ew_bind_btn";
        /**
         * The ERROR_INHERITANCE_* keys are EMPTY, INVALID, DIFFERENT, LOGIN_FAIL and SET_FAIL.
         * They are spread through the class rather than kept together.
         */
        public static final String ERROR_INHERITANCE_EMPTY = "ew_error_inheritance_empty";
        public static final String CLOSE = "ew_close";
        public static final String SWITCH_ACCOUNT_CONFIRM_TIP = "ew_switch_account_confirm_tip";
        public static final String ERROR_INHERITANCE_DIFFERENT = "ew_error_inheritance_different";
        public static final String PERMISSION_TIPS_BEFORE_EXTERNAL_STORAGE = "ew_permission_tips_before_external_storage";
        public static final String PLAT_ACCOUNT_BIND = "ew_plat_account_bind";
        /**
         * Here the literal adds plat to the field name, giving ew_plat_ua_uncheck_tip, so a key
         * built from UA_UNCHECK_TIP alone would not match.
         */
        public static final String UA_UNCHECK_TIP = "ew_plat_ua_uncheck_tip";
        public static final String SET_INHERITANCE_CODE = "ew_set_inheritance_code";
        public static final String FORGOT_PSW = "ew_forgot_psw";
        public static final String SET_INHERITANCE_SUCCESS = "ew_set_inheritance_success";
        public static final String INHERITANCE_ID = "ew_inheritance_id";
        public static final String NEXT_STEP = "ew_next_step";
        public static final String PAY_INIT_FAIL = "ew_pay_init_fail";
        public static final String ERROR_INHERITANCE_LOGIN_FAIL = "ew_error_inheritance_login_fail";
        public static final String INHERITANCE_LIMIT = "ew_inheritance_limit";
        public static final String ERROR_JSON_PARSE = "ew_error_json_parse";
        /**
         * External storage permission text has three keys, BEFORE, RATIONAL and MISSING, all under
         * the PERMISSION_TIPS_ prefix. The general PERMISSION_RATIONAL_TIPS and
         * PERMISSION_MISSING_TIPS keys further down put the words in a different order.
         */
        public static final String PERMISSION_TIPS_MISSING_EXTERNAL_STORAGE = "ew_permission_tips_missing_external_storage";
        public static final String PLAT_ACCOUNT_BOUND = "ew_plat_account_bound";
        public static final String TIP_EXIT_PAY = "ew_tip_exit_pay";
        public static final String ERROR_PAY_VALIDATE_FAIL = "ew_error_pay_validate_fail";
        public static final String HINT_EMAIL = "ew_hint_email";
        public static final String INHERITANCE_CANCEL = "ew_inheritance_cancel";
        public static final String INHERITANCE_TIP = "ew_inheritance_tip";
        public static final String ERROR_PSW_EMPTY = "ew_error_psw_empty";
        public static final String START_GAME_BTN = "ew_start_game_btn";
        public static final String ERROR_HUAWEI_QUERY_RECORD_FAIL = "ew_error_huawei_query_record_fail";
        public static final String ERROR_HUAWEI_PAY_AREA_NOT_SUPPORT = "ew_error_huawei_pay_area_not_support";
        public static final String INHERITANCE_CODE = "ew_inheritance_code";
        public static final String GO_TO_BIND = "ew_go_to_bind";
        public static final String EXIT_TIP = "ew_exit_tip";
        public static final String SURE = "ew_sure";
        public static final String ERROR_HUAWEI_CONSUME_FAIL = "ew_error_huawei_consume_fail";
        public static final String EXIT_GAME_TITLE = "ew_exit_game_title";
        public static final String ERROR_GET_ADID_ANDROID_ID_FAIL = "ew_error_get_adid_android_id_fail";
        public static final String PERMISSION_TIPS_INIT = "ew_permission_tips_init";
        public static final String LOGIN_GUEST = "ew_login_guest";
        public static final String ERROR_INHERITANCE_SET_FAIL = "ew_error_inheritance_set_fail";
        public static final String TIPS = "ew_tips";
        public static final String PLAT_ACCOUNT_RESET_TITLE = "ew_plat_account_reset_title";
        public static final String LOGIN_WITH_HONOR = "ew_login_with_honor";
        /**
         * The ERROR_GOOGLE_PAY_* keys are distinct literals covering init, async in progress,
         * consume, error, purchase, item already owned and validate. ERROR_GOOGLE_PAY_QUERY_FAIL
         * and ERROR_GOOGLE_PRODUCT_LIST_INVALID sit elsewhere in the class.
         */
        public static final String ERROR_GOOGLE_PAY_INIT_FAIL = "ew_error_google_pay_init_fail";
        public static final String ERROR_GET_PAY_LIST = "ew_error_get_pay_list";
        public static final String PLAT_ACCOUNT_FORGOT_TITLE = "ew_plat_account_forgot_title";
        public static final String ERROR_GOOGLE_PAY_IAB_ASYNC_IN_PROGRESS = "ew_error_google_pay_iab_async_in_progress";
        /**
         * ERROR_HUAWEI_LAUNCH_PAY_ERROR and ERROR_HUAWEI_LAUNCH_PAY_FAIL differ by their last word
         * only. Both exist as separate keys.
         */
        public static final String ERROR_HUAWEI_LAUNCH_PAY_ERROR = "ew_error_huawei_launch_pay_error";
        public static final String LOGIN_WITH_INHERITANCE_CODE = "ew_login_with_inheritance_code";
        public static final String ERROR_GOOGLE_PAY_CONSUME_FAIL = "ew_error_google_pay_consume_fail";
        public static final String ERROR_HUAWEI_LAUNCH_PAY_FAIL = "ew_error_huawei_launch_pay_fail";
        public static final String PLAT_ACCOUNT_BIND_TITLE = "ew_plat_account_bind_title";
        public static final String SHARE_FAILED = "ew_share_failed";
        public static final String ERROR_CODE_EMPTY = "ew_error_code_empty";
        public static final String ERROR_GOOGLE_PAY_ERROR = "ew_error_google_pay_error";
        public static final String ERROR_GOOGLE_PAY_PURCHASE_FAIL = "ew_error_google_pay_purchase_fail";
        public static final String ERROR_GOOGLE_PAY_ITEM_ALREADY_OWNED = "ew_error_google_pay_item_already_owned";
        public static final String ERROR_GOOGLE_PAY_VALIDATE_FAIL = "ew_error_google_pay_validate_fail";
        public static final String ERROR_GOOGLE_PRODUCT_LIST_INVALID = "ew_error_google_product_list_invalid";
        public static final String ERROR_LOGIN_CANCEL = "ew_error_login_cancel";
        /**
         * The permission dialog has three keys: its title, the request action and the settings
         * action.
         */
        public static final String PERMISSION_DIALOG_TITLE = "ew_permission_dialog_title";
        public static final String PERMISSION_DIALOG_REQUEST = "ew_permission_dialog_request";
        public static final String PERMISSION_DIALOG_SETTING = "ew_permission_dialog_setting";
        public static final String PERMISSION_RATIONAL_TIPS = "ew_permission_rational_tips";
        public static final String PERMISSION_MISSING_TIPS = "ew_permission_missing_tips";
        /**
         * The inheritance screen keys for id input, code input, code confirm and code rule follow
         * the INHERITANCE_ prefix. HINT_CODE_RULE and INHERITANCE_CODE_RULE remain two different
         * keys.
         */
        public static final String INHERITANCE_ID_INPUT = "ew_inheritance_id_input";
        public static final String INHERITANCE_CODE_INPUT = "ew_inheritance_code_input";
        public static final String INHERITANCE_CODE_CONFIRM = "ew_inheritance_code_confirm";
        public static final String INHERITANCE_CODE_RULE = "ew_inheritance_code_rule";
        public static final String INHERITANCE_LOGIN = "ew_inheritance_login";
        public static final String HAS_PLAT_ACCOUNT = "ew_has_plat_account";
        /**
         * The hint keys are HINT_CODE, HINT_CODE_CONFIRM, HINT_CODE_RULE, HINT_PSW and HINT_EMAIL,
         * each a separate literal.
         */
        public static final String HINT_CODE = "ew_hint_code";
        public static final String HINT_PSW = "ew_hint_psw";
        public static final String HINT_CODE_RULE = "ew_hint_code_rule";
        public static final String ERROR_HUAWEI_LOGIN_FAIL = "ew_error_huawei_login_fail";
    }

    /**
     * 主题
     */
    public static final class Style {

        /**
         * Eight of the ten entries in this group carry a STYLE_ prefix. TRANSLATION_Z and
         * ELEVATION do not, yet they still belong to this group.
         */
        public static final String STYLE_LOGIN_DIALOG = "ew_style_login_dialog";
        public static final String TRANSLATION_Z = "ew_translation_z";
        public static final String ELEVATION = "ew_elevation";
        /**
         * Four theme entries share the STYLE_THEME_ prefix (main, no title, dialog activity and
         * full screen), alongside the non-theme STYLE_DIALOG, STYLE_LOADING, STYLE_MARQUEE and
         * STYLE_LOGIN_DIALOG.
         */
        public static final String STYLE_THEME_MAIN = "ew_style_theme_main";
        public static final String STYLE_THEME_NO_TITLE = "ew_style_theme_no_title";
        public static final String STYLE_DIALOG = "ew_style_dialog";
        public static final String STYLE_LOADING = "ew_style_loading";
        public static final String STYLE_MARQUEE = "ew_style_marquee";
        public static final String STYLE_THEME_DIALOG_ACTIVITY = "ew_style_theme_dialog_activity";
        public static final String STYLE_THEME_FULL_SCREEN = "ew_style_theme_full_screen";
    }

    /**
     * 颜色
     */
    public static final class Color {
        /**
         * In each color constant, the field name's suffix copies the literal's suffix in upper
         * case, for example GRAY_F4F4F4 and ew_gray_f4f4f4. GRAY_94989D is the one exception.
         */
        public static final String GRAY_F4F4F4 = "ew_gray_f4f4f4";
        public static final String GRAY_453B54 = "ew_gray_453b54";
        public static final String BLACK_48464C = "ew_black_48464c";
        /**
         * BLACK_7F48464C and BLACK_48464C are separate entries. The longer suffix has eight
         * characters, and its last six equal the shorter one, so the two are easy to confuse.
         */
        public static final String BLACK_7F48464C = "ew_black_7f48464c";
        public static final String TRANSLUCENT = "ew_translucent";
        public static final String BLACK_383B48 = "ew_black_383b48";
        /**
         * Alongside plain TRANSLUCENT, there are five suffixed variants: 11, 33, 55, CC and E0.
         * Each is its own literal.
         */
        public static final String TRANSLUCENT_11 = "ew_translucent_11";
        public static final String TRANSLUCENT_33 = "ew_translucent_33";
        public static final String TRANSLUCENT_55 = "ew_translucent_55";
        public static final String TRANSLUCENT_CC = "ew_translucent_cc";
        public static final String TRANSLUCENT_E0 = "ew_translucent_e0";
        public static final String GRAY_D2EBFF = "ew_gray_d2ebff";
        public static final String RED = "ew_red";
        public static final String RED_FD5451 = "ew_red_fd5451";
        public static final String GRAY_DFF0FD = "ew_gray_dff0fd";
        public static final String GRAY_A2A4A0 = "ew_gray_a2a4a0";
        public static final String GRAY_EEEEEE = "ew_gray_eeeeee";
        /**
         * GRAY_BBD2EBFF and GRAY_D2EBFF are two entries whose suffixes share their last six
         * characters.
         */
        public static final String GRAY_BBD2EBFF = "ew_gray_bbd2ebff";
        public static final String GRAY_E0E0E0 = "ew_gray_e0e0e0";
        public static final String GRAY_D8D8D8 = "ew_gray_d8d8d8";
        /**
         * FACEBOOK_NORMAL with FACEBOOK_PRESSED, and COLOR_MAIN with COLOR_MAIN_PRESSED, form
         * normal/pressed pairs. Adding a new pressed color follows the same naming.
         */
        public static final String FACEBOOK_NORMAL = "ew_facebook_normal";
        public static final String FACEBOOK_PRESSED = "ew_facebook_pressed";
        public static final String COLOR_MAIN = "ew_color_main";
        public static final String GRAY_CCCCCC = "ew_gray_cccccc";
        public static final String COLOR_MAIN_PRESSED = "ew_color_main_pressed";
        /**
         * Unlike the other colors, this literal keeps the upper-case letters in 94989D. Whatever
         * refers to this entry must use the literal exactly as written.
         */
        public static final String GRAY_94989D = "ew_gray_94989D";
        public static final String GRAY_666666 = "ew_gray_666666";
        public static final String GRAY_333333 = "ew_gray_333333";
        public static final String GRAY_999999 = "ew_gray_999999";
        public static final String WHITE = "ew_white";
        public static final String BLACK = "ew_black";
        public static final String GRAY_2C3B49 = "ew_gray_2c3b49";
        public static final String GRAY_E1E1E1 = "ew_gray_e1e1e1";
    }

    /**
     * 动画
     */
    public static final class Anim {
        /**
         * The web progress animations come as a real and a fake variant. The loading animations
         * come as a general one and a login one, making four entries.
         */
        public static final String ANIM_WEB_REAL_PROGRESS = "ew_anim_web_real_progress";
        public static final String ANIM_WEB_FAKE_PROGRESS = "ew_anim_web_fake_progress";
        public static final String ANIM_LOADING = "ew_anim_loading";
        public static final String ANIM_LOADING_LOGIN = "ew_anim_loading_login";
    }

    /**
     * 图片
     */
    public static final class Drawable {
        /**
         * 点击效果按钮
         */
        public static final String SELECTOR_BTN_EFFECTS = "ew_selector_btn_effects";
        /**
         * BTN_BLUE_PRESSED pairs with BTN_BLUE_NORMAL further down. SELECTOR_BTN_BLUE and
         * SELECTOR_BTN_EFFECTS_BLUE are two more, separate blue entries.
         */
        public static final String BTN_BLUE_PRESSED = "ew_btn_blue_pressed";
        /**
         * 点击效果按钮：蓝色
         */
        public static final String SELECTOR_BTN_EFFECTS_BLUE = "ew_selector_btn_effects_blue";
        /**
         * 点击效果按钮: 小按钮，蓝色
         */
        public static final String SELECTOR_SMALL_BTN_EFFECTS_BLUE = "ew_selector_small_btn_effects_blue";
        /**
         * SHAPE_BTN_PRESSED completes a set with SHAPE_BTN_NORMAL and SHAPE_BTN_DISABLED.
         * BTN_DISABLE is an unrelated entry with a different literal.
         */
        public static final String SHAPE_BTN_PRESSED = "ew_shape_btn_pressed";
        /**
         * 普通状态按钮
         */
        public static final String SHAPE_BTN_NORMAL = "ew_shape_btn_normal";
        /**
         * 禁用状态按钮
         */
        public static final String SHAPE_BTN_DISABLED = "ew_shape_btn_disabled";
        /**
         * 普通状态按钮：白色
         */
        public static final String BTN_WHITE_NORMAL = "ew_btn_white_normal";
        /**
         * 点击效果按钮：白色
         */
        public static final String SELECTOR_BTN_EFFECTS_WHITE = "ew_selector_btn_effects_white";
        /**
         * BTN_WHITE_PRESSED pairs with BTN_WHITE_NORMAL. SELECTOR_BTN_WHITE and
         * SELECTOR_BTN_EFFECTS_WHITE are two distinct white selector entries.
         */
        public static final String BTN_WHITE_PRESSED = "ew_btn_white_pressed";
        public static final String SELECTOR_BTN_BLUE = "ew_selector_btn_blue";
        /**
         * 普通状态按钮：蓝色
         */
        public static final String BTN_BLUE_NORMAL = "ew_btn_blue_normal";
        /**
         * 下边左下和右下是圆角的按钮背景
         */
        public static final String SELECTOR_BTN_EFFECTS_BOTTOM_CORNER = "ew_selector_btn_effects_bottom_corner";
        /**
         * 禁用按钮背景
         */
        public static final String BTN_DISABLE = "ew_btn_disable";
        /**
         * 选择框：选中
         */
        public static final String CHECKBOX_CHECKED = "ew_checkbox_checked";
        /**
         * 选择框：未选中
         */
        public static final String CHECKBOX_UNCHECK = "ew_checkbox_uncheck";
        /**
         * 灰色
         */
        public static final String SELECTOR_BTN_GRAY = "ew_selector_btn_gray";
        public static final String SELECTOR_BTN_WHITE = "ew_selector_btn_white";
        /**
         * SELECTOR_BTN_COPY sits alongside COPY_NORMAL and COPY_PRESSED, which are declared
         * further down.
         */
        public static final String SELECTOR_BTN_COPY = "ew_selector_btn_copy";
        /**
         * 隐藏密码输入
         */
        public static final String PSW_HIDE = "ew_psw_hide";

        /**
         * 显示密码输入
         */
        public static final String PSW_SHOW = "ew_psw_show";
        /***弹窗背景**/
        public static final String POP_BG = "ew_pop_bg";

        /***弹窗背景**/
        public static final String SHAPE_DIALOG_BG = "ew_shape_dialog_bg";

        //------------------入口图标-------------------
        public static final String INHERITANCE_LOGO = "ew_inheritance_logo";
        /**
         * CENTER_LOGO and INHERITANCE_LOGO open the entry-icon block. INHERITANCE_LOGO's literal
         * is also a view id.
         */
        public static final String CENTER_LOGO = "ew_center_logo";
        /**
         * The provider logos come in enable/disable pairs. Spellings differ between pairs:
         * ew_logo_plat_disabled ends in disabled, while the other pairs end in disable. The Honor
         * and Huawei pairs use a bare logo name for the enabled state.
         */
        public static final String LINE_LOGO_ENABLE = "ew_line_logo_enable";
        public static final String LINE_LOGO_DISABLE = "ew_line_logo_disable";
        public static final String GOOGLE_LOGO_ENABLE = "ew_google_logo_enable";
        public static final String GOOGLE_LOGO_DISABLE = "ew_google_logo_disable";
        public static final String GOOGLE_DEFAULT_LOGO_ENABLE = "ew_google_default_logo_enable";
        public static final String GOOGLE_DEFAULT_LOGO_DISABLE = "ew_google_default_logo_disable";
        //---------------------------------------
        public static final String CONNECT_WITH_THIRD_PARTY = "ew_connect_with_third_party";
        /**
         * SWITCH_LOGO and CS_LOGO repeat the ViewId literals exactly, so one name serves as both
         * an image and a view id.
         */
        public static final String SWITCH_LOGO = "ew_switch_logo";
        public static final String CS_LOGO = "ew_cs_logo";
        public static final String RIGHT_ARROW = "ew_right_arrow";
        public static final String LOGIN_TWITTER_LOGO = "ew_login_twitter_logo";
        public static final String LOGIN_TOURIST_LOGO = "ew_login_tourist_logo";
        /**
         * The four SELECTOR_CENTER_*_BTN entries are switch, custom service, official link and
         * twitter. They sit next to the USER_CENTER_ITEM_* entries, which cover custom service,
         * official link and three twitter states: plain, unbind and bound.
         */
        public static final String SELECTOR_CENTER_SWITCH_BTN = "ew_selector_center_switch_btn";
        public static final String SELECTOR_CENTER_CUSTOM_SERVICE_BTN = "ew_selector_center_custom_service_btn";
        public static final String SELECTOR_CENTER_OFFICIAL_LINK_BTN = "ew_selector_center_official_link_btn";
        public static final String SELECTOR_CENTER_TWITTER_BTN = "ew_selector_center_twitter_btn";
        public static final String USER_CENTER_ITEM_CUSTOM_SERVICE = "ew_user_center_item_custom_service";
        public static final String USER_CENTER_ITEM_OFFICIAL_LINK = "ew_user_center_item_official_link";
        public static final String USER_CENTER_ITEM_TWITTER = "ew_user_center_item_twitter";
        public static final String USER_CENTER_ITEM_TWITTER_UNBIND = "ew_user_center_item_twitter_unbind";
        public static final String USER_CENTER_ITEM_TWITTER_BOUND = "ew_user_center_item_twitter_bound";
        public static final String TITLE_BACK = "ew_title_back";
        public static final String SHAPE_GREY_STROKE = "ew_shape_grey_stroke";
        public static final String SHAPE_WEB_BG = "ew_shape_web_bg";
        /**
         * The Naver pair is declared disable-first, unlike most pairs. Order has no effect, only
         * the literals matter.
         */
        public static final String NAVER_LOGO_DISABLE = "ew_naver_logo_disable";
        public static final String NAVER_LOGO_ENABLE = "ew_naver_logo_enable";
        public static final String LOGO_PLAT_ENABLE = "ew_logo_plat_enable";
        public static final String LOGO_PLAT_DISABLED = "ew_logo_plat_disabled";
        public static final String LOGO_TWITTER_ENABLE = "ew_logo_twitter_enable";
        public static final String LOGO_TWITTER_DISABLE = "ew_logo_twitter_disable";
        public static final String LOGO_FACEBOOK_ENABLE = "ew_logo_facebook_enable";
        public static final String LOGO_FACEBOOK_DISABLE = "ew_logo_facebook_disable";
        public static final String LOGO_APPLE_ENABLE = "ew_logo_apple_enable";
        public static final String LOGO_APPLE_DISABLE = "ew_logo_apple_disable";
        public static final String TITLE_REFRESH = "ew_title_refresh";
        /**
         * CLOSE_BTN_PRESSED pairs with CLOSE_BTN, whose literal equals ViewId.CLOSE_BTN.
         */
        public static final String CLOSE_BTN_PRESSED = "ew_close_btn_pressed";
        public static final String CLOSE_BTN = "ew_close_btn";
        public static final String SHAPE_LOADING_BG = "ew_shape_loading_bg";
        /**
         * LOADING_ROTATE, SHAPE_LOADING_BG and LOADING_LOGIN_BG are separate loading images. Anim
         * has its own ANIM_LOADING and ANIM_LOADING_LOGIN.
         */
        public static final String LOADING_ROTATE = "ew_loading_rotate";
        public static final String ALERT_GREEN = "ew_alert_green";
        public static final String ALERT_RED = "ew_alert_red";
        public static final String COPY_NORMAL = "ew_copy_normal";
        public static final String COPY_PRESSED = "ew_copy_pressed";
        /**
         * SWITCH_ACCOUNT_BTN and SWITCH_ACCOUNT_BTN_PRESSED form another normal/pressed pair.
         */
        public static final String SWITCH_ACCOUNT_BTN = "ew_switch_account_btn";
        public static final String SWITCH_ACCOUNT_BTN_PRESSED = "ew_switch_account_btn_pressed";
        public static final String TITLE_CLOSE = "ew_title_close";
        public static final String SHAPE_TEXT_BG = "ew_shape_text_bg";
        public static final String SHAPE_BLUE_STROKE = "ew_shape_blue_stroke";
        public static final String SHAPE_ID_BG = "ew_shape_id_bg";
        public static final String SHAPE_MAIN_BG = "ew_shape_main_bg";
        public static final String LOADING_LOGIN_BG = "ew_loading_login_bg";
        public static final String HONOR_LOGO_DISABLE = "ew_honor_logo_disable";
        /**
         * The field is named HWHONOR_LOGO, but its literal is ew_honor_logo, so search by the
         * literal when tracing this entry.
         */
        public static final String HWHONOR_LOGO = "ew_honor_logo";
        public static final String HUAWEI_LOGO_DISABLE = "ew_huawei_logo_disable";
        public static final String HUAWEI_LOGO = "ew_huawei_logo";
        /**
         * LOGIN_BTN_TWITTER and LOGIN_BTN_TOURIST are distinct from LOGIN_TWITTER_LOGO and
         * LOGIN_TOURIST_LOGO declared above.
         */
        public static final String LOGIN_BTN_TWITTER = "ew_login_btn_twitter";
        public static final String LOGIN_BTN_TOURIST = "ew_login_btn_tourist";
        /**
         * The Facebook button images are SHAPE_FB_BTN_NORMAL, SHAPE_FB_BTN_PRESSED and
         * SELECTOR_BTN_FACEBOOK. Color.FACEBOOK_NORMAL and Color.FACEBOOK_PRESSED are separate
         * color entries.
         */
        public static final String SHAPE_FB_BTN_NORMAL = "ew_shape_fb_btn_normal";
        public static final String SHAPE_FB_BTN_PRESSED = "ew_shape_fb_btn_pressed";
        public static final String SELECTOR_BTN_NORMAL = "ew_selector_btn_normal";
        public static final String SELECTOR_BTN_FACEBOOK = "ew_selector_btn_facebook";
    }

    /**
     * 布局
     */
    public static final class Layout {

        /**
         * The plain ew_dialog layout is distinct from DIALOG_DUAL_BTN, DIALOG_DUAL_CHECK and the
         * other DIALOG_* layouts.
         */
        public static final String DIALOG = "ew_dialog";

        /**
         * This value also appears as ViewId.TITLE_BAR. Only the group distinguishes the layout
         * from the view id.
         */
        public static final String TITLE_BAR = "ew_title_bar";

        public static final String BUTTON_ITEM = "ew_button_item";

        /**
         * The ACTIVITY_* layouts carry the ew_activity_ prefix in their literals, while dialog,
         * pop and loading layouts do not.
         */
        public static final String ACTIVITY_INHERITANCE_LOGIN = "ew_activity_inheritance_login";

        public static final String ACTIVITY_PLAT_FORGET_PSW = "ew_activity_plat_forget_psw";

        public static final String ACTIVITY_INHERITANCE_SET = "ew_activity_inheritance_set";

        public static final String ACTIVITY_USER_CENTER = "ew_activity_user_center";

        public static final String ACTIVITY_PLAT_BIND = "ew_activity_plat_bind";

        public static final String ACTIVITY_PLAT_REGISTER = "ew_activity_plat_register";

        public static final String ACTIVITY_BIND = "ew_activity_bind";

        public static final String ACTIVITY_PLAT_LOGIN = "ew_activity_plat_login";

        public static final String ACTIVITY_PLAT_RESET = "ew_activity_plat_reset";

        /**
         * DIALOG_DUAL_BTN and DIALOG_DUAL_CHECK are two separate layouts under a shared prefix.
         */
        public static final String DIALOG_DUAL_BTN = "ew_dialog_dual_btn";

        public static final String ACTIVITY_SWITCH_ACCOUNT = "ew_activity_switch_account";

        public static final String ACTIVITY_COMMON_WEB = "ew_activity_common_web";

        public static final String LOADING = "ew_loading";

        public static final String DIALOG_DUAL_CHECK = "ew_dialog_dual_check";

        public static final String DIALOG_WP = "ew_dialog_wp";

        public static final String DIALOG_CZ = "ew_dialog_cz";

        /**
         * POP_TIP is a layout, while the similarly named POP_BG is in Drawable.
         */
        public static final String POP_TIP = "ew_pop_tip";

        public static final String ACTIVITY_AUTO_LOGIN = "ew_activity_auto_login";
        /**
         * ACTIVITY_GOOGLE_PAY_RECORD_VALIDATE and ACTIVITY_AUTO_LOGIN are declared without the
         * blank-line spacing used above. Spacing has no effect on the constants.
         */
        public static final String ACTIVITY_GOOGLE_PAY_RECORD_VALIDATE = "ew_activity_google_pay_record_validate";

        /**
         * 未完成订单检查
         */
        public static final String ACTIVITY_CHECK_ORDER = "ew_activity_check_order";
    }

}
