package bean

import community.Planet

/**
 * One page of planets and how many there are in all.
 */
data class PlanetListResponse(
        var list: MutableList<Planet>? = null,
        var total: Int? = null
)
