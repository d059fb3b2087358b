package unnamed

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handed to NotificationService by NotificationServiceInjector; no caller reads a member of it.
 */
@Singleton
class NotificationRepository @Inject constructor()
