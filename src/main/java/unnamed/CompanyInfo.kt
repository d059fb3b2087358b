/*
 * Serializable and without fields; RideMeta is just an alias of it.
 */
package unnamed

import java.io.Serializable

/**
 * The ride/company details the store keeps.
 */
class CompanyInfo : Serializable

typealias RideMeta = CompanyInfo
