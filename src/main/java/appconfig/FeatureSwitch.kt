package appconfig

/**
 * Switches of the app's configuration that change how pages look: the grey filter over
 * pictures (days of mourning) and the small banners of the listening home.
 */
object FeatureSwitch {
    var viewFilter = false
    var smallBanner = true

    fun isViewFilterEnabled(): Boolean = viewFilter

    fun isSmallBannerEnabled(): Boolean = smallBanner
}
