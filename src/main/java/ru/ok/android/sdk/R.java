package ru.ok.android.sdk;

public final class R {
    private R() {}

    public static final class layout {
        public static final int ok_auth_activity = 2131230737;

        public static final int ok_posting_activity = 2131230738;

        public static final int ok_app_invite_activity = 2131230735;

        public static final int ok_app_suggest_activity =2131230736;

        private layout() {}
    }

    public static final class id {
        public static final int web_view = 2131099706;

        private id() {}
    }

    public static final class string {

        public static final int no_valid_token = 2131296549;

        public static final int authorization_canceled = 2131296299;

        public static final int posting_canceled = 2131296550;

        public static final int invite_canceled = 2131296508;

        public static final int suggest_canceled = 2131296584;

        public static final int retry = 2131296551;

        public static final int cancel = 2131296337;

        public static final int error_unknown = 2131296415;

        public static final int error_timeout = 2131296414;

        public static final int error_host_lookup = 2131296408;

        public static final int error_connect = 2131296406;

        public static final int error_failed_ssl_handshake = 2131296407;

        public static final int error_ssl_untrusted = 2131296413;

        public static final int error_ssl_expired = 2131296410;

        public static final int error_ssl_date_invalid = 2131296409;

        public static final int error_ssl_not_yet_valid = 2131296412;

        public static final int error_ssl_id_mismatch = 2131296411;

        public static final int no_application_data = 2131296547;

        public static final int no_ok_application_installed = 2131296548;

        public static final int api_method_cant_be_empty = 2131296297;

        public static final int friend_uids_cant_be_empty = 2131296416;

        private string() {   }
    }
}
