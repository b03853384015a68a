/*
 * Supplies CourseListItemView rows for a list of Course items. It reuses a recycled row when one
 * is passed in and fills it with the item at the requested position.
 */
package com.welreno.course;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.course.coursePlay.moudle.Course;
import com.welreno.ydlcommon.adapter.CommonAdapter;

/**
 * adapter
 */

public class CourseListAdapter extends CommonAdapter<Course> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept only to construct new row views in getView.
     */
    private Context context;

    public CourseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3263, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3263, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A new row is built only when there is none to recycle. A recycled convertView is cast to
        // CourseListItemView, so any view handed back must be of that type or the cast fails.
        if (convertView == null) {
            convertView = new CourseListItemView(context);
        }

        ((CourseListItemView) convertView).setData(mDataList.get(position));

        return convertView;
    }
}
