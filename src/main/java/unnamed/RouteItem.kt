/*
 * An empty answer type, also reachable as DriverDocument.
 */
package unnamed

/** The answer to one document of the get_documents socket request; Kotlin code names it DriverDocument. */
class RouteItem

typealias DriverDocument = RouteItem
