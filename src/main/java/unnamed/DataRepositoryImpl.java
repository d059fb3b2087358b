package unnamed;

import android.content.Context;
import android.location.Location;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * Singleton facade: each method forwards to exactly one of the two sources, passes its arguments
 * through unchanged and returns that source's result as is. Nothing in this class caches,
 * validates, catches exceptions or checks for null, so empty, null and failing input reach the
 * called source untouched.
 */
@Singleton
public final class DataRepositoryImpl implements DataRepository {
    /**
     * This field is public and final, so it is readable from outside and never reassigned after
     * construction.
     */
    public final SqlPersistentStore localDataSource;

    public final RemoteDataSource remoteDataSource;

    /**
     * Both sources arrive through injection and are stored once. No method replaces them later.
     */
    @Inject
    public DataRepositoryImpl(SqlPersistentStore sqlPersistentStore, RemoteDataSource remoteDataSource2) {
        this.localDataSource = sqlPersistentStore;
        this.remoteDataSource = remoteDataSource2;
    }

    @Override
    public void setBookNote(String str, String str2) {
        this.localDataSource.A(str, str2);
    }

    public Object pickup(JSONObject jSONObject, kq2<? super PickupResponse> continuation) {
        return this.remoteDataSource.x(jSONObject, continuation);
    }

    public boolean isTripCached() {
        return this.localDataSource.j1();
    }

    public double getDistanceTo(String str) {
        return this.localDataSource.U1(str);
    }

    /**
     * This is the local copy. getTripInfoRemote asks the remote source and returns a different
     * type, TripSummary.
     */
    public TripInfo getTripInfo() {
        return this.localDataSource.J2();
    }

    /**
     * fetchTrip also takes a String and yields a Trip, but it forwards to a different remote call.
     * The two are not aliases.
     */
    public Object fetchTripDetails(String str, kq2<? super Trip> continuation) {
        return this.remoteDataSource.U0(str, continuation);
    }

    public boolean isCompanyInfoLoaded() {
        return this.localDataSource.u4();
    }

    public void resetFlags() {
        this.localDataSource.W4();
    }

    public Object updateStatusSetting(HashMap<String, Object> hashMap, kq2<? super StatusSetting> continuation) {
        return this.remoteDataSource.X1(hashMap, continuation);
    }

    @Override
    public void setStatus(String str) {
        this.localDataSource.B(str);
    }

    public Object getTopUpSettings(HashMap<String, Object> hashMap, kq2<? super TopUpSettings> continuation) {
        return this.remoteDataSource.y(hashMap, continuation);
    }

    public boolean isFirstLaunch() {
        return this.localDataSource.k1();
    }

    public ArrayList<ServiceItem> getAdditionalServicesList() {
        return this.localDataSource.V1();
    }

    public Object postDriverInfo(JSONObject jSONObject, kq2<Object> continuation) {
        return this.remoteDataSource.E0(jSONObject, continuation);
    }

    public String getLastSavedLocation() {
        return this.localDataSource.z3();
    }

    public boolean isShowMessageWelcome() {
        return this.localDataSource.v4();
    }

    public void setBookLastSeen(String str, long j) {
        this.localDataSource.X4(str, j);
    }

    public void setFaceVerifyFlag(boolean z) {
        this.localDataSource.H5(z);
    }

    @Override
    public DriverInfo getDriverInfo() {
        return this.localDataSource.C();
    }

    public Object getCheckDriverBalance(JSONObject jSONObject, kq2<Object> continuation) {
        return this.remoteDataSource.z(jSONObject, continuation);
    }

    public Object getBookingsList(JSONObject jSONObject, kq2<? super List<BookingItem>> continuation) {
        return this.remoteDataSource.Z(jSONObject, continuation);
    }

    public List<Book> getBookingsOfGroup(String str) {
        return this.localDataSource.W1(str);
    }

    public Receipt getBookingDetail(String str) {
        return this.localDataSource.K2(str);
    }

    public Object getReferUser(JSONObject jSONObject, kq2<? super ReferUserResponse> continuation) {
        return this.remoteDataSource.V0(jSONObject, continuation);
    }

    public boolean isDarkModeOn() {
        return this.localDataSource.w4();
    }

    /**
     * This is an overload of setStatus(String). The two reach different local calls, so one does
     * not stand in for the other.
     */
    public void setStatus(boolean z) {
        this.localDataSource.Y4(z);
    }

    public void setMessageTranslated(String str, int i) {
        this.localDataSource.I5(str, i);
    }

    @Override
    public void setRecording(boolean z) {
        this.localDataSource.D(z);
    }

    public Object postArrival(JSONObject jSONObject, kq2<? super ArrivalResponse> continuation) {
        return this.remoteDataSource.A(jSONObject, continuation);
    }

    public Object getBankingStatus(HashMap<String, Object> hashMap, kq2<? super BankingStatus> continuation) {
        return this.remoteDataSource.a0(hashMap, continuation);
    }

    public List<Book> getBookingsOfTrip(String str) {
        return this.localDataSource.X1(str);
    }

    public Object getTripsOfRoute(HashMap<String, Object> hashMap, kq2<? super TripsOfRoute> continuation) {
        return this.remoteDataSource.F0(hashMap, continuation);
    }

    public String getSessionToken() {
        return this.localDataSource.A3();
    }

    public boolean isSignUpDone() {
        return this.localDataSource.x4();
    }

    public boolean isLoggedIn(String str) {
        return this.localDataSource.Z4(str);
    }

    public void setMessageTranslation(String str, TranslatedMessage translatedMessage) {
        this.localDataSource.J5(str, translatedMessage);
    }

    @Override
    public String getUserId() {
        return this.localDataSource.E();
    }

    public Object getPickupInfo(JSONObject jSONObject, kq2<? super PickupInfo> continuation) {
        return this.remoteDataSource.B(jSONObject, continuation);
    }

    /**
     * getOrders has the same signature and result type but reaches a different remote call.
     */
    public Object getOrderHistory(HashMap<String, Object> hashMap, kq2<? super OrderHistory> continuation) {
        return this.remoteDataSource.b0(hashMap, continuation);
    }

    public List<Book> getBooksPage(int i, int i2) {
        return this.localDataSource.Y1(i, i2);
    }

    public Object postPayment(JSONObject jSONObject, kq2<? super PaymentResponse> continuation) {
        return this.remoteDataSource.G0(jSONObject, continuation);
    }

    public HashMap<String, String> getHeaders() {
        return this.localDataSource.B3();
    }

    public boolean isTripActive() {
        return this.localDataSource.y4();
    }

    public Object getDriverBalance(JSONObject jSONObject, kq2<Object> continuation) {
        return this.remoteDataSource.A1(jSONObject, continuation);
    }

    public void setTripStatus(String str, Trip.TripStatus tripStatus) {
        this.localDataSource.K5(str, tripStatus);
    }

    @Override
    public List<Book> getBookings() {
        return this.localDataSource.F();
    }

    public Object getTripsOfBooking(JSONObject jSONObject, boolean z, kq2<? super BookingTrips> continuation) {
        return this.remoteDataSource.C(jSONObject, z, continuation);
    }

    public CurrencyInfo getCurrency() {
        return this.localDataSource.l1();
    }

