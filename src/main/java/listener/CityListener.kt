/*
 * Receives the chosen subfield names in one list, and its entries may be null.
 */
package listener

/**
 * 细分领域选好了；signLit 为所选的名字
 */
interface CityListener {
    fun onCategoriesSelected(signLit: ArrayList<String?>)
}
