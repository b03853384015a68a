/*
 * Inflates its layout into itself and binds views with ButterKnife once; setData then fills the
 * row from one Course, setting each toggled view's visibility both ways so a reused row follows
 * the new course.
 */
package com.welreno.course;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welreno.course.coursePlay.moudle.Course;

import java.util.List;

import butterknife.ButterKnife;

/**
 * A row of the course list: cover, title, learners, price and offer, the titles of the first
 * three chapters, and the expert who gives the course.
 */
public class CourseListItemView extends LinearLayout {

    ImageView ivHead;
    TextView tvTitle;
    TextView tvPopularity;
    TextView tvPrice;
    TextView tvPromotion;
    TextView ivExportName;
    TextView tvCourseItemFirst;
    TextView tvCourseItemSecond;
    TextView tvCourseItemThird;
    ImageView ivExportPic;
    LinearLayout ivExportBtnLayout;
    View tvLineCenter;
    View tvLineBottom;

    public CourseListItemView(Context context) {
        super(context);
        inflate(context, R.layout.course_list_item_view, this);
        ButterKnife.bind(this);
    }

    public void setData(Course course) {
        Glide.with(getContext()).load(course.cover).into(ivHead);
        tvTitle.setText(course.title);
        // studyNum fills the learners format string.
        tvPopularity.setText(getContext().getString(R.string.course_list_learners, course.studyNum));
        // Example: price "12" shows ¥12; an empty price or "0" shows the free label.
        boolean free = TextUtils.isEmpty(course.price) || "0".equals(course.price);
        tvPrice.setText(free ? getContext().getString(R.string.course_list_free) : "¥" + course.price);
        tvPromotion.setText(course.promotion);
        tvPromotion.setVisibility(TextUtils.isEmpty(course.promotion) ? GONE : VISIBLE);
        List<String> chapters = course.chapterTitles;
        TextView[] lines = {tvCourseItemFirst, tvCourseItemSecond, tvCourseItemThird};
        // Example: two chapters fill the first two lines and hide the third; more than three show
        // only the first three.
        for (int i = 0; i < lines.length; i++) {
            boolean shown = chapters != null && i < chapters.size();
            lines[i].setText(shown ? chapters.get(i) : null);
            lines[i].setVisibility(shown ? VISIBLE : GONE);
        }
        // The divider hides when there are no chapters, null or empty list alike.
        tvLineCenter.setVisibility(chapters == null || chapters.isEmpty() ? GONE : VISIBLE);
        // a course with no expert shows no expert block
        boolean expert = !TextUtils.isEmpty(course.expertName);
        ivExportBtnLayout.setVisibility(expert ? VISIBLE : GONE);
        // The name is set even when empty, and the picture loads only when the block is shown.
        ivExportName.setText(course.expertName);
        if (expert) {
            Glide.with(getContext()).load(course.expertImg).into(ivExportPic);
        }
    }
}
