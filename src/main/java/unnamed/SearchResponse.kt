/*
 * An empty answer type, also reachable as MenuResponse.
 */
package unnamed

/** The answer to the menu service's /menu/{id}; Kotlin code names it MenuResponse. */
class SearchResponse

typealias MenuResponse = SearchResponse
