package com.jalvitra.welreno.bean;

import java.io.Serializable;

/**
 * One page of the article list.
 */
public class ArticlesData implements Serializable {

    /** One article of the page, as the home list shows it. */
    public static class Article implements Serializable {
        public String title;
        public String name;
        public String createTimeFormat;
        public String smallImage;
        public String imgUrl;
    }
}
