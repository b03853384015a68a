/*
 * Carries one record of a user, a doctor and before/after content strings in plain public fields.
 * toString joins all fields except doctor_head and doctor_desc into one line, with nick_name
 * labelled as nickName.
 */
package com.jalvitra.welreno.home;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SaleData {

 public static ChangeQuickRedirect changeQuickRedirect;
 public int uid;
 public String nick_name;
 public int doctor_id;
 public String doctor_name;
 public String doctor_head;
 public String doctor_desc;
 public String create_time;
 public String content_before;
 public String content_after;

 @Override
 public String toString() {
  // When PatchProxy reports a redirect for method index 124, its String result is returned
  // instead.
  if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 124, new Class[0], String.class)) {
   return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 124, new Class[0], String.class);
  }
  // String fields are wrapped in single quotes and null ones print as null, for example uid=7,
  // nickName='x'.
  return "SaleData{" +
          "uid=" + uid +
          ", nickName='" + nick_name + '\'' +
          ", doctor_id=" + doctor_id +
          ", doctor_name='" + doctor_name + '\'' +
          ", create_time='" + create_time + '\'' +
          ", content_before='" + content_before + '\'' +
          ", content_after='" + content_after + '\'' +
          '}';
 }
}
