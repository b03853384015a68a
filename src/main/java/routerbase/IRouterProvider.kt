package routerbase

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * A module's router: a provider that the router framework hands out by its interface.
 */
interface IRouterProvider : IProvider
