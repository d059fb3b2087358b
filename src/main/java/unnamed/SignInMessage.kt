package unnamed

import java.io.Serializable

/**
 * A message handed to the sign-in screen (extra "msg"; may be null).
 */
class SignInMessage : Serializable
