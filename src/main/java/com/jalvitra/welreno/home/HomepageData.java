package com.jalvitra.welreno.home;

import com.welreno.dynamic.model.TopicBean;
import com.welreno.home.model.bean.CourseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The old home page's data: banners, consult categories with the sale looper (shown when
 * home_cate_sale_flag is 1), hot courses, topics, and the hot search words.
 */
public class HomepageData implements Serializable {
    public List<String> keywords_data;
    public int home_cate_sale_flag;
    public List<AskCategory> ask_category_data;
    public List<SaleData> sale_data;
    public List<CourseBean.CourseItem> hot_course;
    public List<HomePagePic> focus_list;
    public List<TopicBean> topics_data;
}