    public Object getMyTrips(JSONObject jSONObject, kq2<? super MyTripsResponse> continuation) {
        return this.remoteDataSource.r0(jSONObject, continuation);
    }

    public IncentiveSettings getIncentiveSettings() {
        return this.localDataSource.L2();
    }

    public String getCompanyName() {
        return this.localDataSource.C3();
    }

    public boolean isSoundEnabled() {
        return this.localDataSource.z4();
    }

    public Object getFleetBooking(HashMap<String, Object> hashMap, kq2<? super EligibilityResponse> continuation) {
        return this.remoteDataSource.B1(hashMap, continuation);
    }

    public Object getSearchResults(JSONObject jSONObject, kq2<? super SearchDetail> continuation) {
        return this.remoteDataSource.Y1(jSONObject, continuation);
    }

    /**
     * The Integer is boxed, so null can be passed through to the store. The int cannot be null.
     */
    @Override
    public void setBookStatus(String str, Integer num, int i) {
        this.localDataSource.G(str, num, i);
    }

    public Object getNotifications(HashMap<String, Object> hashMap, kq2<? super NotificationsResponse> continuation) {
        return this.remoteDataSource.D(hashMap, continuation);
    }

    public Object getWalletInfo(HashMap<String, Object> hashMap, kq2<? super WalletInfo> continuation) {
        return this.remoteDataSource.c0(hashMap, continuation);
    }

    /**
     * This is the remote list. getCancelReasonsLocal reads a stored list, and nothing here links
     * the two.
     */
    public Object getCancelReasons(JSONObject jSONObject, kq2<? super ListCardResponse> continuation) {
        return this.remoteDataSource.s0(jSONObject, continuation);
    }

    public String getVehicleNumber() {
        return this.localDataSource.M2();
    }

    public String getDriverName() {
        return this.localDataSource.D3();
    }

    public boolean isAuthenticated() {
        return this.localDataSource.A4();
    }

    public Object getPaymentInfo(JSONObject jSONObject, kq2<? super TicketResponse> continuation) {
        return this.remoteDataSource.C1(jSONObject, continuation);
    }

    /**
     * getCashbackTopUp has this exact signature yet reaches a different remote call, so pick by
     * name, not by type.
     */
    public Object getSettlementIds(k63.c_2 cVar, o63 oVar, kq2<? super List<String>> continuation) {
        return this.remoteDataSource.Z1(cVar, oVar, continuation);
    }

    @Override
    public void clearSession() {
        this.localDataSource.H();
    }

    /**
     * Four Strings around a Location are forwarded in order. Only the Location's position is
     * checked by the compiler.
     */
    public Object getFleetCodeCheck(String str, String str2, String str3, Location location, String str4, kq2<? super FleetInfoResponse> continuation) {
        return this.remoteDataSource.E(str, str2, str3, location, str4, continuation);
    }

    public Object getSmsCode(String str, kq2<? super SmsCodeResult> continuation) {
        return this.remoteDataSource.d0(str, continuation);
    }

    /**
     * This takes no request body. getCashWallet returns the same type from a map request through
     * another remote call.
     */
    public Object getIntercityCheck(kq2<? super CashWallet> continuation) {
        return this.remoteDataSource.t0(continuation);
    }

    public Object getReferralInfo(HashMap<String, Object> hashMap, kq2<? super ReferralHistory> continuation) {
        return this.remoteDataSource.H0(hashMap, continuation);
    }

    public Object getProfileImage(String str, kq2<? super ProfileImage> continuation) {
        return this.remoteDataSource.W0(str, continuation);
    }

    public boolean isBookMarked() {
        return this.localDataSource.B4();
    }

    /**
     * This goes to the remote source, not the local store. Local chat data is cleared by the
     * separate calls clearChatLocal and clearBookMessages.
     */
    public void resetChat(String str) {
        this.remoteDataSource.D1(str);
    }

    public Object getRouteTrips(HashMap<String, Object> hashMap, kq2<? super RouteTrips> continuation) {
        return this.remoteDataSource.a2(hashMap, continuation);
    }

    @Override
    public void setReceipt(Receipt receipt) {
        this.localDataSource.I(receipt);
    }

    public Object getGroupStatus(kq2<? super GroupStatus> continuation) {
        return this.remoteDataSource.F(continuation);
    }

    public boolean isCashEnabled() {
        return this.localDataSource.n1();
    }

    public Object getRouteList(JSONObject jSONObject, kq2<? super ArrayList<RouteItem>> continuation) {
        return this.remoteDataSource.u0(jSONObject, continuation);
    }

    public UserProfile getUserProfile() {
        return this.localDataSource.N2();
    }

    public Vehicle getVehicle() {
        return this.localDataSource.E3();
    }

    public boolean isPaymentEnabled() {
        return this.localDataSource.C4();
    }

    public Object getCashbackInfo(JSONObject jSONObject, kq2<? super CashbackInfo> continuation) {
        return this.remoteDataSource.E1(jSONObject, continuation);
    }

    public Object getCashbackTopUp(k63.c_2 cVar, o63 oVar, kq2<? super List<String>> continuation) {
        return this.remoteDataSource.b2(cVar, oVar, continuation);
    }

    @Override
    public void setGroupId(String str) {
        this.localDataSource.J(str);
    }

    /**
     * getGroupStatus has the same signature, and the two reach different remote calls.
     */
    public Object refreshGroupStatus(kq2<? super GroupStatus> continuation) {
        return this.remoteDataSource.G(continuation);
    }

    public Object getAppVersion(kq2<? super AppVersion> continuation) {
        return this.remoteDataSource.e0(continuation);
    }

    public List<BookGroup> getBookGroups(int i, int i2) {
        return this.localDataSource.Z1(i, i2);
    }

    public Object getJourney(HashMap<String, Object> hashMap, kq2<? super JourneyResponse> continuation) {
        return this.remoteDataSource.I0(hashMap, continuation);
    }

    public boolean hasDeviceToken() {
        return this.localDataSource.F3();
    }

    public boolean isVibrationEnabled() {
        return this.localDataSource.D4();
    }

    public Object postTransfer(JSONObject jSONObject, kq2<? super TransferResponse> continuation) {
        return this.remoteDataSource.F1(jSONObject, continuation);
    }

    public Object uploadProfilePhoto(k63.c_2 cVar, kq2<? super UploadPhotoResponse> continuation) {
        return this.remoteDataSource.c2(cVar, continuation);
    }

    @Override
    public void setBookTrips(boolean z, String str, String str2) {
        this.localDataSource.K(z, str, str2);
    }

    public Object getTicketInfo(HashMap<String, Object> hashMap, kq2<? super TicketInfo> continuation) {
        return this.remoteDataSource.H(hashMap, continuation);
    }

    /**
     * Four Strings are forwarded in order, and a swapped pair still compiles.
     */
    public Object login(String str, String str2, String str3, String str4, kq2<? super LoginResponse> continuation) {
        return this.remoteDataSource.f0(str, str2, str3, str4, continuation);
    }

    public Object getGoals(HashMap<String, Object> hashMap, kq2<? super GoalResponse> continuation) {
        return this.remoteDataSource.v0(hashMap, continuation);
    }

    public int getAppStatus() {
        return this.localDataSource.O2();
    }

    public String getPhoneNumber() {
        return this.localDataSource.G3();
    }

