/*
 * No members of its own: all behaviour comes from BaseViewModel, built by injection.
 */
package unnamed

import javax.inject.Inject

class NoteViewModel @Inject constructor() : BaseViewModel()
