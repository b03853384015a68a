package com.welreno.dynamic.model;

import java.util.List;

/**
 * A page of the old trends (sq-active/active-list, ask/list-old): the trends, the ones pinned on
 * top, and the banners of the page.
 */
public class TrendsListBean {
    public List<Trend> data;
    public List<ExtData> ext_data;
    public List<Banner> bannerResps;

    /**
     * One trend: who posted it, its text, how many liked it and whether the user did (is_zan 1).
     */
    public static class Trend {
        public int id;
        public String name;
        public String content;
        public int zan_num;
        public int is_zan;
    }

    /**
     * A trend pinned on top of the list, shown by its title.
     */
    public static class ExtData {
        public int id;
        public String title;
    }

    /**
     * A banner of the page; the trend list has no place for banners.
     */
    public static class Banner {
    }
}