    public boolean isNotificationEnabled() {
        return this.localDataSource.E4();
    }

    /**
     * This returns the remote source's value directly, with no continuation parameter.
     */
    public u52.d getConnection() {
        return this.remoteDataSource.G1();
    }

    public Object getTransactions(HashMap<String, Object> hashMap, kq2<? super TransactionsResponse> continuation) {
        return this.remoteDataSource.d2(hashMap, continuation);
    }

    /**
     * This is an overload of setBookingCount(int), which reaches a different local call.
     */
    @Override
    public void setBookingCount(boolean z, int i) {
        this.localDataSource.L(z, i);
    }

    public void initLocalStore(Context context) {
        this.localDataSource.H0(context);
    }

    public List<Currency> getCurrencies() {
        return this.localDataSource.o1();
    }

    public List<q62> getQueuedItems() {
        return this.localDataSource.a2();
    }

    public boolean isTripStarted() {
        return this.localDataSource.P2();
    }

    public boolean isTripMatched() {
        return this.localDataSource.H3();
    }

    public boolean isTripCancelled() {
        return this.localDataSource.F4();
    }

    /**
     * This is the remote counterpart of getTripInfo. The result is not written back to the local
     * store here.
     */
    public Object getTripInfoRemote(JSONObject jSONObject, kq2<? super TripSummary> continuation) {
        return this.remoteDataSource.H1(jSONObject, continuation);
    }

    @Override
    public int getCount() {
        return this.localDataSource.M();
    }

    public void clearBookLocal() {
        this.localDataSource.I0();
    }

    public List<Currency> getCurrencyOptions() {
        return this.localDataSource.p1();
    }

    public List<PaymentCard> getCards() {
        return this.localDataSource.b2();
    }

    public boolean isWalletEnabled() {
        return this.localDataSource.Q2();
    }

    public Object getPayments(HashMap<String, Object> hashMap, kq2<? super PaymentsResponse> continuation) {
        return this.remoteDataSource.X0(hashMap, continuation);
    }

    public boolean isTripPaused() {
        return this.localDataSource.G4();
    }

    public Object postSubscription(HashMap<String, Object> hashMap, kq2<? super SubscriptionResponse> continuation) {
        return this.remoteDataSource.I1(hashMap, continuation);
    }

    @Override
    public void removeBook(String str) {
        this.localDataSource.N(str);
    }

    public void clearTripLocal() {
        this.localDataSource.J0();
    }

    public Currency getDefaultCurrency() {
        return this.localDataSource.q1();
    }

    public Object getRideStatus(JSONObject jSONObject, kq2<? super ArrayList<RideStatus>> continuation) {
        return this.remoteDataSource.w0(jSONObject, continuation);
    }

    public Object getActiveTrips(HashMap<String, Object> hashMap, kq2<? super ActiveTrips> continuation) {
        return this.remoteDataSource.J0(hashMap, continuation);
    }

    public List<PaymentMethod> getPaymentMethods() {
        return this.localDataSource.I3();
    }

    public boolean isQueueJoined() {
        return this.localDataSource.H4();
    }

    public Object getSubscriptionPlans(HashMap<String, Object> hashMap, kq2<? super SubscriptionPlans> continuation) {
        return this.remoteDataSource.J1(hashMap, continuation);
    }

    /**
     * This is one of three createBook overloads, each reaching its own remote call. This form
     * takes a map and no flag.
     */
    public Object createBook(HashMap<String, Object> hashMap, kq2<? super BookResponse> continuation) {
        return this.remoteDataSource.a(hashMap, continuation);
    }

    public void clearChatLocal() {
        this.localDataSource.L0();
    }

    public Object getRequestStatus(HashMap<String, Object> hashMap, kq2<? super RequestStatus> continuation) {
        return this.remoteDataSource.g0(hashMap, continuation);
    }

    public Object searchPlaces(int i, String str, kq2<? super List<PlaceResult>> continuation) {
        return this.remoteDataSource.x0(i, str, continuation);
    }

    public Object getFavorites(HashMap<String, Object> hashMap, kq2<? super Favorites> continuation) {
        return this.remoteDataSource.K0(hashMap, continuation);
    }

    public po2<String, String> getCredentials() {
        return this.localDataSource.J3();
    }

    public boolean isOnBreak() {
        return this.localDataSource.I4();
    }

    public Object postTopUp(JSONObject jSONObject, kq2<? super TopUpResponse> continuation) {
        return this.remoteDataSource.K1(jSONObject, continuation);
    }

    /**
     * This is the map form with a flag, and it reaches a different remote call than the flagless
     * overload.
     */
    public Object createBook(HashMap<String, Object> hashMap, boolean z, kq2<? super BookResponse> continuation) {
        return this.remoteDataSource.b(hashMap, z, continuation);
    }

    public void resetLocalStore(Context context) {
        this.localDataSource.M0(context);
    }

    public String getCountryCode() {
        return this.localDataSource.r1();
    }

    public ArrayList<ServiceItem> getSelectedServices() {
        return this.localDataSource.c2();
    }

    public Object verifyOtp(String str, int i, String str2, kq2<? super OtpResponse> continuation) {
        return this.remoteDataSource.L0(str, i, str2, continuation);
    }

    public boolean isBookAccepted(String str) {
        return this.localDataSource.K3(str);
    }

    public boolean isBackgroundLocationEnabled() {
        return this.localDataSource.J4();
    }

    public Object postLocation(HashMap<String, Object> hashMap, kq2<Object> continuation) {
        return this.remoteDataSource.L1(hashMap, continuation);
    }

    /**
     * This is the JSONObject form with a flag. It takes the same flag as the map version but
     * reaches a third remote call.
     */
    public Object createBook(JSONObject jSONObject, boolean z, kq2<? super BookResponse> continuation) {
        return this.remoteDataSource.c(jSONObject, z, continuation);
    }

    public Object postRating(JSONObject jSONObject, kq2<Object> continuation) {
        return this.remoteDataSource.I(jSONObject, continuation);
    }

    public String getServerName() {
        return this.localDataSource.s1();
    }

    public Object getScheduledTrip(HashMap<String, Object> hashMap, kq2<? super ScheduledTrip> continuation) {
        return this.remoteDataSource.y0(hashMap, continuation);
    }

    public Object getOutstationTrip(JSONObject jSONObject, kq2<? super OutstationTrip> continuation) {
        return this.remoteDataSource.M0(jSONObject, continuation);
    }

    public boolean isTripEnded(String str) {
        return this.localDataSource.L3(str);
    }

    public boolean isAutoAcceptEnabled() {
        return this.localDataSource.K4();
    }

    /**
     * Five Strings are forwarded in order. The types do not enforce the order.
     */
    public Object signUp(String str, String str2, String str3, String str4, String str5, kq2<? super SignUpResponse> continuation) {
        return this.remoteDataSource.M1(str, str2, str3, str4, str5, continuation);
    }

    public Object createTrip(HashMap<String, Object> hashMap, kq2<? super Trip> continuation) {
        return this.remoteDataSource.d(hashMap, continuation);
    }

    /**
     * Forwards only to the remote source. The local store is not written here, so getServer and
     * isServerSet keep reading whatever the local store already holds.
     */
    public void setServer(String str) {
        this.remoteDataSource.J(str);
    }

