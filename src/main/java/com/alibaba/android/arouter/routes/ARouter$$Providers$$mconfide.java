/*
 * Registers one provider route with ARouter, so a lookup by the service interface name resolves to
 * its implementation class, route path and group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.obtenia.confide.home.modular.service.ConfdieServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$mconfide implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the interface's full name, and put replaces any entry already stored under it;
    // the path's first segment matches the group "confide".
    providers.put("com.obtenia.confide.api.IConfideService", RouteMeta.build(RouteType.PROVIDER, ConfdieServiceImpl.class, "/confide/ConfideService", "confide", null, -1, Integer.MIN_VALUE));
  }
}
