package routeruser

import java.io.Serializable

/**
 * The user's own settings as the back end keeps them.
 */
class UserSetting : Serializable