    /**
     * Reads the local store through a different call than getServer. It is not affected by
     * setServer, which writes only to the remote source.
     */
    public boolean isServerSet() {
        return this.localDataSource.t1();
    }

    public List<Trip> getTripsPage(int i, int i2) {
        return this.localDataSource.d2(i, i2);
    }

    public String getFleetId() {
        return this.localDataSource.S2();
    }

    public boolean isMessageRead(String str) {
        return this.localDataSource.M3(str);
    }

    public boolean isBusy() {
        return this.localDataSource.L4();
    }

    public boolean isTripSeen(String str) {
        return this.localDataSource.a5(str);
    }

    public void setGeneralSettings(Settings.General general) {
        this.localDataSource.P(general);
    }

    public Object fetchBook(JSONObject jSONObject, kq2<? super Book> continuation) {
        return this.remoteDataSource.K(jSONObject, continuation);
    }

    public String getServerLocation() {
        return this.localDataSource.u1();
    }

    public Object fetchTrips(int i, int i2, String str, int i3, kq2<? super List<Trip>> continuation) {
        return this.remoteDataSource.z0(i, i2, str, i3, continuation);
    }

    public String getClientId() {
        return this.localDataSource.U2();
    }

    public boolean isBookCancelled(String str) {
        return this.localDataSource.N3(str);
    }

    public boolean isSurgeEnabled() {
        return this.localDataSource.M4();
    }

    public void setAdditionalServices(ArrayList<ServiceItem> arrayList) {
        this.localDataSource.b5(arrayList);
    }

    public void setAppConfig(AppConfig appConfig) {
        this.localDataSource.R(appConfig);
    }

    public void removeGroup(String str) {
        this.localDataSource.P0(str);
    }

    public DeviceInfo getDeviceInfo() {
        return this.localDataSource.v1();
    }

    /**
     * getCachedBookDetail has the same signature but reads through a different local call.
     */
    public BookDetail getBookDetail(String str) {
        return this.localDataSource.e2(str);
    }

    public String getClientSecret() {
        return this.localDataSource.W2();
    }

    public boolean isOnboardingDone() {
        return this.localDataSource.O3();
    }

    public boolean isNewTripAlertOn() {
        return this.localDataSource.N4();
    }

    public void setLoggedIn(boolean z) {
        this.localDataSource.c5(z);
    }

    public void setJobs(ArrayList<String> arrayList, List<Book> list, Location location) {
        this.localDataSource.S(arrayList, list, location);
    }

    public void removeTrip(String str) {
        this.localDataSource.Q0(str);
    }

    public String getSignUpUrl() {
        return this.localDataSource.w1();
    }

    public BookDetail getCachedBookDetail(String str) {
        return this.localDataSource.f2(str);
    }

    public String getReportServer() {
        return this.localDataSource.X2();
    }

    public boolean isZoneSelected(String str) {
        return this.localDataSource.P3(str);
    }

    public Object joinQueue(JSONObject jSONObject, kq2<? super JoinQueueResponse> continuation) {
        return this.remoteDataSource.Z0(jSONObject, continuation);
    }

    public void setAvatar(String str) {
        this.localDataSource.d5(str);
    }

    public void removeMessage(String str) {
        this.localDataSource.T(str);
    }

    public void clearBookMessages(String str) {
        this.localDataSource.R0(str);
    }

    public String getLanguageCode() {
        return this.localDataSource.x1();
    }

    public ArrayList<String> getZones() {
        return this.localDataSource.g2();
    }

    public String getPassword() {
        return this.localDataSource.Y2();
    }

    public boolean isTrackingEnabled() {
        return this.localDataSource.Q3();
    }

    /**
     * Unlike the other setters, this returns the store's boolean result. Discarding it drops the
     * only outcome this method reports.
     */
    public boolean updateOnlineState(boolean z) {
        return this.localDataSource.O4(z);
    }

    public Object getSettlement(HashMap<String, Object> hashMap, kq2<? super SettlementResponse> continuation) {
        return this.remoteDataSource.N1(hashMap, continuation);
    }

    public void setSmsCode(SmsCodeResult smsCodeResult) {
        this.localDataSource.V(smsCodeResult);
    }

    public Object getJob(JSONObject jSONObject, kq2<? super JobResponse> continuation) {
        return this.remoteDataSource.L(jSONObject, continuation);
    }

    public Object getInviteInfo(HashMap<String, Object> hashMap, kq2<? super InviteInfo> continuation) {
        return this.remoteDataSource.h0(hashMap, continuation);
    }

    public ArrayList<NewsItem> getNews() {
        return this.localDataSource.h2();
    }

    public ArrayList<NotificationItem> getNotificationItems() {
        return this.localDataSource.Z2();
    }

    public boolean isQueueEnabled() {
        return this.localDataSource.R3();
    }

    public Object getQueueStatus(JSONObject jSONObject, kq2<? super QueueStatus> continuation) {
        return this.remoteDataSource.a1(jSONObject, continuation);
    }

    public void setTripLocal(String str, boolean z, List<String> list) {
        this.localDataSource.e5(str, z, list);
    }

    public Object updateProfile(HashMap<String, Object> hashMap, kq2<Object> continuation) {
        return this.remoteDataSource.o(hashMap, continuation);
    }

    /**
     * This acts on the local store only. clearRemoteState is a separate call.
     */
    public void clearLocalState() {
        this.localDataSource.S0();
    }

    public boolean isRecordingOn() {
        return this.localDataSource.y1();
    }

    public int getVersionCode() {
        return this.localDataSource.i2();
    }

    public Object getRefreshToken(HashMap<String, Object> hashMap, kq2<? super RefreshTokenResponse> continuation) {
        return this.remoteDataSource.Q0(hashMap, continuation);
    }

    public boolean isAppVisible() {
        return this.localDataSource.S3();
    }

    /**
     * This is a remote fetch. Nothing here saves the fetched list; getChatMessagesLocal reads the
     * stored one, and saveChatMessages is a separate call.
     */
    public Object getChatMessages(String str, kq2<? super List<ChatMessage>> continuation) {
        return this.remoteDataSource.b1(str, continuation);
    }

    public Object getCompanyIds(HashMap<String, Object> hashMap, kq2<Object> continuation) {
        return this.remoteDataSource.O1(hashMap, continuation);
    }

    public Object getDriverStatus(JSONObject jSONObject, kq2<? super DriverStatus> continuation) {
        return this.remoteDataSource.p(jSONObject, continuation);
    }

    public Object getCardList(JSONObject jSONObject, kq2<Object> continuation) {
        return this.remoteDataSource.M(jSONObject, continuation);
    }

    public boolean isLocationEnabled() {
        return this.localDataSource.z1();
    }

    public int getAppLaunchCount() {
        return this.localDataSource.k2();
    }

    public Object getReceiptInfo(HashMap<String, Object> hashMap, kq2<? super ReceiptInfo> continuation) {
        return this.remoteDataSource.R0(hashMap, continuation);
    }

    public boolean isInBackground() {
        return this.localDataSource.T3();
    }

    public Object getZoneInfo(String str, kq2<? super ZoneDetail> continuation) {
        return this.remoteDataSource.c1(str, continuation);
    }

    public void setCurrency(Currency currency) {
        this.localDataSource.g5(currency);
    }

