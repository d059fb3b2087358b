/*
 * Declares an empty answer class and an alias, so both names denote one type.
 */
package unnamed

/** The answer to the translate request; Kotlin code names it TranslateResponse. */
class SignUpResponse

typealias TranslateResponse = SignUpResponse
