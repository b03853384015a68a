package tracking

/**
 * The last event recorded by EventTracker. H5 pages read it back through the updateEventPoint
 * command and may also replace it with their own.
 */
data class BeforeEvent(
    var event: String? = null,
    var properties: Map<String, Any?>? = null
)