    public void setDriverInfo(DriverInfo driverInfo) {
        this.localDataSource.X(driverInfo);
    }

    public void removeBookLocal(String str) {
        this.localDataSource.T0(str);
    }

    public Settings.Features getFeatures() {
        return this.localDataSource.A1();
    }

    public Object getTripsState(JSONObject jSONObject, kq2<Object> continuation) {
        return this.remoteDataSource.A0(jSONObject, continuation);
    }

    public ZoneInfo getCurrentZone() {
        return this.localDataSource.a3();
    }

    public boolean isHeatMapEnabled() {
        return this.localDataSource.U3();
    }

    /**
     * Unlike the other remote methods, this one returns nothing and reports only through the
     * callback. The server value comes from the local store and is pushed to the remote source on
     * every call, whatever getServer returns at that moment, null included.
     */
    public void sendQuery(JSONObject jSONObject, RemoteQuery.Callback callback) {
        // Re-applies the stored server before the query is sent.
        setServer(getServer());
        // Keep this after the setServer call so the query is issued only once the server has been
        // pushed.
        this.remoteDataSource.d1(jSONObject, callback);
    }

    public Object postMessage(JSONObject jSONObject, kq2<? super MessageResponse> continuation) {
        return this.remoteDataSource.P1(jSONObject, continuation);
    }

    @Override
    public void setTrip(Trip trip) {
        this.localDataSource.a(trip);
    }

    /**
     * This is separate from setBookingCount(boolean, int). The two-argument form does not route
     * here.
     */
    public void setBookingCount(int i) {
        this.localDataSource.c0(i);
    }

    public void saveTripList(HashMap<Long, Double> hashMap) {
        this.localDataSource.U0(hashMap);
    }

    public String[] getPermissions() {
        return this.localDataSource.B1();
    }

    public boolean isLoginRequired() {
        return this.localDataSource.l2();
    }

    public Object getRouteStops(HashMap<String, Object> hashMap, kq2<? super RouteStops> continuation) {
        return this.remoteDataSource.S0(hashMap, continuation);
    }

    public boolean isGpsOn() {
        return this.localDataSource.V3();
    }

    public Object getLegacyInfo(JSONObject jSONObject, kq2<Object> continuation) {
        return this.remoteDataSource.e1(jSONObject, continuation);
    }

    public void setTripAddress(String str, td2 td2) {
        this.localDataSource.h5(str, td2);
    }

    @Override
    public boolean isInitialized() {
        return this.localDataSource.b();
    }

    public void setBookDelayed(int i) {
        this.localDataSource.d0(i);
    }

    /**
     * getCarInfo also returns BookList from a JSONObject, through a different remote call.
     */
    public Object getWaitingBook(JSONObject jSONObject, kq2<? super BookList> continuation) {
        return this.remoteDataSource.N(jSONObject, continuation);
    }

    public Object getBookMarketPlace(HashMap<String, Object> hashMap, kq2<? super Settings.FaceMaskAuth> continuation) {
        return this.remoteDataSource.i0(hashMap, continuation);
    }

    public boolean isOnline() {
        return this.localDataSource.m2();
    }

    public boolean isChatEnabled() {
        return this.localDataSource.b3();
    }

    /**
     * This returns a boolean synchronously from the remote source, unlike the remote methods that
     * take a continuation.
     */
    public boolean syncRemote() {
        return this.remoteDataSource.Y0();
    }

    public boolean isStatusUpdated(String str) {
        return this.localDataSource.P4(str);
    }

    public Object getRideInfo(JSONObject jSONObject, kq2<Object> continuation) {
        return this.remoteDataSource.Q1(jSONObject, continuation);
    }

    /**
     * Read from the local store. sendQuery feeds this value straight back into setServer, so what
     * is returned here is what the remote source receives before each query.
     */
    @Override
    public String getServer() {
        return this.localDataSource.c();
    }

    public void setBookList(List<Book> list, String str) {
        this.localDataSource.e0(list, str);
    }

    public Object getAcceptedBook(JSONObject jSONObject, kq2<? super AcceptedBook> continuation) {
        return this.remoteDataSource.O(jSONObject, continuation);
    }

    public Settings.FaceMaskAuth getFaceMaskAuth() {
        return this.localDataSource.C1();
    }

    public boolean isVehicleSet() {
        return this.localDataSource.n2();
    }

    public boolean isPrivacyAccepted() {
        return this.localDataSource.c3();
    }

    public boolean isZoneValid(String str) {
        return this.localDataSource.W3(str);
    }

    public int getZoneIndex(String str) {
        return this.localDataSource.Q4(str);
    }

    public Object getCashWallet(HashMap<String, Object> hashMap, kq2<? super CashWallet> continuation) {
        return this.remoteDataSource.R1(hashMap, continuation);
    }

    @Override
    public List<Book> getBookList(String str, Trip.TripStatus tripStatus) {
        return this.localDataSource.d(str, tripStatus);
    }

    public void setBookListLocal(List<BookGroup> list) {
        this.localDataSource.f0(list);
    }

    public Object getCarInfo(JSONObject jSONObject, kq2<? super BookList> continuation) {
        return this.remoteDataSource.P(jSONObject, continuation);
    }

    public String[] getTokens() {
        return this.localDataSource.D1();
    }

    public String getAccessToken() {
        return this.localDataSource.o2();
    }

    public boolean isLanguageSet() {
        return this.localDataSource.d3();
    }

    public boolean isBankLinked() {
        return this.localDataSource.X3();
    }

    /**
     * getPassengerDetails returns the same type through a different remote call.
     */
    public Object getPassengerInfo(JSONObject jSONObject, kq2<? super PassengerInfo> continuation) {
        return this.remoteDataSource.f1(jSONObject, continuation);
    }

    public void setBookHidden(String str, boolean z) {
        this.localDataSource.i5(str, z);
    }

    @Override
    public void setReferralCode(String str, int i) {
        this.localDataSource.e(str, i);
    }

    public void setTripsLocal(List<Trip> list) {
        this.localDataSource.h0(list);
    }

    public boolean isTripStored(String str) {
        return this.localDataSource.V0(str);
    }

    public String getFcmToken() {
        return this.localDataSource.E1();
    }

    /**
     * The return type is a boxed Double. If the store returns null, unboxing it into a double
     * throws NullPointerException.
     */
    public Double getLatitude() {
        return this.localDataSource.p2();
    }

    public boolean isFirstTrip() {
        return this.localDataSource.e3();
    }

    public boolean isPhoneVerified() {
        return this.localDataSource.Y3();
    }

    public Object getCarList(JSONObject jSONObject, kq2<Object> continuation) {
        return this.remoteDataSource.g1(jSONObject, continuation);
    }

    public Object postFeedback(HashMap<String, Object> hashMap, kq2<Object> continuation) {
        return this.remoteDataSource.S1(hashMap, continuation);
    }

    @Override
    public boolean hasTripStatus(String str, int i) {
        return this.localDataSource.f(str, i);
    }

    public void addChatMessage(ChatMessage chatMessage, String str) {
        this.localDataSource.k0(chatMessage, str);
    }

    /**
     * This acts on the remote source only. No local state is touched here.
     */
    public void disconnect() {
        this.remoteDataSource.Q();
    }

