package unnamed

/** What a directions request is sent with besides its two ends: the API key and the language. */
class DirectionOption(
    val apiKey: String?,
    val language: String?
)
