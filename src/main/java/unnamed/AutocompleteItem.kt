package unnamed

/** One prediction of a places autocomplete call; placeId and description feed the detail lookup. */
data class AutocompleteItem(
    val placeId: String?,
    val description: String?,
    val mainText: String?,
    val secondaryText: String?
)
