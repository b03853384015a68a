/*
 * Builds the three trends content fragments for the home screen and passes them to callBack when
 * one is set. Without a callback the fragments are discarded.
 */
package com.welreno.dynamic.trendsHome;

import android.support.v4.app.Fragment;

import com.welreno.dynamic.trendsHome.content.TrendsContentListFragment;

public class TrendsHomePresenter {
     ITrendHomeView callBack = null;

    public void fetchDats() {
        // The first argument sets the tab order as 2, 1, 3, and every tab uses the same remaining
        // arguments.
        Fragment[] fragments = new Fragment[]{
                TrendsContentListFragment.newInstance(2, 0, "default", "0"),
                    TrendsContentListFragment.newInstance(1, 0, "default", "0"),
                    TrendsContentListFragment.newInstance(3, 0, "default", "0")
        };
        if(callBack !=null){
            callBack.onFetchedDatas(fragments);
        }

    }

}
