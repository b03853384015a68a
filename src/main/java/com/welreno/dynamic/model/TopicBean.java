package com.welreno.dynamic.model;

/**
 * One topic of the home list, with the latest post under it (active_id 0: no post).
 */
public class TopicBean {
    public int topic_id;
    public String topic_title;
    public String topic_cover;
    public String describe;
    public String visit_count;
    public String focuse_count;
    public String posts_count;
    public int active_id;
    public String header;
    public String name;
    public String time_str;
    public String active_title;
}
