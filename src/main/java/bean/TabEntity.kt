package bean

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * One tab of a tab row: its title and its selected and unselected icons (0 for none).
 */
class TabEntity(var title: String, var selectedIcon: Int, var unSelectedIcon: Int) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}