    public Object postVerification(JSONObject jSONObject, kq2<? super VerificationResponse> continuation) {
        return this.remoteDataSource.j0(jSONObject, continuation);
    }

    public List<PaymentMethod> getAvailablePaymentMethods() {
        return this.localDataSource.q2();
    }

    public boolean isEmailVerified() {
        return this.localDataSource.f3();
    }

    public boolean isDocumentsUploaded() {
        return this.localDataSource.Z3();
    }

    /**
     * This is the batch form: a list of maps sent in one call. postLocation sends a single map and
     * postLocationUpdate sends a JSONObject, each through its own remote call.
     */
    public Object postLocations(ArrayList<HashMap<String, Object>> arrayList, kq2<Object> continuation) {
        return this.remoteDataSource.h1(arrayList, continuation);
    }

    public Object postDocument(JSONObject jSONObject, kq2<Object> continuation) {
        return this.remoteDataSource.T1(jSONObject, continuation);
    }

    @Override
    public int getUnreadCount() {
        return this.localDataSource.g();
    }

    public void saveChatMessages(List<ChatMessage> list) {
        this.localDataSource.l0(list);
    }

    public Object postTripEvent(JSONObject jSONObject, kq2<Object> continuation) {
        return this.remoteDataSource.R(jSONObject, continuation);
    }

    /**
     * getFleetCodeCheck also yields FleetInfoResponse, but it takes more arguments and reaches a
     * different remote call.
     */
    public Object getFleetInfo(String str, String str2, kq2<? super FleetInfoResponse> continuation) {
        return this.remoteDataSource.k0(str, str2, continuation);
    }

    public long getLastSyncTime() {
        return this.localDataSource.r2();
    }

    public String getEmail() {
        return this.localDataSource.g3();
    }

    public boolean isProfileComplete() {
        return this.localDataSource.a4();
    }

    public Object getRouteStopInfo(HashMap<String, Object> hashMap, kq2<? super RouteStopInfo> continuation) {
        return this.remoteDataSource.i1(hashMap, continuation);
    }

    /**
     * Six Strings in a row are forwarded in order. The compiler cannot catch a reordering, so
     * callers must match the store's parameter order.
     */
    public void saveServerConfig(String str, String str2, String str3, String str4, String str5, String str6) {
        this.localDataSource.k5(str, str2, str3, str4, str5, str6);
    }

    @Override
    public void setAvailable(boolean z) {
        this.localDataSource.h(z);
    }

    public void setSoundEnabled(boolean z) {
        this.localDataSource.m0(z);
    }

    public Object getEarnings(HashMap<String, Object> hashMap, kq2<? super EarningsResponse> continuation) {
        return this.remoteDataSource.S(hashMap, continuation);
    }

    public String getDeviceId() {
        return this.localDataSource.F1();
    }

    public int getRadius() {
        return this.localDataSource.s2();
    }

    public Settings.Wallet getWalletSettings() {
        return this.localDataSource.h3();
    }

    public boolean isWalletVisible() {
        return this.localDataSource.b4();
    }

    public Object postUpload(JSONObject jSONObject, kq2<? super UploadResponse> continuation) {
        return this.remoteDataSource.j1(jSONObject, continuation);
    }

    public void setEmail(String str) {
        this.localDataSource.l5(str);
    }

    @Override
    public void saveBook(Book book) {
        this.localDataSource.i(book);
    }

    public void setCards(List<PaymentCard> list) {
        this.localDataSource.p0(list);
    }

    public boolean isBookStored(String str) {
        return this.localDataSource.W0(str);
    }

    public String[] getZoneIds() {
        return this.localDataSource.G1();
    }

    public Object searchAddress(String str, String str2, kq2<? super SearchResponse> continuation) {
        return this.remoteDataSource.B0(str, str2, continuation);
    }

    public Settings.Zone getZoneSettings() {
        return this.localDataSource.i3();
    }

    public boolean isGroupJoined(String str) {
        return this.localDataSource.c4(str);
    }

    public Object postReport(HashMap<String, Object> hashMap, kq2<Object> continuation) {
        return this.remoteDataSource.k1(hashMap, continuation);
    }

    public void setTripAddresses(String str, List<td2> list) {
        this.localDataSource.m5(str, list);
    }

    @Override
    public void setGroupStatus(String str, int i) {
        this.localDataSource.j(str, i);
    }

    public void setPhoneNumber(String str, String str2) {
        this.localDataSource.q0(str, str2);
    }

    public boolean isMessageSaved(String str) {
        return this.localDataSource.X0(str);
    }

    public Object getExtraCharges(JSONObject jSONObject, kq2<? super ExtraChargeResponse> continuation) {
        return this.remoteDataSource.l0(jSONObject, continuation);
    }

    public Object getReport(HashMap<String, Object> hashMap, kq2<? super ReportResponse> continuation) {
        return this.remoteDataSource.C0(hashMap, continuation);
    }

    public BookGroup getCurrentGroup() {
        return this.localDataSource.j3();
    }

    public boolean isGroupFull(String str) {
        return this.localDataSource.d4(str);
    }

    public Object cancelTrip(JSONObject jSONObject, kq2<Object> continuation) {
        return this.remoteDataSource.l1(jSONObject, continuation);
    }

    public void clearZones() {
        this.localDataSource.n5();
    }

    @Override
    public int getTripCount() {
        return this.localDataSource.k();
    }

    public void setRadius(int i) {
        this.localDataSource.r0(i);
    }

    public Settings.General getGeneralSettings() {
        return this.localDataSource.Y0();
    }

    public boolean isNightMode() {
        return this.localDataSource.H1();
    }

    public ArrayList<ChatMessage> getChatMessagesLocal(String str) {
        return this.localDataSource.t2(str);
    }

    public Trip getCurrentTrip() {
        return this.localDataSource.k3();
    }

    public boolean isCallEnabled() {
        return this.localDataSource.e4();
    }

    public Object updateStatus(HashMap<String, Object> hashMap, kq2<Object> continuation) {
        return this.remoteDataSource.m1(hashMap, continuation);
    }

    public Object updateUserProfile(HashMap<String, Object> hashMap, String str, kq2<? super UserProfile> continuation) {
        return this.remoteDataSource.U1(hashMap, str, continuation);
    }

    @Override
    public Trip getTripById(String str) {
        return this.localDataSource.l(str);
    }

    public void setVehicleNumber(String str) {
        this.localDataSource.v0(str);
    }

    public Object getDailyReport(HashMap<String, Object> hashMap, kq2<? super DailyReport> continuation) {
        return this.remoteDataSource.T(hashMap, continuation);
    }

    public Settings.Incentive getIncentive() {
        return this.localDataSource.K1();
    }

    public FleetInfo getFleet() {
        return this.localDataSource.u2();
    }

    public int getRatingCount() {
        return this.localDataSource.l3();
    }

    public boolean isBookRated(String str) {
        return this.localDataSource.f4(str);
    }

    public Object postLocationUpdate(JSONObject jSONObject, kq2<Object> continuation) {
        return this.remoteDataSource.n1(jSONObject, continuation);
    }

    public void clearFleet() {
        this.localDataSource.p5();
    }

    @Override
    public void setTripCount(int i) {
        this.localDataSource.m(i);
    }

    public Object endTrip(JSONObject jSONObject, kq2<? super EndTripResponse> continuation) {
        return this.remoteDataSource.q(jSONObject, continuation);
    }

