package com.welreno.course;

/**
 * The signed-in user's bought courses, free or paid as the course list shows them.
 */
public class MyCourseListFragment extends CourseListFragment {

    public static MyCourseListFragment newInstance(int tab) {
        return withTab(new MyCourseListFragment(), tab);
    }

    @Override
    String query() {
        return super.query() + "&purchased=1";
    }
}
