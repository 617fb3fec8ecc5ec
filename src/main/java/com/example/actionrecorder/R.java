package com.example.actionrecorder;

/**
 * Typed access to Android resource IDs.
 */
public final class R {

    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int overlay_run_background = 0x7f0700e2;
        public static int ic_launcher_foreground = 0x7f070090;
    }

    public static final class id {
        private id() {
        }

        public static int toolbar = 0x7f0801f0;
        public static int action_settings = 0x7f080044;
        public static int startButton = 0x7f0801c1;
        public static int stopButton = 0x7f0801c8;
        public static int runStatus = 0x7f08018c;
        public static int modeBasic = 0x7f08011a;
        public static int modeBoth = 0x7f08011b;
        public static int modeLottery = 0x7f08011c;
        public static int pageDisplayOnly = 0x7f080165;
        public static int pageFrom = 0x7f080166;
        public static int pageFromTo = 0x7f080167;
        public static int pageMode = 0x7f080168;
        public static int pageRangeRow = 0x7f080169;
        public static int pageTo = 0x7f08016a;
        public static int rangeFrom = 0x7f08017c;
        public static int rangeTo = 0x7f08017d;
        public static int runMode = 0x7f08018b;
        public static int overlayStatus = 0x7f080161;
        public static int overlayStop = 0x7f080162;
        public static int deviceGroup = 0x7f08009d;
        public static int campaignId = 0x7f080069;
        public static int currentGridPreset = 0x7f08008a;
        public static int currentRoleDevice = 0x7f08008b;
        public static int deviceCmf1 = 0x7f08009c;
        public static int deviceNothing2a = 0x7f08009e;
        public static int devicePixel10 = 0x7f08009f;
        public static int roleGroup = 0x7f080186;
        public static int roleMain = 0x7f080187;
        public static int roleSub = 0x7f080188;
        public static int saveButton = 0x7f08018d;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_start = 0x7f0b001d;
        public static int activity_settings = 0x7f0b001c;
        public static int overlay_run_status = 0x7f0b0069;
    }

    public static final class menu {
        private menu() {
        }

        public static int start_menu = 0x7f0d0000;
    }

    public static final class xml {
        private xml() {
        }

        public static int replay_accessibility_service = 0x7f120000;
    }

    public static final class color {
        private color() {
        }

        public static int seed = 0x7f050300;
        public static int md_theme_primary = 0x7f0502b8;
        public static int md_theme_on_primary = 0x7f0502b7;
        public static int md_theme_background = 0x7f0502b6;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_ActionRecorder = 0x7f10020b;
    }

    public static final class string {
        private string() {
        }

        public static int action_settings = 0x7f0f0022;
        public static int app_name = 0x7f0f0026;
        public static int current_grid_preset = 0x7f0f003e;
        public static int current_role_device = 0x7f0f003f;
        public static int device_cmf_1 = 0x7f0f0040;
        public static int device_nothing_2a = 0x7f0f0041;
        public static int device_pixel_10 = 0x7f0f0042;
        public static int device_section = 0x7f0f0043;
        public static int device_section_hint = 0x7f0f0044;
        public static int mode_section = 0x7f0f0076;
        public static int role_main = 0x7f0f00c7;
        public static int role_section = 0x7f0f00c8;
        public static int role_sub = 0x7f0f00c9;
        public static int action_start = 0x7f0f0023;
        public static int action_stop = 0x7f0f0024;
        public static int mode_basic = 0x7f0f0073;
        public static int mode_both = 0x7f0f0074;
        public static int mode_lottery = 0x7f0f0075;
        public static int page_display_only = 0x7f0f00b5;
        public static int page_from = 0x7f0f00b6;
        public static int page_from_to = 0x7f0f00b7;
        public static int page_section = 0x7f0f00b8;
        public static int page_to = 0x7f0f00b9;
        public static int range_from = 0x7f0f00bf;
        public static int range_section = 0x7f0f00c0;
        public static int range_to = 0x7f0f00c1;
        public static int campaign_otokoume_seven = 0x7f0f0038;
        public static int campaign_otokoume_famima = 0x7f0f0037;
        public static int campaign_hint = 0x7f0f0035;
        public static int campaign_keep_paste_lightweight = 0x7f0f0036;
        public static int campaign_section = 0x7f0f0039;
        public static int run_status_idle = 0x7f0f00ca;
        public static int save_settings = 0x7f0f00cb;
        public static int start_subtitle = 0x7f0f00d4;
        public static int start_title = 0x7f0f00d5;
        public static int settings_saved = 0x7f0f00d0;
        public static int settings_title = 0x7f0f00d1;
        public static int validation_campaign = 0x7f0f00d7;
        public static int validation_page = 0x7f0f00d8;
        public static int validation_range = 0x7f0f00d9;
        public static int accessibility_service_label = 0x7f0f0020;
        public static int accessibility_service_description = 0x7f0f001f;
        public static int replay_notification_channel = 0x7f0f00c3;
        public static int replay_notification_channel_desc = 0x7f0f00c4;
        public static int replay_notification_title = 0x7f0f00c5;
        public static int replay_started = 0x7f0f00c6;
        public static int replay_already_running = 0x7f0f00c2;
        public static int accessibility_required_title = 0x7f0f001e;
        public static int accessibility_required_message = 0x7f0f001d;
        public static int accessibility_open_settings = 0x7f0f001c;
        public static int accessibility_cancel = 0x7f0f001b;
        public static int accessibility_waiting = 0x7f0f0021;
    }
}
