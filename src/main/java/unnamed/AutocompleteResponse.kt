/*
 * A PlacesResponse holding the autocomplete predictions as a mutable list.
 */
package unnamed

class AutocompleteResponse(val autocompleteList: ArrayList<AutocompleteItem>) : PlacesResponse()
