/*
 * Holds one home-pager item's id, image and fm URLs, name, author and hits as public fields;
 * toString first asks PatchProxy whether a redirect applies and, if so, returns the dispatched
 * result instead of building the text itself.
 */
package com.jalvitra.welreno.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomePagerFM {

    public int id;
    public String image_url;
    public String fm_url;
    public String name;
    public String author;
    public String hits;

    /**
     * Static handle passed, together with the constant 310, to both PatchProxy calls in toString.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String toString() {
         if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,310,new Class[0],String.class)) {
             return (String)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,310,new Class[0],String.class);
         } else {
             // Local fallback string; hits is not included in it.
             return "HomePagerFM{" +
                     "id=" + id +
                     ", image_url='" + image_url + '\'' +
                     ", fm_url='" + fm_url + '\'' +
                     ", name='" + name + '\'' +
                     ", author='" + author + '\'' +
                     '}';
         }
    }
}
