package listener

/**
 * 城市选择页的宿主
 */
interface OnCitySelectListener
