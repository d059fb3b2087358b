package unnamed

// Names that the remote source's parts give to types declared elsewhere (obfuscated or readable).

/** An intercity trip is a Trip (the facade calls both Trip). */
typealias IntercityTrip = Trip
typealias FinishedTripsResponse = Trip
typealias tl0 = Trip

/** The toggle-incoming-job answer is the stored status setting. */
typealias ToggleIncomingJobResponse = StatusSetting

/** The chat answer is the sent message. */
typealias ChatResponse = ChatMessage

/** The remote config file (/static/{appId}.json) is what the facade stores as SmsCodeResult. */
typealias ServerRemoteConfig = SmsCodeResult

typealias en0 = ReferralResult
typealias mn0 = UserProfile

/** Multipart upload pieces (OkHttp). */
typealias FaceMaskPart = okhttp3.MultipartBody.Part
typealias o63 = okhttp3.RequestBody

/** Retrofit's response wrapper and HTTP error. */
typealias xn4<T> = retrofit2.Response<T>
typealias nn4 = retrofit2.HttpException
