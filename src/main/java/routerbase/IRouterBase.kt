package routerbase

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * A module's router that the other modules reach through the router framework.
 */
interface IRouterBase : IProvider
