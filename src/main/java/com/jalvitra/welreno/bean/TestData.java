/*
 * Carries a test item's ids, title, image and link fields plus a nested share record; toString
 * checks PatchProxy first and otherwise builds a local string that embeds the share record.
 */
package com.jalvitra.welreno.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TestData {

    public String id;
    public String test_id;
    public String title;
    public String cover_url;
    public String url;
    public String img;
    public String test_num;

    /**
     * Has no initializer, so it stays null until assigned, and string concatenation then prints it
     * as null.
     */
    public TestShareData shareData;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String toString() {
         if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,309,new Class[0],String.class)) {
             return (String)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,309,new Class[0],String.class);
         } else {
             // Leaves out img and test_num; shareData is printed with Object's default toString,
             // because TestShareData does not override it.
             return "TestData{" +
                     "id='" + id + '\'' +
                     ", test_id='" + test_id + '\'' +
                     ", title='" + title + '\'' +
                     ", cover_url='" + cover_url + '\'' +
                     ", url='" + url + '\'' +
                     ", shareData=" + shareData +
                     '}';
         }
    }

    public static class TestShareData {
        public String title;
        public String img;
        public String url;
    }
}