    public String getCity() {
        return this.localDataSource.Z0();
    }

    public int getBookLimit() {
        return this.localDataSource.L1();
    }

    public int getWaitingTime() {
        return this.localDataSource.v2();
    }

    public String getReferralCode() {
        return this.localDataSource.m3();
    }

    public boolean isReferralEnabled() {
        return this.localDataSource.g4();
    }

    public Object postArrived(JSONObject jSONObject, kq2<Object> continuation) {
        return this.remoteDataSource.o1(jSONObject, continuation);
    }

    public void setZones(ArrayList<String> arrayList) {
        this.localDataSource.r5(arrayList);
    }

    @Override
    public String getLanguage() {
        return this.localDataSource.n();
    }

    /**
     * Thirteen values are forwarded positionally, in the same order. Most are Strings, so a
     * swapped pair still compiles and reaches the store in the wrong position. The Boolean is
     * boxed and may be passed on as null.
     */
    public void setServerSettings(String server, String serverName, String fleetId, int i, Boolean bool,
            String newServerLocation, String newServerReport, String client_id, String client_secret, String signUp,
            String str, String str2, String str3) {
        this.localDataSource.x0(server, serverName, fleetId, i, bool, newServerLocation, newServerReport, client_id,
                client_secret, signUp, str, str2, str3);
    }

    public int getLastVersionCode() {
        return this.localDataSource.b1();
    }

    public ArrayList<CountryItem> getCountries() {
        return this.localDataSource.M1();
    }

    public int getMaxDistance() {
        return this.localDataSource.w2();
    }

    public String getCompanyLogo() {
        return this.localDataSource.n3();
    }

    public boolean isShowTutorial() {
        return this.localDataSource.h4();
    }

    public Object postStartTrip(JSONObject jSONObject, kq2<Object> continuation) {
        return this.remoteDataSource.p1(jSONObject, continuation);
    }

    public void setMessageStatus(String str, int i) {
        this.localDataSource.t5(str, i);
    }

    @Override
    public void deleteBook(String str) {
        this.localDataSource.o(str);
    }

    /**
     * Seven Strings are forwarded in order, with the same reordering hazard as saveServerConfig.
     */
    public void saveUserInfo(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.localDataSource.y0(str, str2, str3, str4, str5, str6, str7);
    }

    public boolean isPasswordSet() {
        return this.localDataSource.c1();
    }

    public int getTripTimeout() {
        return this.localDataSource.N1();
    }

    public int getRefreshInterval() {
        return this.localDataSource.x2();
    }

    public boolean isDocumentExpired() {
        return this.localDataSource.o3();
    }

    public boolean isMessageTranslated(String str) {
        return this.localDataSource.i4(str);
    }

    /**
     * This is the remote counterpart of clearLocalState. Neither calls the other, so clearing one
     * side leaves the other as it was.
     */
    public void clearRemoteState() {
        this.remoteDataSource.q1();
    }

    public Object postExpense(JSONObject jSONObject, kq2<Object> continuation) {
        return this.remoteDataSource.V1(jSONObject, continuation);
    }

    @Override
    public boolean isOnTrip() {
        return this.localDataSource.p();
    }

    public void setLocation(Location location) {
        this.localDataSource.z0(location);
    }

    public boolean isTermsAccepted() {
        return this.localDataSource.d1();
    }

    public String getMapKey() {
        return this.localDataSource.O1();
    }

    public String getTimeZone() {
        return this.localDataSource.y2();
    }

    public Object getStatusCheck(HashMap<String, Object> hashMap, kq2<? super StatusCheck> continuation) {
        return this.remoteDataSource.T0(hashMap, continuation);
    }

    public boolean isQueueVisible() {
        return this.localDataSource.j4();
    }

    public Object postShift(HashMap<String, Object> hashMap, kq2<Object> continuation) {
        return this.remoteDataSource.r1(hashMap, continuation);
    }

    public void setPassword(String str) {
        this.localDataSource.u5(str);
    }

    @Override
    public void saveChatMessage(ChatMessage chatMessage, String str) {
        this.localDataSource.q(chatMessage, str);
    }

    public void setPickupLocation(Location location, String str) {
        this.localDataSource.A0(location, str);
    }

    public List<PaymentMethod> getPaymentOptions() {
        return this.localDataSource.e1();
    }

    public Object getBookGroup(HashMap<String, Object> hashMap, kq2<? super BookGroup> continuation) {
        return this.remoteDataSource.m0(hashMap, continuation);
    }

    public StatusSetting getStatusSetting() {
        return this.localDataSource.z2();
    }

    public String getCurrencySymbol() {
        return this.localDataSource.p3();
    }

    public boolean isTollEnabled() {
        return this.localDataSource.k4();
    }

    public Object postTransferRequest(HashMap<String, Object> hashMap, kq2<Object> continuation) {
        return this.remoteDataSource.s1(hashMap, continuation);
    }

    public void setShowMessageWelcome(boolean z) {
        this.localDataSource.v5(z);
    }

    @Override
    public Book getBook(String str) {
        return this.localDataSource.r(str);
    }

    public void setDropLocation(Location location, String str) {
        this.localDataSource.B0(location, str);
    }

    public List<CancelReason> getCancelReasonsLocal() {
        return this.localDataSource.f1();
    }

    public Object getRatings(HashMap<String, Object> hashMap, kq2<? super RatingResponse> continuation) {
        return this.remoteDataSource.n0(hashMap, continuation);
    }

    public String getAvatar() {
        return this.localDataSource.A2();
    }

    public int getOnlineMinutes() {
        return this.localDataSource.q3();
    }

    public boolean isAvailable() {
        return this.localDataSource.l4();
    }

    public Object getAvailability(HashMap<String, Object> hashMap, kq2<? super AvailabilityResponse> continuation) {
        return this.remoteDataSource.t1(hashMap, continuation);
    }

    public Object fetchNews(String str, kq2<? super NewsResponse> continuation) {
        return this.remoteDataSource.W1(str, continuation);
    }

    @Override
    public int getPendingCount() {
        return this.localDataSource.s();
    }

    public void setUsername(String str) {
        this.localDataSource.D0(str);
    }

    public long getBookCreatedAt(String str) {
        return this.localDataSource.g1(str);
    }

    public boolean isRoundingEnabled() {
        return this.localDataSource.P1();
    }

    public Settings.Support getSupportSettings() {
        return this.localDataSource.B2();
    }

    public SupportInfo getSupportInfo() {
        return this.localDataSource.r3();
    }

    public boolean isMainActive() {
        return this.localDataSource.m4();
    }

    public Settings.Entry getSetting(String str) {
        return this.localDataSource.R4(str);
    }

    public void setBookPayment(String str, BookPayment bookPayment) {
        this.localDataSource.w5(str, bookPayment);
    }

    @Override
    public int getActiveBookCount() {
        return this.localDataSource.t();
    }

    public void setVehicle(Vehicle vehicle) {
        this.localDataSource.E0(vehicle);
    }

    public CompanyInfo getCompanyInfo() {
        return this.localDataSource.h1();
    }

    public String getSupportPhone() {
        return this.localDataSource.Q1();
    }

    public PaymentCard getCard(String str) {
        return this.localDataSource.C2(str);
    }

