package community

/**
 * A kind of planets, as listed on the left of the planet picker.
 */
data class PlanetCategory(
        var cateId: Int? = null,
        var cateName: String? = null,
        var isSelected: Boolean = false
)
