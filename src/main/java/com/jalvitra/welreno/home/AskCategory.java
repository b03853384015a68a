package com.jalvitra.welreno.home;

/**
 * One consult category of the home page. type: 1 and 2 search experts, 3 opens a topic, 4 the
 * phone confide.
 */
public class AskCategory {
    public int cate_id;
    public String cate_title;
    public int type;
    public String url;
    public String cover_url;
}
