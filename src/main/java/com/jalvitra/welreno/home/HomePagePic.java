/*
 * Plain data holder for one home banner entry; HeadViewPager reads its image URL, title, focId and
 * link fields.
 */
package com.jalvitra.welreno.home;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.ydlcommon.data.ShareData;

public class HomePagePic {


    public int focId;
    public String title;
    public String desc;
    public String link_url;
    public String image_url;
    public String link_type;
    public String share_url;
    public ShareData shareData;
    public String search_name;


    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 127, new Class[0], String.class)){
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 127, new Class[0], String.class);
        }
        // The text lists title, desc, both URLs, link_type and share_url; focId, shareData and
        // search_name are left out.
        return "HomePagePic{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", link_url='" + link_url + '\'' +
                ", image_url='" + image_url + '\'' +
                ", link_type='" + link_type + '\'' +
                ", share_url='" + share_url + '\'' +
                '}';
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
