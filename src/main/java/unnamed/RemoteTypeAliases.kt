/*
 * Aliases only, adding no types. Each alias names the same class as its target, so values pass
 * between them without conversion.
 */
package unnamed

// Other names that the remote source gives to types declared elsewhere.

/** An intercity trip is a Trip (the facade calls both Trip). */
typealias IntercityTrip = Trip
/**
 * A second alias for Trip, alongside IntercityTrip.
 */
typealias FinishedTripsResponse = Trip

/** The toggle-incoming-job answer is the stored status setting. */
typealias ToggleIncomingJobResponse = StatusSetting

/** The chat answer is the sent message. */
typealias ChatResponse = ChatMessage

/** The remote config file (/static/{appId}.json) is what the facade stores as SmsCodeResult. */
typealias ServerRemoteConfig = SmsCodeResult

