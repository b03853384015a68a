/*
 * Runs ExpertSearchPresenter against StandInServer with a dynamic proxy as its ExpertListView,
 * which records each call's method name and arguments. fetchListData is called for a first page,
 * for the next page using the offset the presenter keeps in getMExtras, and for a search with no
 * match. next() idles the main looper until the wanted callback has been recorded.
 */
package com.welreno.consultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import model.DoctorItem;
import model.ExpertFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The expert list's paging and its empty result, against the stand-in's experts. */
@RunWith(RobolectricTestRunner.class)
public class ExpertSearchPresenterTest {

    /**
     * Filled by the proxy, possibly from a different thread than the test, and emptied by next().
     */
    private final List<Object[]> calls = new ArrayList<>();

    @Test
    public void pagesTheExpertsAndReportsAnEmptySearch() throws InterruptedException {
        StandInServer.start();
        ExpertSearchPresenter presenter = new ExpertSearchPresenter();
        // The proxy returns null for every call, so the view methods the presenter uses are
        // expected to return nothing.
        presenter.attachView((ExpertListView) Proxy.newProxyInstance(ExpertListView.class.getClassLoader(),
                new Class<?>[]{ExpertListView.class}, (p, m, a) -> {
                    calls.add(new Object[]{m.getName(), a});
                    return null;
                }));
        ExpertFilter filter = new ExpertFilter();

        presenter.fetchListData(filter, null, "", "", true, null);
        Object[] first = next("onDoctorListFetched");
        assertEquals(10, ((List<?>) first[0]).size());
        assertEquals(true, first[1]);
        // After a first page of 10 with the more-flag true, the presenter keeps "10" as the offset
        // for the next request.
        assertEquals("10", presenter.getMExtras());

        // Passing the kept offset fetches the next page; its more-flag is false and the offset is
        // cleared to null.
        presenter.fetchListData(filter, presenter.getMExtras(), "", "", true, null);
        Object[] second = next("onDoctorListFetched");
        assertEquals("褚亮", ((DoctorItem) ((List<?>) second[0]).get(1)).getName());
        assertEquals(false, second[1]);
        assertNull(presenter.getMExtras());

        filter.setSearchWord("没有这个人");
        presenter.fetchListData(filter, null, "", "", true, null);
        assertEquals("没有找到符合条件的咨询师", next("fetchListEmpty")[0]);
    }

    private Object[] next(String method) throws InterruptedException {
        // Up to 200 rounds of idling and a 25 ms sleep give about five seconds before failing.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object[] call : calls) {
                if (call[0].equals(method)) {
                    // All recorded calls are dropped once a match is found, so a later next() sees
                    // only calls made after this one.
                    calls.clear();
                    return (Object[]) call[1];
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError(method + " never came; calls: " + calls.size());
    }
}
