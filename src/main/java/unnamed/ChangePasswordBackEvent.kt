package unnamed

/**
 * Posted on the EventBus when the driver leaves the change-password screen; isShow is the flag
 * the screen was opened with.
 */
class ChangePasswordBackEvent(val isShow: Boolean)
