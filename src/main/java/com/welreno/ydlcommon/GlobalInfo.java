package com.welreno.ydlcommon;

import java.io.Serializable;

/**
 * The app's global settings from the back end (site/global-info): contact, notice, start page.
 */
public class GlobalInfo implements Serializable {
    public GlobalData info;

    public static class GlobalData implements Serializable {
        public String tel;
        public String work_time;
        public int is_show_notice;
        public String notice_text;
        public StartingPage startingPage;
        public PayNotice pay_notice;

        /** The compensation note shown on the pay screen. */
        public static class PayNotice implements Serializable {
            public String title;
            public String content;
        }

        /** The advert shown after the splash screen. */
        public static class StartingPage implements Serializable {
            public String image_url;
            public String link_type;
            public String link_url;
            public String share_url;
            public String title;
            public String desc;
        }
    }
}
