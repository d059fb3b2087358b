package unnamed

/** A place picked from the search: its address (the caller may shorten it), vicinity and position. */
data class SearchDetail(
    var address: String?,
    val vicinity: String?,
    val name: String?,
    val latitude: Double?,
    val longitude: Double?
)
