package unnamed;

import android.content.Context;
import android.location.Location;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.coroutines.Continuation;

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
    public void saveBookNote(String str, String str2) {
        this.localDataSource.saveBookNote(str, str2);
    }

    public Object pickup(JSONObject jSONObject, Continuation<? super PickupResponse> continuation) {
        return this.remoteDataSource.pickup(jSONObject, continuation);
    }

    public boolean isTripCached() {
        return this.localDataSource.isTollEnabled();
    }

    public double getDistanceTo(String str) {
        return this.localDataSource.getDistance(str);
    }

    /**
     * This is the local copy. getTripInfoRemote asks the remote source and returns a different
     * type, TripSummary.
     */
    public TripInfo getTripInfo() {
        return this.localDataSource.getRequestState();
    }

    /**
     * fetchTrip also takes a String and yields a Trip, but it forwards to a different remote call.
     * The two are not aliases.
     */
    public Object fetchTripDetails(String str, Continuation<? super Trip> continuation) {
        return this.remoteDataSource.getTripDetail(str, continuation);
    }

    public boolean isCompanyInfoLoaded() {
        return this.localDataSource.isCardEnabled();
    }

    public void resetFlags() {
        this.localDataSource.resetDevice();
    }

    public Object updateStatusSetting(HashMap<String, Object> hashMap, Continuation<? super StatusSetting> continuation) {
        return this.remoteDataSource.updateStatusSetting(hashMap, continuation);
    }

    @Override
    public void saveUserStatus(String str) {
        this.localDataSource.saveUserStatus(str);
    }

    public Object getTopUpSettings(HashMap<String, Object> hashMap, Continuation<? super TopUpSettings> continuation) {
        return this.remoteDataSource.callStreetETA(hashMap, continuation);
    }

    public boolean isFirstLaunch() {
        return this.localDataSource.isParkingEnabled();
    }

    public ArrayList<ServiceItem> getAdditionalServicesList() {
        return this.localDataSource.getAdditionalServices();
    }

    public Object postDriverInfo(JSONObject jSONObject, Continuation<Object> continuation) {
        return this.remoteDataSource.getPosition(jSONObject, continuation);
    }

    public String getLastSavedLocation() {
        return this.localDataSource.getFleetLogo();
    }

    public boolean isShowMessageWelcome() {
        return this.localDataSource.isCouponEnabled();
    }

    public void setBookLastSeen(String str, long j) {
        this.localDataSource.setBookTimestamp(str, j);
    }

    public void setFaceVerifyFlag(boolean z) {
        this.localDataSource.setOnlineStatus(z);
    }

    @Override
    public DriverInfo getDriverInfo() {
        return this.localDataSource.getDriverInfo();
    }

    public Object getCheckDriverBalance(JSONObject jSONObject, Continuation<Object> continuation) {
        return this.remoteDataSource.doCancel(jSONObject, continuation);
    }

    public Object getBookingsList(JSONObject jSONObject, Continuation<? super List<BookingItem>> continuation) {
        return this.remoteDataSource.retrieveCars(jSONObject, continuation);
    }

    public List<Book> getBookingsOfGroup(String str) {
        return this.localDataSource.getGroupBooks(str);
    }

    public Receipt getBookingDetail(String str) {
        return this.localDataSource.getReceipt(str);
    }

    public Object getReferUser(JSONObject jSONObject, Continuation<? super UploadResponse> continuation) {
        return this.remoteDataSource.noShowCountDown(jSONObject, continuation);
    }

    public boolean isDarkModeOn() {
        return this.localDataSource.isSurchargeEnabled();
    }

    /**
     * This is an overload of setStatus(String). The two reach different local calls, so one does
     * not stand in for the other.
     */
    public void setStatus(boolean z) {
        this.localDataSource.setDarkModeEnabled(z);
    }

    public void setMessageTranslated(String str, int i) {
        this.localDataSource.setMessageStatus(str, i);
    }

    @Override
    public void setVehicleOnline(boolean z) {
        this.localDataSource.setVehicleOnline(z);
    }

    public Object postArrival(JSONObject jSONObject, Continuation<? super ArrivalResponse> continuation) {
        return this.remoteDataSource.cancelTripIntercity(jSONObject, continuation);
    }

    public Object getBankingStatus(HashMap<String, Object> hashMap, Continuation<? super BankingStatus> continuation) {
        return this.remoteDataSource.checkBankingStatus(hashMap, continuation);
    }

    public List<Book> getBookingsOfTrip(String str) {
        return this.localDataSource.getTripBooks(str);
    }

    public Object getTripsOfRoute(HashMap<String, Object> hashMap, Continuation<? super TripsOfRoute> continuation) {
        return this.remoteDataSource.getReceipt(hashMap, continuation);
    }

    public String getSessionToken() {
        return this.localDataSource.getUserKey();
    }

    public boolean isSignUpDone() {
        return this.localDataSource.consumeShowHeatMapsInstruction();
    }

    public boolean isLoggedIn(String str) {
        return this.localDataSource.isVehicleLocked(str);
    }

    public void setMessageTranslation(String str, TranslatedMessage translatedMessage) {
        this.localDataSource.saveTranslatedMessage(str, translatedMessage);
    }

    @Override
    public String getFleetName() {
        return this.localDataSource.getFleetName();
    }

    public Object getPickupInfo(JSONObject jSONObject, Continuation<? super PickupInfo> continuation) {
        return this.remoteDataSource.changePassword(jSONObject, continuation);
    }

    /**
     * getOrders has the same signature and result type but reaches a different remote call.
     */
    public Object getOrderHistory(HashMap<String, Object> hashMap, Continuation<? super OrderHistory> continuation) {
        return this.remoteDataSource.getCashWalletInfo(hashMap, continuation);
    }

    public List<Book> getBooksPage(int i, int i2) {
        return this.localDataSource.getBooks(i, i2);
    }

    public Object postPayment(JSONObject jSONObject, Continuation<? super PaymentResponse> continuation) {
        return this.remoteDataSource.referUser(jSONObject, continuation);
    }

    public HashMap<String, String> getHeaders() {
        return this.localDataSource.getUserAttributes();
    }

    public boolean isTripActive() {
        return this.localDataSource.consumeShowMessageWelcome();
    }

    public Object getDriverBalance(JSONObject jSONObject, Continuation<Object> continuation) {
        return this.remoteDataSource.sos(jSONObject, continuation);
    }

    public void setTripStatus(String str, Trip.TripStatus tripStatus) {
        this.localDataSource.setTripStatusCode(str, tripStatus);
    }

    @Override
    public List<Book> getAllBooks() {
        return this.localDataSource.getAllBooks();
    }

    public Object getTripsOfBooking(JSONObject jSONObject, boolean z, Continuation<? super BookingTrips> continuation) {
        return this.remoteDataSource.checkDriverBalance(jSONObject, z, continuation);
    }

    public CurrencyInfo getCurrency() {
        return this.localDataSource.getSettingsMeta();
    }

    public Object getMyTrips(JSONObject jSONObject, Continuation<? super MyTripsResponse> continuation) {
        return this.remoteDataSource.getMyTrips(jSONObject, continuation);
    }

    public IncentiveSettings getIncentiveSettings() {
        return this.localDataSource.getIncentiveSettings();
    }

    public String getCompanyName() {
        return this.localDataSource.getFleetCode();
    }

    public boolean isSoundEnabled() {
        return this.localDataSource.isSharingEnabled();
    }

    public Object getFleetBooking(HashMap<String, Object> hashMap, Continuation<? super EligibilityResponse> continuation) {
        return this.remoteDataSource.startGroupBookings(hashMap, continuation);
    }

    public Object getSearchResults(JSONObject jSONObject, Continuation<? super EditProfileResponse> continuation) {
        return this.remoteDataSource.updateProfile(jSONObject, continuation);
    }

    /**
     * The Integer is boxed, so null can be passed through to the store. The int cannot be null.
     */
    @Override
    public void updateBookState(String str, Integer num, int i) {
        this.localDataSource.updateBookState(str, num, i);
    }

    public Object getNotifications(HashMap<String, Object> hashMap, Continuation<? super TransactionHistoryResponse> continuation) {
        return this.remoteDataSource.getCashWalletHistory(hashMap, continuation);
    }

    public Object getWalletInfo(HashMap<String, Object> hashMap, Continuation<? super WalletInfo> continuation) {
        return this.remoteDataSource.getWalletBalance(hashMap, continuation);
    }

    /**
     * This is the remote list. getCancelReasonsLocal reads a stored list, and nothing here links
     * the two.
     */
    public Object getCancelReasons(JSONObject jSONObject, Continuation<? super ListCardResponse> continuation) {
        return this.remoteDataSource.getListCard(jSONObject, continuation);
    }

    public String getVehicleNumber() {
        return this.localDataSource.getAppVersion();
    }

    public String getDriverName() {
        return this.localDataSource.getCountryCode();
    }

    public boolean isAuthenticated() {
        return this.localDataSource.isDeviceActivated();
    }

    public Object getPaymentInfo(JSONObject jSONObject, Continuation<? super TicketResponse> continuation) {
        return this.remoteDataSource.startTrip(jSONObject, continuation);
    }

    /**
     * getCashbackTopUp has this exact signature yet reaches a different remote call, so pick by
     * name, not by type.
     */
    public Object getSettlementIds(okhttp3.MultipartBody.Part cVar, okhttp3.RequestBody oVar, Continuation<? super List<String>> continuation) {
        return this.remoteDataSource.uploadDeliveryImage(cVar, oVar, continuation);
    }

    @Override
    public void clearUser() {
        this.localDataSource.clearUser();
    }

    /**
     * Four Strings around a Location are forwarded in order. Only the Location's position is
     * checked by the compiler.
     */
    public Object getFleetCodeCheck(String str, String str2, String str3, Location location, String str4, Continuation<? super FleetInfoResponse> continuation) {
        return this.remoteDataSource.checkFleetCode(str, str2, str3, location, str4, continuation);
    }

    public Object getSmsCode(String str, Continuation<? super SmsCodeResult> continuation) {
        return this.remoteDataSource.getConfigRemote(str, continuation);
    }

    /**
     * This takes no request body. getCashWallet returns the same type from a map request through
     * another remote call.
     */
    public Object getIntercityCheck(Continuation<? super CashWallet> continuation) {
        return this.remoteDataSource.getListDispatchAssociate(continuation);
    }

    public Object getReferralInfo(HashMap<String, Object> hashMap, Continuation<? super ReferralHistory> continuation) {
        return this.remoteDataSource.getReferralHistoryNew(hashMap, continuation);
    }

    public Object getProfileImage(String str, Continuation<? super ProfileImage> continuation) {
        return this.remoteDataSource.getDefaultTopUpValue(str, continuation);
    }

    public boolean isBookMarked() {
        return this.localDataSource.consumeShowToolTip();
    }

    /**
     * This goes to the remote source, not the local store. Local chat data is cleared by the
     * separate calls clearChatLocal and clearBookMessages.
     */
    public void resetChat(String str) {
        this.remoteDataSource.selectBook(str);
    }

    public Object getRouteTrips(HashMap<String, Object> hashMap, Continuation<? super RouteTrips> continuation) {
        return this.remoteDataSource.uploadDocumentStripe(hashMap, continuation);
    }

    @Override
    public void saveReceipt(Receipt receipt) {
        this.localDataSource.saveReceipt(receipt);
    }

    public Object getGroupStatus(Continuation<? super GroupStatus> continuation) {
        return this.remoteDataSource.checkIntercity(continuation);
    }

    public boolean isCashEnabled() {
        return this.localDataSource.isAutoAcceptEnabled();
    }

    public Object getRouteList(JSONObject jSONObject, Continuation<? super ArrayList<RouteItem>> continuation) {
        return this.remoteDataSource.getDocuments(jSONObject, continuation);
    }

    public UserProfile getUserProfile() {
        return this.localDataSource.getReferral();
    }

    public Vehicle getVehicle() {
        return this.localDataSource.getActiveVehicle();
    }

    public boolean isPaymentEnabled() {
        return this.localDataSource.consumeShowToolTipAvailable();
    }

    public Object getCashbackInfo(JSONObject jSONObject, Continuation<? super CashbackInfo> continuation) {
        return this.remoteDataSource.startTripIntercity(jSONObject, continuation);
    }

    public Object getCashbackTopUp(okhttp3.MultipartBody.Part cVar, okhttp3.RequestBody oVar, Continuation<? super List<String>> continuation) {
        return this.remoteDataSource.uploadImageChat(cVar, oVar, continuation);
    }

    @Override
    public void removeGroupBooking(String str) {
        this.localDataSource.removeGroupBooking(str);
    }

    /**
     * getGroupStatus has the same signature, and the two reach different remote calls.
     */
    public Object refreshGroupStatus(Continuation<? super GroupStatus> continuation) {
        return this.remoteDataSource.checkIntercityInList(continuation);
    }

    public Object getAppVersion(Continuation<? super AppVersion> continuation) {
        return this.remoteDataSource.getContacts(continuation);
    }

    public List<BookGroup> getBookGroups(int i, int i2) {
        return this.localDataSource.getBookingDetails(i, i2);
    }

    public Object getJourney(HashMap<String, Object> hashMap, Continuation<? super ReferralReportResponse> continuation) {
        return this.remoteDataSource.getReferralReport(hashMap, continuation);
    }

    public boolean hasDeviceToken() {
        return this.localDataSource.isVehicleSelected();
    }

    public boolean isVibrationEnabled() {
        return this.localDataSource.consumeShowToolTipFilter();
    }

    public Object postTransfer(JSONObject jSONObject, Continuation<? super TransferResponse> continuation) {
        return this.remoteDataSource.streetSharing(jSONObject, continuation);
    }

    public Object uploadProfilePhoto(okhttp3.MultipartBody.Part cVar, Continuation<? super UploadPhotoResponse> continuation) {
        return this.remoteDataSource.verifyFaceMask(cVar, continuation);
    }

    @Override
    public void updateRequestState(boolean z, String str, String str2) {
        this.localDataSource.updateRequestState(z, str, str2);
    }

    public Object getTicketInfo(HashMap<String, Object> hashMap, Continuation<? super TicketInfo> continuation) {
        return this.remoteDataSource.checkRequiredFields(hashMap, continuation);
    }

    /**
     * Four Strings are forwarded in order, and a swapped pair still compiles.
     */
    public Object login(String str, String str2, String str3, String str4, Continuation<? super SocialMediaData> continuation) {
        return this.remoteDataSource.getContentShareReferral(str, str2, str3, str4, continuation);
    }

    public Object getGoals(HashMap<String, Object> hashMap, Continuation<? super GoalResponse> continuation) {
        return this.remoteDataSource.getListInbox(hashMap, continuation);
    }

    public int getAppStatus() {
        return this.localDataSource.getRetries();
    }

    public String getPhoneNumber() {
        return this.localDataSource.getFleetPhone();
    }

    public boolean isNotificationEnabled() {
        return this.localDataSource.consumeShowToolTipMessages();
    }

    /**
     * This returns the remote source's value directly, with no continuation parameter.
     */
    public SocketConnection.Events getConnection() {
        return this.remoteDataSource.socketEvents();
    }

    public Object getTransactions(HashMap<String, Object> hashMap, Continuation<? super TransactionsResponse> continuation) {
        return this.remoteDataSource.withdraw(hashMap, continuation);
    }

    /**
     * This is an overload of setBookingCount(int), which reaches a different local call.
     */
    @Override
    public void setIncomingRequest(boolean z, int i) {
        this.localDataSource.setIncomingRequest(z, i);
    }

    public void initLocalStore(Context context) {
        this.localDataSource.logout(context);
    }

    public List<Currency> getCurrencies() {
        return this.localDataSource.getFleetList();
    }

    public List<Document> getQueuedItems() {
        return this.localDataSource.getDocuments();
    }

    public boolean isTripStarted() {
        return this.localDataSource.consumeRemindMiui();
    }

    public boolean isTripMatched() {
        return this.localDataSource.isHeatMapEnabled();
    }

    public boolean isTripCancelled() {
        return this.localDataSource.consumeShowToolTipMore2();
    }

    /**
     * This is the remote counterpart of getTripInfo. The result is not written back to the local
     * store here.
     */
    public Object getTripInfoRemote(JSONObject jSONObject, Continuation<? super TripSummary> continuation) {
        return this.remoteDataSource.getTicketDetail(jSONObject, continuation);
    }

    @Override
    public int getRvsCount() {
        return this.localDataSource.getRvsCount();
    }

    public void clearBookLocal() {
        this.localDataSource.clearMessages();
    }

    public List<Currency> getCurrencyOptions() {
        return this.localDataSource.getCurrencyRates();
    }

    public List<PaymentCard> getCards() {
        return this.localDataSource.getCards();
    }

    public boolean isWalletEnabled() {
        return this.localDataSource.consumeRemindRunBackground();
    }

    public Object getPayments(HashMap<String, Object> hashMap, Continuation<? super PaymentsResponse> continuation) {
        return this.remoteDataSource.getClientSecret(hashMap, continuation);
    }

    public boolean isTripPaused() {
        return this.localDataSource.isChatEnabled();
    }

    public Object postSubscription(HashMap<String, Object> hashMap, Continuation<? super SubscriptionResponse> continuation) {
        return this.remoteDataSource.topUpForPax(hashMap, continuation);
    }

    @Override
    public void deleteTrip(String str) {
        this.localDataSource.deleteTrip(str);
    }

    public void clearTripLocal() {
        this.localDataSource.clearBookingDetails();
    }

    public Currency getDefaultCurrency() {
        return this.localDataSource.getSelectedCurrency();
    }

    public Object getRideStatus(JSONObject jSONObject, Continuation<? super ArrayList<RideStatus>> continuation) {
        return this.remoteDataSource.getListQueue(jSONObject, continuation);
    }

    public Object getActiveTrips(HashMap<String, Object> hashMap, Continuation<? super ActiveTrips> continuation) {
        return this.remoteDataSource.getReport(hashMap, continuation);
    }

    public List<PaymentMethod> getPaymentMethods() {
        return this.localDataSource.getAvailableCurrencies();
    }

    public boolean isQueueJoined() {
        return this.localDataSource.isQueueEnabled();
    }

    public Object getSubscriptionPlans(HashMap<String, Object> hashMap, Continuation<? super TopUpGCashResponse> continuation) {
        return this.remoteDataSource.topUpGCash(hashMap, continuation);
    }

    /**
     * This is one of three createBook overloads, each reaching its own remote call. This form
     * takes a map and no flag.
     */
    public Object createBook(HashMap<String, Object> hashMap, Continuation<? super BookResponse> continuation) {
        return this.remoteDataSource.acceptBooking(hashMap, continuation);
    }

    public void clearChatLocal() {
        this.localDataSource.clearRvs();
    }

    public Object getRequestStatus(HashMap<String, Object> hashMap, Continuation<? super RequestStatus> continuation) {
        return this.remoteDataSource.getCustomerByPhone(hashMap, continuation);
    }

    public Object searchPlaces(int i, String str, Continuation<? super List<PlaceResult>> continuation) {
        return this.remoteDataSource.getListRoute(i, str, continuation);
    }

    public Object getFavorites(HashMap<String, Object> hashMap, Continuation<? super Favorites> continuation) {
        return this.remoteDataSource.getReportSettlement(hashMap, continuation);
    }

    public kotlin.Pair<String, String> getCredentials() {
        return this.localDataSource.getTranslations();
    }

    public boolean isOnBreak() {
        return this.localDataSource.isMeterEnabled();
    }

    public Object postTopUp(JSONObject jSONObject, Continuation<? super TopUpResponse> continuation) {
        return this.remoteDataSource.topupDriverBalance(jSONObject, continuation);
    }

    /**
     * This is the map form with a flag, and it reaches a different remote call than the flagless
     * overload.
     */
    public Object createBook(HashMap<String, Object> hashMap, boolean z, Continuation<? super BookResponse> continuation) {
        return this.remoteDataSource.acceptJob(hashMap, z, continuation);
    }

    public void resetLocalStore(Context context) {
        this.localDataSource.resetDatabase(context);
    }

    public String getCountryCode() {
        return this.localDataSource.getRegionCode();
    }

    public ArrayList<ServiceItem> getSelectedServices() {
        return this.localDataSource.getServicesTypes();
    }

    public Object verifyOtp(String str, int i, String str2, Continuation<? super OtpResponse> continuation) {
        return this.remoteDataSource.getRouteDetail(str, i, str2, continuation);
    }

    public boolean isBookAccepted(String str) {
        return this.localDataSource.hasVehicle(str);
    }

    public boolean isBackgroundLocationEnabled() {
        return this.localDataSource.isDeviceLocked();
    }

    public Object postLocation(HashMap<String, Object> hashMap, Continuation<Object> continuation) {
        return this.remoteDataSource.trackNotify(hashMap, continuation);
    }

    /**
     * This is the JSONObject form with a flag. It takes the same flag as the map version but
     * reaches a third remote call.
     */
    public Object createBook(JSONObject jSONObject, boolean z, Continuation<? super BookResponse> continuation) {
        return this.remoteDataSource.acceptJobRequest(jSONObject, z, continuation);
    }

    public Object postRating(JSONObject jSONObject, Continuation<Object> continuation) {
        return this.remoteDataSource.complete(jSONObject, continuation);
    }

    public String getServerName() {
        return this.localDataSource.getLanguageCode();
    }

    public Object getScheduledTrip(HashMap<String, Object> hashMap, Continuation<? super TransactionHistoryResponse> continuation) {
        return this.remoteDataSource.getListTransactionHistory(hashMap, continuation);
    }

    public Object getOutstationTrip(JSONObject jSONObject, Continuation<? super OutstationTrip> continuation) {
        return this.remoteDataSource.getSOSPhoneNumber(jSONObject, continuation);
    }

    public boolean isTripEnded(String str) {
        return this.localDataSource.hasVehicleClass(str);
    }

    public boolean isAutoAcceptEnabled() {
        return this.localDataSource.isCashOutEnabled();
    }

    /**
     * Five Strings are forwarded in order. The types do not enforce the order.
     */
    public Object signUp(String str, String str2, String str3, String str4, String str5, Continuation<? super SignUpResponse> continuation) {
        return this.remoteDataSource.translate(str, str2, str3, str4, str5, continuation);
    }

    public Object createTrip(HashMap<String, Object> hashMap, Continuation<? super Trip> continuation) {
        return this.remoteDataSource.acceptTrip(hashMap, continuation);
    }

    /**
     * Forwards only to the remote source. The local store is not written here, so getServer and
     * isServerSet keep reading whatever the local store already holds.
     */
    public void setServer(String str) {
        this.remoteDataSource.setEndPoint(str);
    }

    /**
     * Reads the local store through a different call than getServer. It is not affected by
     * setServer, which writes only to the remote source.
     */
    public boolean isServerSet() {
        return this.localDataSource.isNotificationsOn();
    }

    public List<Trip> getTripsPage(int i, int i2) {
        return this.localDataSource.getTrips(i, i2);
    }

    public String getVersionName() {
        return this.localDataSource.getVersionName();
    }

    public boolean isMessageRead(String str) {
        return this.localDataSource.hasVehicleType(str);
    }

    public boolean isBusy() {
        return this.localDataSource.isMost();
    }

    public boolean isTripSeen(String str) {
        return this.localDataSource.isVehicleAvailable(str);
    }

    public void setGeneralSettings(Settings.General general) {
        this.localDataSource.setAccessSettings(general);
    }

    public Object fetchBook(JSONObject jSONObject, Continuation<? super CreditTokenResponse> continuation) {
        return this.remoteDataSource.createCreditToken(jSONObject, continuation);
    }

    public String getServerLocation() {
        return this.localDataSource.getUserSuffix();
    }

    public Object fetchTrips(int i, int i2, String str, int i3, Continuation<? super List<Trip>> continuation) {
        return this.remoteDataSource.getListTripsOfRoute(i, i2, str, i3, continuation);
    }

    public String getClientId() {
        return this.localDataSource.getDeviceId();
    }

    public boolean isBookCancelled(String str) {
        return this.localDataSource.isVehicleActive(str);
    }

    public boolean isSurgeEnabled() {
        return this.localDataSource.isUserVerified();
    }

    public void setAdditionalServices(ArrayList<ServiceItem> arrayList) {
        this.localDataSource.setAdditionalServices(arrayList);
    }

    public void setAppConfig(AppConfig appConfig) {
        this.localDataSource.saveDeviceInfo(appConfig);
    }

    public void removeGroup(String str) {
        this.localDataSource.removeGroup(str);
    }

    public DeviceInfo getDeviceInfo() {
        return this.localDataSource.getDriverStatus();
    }

    /**
     * getCachedBookDetail has the same signature but reads through a different local call.
     */
    public BookDetail getBookDetail(String str) {
        return this.localDataSource.getLocation(str);
    }

    public String getClientSecret() {
        return this.localDataSource.getOsVersion();
    }

    public boolean isOnboardingDone() {
        return this.localDataSource.isUpdateRequired();
    }

    public boolean isNewTripAlertOn() {
        return this.localDataSource.isSignedUp();
    }

    public void setLoggedIn(boolean z) {
        this.localDataSource.setSound(z);
    }

    public void setJobs(ArrayList<String> arrayList, List<Book> list, Location location) {
        this.localDataSource.saveJobLocations(arrayList, list, location);
    }

    public void removeTrip(String str) {
        this.localDataSource.removeTrip(str);
    }

    public String getSignUpUrl() {
        return this.localDataSource.getUserCode();
    }

    public BookDetail getCachedBookDetail(String str) {
        return this.localDataSource.getLastLocation(str);
    }

    public String getReportServer() {
        return this.localDataSource.getPushToken();
    }

    public boolean isZoneSelected(String str) {
        return this.localDataSource.hasCapability(str);
    }

    public Object joinQueue(JSONObject jSONObject, Continuation<? super JoinQueueResponse> continuation) {
        return this.remoteDataSource.joinQueue(jSONObject, continuation);
    }

    public void setAvatar(String str) {
        this.localDataSource.saveAvatar(str);
    }

    public void removeMessage(String str) {
        this.localDataSource.removeDevice(str);
    }

    public void clearBookMessages(String str) {
        this.localDataSource.removeLocation(str);
    }

    public String getLanguageCode() {
        return this.localDataSource.getUserPhone();
    }

    public ArrayList<String> getZones() {
        return this.localDataSource.getZones();
    }

    public String getPassword() {
        return this.localDataSource.getRegion();
    }

    public boolean isTrackingEnabled() {
        return this.localDataSource.isDebugMode();
    }

    /**
     * Unlike the other setters, this returns the store's boolean result. Discarding it drops the
     * only outcome this method reports.
     */
    public boolean updateOnlineState(boolean z) {
        return this.localDataSource.isValidForVerification(z);
    }

    public Object getSettlement(HashMap<String, Object> hashMap, Continuation<? super SettlementResponse> continuation) {
        return this.remoteDataSource.updateBankingInfo(hashMap, continuation);
    }

    public void setSmsCode(SmsCodeResult smsCodeResult) {
        this.localDataSource.saveDeviceConfig(smsCodeResult);
    }

    public Object getJob(JSONObject jSONObject, Continuation<? super JobResponse> continuation) {
        return this.remoteDataSource.deleteListCreditToken(jSONObject, continuation);
    }

    public Object getInviteInfo(HashMap<String, Object> hashMap, Continuation<? super InviteInfo> continuation) {
        return this.remoteDataSource.getEarning(hashMap, continuation);
    }

    public ArrayList<NewsItem> getNews() {
        return this.localDataSource.getPromos();
    }

    public ArrayList<NotificationItem> getNotificationItems() {
        return this.localDataSource.getServiceZones();
    }

    public boolean isQueueEnabled() {
        return this.localDataSource.isReceiptEnabled();
    }

    public Object getQueueStatus(JSONObject jSONObject, Continuation<? super QueueStatus> continuation) {
        return this.remoteDataSource.leaveQueue(jSONObject, continuation);
    }

    public void setTripLocal(String str, boolean z, List<String> list) {
        this.localDataSource.setBookIds(str, z, list);
    }

    public Object updateProfile(HashMap<String, Object> hashMap, Continuation<Object> continuation) {
        return this.remoteDataSource.addContact(hashMap, continuation);
    }

    /**
     * This acts on the local store only. clearRemoteState is a separate call.
     */
    public void clearLocalState() {
        this.localDataSource.clearSession();
    }

    public boolean isRecordingOn() {
        return this.localDataSource.isDarkModeEnabled();
    }

    public int getVersionCode() {
        return this.localDataSource.getUserVersion();
    }

    public Object getRefreshToken(HashMap<String, Object> hashMap, Continuation<? super RefreshTokenResponse> continuation) {
        return this.remoteDataSource.getSettingMarketPlace(hashMap, continuation);
    }

    public boolean isAppVisible() {
        return this.localDataSource.isSignatureRequired();
    }

    /**
     * This is a remote fetch. Nothing here saves the fetched list; getChatMessagesLocal reads the
     * stored one, and saveChatMessages is a separate call.
     */
    public Object getChatMessages(String str, Continuation<? super List<ChatMessage>> continuation) {
        return this.remoteDataSource.loadMessage(str, continuation);
    }

    public Object getCompanyIds(HashMap<String, Object> hashMap, Continuation<Object> continuation) {
        return this.remoteDataSource.updateContact(hashMap, continuation);
    }

    public Object getDriverStatus(JSONObject jSONObject, Continuation<? super SignatureResponse> continuation) {
        return this.remoteDataSource.addSignature(jSONObject, continuation);
    }

    public Object getCardList(JSONObject jSONObject, Continuation<Object> continuation) {
        return this.remoteDataSource.deleteListInbox(jSONObject, continuation);
    }

    public boolean isLocationEnabled() {
        return this.localDataSource.isIncomingRequestEnabled();
    }

    public int getAppLaunchCount() {
        return this.localDataSource.getSessionCount();
    }

    public Object getReceiptInfo(HashMap<String, Object> hashMap, Continuation<? super ReceiptInfo> continuation) {
        return this.remoteDataSource.getSettlementReport(hashMap, continuation);
    }

    public boolean isInBackground() {
        return this.localDataSource.hasBooks();
    }

    public Object getZoneInfo(String str, Continuation<? super ZoneDetail> continuation) {
        return this.remoteDataSource.getLogLevel(str, continuation);
    }

    public void setCurrency(Currency currency) {
        this.localDataSource.saveCurrency(currency);
    }

    public void setDriverInfo(DriverInfo driverInfo) {
        this.localDataSource.saveDriverInfo(driverInfo);
    }

    public void removeBookLocal(String str) {
        this.localDataSource.removeReceipt(str);
    }

    public Settings.Features getFeatures() {
        return this.localDataSource.getFeatureSetting();
    }

    public Object getTripsState(JSONObject jSONObject, Continuation<Object> continuation) {
        return this.remoteDataSource.getTokenMapProvider(jSONObject, continuation);
    }

    public ZoneInfo getCurrentZone() {
        return this.localDataSource.getVehicleSettings();
    }

    public boolean isHeatMapEnabled() {
        return this.localDataSource.hasVehicles();
    }

    /**
     * Unlike the other remote methods, this one returns nothing and reports only through the
     * callback. The server value comes from the local store and is pushed to the remote source on
     * every call, whatever getDeviceKey returns at that moment, null included.
     */
    public void sendQuery(JSONObject jSONObject, RemoteQuery.Callback callback) {
        // Re-applies the stored server before the query is sent.
        setServer(getDeviceKey());
        // Keep this after the setServer call so the query is issued only once the server has been
        // pushed.
        this.remoteDataSource.login(jSONObject, callback);
    }

    public Object postMessage(JSONObject jSONObject, Continuation<? super MessageResponse> continuation) {
        return this.remoteDataSource.updateBDestination(jSONObject, continuation);
    }

    @Override
    public void saveTrip(Trip trip) {
        this.localDataSource.saveTrip(trip);
    }

    /**
     * This is separate from setBookingCount(boolean, int). The two-argument form does not route
     * here.
     */
    public void setBookingCount(int i) {
        this.localDataSource.setMaxTrips(i);
    }

    public void saveTripList(HashMap<Long, Double> hashMap) {
        this.localDataSource.saveRates(hashMap);
    }

    public String[] getPermissions() {
        return this.localDataSource.getVehicleIds();
    }

    public boolean isLoginRequired() {
        return this.localDataSource.isTaxEnabled();
    }

    public Object getRouteStops(HashMap<String, Object> hashMap, Continuation<? super RouteStops> continuation) {
        return this.remoteDataSource.getShortLinkShare(hashMap, continuation);
    }

    public boolean isGpsOn() {
        return this.localDataSource.isSessionValid();
    }

    public Object getLegacyInfo(JSONObject jSONObject, Continuation<Object> continuation) {
        return this.remoteDataSource.logout(jSONObject, continuation);
    }

    public void setTripAddress(String str, TripAddress td2) {
        this.localDataSource.setBookDetail(str, td2);
    }

    @Override
    public boolean isBiddingEnabled() {
        return this.localDataSource.isBiddingEnabled();
    }

    public void setBookDelayed(int i) {
        this.localDataSource.setRvsLimit(i);
    }

    /**
     * getCarInfo also returns BookList from a JSONObject, through a different remote call.
     */
    public Object getWaitingBook(JSONObject jSONObject, Continuation<? super BookList> continuation) {
        return this.remoteDataSource.deliveryCollect(jSONObject, continuation);
    }

    public Object getBookMarketPlace(HashMap<String, Object> hashMap, Continuation<? super Settings.FaceMaskAuth> continuation) {
        return this.remoteDataSource.getFaceMaskAuthSetting(hashMap, continuation);
    }

    public boolean isOnline() {
        return this.localDataSource.isVehicleRegistered();
    }

    public boolean isChatEnabled() {
        return this.localDataSource.isCompanyInfoShown();
    }

    /**
     * This returns a boolean synchronously from the remote source, unlike the remote methods that
     * take a continuation.
     */
    public boolean syncRemote() {
        return this.remoteDataSource.isConnected();
    }

    public boolean isStatusUpdated(String str) {
        return this.localDataSource.isVehicleAssigned(str);
    }

    public Object getRideInfo(JSONObject jSONObject, Continuation<Object> continuation) {
        return this.remoteDataSource.updateDeviceToken(jSONObject, continuation);
    }

    /**
     * Read from the local store. sendQuery feeds this value straight back into setServer, so what
     * is returned here is what the remote source receives before each query.
     */
    @Override
    public String getDeviceKey() {
        return this.localDataSource.getDeviceKey();
    }

    public void setBookList(List<Book> list, String str) {
        this.localDataSource.saveBooks(list, str);
    }

    public Object getAcceptedBook(JSONObject jSONObject, Continuation<? super AcceptedBook> continuation) {
        return this.remoteDataSource.deliveryComplete(jSONObject, continuation);
    }

    public Settings.FaceMaskAuth getFaceMaskAuth() {
        return this.localDataSource.getFaceMaskAuth();
    }

    public boolean isVehicleSet() {
        return this.localDataSource.isCallCenterEnabled();
    }

    public boolean isPrivacyAccepted() {
        return this.localDataSource.isStreetSharingEnabled();
    }

    public boolean isZoneValid(String str) {
        return this.localDataSource.hasLicense(str);
    }

    public int getZoneIndex(String str) {
        return this.localDataSource.getVehicleIndex(str);
    }

    public Object getCashWallet(HashMap<String, Object> hashMap, Continuation<? super CashWallet> continuation) {
        return this.remoteDataSource.updateDispatchAssociate(hashMap, continuation);
    }

    @Override
    public List<Book> getTripBooksByStatus(String str, Trip.TripStatus tripStatus) {
        return this.localDataSource.getTripBooksByStatus(str, tripStatus);
    }

    public void setBookListLocal(List<BookGroup> list) {
        this.localDataSource.saveBookingDetails(list);
    }

    public Object getCarInfo(JSONObject jSONObject, Continuation<? super BookList> continuation) {
        return this.remoteDataSource.deliveryDeliver(jSONObject, continuation);
    }

    public String[] getTokens() {
        return this.localDataSource.getZoneCodes();
    }

    public String getAccessToken() {
        return this.localDataSource.getTimeZone();
    }

    public boolean isLanguageSet() {
        return this.localDataSource.isAirportEnabled();
    }

    public boolean isBankLinked() {
        return this.localDataSource.isRvsEnabled();
    }

    /**
     * getPassengerDetails returns the same type through a different remote call.
     */
    public Object getPassengerInfo(JSONObject jSONObject, Continuation<? super PassengerInfo> continuation) {
        return this.remoteDataSource.noShow(jSONObject, continuation);
    }

    public void setBookHidden(String str, boolean z) {
        this.localDataSource.setBookVisible(str, z);
    }

    @Override
    public void setBookPriority(String str, int i) {
        this.localDataSource.setBookPriority(str, i);
    }

    public void setTripsLocal(List<Trip> list) {
        this.localDataSource.saveTrips(list);
    }

    public boolean isTripStored(String str) {
        return this.localDataSource.isVehicleEnabled(str);
    }

    public String getFcmToken() {
        return this.localDataSource.getMapProvider();
    }

    /**
     * The return type is a boxed Double. If the store returns null, unboxing it into a double
     * throws NullPointerException.
     */
    public Double getLatitude() {
        return this.localDataSource.getPriceMultiplier();
    }

    public boolean isFirstTrip() {
        return this.localDataSource.isFareEditable();
    }

    public boolean isPhoneVerified() {
        return this.localDataSource.isFirstMaskFaceVerify();
    }

    public Object getCarList(JSONObject jSONObject, Continuation<Object> continuation) {
        return this.remoteDataSource.deny(jSONObject, continuation);
    }

    public Object postFeedback(HashMap<String, Object> hashMap, Continuation<Object> continuation) {
        return this.remoteDataSource.updateDriverLocation(hashMap, continuation);
    }

    @Override
    public boolean hasBookInStatus(String str, int i) {
        return this.localDataSource.hasBookInStatus(str, i);
    }

    public void addChatMessage(ChatMessage chatMessage, String str) {
        this.localDataSource.saveMessage(chatMessage, str);
    }

    /**
     * This acts on the remote source only. No local state is touched here.
     */
    public void disconnect() {
        this.remoteDataSource.clearSession();
    }

    public Object postVerification(JSONObject jSONObject, Continuation<? super FleetInfoResponse> continuation) {
        return this.remoteDataSource.getFleetInfo(jSONObject, continuation);
    }

    public List<PaymentMethod> getAvailablePaymentMethods() {
        return this.localDataSource.getCurrencyOptions();
    }

    public boolean isEmailVerified() {
        return this.localDataSource.isPromoEnabled();
    }

    public boolean isDocumentsUploaded() {
        return this.localDataSource.isNavigationEnabled();
    }

    /**
     * This is the batch form: a list of maps sent in one call. postLocation sends a single map and
     * postLocationUpdate sends a JSONObject, each through its own remote call.
     */
    public Object postLocations(ArrayList<HashMap<String, Object>> arrayList, Continuation<Object> continuation) {
        return this.remoteDataSource.denyBooking(arrayList, continuation);
    }

    public Object postDocument(JSONObject jSONObject, Continuation<Object> continuation) {
        return this.remoteDataSource.sendLocationUpdate(jSONObject, continuation);
    }

    @Override
    public int getDistanceUnit() {
        return this.localDataSource.getDistanceUnit();
    }

    public void saveChatMessages(List<ChatMessage> list) {
        this.localDataSource.saveChatMessages(list);
    }

    public Object postTripEvent(JSONObject jSONObject, Continuation<Object> continuation) {
        return this.remoteDataSource.driverCancel(jSONObject, continuation);
    }

    /**
     * getFleetCodeCheck also yields FleetInfoResponse, but it takes more arguments and reaches a
     * different remote call.
     */
    public Object getFleetInfo(String str, String str2, Continuation<? super FleetInfoResponse> continuation) {
        return this.remoteDataSource.getFleetInfoById(str, str2, continuation);
    }

    public long getLastSyncTime() {
        return this.localDataSource.getLastSyncTime();
    }

    public String getEmail() {
        return this.localDataSource.getDeviceModel();
    }

    public boolean isProfileComplete() {
        return this.localDataSource.isUserActive();
    }

    public Object getRouteStopInfo(HashMap<String, Object> hashMap, Continuation<? super RouteStopInfo> continuation) {
        return this.remoteDataSource.offerTrip(hashMap, continuation);
    }

    /**
     * Six Strings in a row are forwarded in order. The compiler cannot catch a reordering, so
     * callers must match the store's parameter order.
     */
    public void saveServerConfig(String str, String str2, String str3, String str4, String str5, String str6) {
        this.localDataSource.saveUserAddress(str, str2, str3, str4, str5, str6);
    }

    @Override
    public void setRvsReady(boolean z) {
        this.localDataSource.setRvsReady(z);
    }

    public void setSoundEnabled(boolean z) {
        this.localDataSource.setRegistered(z);
    }

    public Object getEarnings(HashMap<String, Object> hashMap, Continuation<? super ReferralResult> continuation) {
        return this.remoteDataSource.editReferralCode(hashMap, continuation);
    }

    public String getDeviceId() {
        return this.localDataSource.getDeviceDisplayName();
    }

    public int getRadius() {
        return this.localDataSource.getSelectedIndex();
    }

    public Settings.Wallet getWalletSettings() {
        return this.localDataSource.getPaymentInfo();
    }

    public boolean isWalletVisible() {
        return this.localDataSource.isWalletEnabled();
    }

    public Object postUpload(JSONObject jSONObject, Continuation<? super UploadResponse> continuation) {
        return this.remoteDataSource.arriveBooking(jSONObject, continuation);
    }

    public void setEmail(String str) {
        this.localDataSource.saveEmail(str);
    }

    @Override
    public void saveBook(Book book) {
        this.localDataSource.saveBook(book);
    }

    public void setCards(List<PaymentCard> list) {
        this.localDataSource.saveCards(list);
    }

    public boolean isBookStored(String str) {
        return this.localDataSource.consumeFirstFaceMaskWarning(str);
    }

    public String[] getZoneIds() {
        return this.localDataSource.getFleetCodes();
    }

    public Object searchAddress(String str, String str2, Continuation<? super SearchResponse> continuation) {
        return this.remoteDataSource.getMenu(str, str2, continuation);
    }

    public Settings.Zone getZoneSettings() {
        return this.localDataSource.getDriverSettings();
    }

    public boolean isGroupJoined(String str) {
        return this.localDataSource.hasVehicleFeature(str);
    }

    public Object postReport(HashMap<String, Object> hashMap, Continuation<Object> continuation) {
        return this.remoteDataSource.otherApps(hashMap, continuation);
    }

    public void setTripAddresses(String str, List<TripAddress> list) {
        this.localDataSource.setBookDetails(str, list);
    }

    @Override
    public void setGroupBookStatus(String str, int i) {
        this.localDataSource.setGroupBookStatus(str, i);
    }

    public void setPhoneNumber(String str, String str2) {
        this.localDataSource.savePhoneNumber(str, str2);
    }

    public boolean isMessageSaved(String str) {
        return this.localDataSource.isVehicleBlocked(str);
    }

    public Object getExtraCharges(JSONObject jSONObject, Continuation<? super ExtraChargeResponse> continuation) {
        return this.remoteDataSource.getFlightInfo(jSONObject, continuation);
    }

    public Object getReport(HashMap<String, Object> hashMap, Continuation<? super ReportResponse> continuation) {
        return this.remoteDataSource.getMenuDetail(hashMap, continuation);
    }

    public BookGroup getCurrentGroup() {
        return this.localDataSource.getBookingDetail();
    }

    public boolean isGroupFull(String str) {
        return this.localDataSource.hasVehicleOption(str);
    }

    public Object cancelTrip(JSONObject jSONObject, Continuation<Object> continuation) {
        return this.remoteDataSource.requestChangePaymentMethod(jSONObject, continuation);
    }

    public void clearZones() {
        this.localDataSource.clearUserSession();
    }

    @Override
    public int getTime() {
        return this.localDataSource.getTime();
    }

    public void setRadius(int i) {
        this.localDataSource.setRetries(i);
    }

    public Settings.General getGeneralSettings() {
        return this.localDataSource.getAccessSettings();
    }

    public boolean isNightMode() {
        return this.localDataSource.isTipEnabled();
    }

    public ArrayList<ChatMessage> getChatMessagesLocal(String str) {
        return this.localDataSource.getBookMessages(str);
    }

    public Trip getCurrentTrip() {
        return this.localDataSource.getTrip();
    }

    public boolean isCallEnabled() {
        return this.localDataSource.isVehicleFree();
    }

    public Object updateStatus(HashMap<String, Object> hashMap, Continuation<Object> continuation) {
        return this.remoteDataSource.pushLanguage(hashMap, continuation);
    }

    public Object updateUserProfile(HashMap<String, Object> hashMap, String str, Continuation<? super UserProfile> continuation) {
        return this.remoteDataSource.updateKeyReferralEdited(hashMap, str, continuation);
    }

    @Override
    public Trip getTripById(String str) {
        return this.localDataSource.getTripById(str);
    }

    public void setVehicleNumber(String str) {
        this.localDataSource.setPhoneNumber(str);
    }

    public Object getDailyReport(HashMap<String, Object> hashMap, Continuation<? super DailyReport> continuation) {
        return this.remoteDataSource.getAboutSetting(hashMap, continuation);
    }

    public Settings.Incentive getIncentive() {
        return this.localDataSource.getCompanySettings();
    }

    public FleetInfo getFleet() {
        return this.localDataSource.getPaymentMethod();
    }

    public int getRatingCount() {
        return this.localDataSource.getVehicleCount();
    }

    public boolean isBookRated(String str) {
        return this.localDataSource.hasRole(str);
    }

    public Object postLocationUpdate(JSONObject jSONObject, Continuation<Object> continuation) {
        return this.remoteDataSource.readInbox(jSONObject, continuation);
    }

    public void clearFleet() {
        this.localDataSource.saveLastTimeVerified();
    }

    @Override
    public void setVehicleCount(int i) {
        this.localDataSource.setVehicleCount(i);
    }

    public Object endTrip(JSONObject jSONObject, Continuation<? super EndTripResponse> continuation) {
        return this.remoteDataSource.addWaypoint(jSONObject, continuation);
    }

    public String getCity() {
        return this.localDataSource.getAddress();
    }

    public int getBookLimit() {
        return this.localDataSource.getVersionCode();
    }

    public int getWaitingTime() {
        return this.localDataSource.getBooksCount();
    }

    public String getReferralCode() {
        return this.localDataSource.getUserName();
    }

    public boolean isReferralEnabled() {
        return this.localDataSource.isVehicleShared();
    }

    public Object postArrived(JSONObject jSONObject, Continuation<Object> continuation) {
        return this.remoteDataSource.received(jSONObject, continuation);
    }

    public void setZones(ArrayList<String> arrayList) {
        this.localDataSource.setZones(arrayList);
    }

    @Override
    public String getFleetId() {
        return this.localDataSource.getFleetId();
    }

    /**
     * Thirteen values are forwarded positionally, in the same order. Most are Strings, so a
     * swapped pair still compiles and reaches the store in the wrong position. The Boolean is
     * boxed and may be passed on as null.
     */
    public void setServerSettings(String server, String serverName, String fleetId, int i, Boolean bool,
            String newServerLocation, String newServerReport, String client_id, String client_secret, String signUp,
            String str, String str2, String str3) {
        this.localDataSource.saveServerConfig(server, serverName, fleetId, i, bool, newServerLocation, newServerReport, client_id,
                client_secret, signUp, str, str2, str3);
    }

    public int getLastVersionCode() {
        return this.localDataSource.getRadius();
    }

    public ArrayList<CountryItem> getCountries() {
        return this.localDataSource.getRvsList();
    }

    public int getMaxDistance() {
        return this.localDataSource.getGroupDetailCount();
    }

    public String getCompanyLogo() {
        return this.localDataSource.getVehiclePlate();
    }

    public boolean isShowTutorial() {
        return this.localDataSource.isVehicleInService();
    }

    public Object postStartTrip(JSONObject jSONObject, Continuation<Object> continuation) {
        return this.remoteDataSource.receivedMP(jSONObject, continuation);
    }

    public void setMessageStatus(String str, int i) {
        this.localDataSource.setMessageState(str, i);
    }

    @Override
    public void removeBook(String str) {
        this.localDataSource.removeBook(str);
    }

    /**
     * Seven Strings are forwarded in order, with the same reordering hazard as saveServerConfig.
     */
    public void saveUserInfo(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.localDataSource.saveCompanyInfo(str, str2, str3, str4, str5, str6, str7);
    }

    public boolean isPasswordSet() {
        return this.localDataSource.isShortTripEnabled();
    }

    public int getTripTimeout() {
        return this.localDataSource.getRequestTimeout();
    }

    public int getRefreshInterval() {
        return this.localDataSource.getTripsCount();
    }

    public boolean isDocumentExpired() {
        return this.localDataSource.isVehicleValid();
    }

    public boolean isMessageTranslated(String str) {
        return this.localDataSource.isVehicleConnected(str);
    }

    /**
     * This is the remote counterpart of clearLocalState. Neither calls the other, so clearing one
     * side leaves the other as it was.
     */
    public void clearRemoteState() {
        this.remoteDataSource.refreshToken();
    }

    public Object postExpense(JSONObject jSONObject, Continuation<Object> continuation) {
        return this.remoteDataSource.updateOnTheWayDistance(jSONObject, continuation);
    }

    @Override
    public boolean isDispatchEnabled() {
        return this.localDataSource.isDispatchEnabled();
    }

    public void setLocation(Location location) {
        this.localDataSource.saveRouteLocation(location);
    }

    public boolean isTermsAccepted() {
        return this.localDataSource.isSupported();
    }

    public String getMapKey() {
        return this.localDataSource.getPhone();
    }

    public String getTimeZone() {
        return this.localDataSource.getDeviceCode();
    }

    public Object getStatusCheck(HashMap<String, Object> hashMap, Continuation<? super StatusCheck> continuation) {
        return this.remoteDataSource.getStreetSharingETA(hashMap, continuation);
    }

    public boolean isQueueVisible() {
        return this.localDataSource.isVehicleReady();
    }

    public Object postShift(HashMap<String, Object> hashMap, Continuation<Object> continuation) {
        return this.remoteDataSource.removeBankProfile(hashMap, continuation);
    }

    public void setPassword(String str) {
        this.localDataSource.setPassword(str);
    }

    @Override
    public void addMessage(ChatMessage chatMessage, String str) {
        this.localDataSource.addMessage(chatMessage, str);
    }

    public void setPickupLocation(Location location, String str) {
        this.localDataSource.saveLocation(location, str);
    }

    public List<PaymentMethod> getPaymentOptions() {
        return this.localDataSource.getCurrencies();
    }

    public Object getBookGroup(HashMap<String, Object> hashMap, Continuation<? super BookGroup> continuation) {
        return this.remoteDataSource.getGroupBookingDetail(hashMap, continuation);
    }

    public StatusSetting getStatusSetting() {
        return this.localDataSource.getVehicleOperation();
    }

    public String getVehicleModel() {
        return this.localDataSource.getVehicleModel();
    }

    public boolean isTollEnabled() {
        return this.localDataSource.isExtraEnabled();
    }

    public Object postTransferRequest(HashMap<String, Object> hashMap, Continuation<Object> continuation) {
        return this.remoteDataSource.removeContact(hashMap, continuation);
    }

    public void setShowMessageWelcome(boolean z) {
        this.localDataSource.setNotified(z);
    }

    @Override
    public Book getBook(String str) {
        return this.localDataSource.getBook(str);
    }

    public void setDropLocation(Location location, String str) {
        this.localDataSource.saveLastLocation(location, str);
    }

    public List<CancelReason> getCancelReasonsLocal() {
        return this.localDataSource.getMessages();
    }

    public Object getRatings(HashMap<String, Object> hashMap, Continuation<? super RatingResponse> continuation) {
        return this.remoteDataSource.getHeatMapsLocation(hashMap, continuation);
    }

    public String getAvatar() {
        return this.localDataSource.getDisplayName();
    }

    public int getOnlineMinutes() {
        return this.localDataSource.getAppVersionCode();
    }

    public boolean isAvailable() {
        return this.localDataSource.isTechFeeEnabled();
    }

    public Object getAvailability(HashMap<String, Object> hashMap, Continuation<? super AvailabilityResponse> continuation) {
        return this.remoteDataSource.resetPassword(hashMap, continuation);
    }

    public Object fetchNews(String str, Continuation<? super NewsResponse> continuation) {
        return this.remoteDataSource.setVehicle(str, continuation);
    }

    @Override
    public int getDecimalPlaces() {
        return this.localDataSource.getDecimalPlaces();
    }

    public void setUsername(String str) {
        this.localDataSource.setUsername(str);
    }

    public long getBookCreatedAt(String str) {
        return this.localDataSource.getBookTime(str);
    }

    public boolean isRoundingEnabled() {
        return this.localDataSource.isSosEnabled();
    }

    public Settings.Support getSupportSettings() {
        return this.localDataSource.getShiftSetting();
    }

    public SupportInfo getSupportInfo() {
        return this.localDataSource.getDeviceSettings();
    }

    public boolean isMainActive() {
        return this.localDataSource.hasUnsyncedBooks();
    }

    public Settings.Entry getSetting(String str) {
        return this.localDataSource.getSubscription(str);
    }

    public void setBookPayment(String str, BookPayment bookPayment) {
        this.localDataSource.setBookAmount(str, bookPayment);
    }

    @Override
    public int getMaxPassengers() {
        return this.localDataSource.getMaxPassengers();
    }

    public void setVehicle(Vehicle vehicle) {
        this.localDataSource.saveVehicle(vehicle);
    }

    public CompanyInfo getCompanyInfo() {
        return this.localDataSource.getRideMeta();
    }

    public String getSupportPhone() {
        return this.localDataSource.getLastError();
    }

    public PaymentCard getCard(String str) {
        return this.localDataSource.getCardData(str);
    }

    public String[] getCarTypes() {
        return this.localDataSource.getPairedDevices();
    }

    public boolean isLocationMocked() {
        return this.localDataSource.isDeviceTrusted();
    }

    public void setFaceMaskAuth(Settings.FaceMaskAuth faceMaskAuth) {
        this.localDataSource.setFaceMaskAuth(faceMaskAuth);
    }

    public void setUserProfile(UserProfile userProfile) {
        this.localDataSource.saveReferral(userProfile);
    }

    @Override
    public String getCurrencySymbol() {
        return this.localDataSource.getCurrencySymbol();
    }

    public Object fetchUnreadCount(Continuation<? super Integer> continuation) {
        return this.remoteDataSource.bookIn(continuation);
    }

    public Object getOffers(HashMap<String, Object> hashMap, Continuation<? super List<OfferItem>> continuation) {
        return this.remoteDataSource.getBanners(hashMap, continuation);
    }

    public Object checkFleetCode(String str, Continuation<? super FleetCodeResponse> continuation) {
        return this.remoteDataSource.getInboxDetail(str, continuation);
    }

    public String[] getDocumentTypes() {
        return this.localDataSource.getServerUrls();
    }

    public String getBankAccount() {
        return this.localDataSource.getAuthKey();
    }

    public boolean isAutoLogin() {
        return this.localDataSource.isSmsEnabled();
    }

    public void setAppStatus(int i) {
        this.localDataSource.setLoginAttempts(i);
    }

    public void setBookServices(String str, ArrayList<BookService> arrayList) {
        this.localDataSource.setBookServices(str, arrayList);
    }

    @Override
    public void updateTrip(Trip trip) {
        this.localDataSource.updateTrip(trip);
    }

    public Object markNotificationsRead(int i, Continuation<? super Integer> continuation) {
        return this.remoteDataSource.bookOff(i, continuation);
    }

    public Object getOrders(HashMap<String, Object> hashMap, Continuation<? super OrderHistory> continuation) {
        return this.remoteDataSource.getBonusTopUp(hashMap, continuation);
    }

    public Object getHistory(HashMap<String, Object> hashMap, Continuation<? super HistoryResponse> continuation) {
        return this.remoteDataSource.getInboxUnread(hashMap, continuation);
    }

    public Settings.Tax getTaxSettings() {
        return this.localDataSource.getRateSettings();
    }

    public int getSelectedLanguage() {
        return this.localDataSource.getBookingLimit();
    }

    public boolean isPoolEnabled() {
        return this.localDataSource.isAutoAssign();
    }

    public Object searchPlacesByName(String str, String str2, Continuation<? super List<PlaceResult>> continuation) {
        return this.remoteDataSource.searchRoute(str, str2, continuation);
    }

    public void setSelectedServices(ArrayList<ServiceItem> arrayList) {
        this.localDataSource.setServicesTypes(arrayList);
    }

    @Override
    public boolean isChannelEnabled(String str) {
        return this.localDataSource.isChannelEnabled(str);
    }

    public Object getPassengerDetails(JSONObject jSONObject, Continuation<? super PassengerInfo> continuation) {
        return this.remoteDataSource.cabHailing(jSONObject, continuation);
    }

    public Object getShift(HashMap<String, Object> hashMap, Continuation<? super ShiftResponse> continuation) {
        return this.remoteDataSource.getBook(hashMap, continuation);
    }

    public boolean isFaceVerificationRequired() {
        return this.localDataSource.isRatingEnabled();
    }

    /**
     * The same boxed Double rule as getLatitude applies: a null result throws on unboxing.
     */
    public Double getLongitude() {
        return this.localDataSource.getBaseFare();
    }

    public BookDetail getCurrentBookDetail() {
        return this.localDataSource.getRate();
    }

    public boolean isIntercityEnabled() {
        return this.localDataSource.isCashEnabled();
    }

    public Object postTripLog(JSONObject jSONObject, Continuation<Object> continuation) {
        return this.remoteDataSource.sendMailApp(jSONObject, continuation);
    }

    /**
     * The Integer may be null and is forwarded unchanged. Both booleans are primitives.
     */
    public void setBookFlags(String str, boolean z, Integer num, boolean z2) {
        this.localDataSource.updateBookPrice(str, z, num, z2);
    }

    @Override
    public void setRequestState(TripInfo tripInfo) {
        this.localDataSource.setRequestState(tripInfo);
    }

    public Object updateTopUpSettings(HashMap<String, Object> hashMap, Continuation<? super TopUpSettings> continuation) {
        return this.remoteDataSource.callChauffeurETA(hashMap, continuation);
    }

    public AppConfig getAppConfig() {
        return this.localDataSource.getDeviceInfo();
    }

    public Object getInvoice(String str, Continuation<? super InvoiceResponse> continuation) {
        return this.remoteDataSource.getIntercityZoneName(str, continuation);
    }

    public String getSessionKey(boolean z) {
        return this.localDataSource.getRoutePath(z);
    }

    public VehicleType getVehicleType() {
        return this.localDataSource.getFleetInfo();
    }

    public boolean isRentalEnabled() {
        return this.localDataSource.isFirstLaunch();
    }

    public Object sendChatMessage(JSONObject jSONObject, Continuation<? super ChatMessage> continuation) {
        return this.remoteDataSource.sendChat(jSONObject, continuation);
    }

    public void setBookRating(String str, int i) {
        this.localDataSource.setBookStatus(str, i);
    }

    @Override
    public boolean isMapEnabled() {
        return this.localDataSource.isMapEnabled();
    }

    /**
     * postPayment returns the same PaymentResponse through a different remote call.
     */
    public Object getPaymentDetails(JSONObject jSONObject, Continuation<? super PaymentResponse> continuation) {
        return this.remoteDataSource.drop(jSONObject, continuation);
    }

    public Object getVehicles(HashMap<String, Object> hashMap, Continuation<? super VehicleResponse> continuation) {
        return this.remoteDataSource.getBookingMarketPlace(hashMap, continuation);
    }

    public int getMapType() {
        return this.localDataSource.getMaxJobs();
    }

    public String getRefreshTokenValue() {
        return this.localDataSource.getVehicleLabel();
    }

    public boolean isBackgroundAllowed() {
        return this.localDataSource.isPickupEnabled();
    }

    public boolean isDeliveryEnabled() {
        return this.localDataSource.isFirstRunDone();
    }

    public Object postDocuments(HashMap<String, Object> hashMap, Continuation<Object> continuation) {
        return this.remoteDataSource.sendSms(hashMap, continuation);
    }

    public void setGroupSeats(String str, int i) {
        this.localDataSource.setGroupStatus(str, i);
    }

    @Override
    public boolean updateBook(Book book) {
        return this.localDataSource.updateBook(book);
    }

    public Object getOffer(JSONObject jSONObject, Continuation<? super OfferResponse> continuation) {
        return this.remoteDataSource.dropExtraDestination(jSONObject, continuation);
    }

    /**
     * This has the same signature as fetchTripDetails but reaches a different remote call.
     */
    public Object fetchTrip(String str, Continuation<? super Trip> continuation) {
        return this.remoteDataSource.getBookingsFinished(str, continuation);
    }

    public Settings.Tracking getTrackingSettings() {
        return this.localDataSource.getLimitSetting();
    }

    public int getTripDuration() {
        return this.localDataSource.getTimeoutSeconds();
    }

    public String getSessionId() {
        return this.localDataSource.getVehicleSerial();
    }

    public boolean isScheduleEnabled() {
        return this.localDataSource.isWaitTimeEnabled();
    }

    /**
     * This takes a Gson JsonElement, while the other request methods take an org.json JSONObject
     * or a HashMap. The two JSON types are not interchangeable.
     */
    public Object sendEvent(JsonElement jsonElement, Continuation<? super retrofit2.Response<Void>> continuation) {
        return this.remoteDataSource.sendTrackOnline(jsonElement, continuation);
    }

    public void setTripStep(String str, int i) {
        this.localDataSource.setTripStatus(str, i);
    }
}