    public String[] getCarTypes() {
        return this.localDataSource.s3();
    }

    public boolean isLocationMocked() {
        return this.localDataSource.n4();
    }

    public void setFaceMaskAuth(Settings.FaceMaskAuth faceMaskAuth) {
        this.localDataSource.S4(faceMaskAuth);
    }

    public void setUserProfile(UserProfile userProfile) {
        this.localDataSource.x5(userProfile);
    }

    @Override
    public String getDriverId() {
        return this.localDataSource.u();
    }

    public Object fetchUnreadCount(kq2<? super Integer> continuation) {
        return this.remoteDataSource.r(continuation);
    }

    public Object getOffers(HashMap<String, Object> hashMap, kq2<? super List<OfferItem>> continuation) {
        return this.remoteDataSource.U(hashMap, continuation);
    }

    public Object checkFleetCode(String str, kq2<? super FleetCodeResponse> continuation) {
        return this.remoteDataSource.o0(str, continuation);
    }

    public String[] getDocumentTypes() {
        return this.localDataSource.D2();
    }

    public String getBankAccount() {
        return this.localDataSource.t3();
    }

    public boolean isAutoLogin() {
        return this.localDataSource.o4();
    }

    public void setAppStatus(int i) {
        this.localDataSource.U4(i);
    }

    public void setBookServices(String str, ArrayList<BookService> arrayList) {
        this.localDataSource.y5(str, arrayList);
    }

    @Override
    public void updateTrip(Trip trip) {
        this.localDataSource.v(trip);
    }

    public Object markNotificationsRead(int i, kq2<? super Integer> continuation) {
        return this.remoteDataSource.s(i, continuation);
    }

    public Object getOrders(HashMap<String, Object> hashMap, kq2<? super OrderHistory> continuation) {
        return this.remoteDataSource.V(hashMap, continuation);
    }

    public Object getHistory(HashMap<String, Object> hashMap, kq2<? super HistoryResponse> continuation) {
        return this.remoteDataSource.p0(hashMap, continuation);
    }

    public Settings.Tax getTaxSettings() {
        return this.localDataSource.E2();
    }

    public int getSelectedLanguage() {
        return this.localDataSource.u3();
    }

    public boolean isPoolEnabled() {
        return this.localDataSource.p4();
    }

    public Object searchPlacesByName(String str, String str2, kq2<? super List<PlaceResult>> continuation) {
        return this.remoteDataSource.v1(str, str2, continuation);
    }

    public void setSelectedServices(ArrayList<ServiceItem> arrayList) {
        this.localDataSource.z5(arrayList);
    }

    @Override
    public boolean isTripRunning(String str) {
        return this.localDataSource.w(str);
    }

    public Object getPassengerDetails(JSONObject jSONObject, kq2<? super PassengerInfo> continuation) {
        return this.remoteDataSource.t(jSONObject, continuation);
    }

    public Object getShift(HashMap<String, Object> hashMap, kq2<? super ShiftResponse> continuation) {
        return this.remoteDataSource.W(hashMap, continuation);
    }

    public boolean isFaceVerificationRequired() {
        return this.localDataSource.R1();
    }

    /**
     * The same boxed Double rule as getLatitude applies: a null result throws on unboxing.
     */
    public Double getLongitude() {
        return this.localDataSource.F2();
    }

    public BookDetail getCurrentBookDetail() {
        return this.localDataSource.v3();
    }

    public boolean isIntercityEnabled() {
        return this.localDataSource.q4();
    }

    public Object postTripLog(JSONObject jSONObject, kq2<Object> continuation) {
        return this.remoteDataSource.w1(jSONObject, continuation);
    }

    /**
     * The Integer may be null and is forwarded unchanged. Both booleans are primitives.
     */
    public void setBookFlags(String str, boolean z, Integer num, boolean z2) {
        this.localDataSource.D5(str, z, num, z2);
    }

    @Override
    public void setTripInfo(TripInfo tripInfo) {
        this.localDataSource.x(tripInfo);
    }

    public Object updateTopUpSettings(HashMap<String, Object> hashMap, kq2<? super TopUpSettings> continuation) {
        return this.remoteDataSource.u(hashMap, continuation);
    }

    public AppConfig getAppConfig() {
        return this.localDataSource.i1();
    }

    public Object getInvoice(String str, kq2<? super InvoiceResponse> continuation) {
        return this.remoteDataSource.q0(str, continuation);
    }

    public String getSessionKey(boolean z) {
        return this.localDataSource.G2(z);
    }

    public VehicleType getVehicleType() {
        return this.localDataSource.w3();
    }

    public boolean isRentalEnabled() {
        return this.localDataSource.r4();
    }

    public Object sendChatMessage(JSONObject jSONObject, kq2<? super ChatMessage> continuation) {
        return this.remoteDataSource.x1(jSONObject, continuation);
    }

    public void setBookRating(String str, int i) {
        this.localDataSource.E5(str, i);
    }

    @Override
    public boolean isRegistered() {
        return this.localDataSource.y();
    }

    /**
     * postPayment returns the same PaymentResponse through a different remote call.
     */
    public Object getPaymentDetails(JSONObject jSONObject, kq2<? super PaymentResponse> continuation) {
        return this.remoteDataSource.v(jSONObject, continuation);
    }

    public Object getVehicles(HashMap<String, Object> hashMap, kq2<? super VehicleResponse> continuation) {
        return this.remoteDataSource.X(hashMap, continuation);
    }

    public int getMapType() {
        return this.localDataSource.S1();
    }

    public String getRefreshTokenValue() {
        return this.localDataSource.H2();
    }

    public boolean isBackgroundAllowed() {
        return this.localDataSource.x3();
    }

    public boolean isDeliveryEnabled() {
        return this.localDataSource.s4();
    }

    public Object postDocuments(HashMap<String, Object> hashMap, kq2<Object> continuation) {
        return this.remoteDataSource.y1(hashMap, continuation);
    }

    public void setGroupSeats(String str, int i) {
        this.localDataSource.F5(str, i);
    }

    @Override
    public boolean isBookSaved(Book book) {
        return this.localDataSource.z(book);
    }

    public Object getOffer(JSONObject jSONObject, kq2<? super OfferResponse> continuation) {
        return this.remoteDataSource.w(jSONObject, continuation);
    }

    /**
     * This has the same signature as fetchTripDetails but reaches a different remote call.
     */
    public Object fetchTrip(String str, kq2<? super Trip> continuation) {
        return this.remoteDataSource.Y(str, continuation);
    }

    public Settings.Tracking getTrackingSettings() {
        return this.localDataSource.T1();
    }

    public int getTripDuration() {
        return this.localDataSource.I2();
    }

    public String getSessionId() {
        return this.localDataSource.y3();
    }

    public boolean isScheduleEnabled() {
        return this.localDataSource.t4();
    }

    /**
     * This takes a Gson JsonElement, while the other request methods take an org.json JSONObject
     * or a HashMap. The two JSON types are not interchangeable.
     */
    public Object sendEvent(JsonElement jsonElement, kq2<? super xn4<Void>> continuation) {
        return this.remoteDataSource.z1(jsonElement, continuation);
    }

    public void setTripStep(String str, int i) {
        this.localDataSource.G5(str, i);
    }
}
