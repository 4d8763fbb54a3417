package com.quamemex.fq.other;

public final class R {

    public static final class id {
        public static int ivImg = 2131296705;
        public static int ivService = 2131296713;
        public static int magicIndicator = 2131296798;
        public static int msv = 2131296840;
        public static int pdfView = 2131296908;
        public static int rippleAnim = 2131296976;
        public static int rv = 2131296992;
        public static int rvResult = 2131296997;
        public static int rvSteps = 2131297000;
        public static int srl = 2131297064;
        public static int tool = 2131297148;
        public static int tvNormal = 2131297215;
        public static int tvOutDate = 2131297221;
        public static int tvPageTip = 2131297222;
        public static int tvPass = 2131297223;
        public static int tvResult = 2131297237;
        public static int tvSelect = 2131297244;
        public static int tvSubmit = 2131297259;
        public static int tvTitle = 2131297270;
        public static int vLine = 2131297334;
        public static int viewPager = 2131297349;
        public static int vp = 2131297368;
        public static int webView = 2131297374;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_net_check = 2131492918;
        public static int activity_office_file = 2131492920;
        public static int activity_out_date_course = 2131492921;
        public static int fragment_net_check = 2131492961;
        public static int fragment_out_date_course = 2131492962;
        public static int item_cmd_result = 2131492970;
        public static int item_net_check_step = 2131492976;
        public static int item_out_date_course = 2131492978;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int bg_pass_test = 2131623949;
        public static int ic_live_out_date = 2131623986;
        public static int ic_time = 2131624017;

        private mipmap() {
        }
    }

    public static final class string {
        public static int title_activity_net_check = 2131821115;
        public static int title_activity_office_file = 2131821117;
        public static int title_activity_out_date_course = 2131821118;

        private string() {
        }
    }

    private R() {
    }
}
