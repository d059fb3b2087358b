/*
 * Gives callers one injected entry point to two data sources: a local store that holds flags,
 * settings, books, trips, messages and cached server values, and a remote source for network calls
 * and the socket. Every method except sendQuery makes exactly one call on one of the two fields,
 * with its arguments unchanged, and returns that call's result. Nothing is cached, checked,
 * retried or caught here, so nulls and exceptions from either source reach the caller as they are.
 * Methods that take a Continuation follow the Kotlin suspend convention; the others return
 * whatever the source returns. The delegate call, not the public method name, decides which stored
 * value or endpoint is reached.
 */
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

@Singleton
public final class DataRepositoryImpl implements DataRepository {
    /**
     * Public and final: other classes can read the store directly and bypass this facade, but no
     * one can replace it after construction.
     */
    public final SqlPersistentStore localDataSource;

    /**
     * Receives every call that takes a Continuation, plus the socket event accessor, the endpoint
     * set by setServer and the callback-style login used by sendQuery.
     */
    public final RemoteDataSource remoteDataSource;

    /**
     * Neither argument is checked. A null source surfaces only as a NullPointerException on the
     * first method that uses that field.
     */
    @Inject
    public DataRepositoryImpl(SqlPersistentStore localDataSource, RemoteDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public void saveBookNote(String bookId, String note) {
        // A synchronous write on the caller's thread. Whether the book must already exist, and
        // what a null note does, is left entirely to the store.
        this.localDataSource.saveBookNote(bookId, note);
    }

    public Object pickup(JSONObject jsonObject, Continuation<? super PickupResponse> continuation) {
        // This uses the Kotlin suspend convention. The returned Object is either the finished
        // PickupResponse or the suspension marker, and in the second case the result arrives later
        // through the continuation. All other Continuation methods below work the same way.
        return this.remoteDataSource.pickup(jsonObject, continuation);
    }

    public boolean isTripCached() {
        // The answer comes from the store's isTollEnabled. This class's own isTollEnabled reads a
        // different store call, isExtraEnabled, so the two are not interchangeable.
        return this.localDataSource.isTollEnabled();
    }

    public double getDistanceTo(String bookId) {
        // The return type is a primitive double, so a caller never receives null from this path.
        return this.localDataSource.getDistance(bookId);
    }

    public TripInfo getTripInfo() {
        // Reads the store's request state. The matching writes are setRequestState and
        // updateRequestState in this class, which reach the store methods of the same names.
        return this.localDataSource.getRequestState();
    }

    public Object fetchTripDetails(String id, Continuation<? super Trip> continuation) {
        // fetchTrip and createTrip also produce a Trip, but they reach different remote calls
        // (getBookingsFinished and acceptTrip), so choose by the endpoint needed.
        return this.remoteDataSource.getTripDetail(id, continuation);
    }

    public boolean isCompanyInfoLoaded() {
        return this.localDataSource.isCardEnabled();
    }

    public void resetFlags() {
        // Calls the store's resetDevice with no arguments. clearLocalState, clearZones and
        // clearChatLocal each reach a different store call, so the method picked decides what is
        // wiped.
        this.localDataSource.resetDevice();
    }

    public Object updateStatusSetting(HashMap<String, Object> queries, Continuation<? super StatusSetting> continuation) {
        // The map is forwarded unchanged. HashMap allows a null key and null values, so any
        // filtering of those is up to the remote source.
        return this.remoteDataSource.updateStatusSetting(queries, continuation);
    }

    @Override
    public void saveUserStatus(String status) {
        this.localDataSource.saveUserStatus(status);
    }

    public Object getTopUpSettings(HashMap<String, Object> queries, Continuation<? super TopUpSettings> continuation) {
        // Reaches the remote callStreetETA. updateTopUpSettings returns the same TopUpSettings
        // type through callChauffeurETA, so only the remote call differs between them.
        return this.remoteDataSource.callStreetETA(queries, continuation);
    }

    public boolean isFirstLaunch() {
        // The store's isParkingEnabled supplies the answer. The store's own isFirstLaunch is
        // reached through isRentalEnabled instead.
        return this.localDataSource.isParkingEnabled();
    }

    public ArrayList<ServiceItem> getAdditionalServicesList() {
        // Read counterpart of setAdditionalServices. getSelectedServices and setSelectedServices
        // use the store's services-types calls, which are a separate list.
        return this.localDataSource.getAdditionalServices();
    }

    public Object postDriverInfo(JSONObject body, Continuation<Object> continuation) {
        // Continuation<Object> gives the result no static type. Callers must cast it, and a wrong
        // cast fails only at run time with a ClassCastException.
        return this.remoteDataSource.getPosition(body, continuation);
    }

    public String getLastSavedLocation() {
        return this.localDataSource.getFleetLogo();
    }

    public boolean isShowMessageWelcome() {
        // This does not read back what setShowMessageWelcome writes: that method calls the store's
        // setNotified, and the store's consumeShowMessageWelcome is reached through isTripActive.
        return this.localDataSource.isCouponEnabled();
    }

    public void setBookLastSeen(String bookId, long time) {
        // The long is passed without unit conversion. getBookCreatedAt reads a book's time through
        // the store's getBookTime, a separate call.
        this.localDataSource.setBookTimestamp(bookId, time);
    }

    public void setFaceVerifyFlag(boolean online) {
        // Writes the store's online status. setVehicleOnline writes a different store flag, and
        // isOnline reads isVehicleRegistered, so neither reads this value back.
        this.localDataSource.setOnlineStatus(online);
    }

    @Override
    public DriverInfo getDriverInfo() {
        // Read half of the driver-info pair; setDriverInfo stores a new value through the store's
        // saveDriverInfo.
        return this.localDataSource.getDriverInfo();
    }

    public Object getCheckDriverBalance(JSONObject jsonObject, Continuation<Object> continuation) {
        // Reaches the remote doCancel, and getDriverBalance reaches sos. The two balance-named
        // methods hit different endpoints and both return untyped results.
        return this.remoteDataSource.doCancel(jsonObject, continuation);
    }

    public Object getBookingsList(JSONObject data, Continuation<? super List<BookingItem>> continuation) {
        // The wildcard Continuation<? super List<BookingItem>> also accepts a continuation typed
        // for a wider type, such as Continuation<Object> or Continuation<Collection<BookingItem>>.
        return this.remoteDataSource.retrieveCars(data, continuation);
    }

    public List<Book> getBookingsOfGroup(String groupId) {
        // Books for a group id. getBookingsOfTrip does the same for a trip id through
        // getTripBooks, and getTripBooksByStatus narrows trip books further by status.
        return this.localDataSource.getGroupBooks(groupId);
    }

    public Receipt getBookingDetail(String bookId) {
        // Reads the stored receipt for the book. saveReceipt writes receipts and removeBookLocal
        // deletes one through the store's removeReceipt.
        return this.localDataSource.getReceipt(bookId);
    }

    public Object getReferUser(JSONObject queries, Continuation<? super UploadResponse> continuation) {
        // UploadResponse is also what postUpload returns, but through the remote arriveBooking, so
        // the two results come from different endpoints.
        return this.remoteDataSource.noShowCountDown(queries, continuation);
    }

    public boolean isDarkModeOn() {
        return this.localDataSource.isSurchargeEnabled();
    }

    public void setStatus(boolean enabled) {
        // Writes the store's dark-mode flag. The matching read, isDarkModeEnabled, is reached
        // through isRecordingOn, not through isDarkModeOn.
        this.localDataSource.setDarkModeEnabled(enabled);
    }

    public void setMessageTranslated(String messageId, int status) {
        // Reaches the store's setMessageStatus. This class's own setMessageStatus calls
        // setMessageState instead, so the two message-status setters write through different store
        // calls.
        this.localDataSource.setMessageStatus(messageId, status);
    }

    @Override
    public void setVehicleOnline(boolean isOnline) {
        this.localDataSource.setVehicleOnline(isOnline);
    }

    public Object postArrival(JSONObject params, Continuation<? super ArrivalResponse> continuation) {
        // The arrival parameters go to the remote cancelTripIntercity; the ArrivalResponse type
        // comes from that call.
        return this.remoteDataSource.cancelTripIntercity(params, continuation);
    }

    public Object getBankingStatus(HashMap<String, Object> queries, Continuation<? super BankingStatus> continuation) {
        return this.remoteDataSource.checkBankingStatus(queries, continuation);
    }

    public List<Book> getBookingsOfTrip(String tripId) {
        // Trip-scoped variant of getBookingsOfGroup; see also getTripBooksByStatus for the same
        // list filtered by a TripStatus.
        return this.localDataSource.getTripBooks(tripId);
    }

    public Object getTripsOfRoute(HashMap<String, Object> queries, Continuation<? super TripsOfRoute> continuation) {
        // getTripsOfRoute, getRouteTrips and fetchTrips all ask about trips on a route, each
        // through a different remote call with a different argument shape.
        return this.remoteDataSource.getReceipt(queries, continuation);
    }

    public String getSessionToken() {
        return this.localDataSource.getUserKey();
    }

    public boolean isSignUpDone() {
        // Every call reaches the store again, so any effect the store's consume call has on its
        // stored state happens on each call.
        return this.localDataSource.consumeShowHeatMapsInstruction();
    }

    public boolean isLoggedIn(String vehicleId) {
        // A per-vehicle query; the vehicle id is passed unchanged and a null id is handled, or
        // not, by the store.
        return this.localDataSource.isVehicleLocked(vehicleId);
    }

    public void setMessageTranslation(String messageId, TranslatedMessage translatedMessage) {
        // Stores a whole TranslatedMessage under the message id. setMessageTranslated, despite its
        // similar wording, writes an int status through a different store call.
        this.localDataSource.saveTranslatedMessage(messageId, translatedMessage);
    }

    @Override
    public String getFleetName() {
        return this.localDataSource.getFleetName();
    }

    public Object getPickupInfo(JSONObject params, Continuation<? super PickupInfo> continuation) {
        return this.remoteDataSource.changePassword(params, continuation);
    }

    public Object getOrderHistory(HashMap<String, Object> queries, Continuation<? super OrderHistory> continuation) {
        // getOrders returns the same OrderHistory type but through the remote getBonusTopUp, so
        // results from the two can differ for the same queries.
        return this.remoteDataSource.getCashWalletInfo(queries, continuation);
    }

    public List<Book> getBooksPage(int limit, int offset) {
        // Both ints pass through in the same order without checks, so a call with the two swapped,
        // such as (40, 20) instead of (20, 40), still compiles and is sent as is.
        return this.localDataSource.getBooks(limit, offset);
    }

    public Object postPayment(JSONObject body, Continuation<? super PaymentResponse> continuation) {
        // getPaymentDetails also yields a PaymentResponse, but it comes from the remote drop
        // instead of referUser.
        return this.remoteDataSource.referUser(body, continuation);
    }

    public HashMap<String, String> getHeaders() {
        // No copy is made here; whether edits to the returned map reach stored data depends on the
        // store.
        return this.localDataSource.getUserAttributes();
    }

    public boolean isTripActive() {
        // Like the other consume-based reads, this reaches the store on every call with nothing
        // remembered here.
        return this.localDataSource.consumeShowMessageWelcome();
    }

    public Object getDriverBalance(JSONObject params, Continuation<Object> continuation) {
        return this.remoteDataSource.sos(params, continuation);
    }

    public void setTripStatus(String tripId, Trip.TripStatus status) {
        // Takes a TripStatus and writes through setTripStatusCode. setTripStep takes a plain int
        // and writes through the store's setTripStatus, so both setters change trip status through
        // different store calls.
        this.localDataSource.setTripStatusCode(tripId, status);
    }

    @Override
    public List<Book> getAllBooks() {
        // Returns every stored book in one list. getBooksPage is the limit-and-offset alternative
        // for large stores.
        return this.localDataSource.getAllBooks();
    }

    public Object getTripsOfBooking(JSONObject params, boolean isSocket, Continuation<? super BookingTrips> continuation) {
        // The isSocket flag is forwarded untouched to checkDriverBalance; this class gives it no
        // meaning of its own.
        return this.remoteDataSource.checkDriverBalance(params, isSocket, continuation);
    }

    public CurrencyInfo getCurrency() {
        // Returns CurrencyInfo from getSettingsMeta. setCurrency writes a Currency through
        // saveCurrency, and getDefaultCurrency reads getSelectedCurrency, so the three touch
        // different store calls.
        return this.localDataSource.getSettingsMeta();
    }

    public Object getMyTrips(JSONObject main, Continuation<? super MyTripsResponse> continuation) {
        return this.remoteDataSource.getMyTrips(main, continuation);
    }

    public IncentiveSettings getIncentiveSettings() {
        // Returns IncentiveSettings, while getIncentive returns Settings.Incentive from the
        // store's getCompanySettings. These are two types from two store calls.
        return this.localDataSource.getIncentiveSettings();
    }

    public String getCompanyName() {
        // Reads the store's fleet code; the stored fleet name comes from getFleetName instead.
        return this.localDataSource.getFleetCode();
    }

    public boolean isSoundEnabled() {
        // The flag comes from the store's isSharingEnabled. setSoundEnabled writes setRegistered
        // and setLoggedIn writes setSound, so neither write is read back here.
        return this.localDataSource.isSharingEnabled();
    }

    public Object getFleetBooking(HashMap<String, Object> queries, Continuation<? super EligibilityResponse> continuation) {
        return this.remoteDataSource.startGroupBookings(queries, continuation);
    }

    public Object getSearchResults(JSONObject data, Continuation<? super EditProfileResponse> continuation) {
        // The remote updateProfile is reached here. This class's own updateProfile calls the
        // remote addContact.
        return this.remoteDataSource.updateProfile(data, continuation);
    }

    @Override
    public void updateBookState(String bookId, Integer state, int reason) {
        // The boxed Integer state can be null and is forwarded as null. The int reason cannot be
        // null.
        this.localDataSource.updateBookState(bookId, state, reason);
    }

    public Object getNotifications(HashMap<String, Object> queries, Continuation<? super TransactionHistoryResponse> continuation) {
        // getScheduledTrip returns the same TransactionHistoryResponse type through
        // getListTransactionHistory, so callers can share handling code but not endpoints.
        return this.remoteDataSource.getCashWalletHistory(queries, continuation);
    }

    public Object getWalletInfo(HashMap<String, Object> queries, Continuation<? super WalletInfo> continuation) {
        return this.remoteDataSource.getWalletBalance(queries, continuation);
    }

    public Object getCancelReasons(JSONObject main, Continuation<? super ListCardResponse> continuation) {
        // The remote card list backs this call. Stored cancel reasons come from
        // getCancelReasonsLocal through the store's getMessages.
        return this.remoteDataSource.getListCard(main, continuation);
    }

    public String getVehicleNumber() {
        // The matching write is not setVehicleNumber, which goes to the store's setPhoneNumber.
        return this.localDataSource.getAppVersion();
    }

    public String getDriverName() {
        // The store's getCountryCode is reached here. This class's getCountryCode reads
        // getRegionCode instead.
        return this.localDataSource.getCountryCode();
    }

    public boolean isAuthenticated() {
        return this.localDataSource.isDeviceActivated();
    }

    public Object getPaymentInfo(JSONObject params, Continuation<? super TicketResponse> continuation) {
        return this.remoteDataSource.startTrip(params, continuation);
    }

    public Object getSettlementIds(MultipartBody.Part part, RequestBody description, Continuation<? super List<String>> continuation) {
        // Takes an OkHttp multipart part plus a RequestBody description, both passed unchanged to
        // uploadDeliveryImage. getCashbackTopUp has the same argument shape but calls
        // uploadImageChat.
        return this.remoteDataSource.uploadDeliveryImage(part, description, continuation);
    }

    @Override
    public void clearUser() {
        this.localDataSource.clearUser();
    }

    public Object getFleetCodeCheck(String envUrl, String fleetCode, String codeCountry, Location location, String appName, Continuation<? super FleetInfoResponse> continuation) {
        // Several adjacent String parameters share one type, so swapping any two compiles and is
        // sent unchanged; only the position decides which value the remote source receives.
        return this.remoteDataSource.checkFleetCode(envUrl, fleetCode, codeCountry, location, appName, continuation);
    }

    public Object getSmsCode(String appId, Continuation<? super SmsCodeResult> continuation) {
        // The fetched SmsCodeResult is not stored here; setSmsCode persists one through the
        // store's saveDeviceConfig when a caller chooses to.
        return this.remoteDataSource.getConfigRemote(appId, continuation);
    }

    public Object getIntercityCheck(Continuation<? super CashWallet> continuation) {
        // Takes no request data, only the continuation. getCashWallet returns the same CashWallet
        // type but sends a query map to updateDispatchAssociate.
        return this.remoteDataSource.getListDispatchAssociate(continuation);
    }

    public Object getReferralInfo(HashMap<String, Object> queries, Continuation<? super ReferralHistory> continuation) {
        return this.remoteDataSource.getReferralHistoryNew(queries, continuation);
    }

    public Object getProfileImage(String body, Continuation<? super ProfileImage> continuation) {
        // The single String argument goes to getDefaultTopUpValue as is, with no encoding or
        // trimming here.
        return this.remoteDataSource.getDefaultTopUpValue(body, continuation);
    }

    public boolean isBookMarked() {
        return this.localDataSource.consumeShowToolTip();
    }

    public void resetChat(String bookId) {
        // A synchronous remote call that returns nothing; any failure inside selectBook reaches
        // the caller as an exception.
        this.remoteDataSource.selectBook(bookId);
    }

    public Object getRouteTrips(HashMap<String, Object> queries, Continuation<? super RouteTrips> continuation) {
        return this.remoteDataSource.uploadDocumentStripe(queries, continuation);
    }

    @Override
    public void saveReceipt(Receipt receipt) {
        this.localDataSource.saveReceipt(receipt);
    }

    public Object getGroupStatus(Continuation<? super GroupStatus> continuation) {
        // refreshGroupStatus produces the same GroupStatus through checkIntercityInList. Neither
        // result is written to the local store here.
        return this.remoteDataSource.checkIntercity(continuation);
    }

    public boolean isCashEnabled() {
        // Reads isAutoAcceptEnabled from the store. This class's isAutoAcceptEnabled reads
        // isCashOutEnabled, and isIntercityEnabled reads the store's isCashEnabled.
        return this.localDataSource.isAutoAcceptEnabled();
    }

    public Object getRouteList(JSONObject body, Continuation<? super ArrayList<RouteItem>> continuation) {
        return this.remoteDataSource.getDocuments(body, continuation);
    }

    public UserProfile getUserProfile() {
        // Read half of a pair with setUserProfile; the store calls are getReferral and
        // saveReferral.
        return this.localDataSource.getReferral();
    }

    public Vehicle getVehicle() {
        // Returns the store's active vehicle. setVehicle writes through saveVehicle, while
        // fetchNews, despite sending a vehicle id, only reaches the remote setVehicle.
        return this.localDataSource.getActiveVehicle();
    }

    public boolean isPaymentEnabled() {
        return this.localDataSource.consumeShowToolTipAvailable();
    }

    public Object getCashbackInfo(JSONObject params, Continuation<? super CashbackInfo> continuation) {
        return this.remoteDataSource.startTripIntercity(params, continuation);
    }

    public Object getCashbackTopUp(MultipartBody.Part part, RequestBody requestBody, Continuation<? super List<String>> continuation) {
        // Same multipart shape as getSettlementIds but sent to uploadImageChat.
        return this.remoteDataSource.uploadImageChat(part, requestBody, continuation);
    }

    @Override
    public void removeGroupBooking(String groupId) {
        // Reaches removeGroupBooking. removeGroup reaches the store's removeGroup, a separate call
        // with the same String id argument.
        this.localDataSource.removeGroupBooking(groupId);
    }

    public Object refreshGroupStatus(Continuation<? super GroupStatus> continuation) {
        return this.remoteDataSource.checkIntercityInList(continuation);
    }

    public Object getAppVersion(Continuation<? super AppVersion> continuation) {
        return this.remoteDataSource.getContacts(continuation);
    }

    public List<BookGroup> getBookGroups(int limit, int offset) {
        // Paged like getBooksPage, limit first. setBookListLocal writes the same kind of data
        // through saveBookingDetails, and clearTripLocal clears it with clearBookingDetails.
        return this.localDataSource.getBookingDetails(limit, offset);
    }

    public Object getJourney(HashMap<String, Object> queries, Continuation<? super ReferralReportResponse> continuation) {
        return this.remoteDataSource.getReferralReport(queries, continuation);
    }

    public boolean hasDeviceToken() {
        return this.localDataSource.isVehicleSelected();
    }

    public boolean isVibrationEnabled() {
        return this.localDataSource.consumeShowToolTipFilter();
    }

    public Object postTransfer(JSONObject params, Continuation<? super TransferResponse> continuation) {
        return this.remoteDataSource.streetSharing(params, continuation);
    }

    public Object uploadProfilePhoto(MultipartBody.Part part, Continuation<? super UploadPhotoResponse> continuation) {
        // Sends only the multipart part, with no description body, unlike the two other upload
        // methods here.
        return this.remoteDataSource.verifyFaceMask(part, continuation);
    }

    @Override
    public void updateRequestState(boolean reset, String bookId, String driverReject) {
        // The reset flag, book id and rejection string pass through unchanged; what reset clears
        // is decided by the store.
        this.localDataSource.updateRequestState(reset, bookId, driverReject);
    }

    public Object getTicketInfo(HashMap<String, Object> queries, Continuation<? super TicketInfo> continuation) {
        return this.remoteDataSource.checkRequiredFields(queries, continuation);
    }

    public Object login(String fleetId, String promo, String code, String server, Continuation<? super SocialMediaData> continuation) {
        // Four String parameters in a row; their order must match the remote
        // getContentShareReferral exactly, since no names travel with the values.
        return this.remoteDataSource.getContentShareReferral(fleetId, promo, code, server, continuation);
    }

    public Object getGoals(HashMap<String, Object> queries, Continuation<? super GoalResponse> continuation) {
        return this.remoteDataSource.getListInbox(queries, continuation);
    }

    public int getAppStatus() {
        // Reads the store's getRetries, the value that setRadius writes through setRetries.
        // setAppStatus writes a different store call, setLoginAttempts.
        return this.localDataSource.getRetries();
    }

    public String getPhoneNumber() {
        return this.localDataSource.getFleetPhone();
    }

    public boolean isNotificationEnabled() {
        return this.localDataSource.consumeShowToolTipMessages();
    }

    public SocketConnection.Events getConnection() {
        // A synchronous remote accessor; the returned events object comes straight from
        // socketEvents with no wrapping.
        return this.remoteDataSource.socketEvents();
    }

    public Object getTransactions(HashMap<String, Object> queries, Continuation<? super TransactionsResponse> continuation) {
        return this.remoteDataSource.withdraw(queries, continuation);
    }

    @Override
    public void setIncomingRequest(boolean isRegister, int incomingRequest) {
        this.localDataSource.setIncomingRequest(isRegister, incomingRequest);
    }

    public void initLocalStore(Context context) {
        // Hands the Context to the store's logout. resetLocalStore passes one to resetDatabase,
        // and these are the only two methods here that take a Context.
        this.localDataSource.logout(context);
    }

    public List<Currency> getCurrencies() {
        // Both getCurrencies and getCurrencyOptions return List<Currency>, from the store's
        // getFleetList and getCurrencyRates respectively.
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

    public Object getTripInfoRemote(JSONObject params, Continuation<? super TripSummary> continuation) {
        return this.remoteDataSource.getTicketDetail(params, continuation);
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
        // Read half of the card list; setCards replaces it through saveCards, and getCard looks up
        // one card by id through getCardData.
        return this.localDataSource.getCards();
    }

    public boolean isWalletEnabled() {
        // Calls the store's consumeRemindRunBackground. The store's isWalletEnabled is reached
        // through isWalletVisible.
        return this.localDataSource.consumeRemindRunBackground();
    }

    public Object getPayments(HashMap<String, Object> queries, Continuation<? super PaymentsResponse> continuation) {
        return this.remoteDataSource.getClientSecret(queries, continuation);
    }

    public boolean isTripPaused() {
        // Reads the store's isChatEnabled. This class's isChatEnabled reads isCompanyInfoShown
        // instead.
        return this.localDataSource.isChatEnabled();
    }

    public Object postSubscription(HashMap<String, Object> queries, Continuation<? super SubscriptionResponse> continuation) {
        return this.remoteDataSource.topUpForPax(queries, continuation);
    }

    @Override
    public void deleteTrip(String tripId) {
        // Deletes through the store's deleteTrip, while removeTrip reaches the store's removeTrip.
        // The two are separate store calls with the same argument.
        this.localDataSource.deleteTrip(tripId);
    }

    public void clearTripLocal() {
        this.localDataSource.clearBookingDetails();
    }

    public Currency getDefaultCurrency() {
        return this.localDataSource.getSelectedCurrency();
    }

    public Object getRideStatus(JSONObject jsonObject, Continuation<? super ArrayList<RideStatus>> continuation) {
        return this.remoteDataSource.getListQueue(jsonObject, continuation);
    }

    public Object getActiveTrips(HashMap<String, Object> queries, Continuation<? super ActiveTrips> continuation) {
        return this.remoteDataSource.getReport(queries, continuation);
    }

    public List<PaymentMethod> getPaymentMethods() {
        // Three methods return List<PaymentMethod>: this one, getAvailablePaymentMethods and
        // getPaymentOptions, backed by getAvailableCurrencies, getCurrencyOptions and
        // getCurrencies.
        return this.localDataSource.getAvailableCurrencies();
    }

    public boolean isQueueJoined() {
        // Reads the store's isQueueEnabled. This class's isQueueEnabled reads isReceiptEnabled.
        return this.localDataSource.isQueueEnabled();
    }

    public Object getSubscriptionPlans(HashMap<String, Object> queries, Continuation<? super TopUpGCashResponse> continuation) {
        return this.remoteDataSource.topUpGCash(queries, continuation);
    }

    public Object createBook(HashMap<String, Object> queries, Continuation<? super BookResponse> continuation) {
        // First of three createBook overloads; this one sends a query map to acceptBooking with no
        // pre flag.
        return this.remoteDataSource.acceptBooking(queries, continuation);
    }

    public void clearChatLocal() {
        this.localDataSource.clearRvs();
    }

    public Object getRequestStatus(HashMap<String, Object> queries, Continuation<? super RequestStatus> continuation) {
        return this.remoteDataSource.getCustomerByPhone(queries, continuation);
    }

    public Object searchPlaces(int page, String type, Continuation<? super List<PlaceResult>> continuation) {
        return this.remoteDataSource.getListRoute(page, type, continuation);
    }

    public Object getFavorites(HashMap<String, Object> queries, Continuation<? super Favorites> continuation) {
        return this.remoteDataSource.getReportSettlement(queries, continuation);
    }

    public kotlin.Pair<String, String> getCredentials() {
        // Returns a kotlin.Pair, read from Java with getFirst and getSecond; nothing here checks
        // either half for null.
        return this.localDataSource.getTranslations();
    }

    public boolean isOnBreak() {
        return this.localDataSource.isMeterEnabled();
    }

    public Object postTopUp(JSONObject params, Continuation<? super TopUpResponse> continuation) {
        return this.remoteDataSource.topupDriverBalance(params, continuation);
    }

    public Object createBook(HashMap<String, Object> queries, boolean isPre, Continuation<? super BookResponse> continuation) {
        // Second overload: the same map plus an isPre flag, sent to acceptJob rather than
        // acceptBooking.
        return this.remoteDataSource.acceptJob(queries, isPre, continuation);
    }

    public void resetLocalStore(Context context) {
        // Passes the Context to the store's resetDatabase; initLocalStore is the other
        // Context-taking method and reaches logout.
        this.localDataSource.resetDatabase(context);
    }

    public String getCountryCode() {
        return this.localDataSource.getRegionCode();
    }

    public ArrayList<ServiceItem> getSelectedServices() {
        return this.localDataSource.getServicesTypes();
    }

    public Object verifyOtp(String id, int number, String tripType, Continuation<? super OtpResponse> continuation) {
        // The int is passed unboxed, so callers cannot send a missing number; the id and trip type
        // Strings may be null.
        return this.remoteDataSource.getRouteDetail(id, number, tripType, continuation);
    }

    public boolean isBookAccepted(String vehicleId) {
        return this.localDataSource.hasVehicle(vehicleId);
    }

    public boolean isBackgroundLocationEnabled() {
        return this.localDataSource.isDeviceLocked();
    }

    public Object postLocation(HashMap<String, Object> queries, Continuation<Object> continuation) {
        return this.remoteDataSource.trackNotify(queries, continuation);
    }

    public Object createBook(JSONObject data, boolean isPre, Continuation<? super BookResponse> continuation) {
        // Third overload, for a JSONObject body sent to acceptJobRequest. A call with a literal
        // null first argument and a boolean does not compile, because both the HashMap and the
        // JSONObject overloads match.
        return this.remoteDataSource.acceptJobRequest(data, isPre, continuation);
    }

    public Object postRating(JSONObject params, Continuation<Object> continuation) {
        return this.remoteDataSource.complete(params, continuation);
    }

    public String getServerName() {
        // The store's getLanguageCode is reached here. This class's getLanguageCode reads
        // getUserPhone instead.
        return this.localDataSource.getLanguageCode();
    }

    public Object getScheduledTrip(HashMap<String, Object> queries, Continuation<? super TransactionHistoryResponse> continuation) {
        return this.remoteDataSource.getListTransactionHistory(queries, continuation);
    }

    public Object getOutstationTrip(JSONObject params, Continuation<? super OutstationTrip> continuation) {
        return this.remoteDataSource.getSOSPhoneNumber(params, continuation);
    }

    public boolean isTripEnded(String vehicleClass) {
        return this.localDataSource.hasVehicleClass(vehicleClass);
    }

    public boolean isAutoAcceptEnabled() {
        return this.localDataSource.isCashOutEnabled();
    }

    public Object signUp(String url, String to, String input, String fleetId, String userId, Continuation<? super SignUpResponse> continuation) {
        // Five positional Strings go to translate in this exact order; a swapped pair compiles and
        // is sent unchanged.
        return this.remoteDataSource.translate(url, to, input, fleetId, userId, continuation);
    }

    public Object createTrip(HashMap<String, Object> queries, Continuation<? super Trip> continuation) {
        return this.remoteDataSource.acceptTrip(queries, continuation);
    }

    public void setServer(String server) {
        // Only the remote source receives the endpoint. Nothing is written to the local store
        // here, and sendQuery calls this method with the stored device key before each login.
        this.remoteDataSource.setEndPoint(server);
    }

    public boolean isServerSet() {
        // Reads the store's isNotificationsOn, so it does not reflect setServer, which only
        // touches the remote source.
        return this.localDataSource.isNotificationsOn();
    }

    public List<Trip> getTripsPage(int limit, int offset) {
        // Paged like getBooksPage, limit first. setTripsLocal writes trips through saveTrips and
        // getAllBooks has no trip counterpart here.
        return this.localDataSource.getTrips(limit, offset);
    }

    public String getVersionName() {
        return this.localDataSource.getVersionName();
    }

    public boolean isMessageRead(String vehicleTypeId) {
        return this.localDataSource.hasVehicleType(vehicleTypeId);
    }

    public boolean isBusy() {
        return this.localDataSource.isMost();
    }

    public boolean isTripSeen(String id) {
        return this.localDataSource.isVehicleAvailable(id);
    }

    public void setGeneralSettings(Settings.General accessSettings) {
        this.localDataSource.setAccessSettings(accessSettings);
    }

    public Object fetchBook(JSONObject main, Continuation<? super CreditTokenResponse> continuation) {
        return this.remoteDataSource.createCreditToken(main, continuation);
    }

    public String getServerLocation() {
        return this.localDataSource.getUserSuffix();
    }

    public Object fetchTrips(int page, int limit, String routeID, int routeNumber, Continuation<? super List<Trip>> continuation) {
        // The order here is page before limit, unlike the local paged reads, which take limit
        // before offset; the route id and route number follow.
        return this.remoteDataSource.getListTripsOfRoute(page, limit, routeID, routeNumber, continuation);
    }

    public String getClientId() {
        // Reads the store's getDeviceId. This class's getDeviceId reads getDeviceDisplayName.
        return this.localDataSource.getDeviceId();
    }

    public boolean isBookCancelled(String id) {
        return this.localDataSource.isVehicleActive(id);
    }

    public boolean isSurgeEnabled() {
        return this.localDataSource.isUserVerified();
    }

    public void setAdditionalServices(ArrayList<ServiceItem> services) {
        this.localDataSource.setAdditionalServices(services);
    }

    public void setAppConfig(AppConfig deviceInfo) {
        // Stores the AppConfig through saveDeviceInfo; getAppConfig reads it back through
        // getDeviceInfo. This class's own getDeviceInfo reads getDriverStatus instead.
        this.localDataSource.saveDeviceInfo(deviceInfo);
    }

    public void removeGroup(String groupId) {
        this.localDataSource.removeGroup(groupId);
    }

    public DeviceInfo getDeviceInfo() {
        return this.localDataSource.getDriverStatus();
    }

    public BookDetail getBookDetail(String bookId) {
        // Reads a book's detail through the store's getLocation. getCachedBookDetail uses
        // getLastLocation and getCurrentBookDetail uses getRate, so the three BookDetail reads
        // come from different store calls.
        return this.localDataSource.getLocation(bookId);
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

    public void setLoggedIn(boolean deviceSound) {
        // The boolean goes to the store's setSound; no login state is set anywhere in this method.
        this.localDataSource.setSound(deviceSound);
    }

    public void setJobs(ArrayList<String> ids, List<Book> jobs, Location location) {
        // The id list and book list are separate arguments. Nothing here checks that their sizes
        // match or that the location is non-null.
        this.localDataSource.saveJobLocations(ids, jobs, location);
    }

    public void removeTrip(String tripId) {
        this.localDataSource.removeTrip(tripId);
    }

    public String getSignUpUrl() {
        return this.localDataSource.getUserCode();
    }

    public BookDetail getCachedBookDetail(String bookId) {
        return this.localDataSource.getLastLocation(bookId);
    }

    public String getReportServer() {
        return this.localDataSource.getPushToken();
    }

    public boolean isZoneSelected(String capability) {
        return this.localDataSource.hasCapability(capability);
    }

    public Object joinQueue(JSONObject data, Continuation<? super JoinQueueResponse> continuation) {
        // getQueueStatus sends a JSONObject to the remote leaveQueue, so the two queue calls hit
        // different endpoints with the same argument type.
        return this.remoteDataSource.joinQueue(data, continuation);
    }

    public void setAvatar(String avatar) {
        // Writes through saveAvatar. getAvatar reads the store's getDisplayName, a different call.
        this.localDataSource.saveAvatar(avatar);
    }

    public void removeMessage(String id) {
        this.localDataSource.removeDevice(id);
    }

    public void clearBookMessages(String bookId) {
        this.localDataSource.removeLocation(bookId);
    }

    public String getLanguageCode() {
        return this.localDataSource.getUserPhone();
    }

    public ArrayList<String> getZones() {
        // Read half of a pair with setZones, which writes through the store's setZones; clearZones
        // reaches clearUserSession instead.
        return this.localDataSource.getZones();
    }

    public String getPassword() {
        return this.localDataSource.getRegion();
    }

    public boolean isTrackingEnabled() {
        return this.localDataSource.isDebugMode();
    }

    public boolean updateOnlineState(boolean allowedWhenReserve) {
        // Returns the store's answer for the given flag; nothing in this method records or changes
        // state.
        return this.localDataSource.isValidForVerification(allowedWhenReserve);
    }

    public Object getSettlement(HashMap<String, Object> queries, Continuation<? super SettlementResponse> continuation) {
        return this.remoteDataSource.updateBankingInfo(queries, continuation);
    }

    public void setSmsCode(SmsCodeResult config) {
        this.localDataSource.saveDeviceConfig(config);
    }

    public Object getJob(JSONObject params, Continuation<? super JobResponse> continuation) {
        return this.remoteDataSource.deleteListCreditToken(params, continuation);
    }

    public Object getInviteInfo(HashMap<String, Object> queries, Continuation<? super InviteInfo> continuation) {
        return this.remoteDataSource.getEarning(queries, continuation);
    }

    public ArrayList<NewsItem> getNews() {
        // Returns the ArrayList from the store's getPromos; no copy is made in this class.
        return this.localDataSource.getPromos();
    }

    public ArrayList<NotificationItem> getNotificationItems() {
        return this.localDataSource.getServiceZones();
    }

    public boolean isQueueEnabled() {
        return this.localDataSource.isReceiptEnabled();
    }

    public Object getQueueStatus(JSONObject data, Continuation<? super QueueStatus> continuation) {
        return this.remoteDataSource.leaveQueue(data, continuation);
    }

    public void setTripLocal(String bookId, boolean isId, List<String> ids) {
        // The book id, the isId flag and the id list are forwarded in this order to setBookIds,
        // with no check that the list is non-empty.
        this.localDataSource.setBookIds(bookId, isId, ids);
    }

    public Object updateProfile(HashMap<String, Object> queries, Continuation<Object> continuation) {
        return this.remoteDataSource.addContact(queries, continuation);
    }

    public void clearLocalState() {
        // Clears the local store's session. disconnect calls clearSession on the remote source, a
        // different object, so one does not clear the other.
        this.localDataSource.clearSession();
    }

    public boolean isRecordingOn() {
        return this.localDataSource.isDarkModeEnabled();
    }

    public int getVersionCode() {
        return this.localDataSource.getUserVersion();
    }

    public Object getRefreshToken(HashMap<String, Object> queries, Continuation<? super RefreshTokenResponse> continuation) {
        // Fetches from the remote getSettingMarketPlace. getRefreshTokenValue reads the store's
        // getVehicleLabel and clearRemoteState calls the remote refreshToken, so the three are
        // unrelated calls.
        return this.remoteDataSource.getSettingMarketPlace(queries, continuation);
    }

    public boolean isAppVisible() {
        return this.localDataSource.isSignatureRequired();
    }

    public Object getChatMessages(String bookId, Continuation<? super List<ChatMessage>> continuation) {
        // A remote fetch that is not saved here; saveChatMessages, addChatMessage and addMessage
        // write messages to the store, and getChatMessagesLocal reads them back by book.
        return this.remoteDataSource.loadMessage(bookId, continuation);
    }

    public Object getCompanyIds(HashMap<String, Object> queries, Continuation<Object> continuation) {
        return this.remoteDataSource.updateContact(queries, continuation);
    }

    public Object getDriverStatus(JSONObject main, Continuation<? super SignatureResponse> continuation) {
        // Calls the remote addSignature. Stored driver status is read through getDeviceInfo, which
        // reaches the store's getDriverStatus.
        return this.remoteDataSource.addSignature(main, continuation);
    }

    public Object getCardList(JSONObject params, Continuation<Object> continuation) {
        return this.remoteDataSource.deleteListInbox(params, continuation);
    }

    public boolean isLocationEnabled() {
        return this.localDataSource.isIncomingRequestEnabled();
    }

    public int getAppLaunchCount() {
        return this.localDataSource.getSessionCount();
    }

    public Object getReceiptInfo(HashMap<String, Object> queries, Continuation<? super ReceiptInfo> continuation) {
        return this.remoteDataSource.getSettlementReport(queries, continuation);
    }

    public boolean isInBackground() {
        // Reads the store's hasBooks. isMainActive reads a separate store call, hasUnsyncedBooks.
        return this.localDataSource.hasBooks();
    }

    public Object getZoneInfo(String env, Continuation<? super ZoneDetail> continuation) {
        return this.remoteDataSource.getLogLevel(env, continuation);
    }

    public void setCurrency(Currency currency) {
        this.localDataSource.saveCurrency(currency);
    }

    public void setDriverInfo(DriverInfo driverInfo) {
        this.localDataSource.saveDriverInfo(driverInfo);
    }

    public void removeBookLocal(String bookId) {
        this.localDataSource.removeReceipt(bookId);
    }

    public Settings.Features getFeatures() {
        return this.localDataSource.getFeatureSetting();
    }

    public Object getTripsState(JSONObject params, Continuation<Object> continuation) {
        return this.remoteDataSource.getTokenMapProvider(params, continuation);
    }

    public ZoneInfo getCurrentZone() {
        return this.localDataSource.getVehicleSettings();
    }

    public boolean isHeatMapEnabled() {
        // Reads the store's hasVehicles. The store's isHeatMapEnabled is reached through
        // isTripMatched.
        return this.localDataSource.hasVehicles();
    }

    /**
     * Unlike the other remote methods, this one returns nothing and reports only through the
     * callback. The server value comes from the local store and is pushed to the remote source on
     * every call, whatever getDeviceKey returns at that moment, null included.
     */
    public void sendQuery(JSONObject queries, Callbacks.Listener listener) {
        // Re-applies the stored server before the query is sent.
        setServer(getDeviceKey());
        // The listener is handed to the remote login unchanged; this method adds no success or
        // failure handling of its own.
        this.remoteDataSource.login(queries, listener);
    }

    public Object postMessage(JSONObject params, Continuation<? super MessageResponse> continuation) {
        return this.remoteDataSource.updateBDestination(params, continuation);
    }

    @Override
    public void saveTrip(Trip trip) {
        this.localDataSource.saveTrip(trip);
    }

    public void setBookingCount(int maxTrips) {
        this.localDataSource.setMaxTrips(maxTrips);
    }

    public void saveTripList(HashMap<Long, Double> rates) {
        // Keys are boxed Long, so a caller building the map with an int literal key, such as
        // put(1, 2.0), does not compile.
        this.localDataSource.saveRates(rates);
    }

    public String[] getPermissions() {
        // Returns the String array from the store's getVehicleIds; a null or empty array passes
        // through unchanged.
        return this.localDataSource.getVehicleIds();
    }

    public boolean isLoginRequired() {
        return this.localDataSource.isTaxEnabled();
    }

    public Object getRouteStops(HashMap<String, Object> queries, Continuation<? super RouteStops> continuation) {
        return this.remoteDataSource.getShortLinkShare(queries, continuation);
    }

    public boolean isGpsOn() {
        return this.localDataSource.isSessionValid();
    }

    public Object getLegacyInfo(JSONObject queries, Continuation<Object> continuation) {
        // Calls the remote logout with the given JSONObject; no local session data is cleared by
        // this method.
        return this.remoteDataSource.logout(queries, continuation);
    }

    public void setTripAddress(String bookId, TripAddress detail) {
        this.localDataSource.setBookDetail(bookId, detail);
    }

    @Override
    public boolean isBiddingEnabled() {
        return this.localDataSource.isBiddingEnabled();
    }

    public void setBookDelayed(int limit) {
        // The int goes to the store's setRvsLimit unchanged; getRvsCount reads a separate store
        // value.
        this.localDataSource.setRvsLimit(limit);
    }

    public Object getWaitingBook(JSONObject params, Continuation<? super BookList> continuation) {
        return this.remoteDataSource.deliveryCollect(params, continuation);
    }

    public Object getBookMarketPlace(HashMap<String, Object> queries, Continuation<? super Settings.FaceMaskAuth> continuation) {
        // The fetched setting is not saved here; setFaceMaskAuth stores one locally and
        // getFaceMaskAuth reads it back.
        return this.remoteDataSource.getFaceMaskAuthSetting(queries, continuation);
    }

    public boolean isOnline() {
        return this.localDataSource.isVehicleRegistered();
    }

    public boolean isChatEnabled() {
        return this.localDataSource.isCompanyInfoShown();
    }

    public boolean syncRemote() {
        // Synchronous: it asks the remote source whether it is connected and triggers no sync of
        // its own.
        return this.remoteDataSource.isConnected();
    }

    public boolean isStatusUpdated(String id) {
        return this.localDataSource.isVehicleAssigned(id);
    }

    public Object getRideInfo(JSONObject params, Continuation<Object> continuation) {
        return this.remoteDataSource.updateDeviceToken(params, continuation);
    }

    @Override
    public String getDeviceKey() {
        // Also read by sendQuery, which pushes this value to the remote endpoint before logging
        // in.
        return this.localDataSource.getDeviceKey();
    }

    public void setBookList(List<Book> items, String bookStatus) {
        this.localDataSource.saveBooks(items, bookStatus);
    }

    public Object getAcceptedBook(JSONObject params, Continuation<? super AcceptedBook> continuation) {
        return this.remoteDataSource.deliveryComplete(params, continuation);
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

    public boolean isZoneValid(String license) {
        return this.localDataSource.hasLicense(license);
    }

    public int getZoneIndex(String id) {
        // Returns a primitive int from getVehicleIndex; what an unknown id yields is decided by
        // the store.
        return this.localDataSource.getVehicleIndex(id);
    }

    public Object getCashWallet(HashMap<String, Object> queries, Continuation<? super CashWallet> continuation) {
        return this.remoteDataSource.updateDispatchAssociate(queries, continuation);
    }

    @Override
    public List<Book> getTripBooksByStatus(String tripId, Trip.TripStatus status) {
        return this.localDataSource.getTripBooksByStatus(tripId, status);
    }

    public void setBookListLocal(List<BookGroup> details) {
        this.localDataSource.saveBookingDetails(details);
    }

    public Object getCarInfo(JSONObject params, Continuation<? super BookList> continuation) {
        return this.remoteDataSource.deliveryDeliver(params, continuation);
    }

    public String[] getTokens() {
        // getTokens reads getZoneCodes and getZoneIds reads getFleetCodes; both return String
        // arrays from different store calls.
        return this.localDataSource.getZoneCodes();
    }

    public String getAccessToken() {
        // Reads the store's getTimeZone. This class's getTimeZone reads getDeviceCode.
        return this.localDataSource.getTimeZone();
    }

    public boolean isLanguageSet() {
        return this.localDataSource.isAirportEnabled();
    }

    public boolean isBankLinked() {
        return this.localDataSource.isRvsEnabled();
    }

    public Object getPassengerInfo(JSONObject queries, Continuation<? super PassengerInfo> continuation) {
        // getPassengerDetails returns the same PassengerInfo type through the remote cabHailing.
        return this.remoteDataSource.noShow(queries, continuation);
    }

    public void setBookHidden(String bookId, boolean visible) {
        // The flag is passed unchanged, so true here reaches setBookVisible as true.
        this.localDataSource.setBookVisible(bookId, visible);
    }

    @Override
    public void setBookPriority(String bookId, int priority) {
        this.localDataSource.setBookPriority(bookId, priority);
    }

    public void setTripsLocal(List<Trip> items) {
        this.localDataSource.saveTrips(items);
    }

    public boolean isTripStored(String id) {
        return this.localDataSource.isVehicleEnabled(id);
    }

    public String getFcmToken() {
        return this.localDataSource.getMapProvider();
    }

    public Double getLatitude() {
        // Returns a boxed Double. A caller that assigns it to a primitive double throws
        // NullPointerException if the store returns null; getLongitude has the same rule.
        return this.localDataSource.getPriceMultiplier();
    }

    public boolean isFirstTrip() {
        return this.localDataSource.isFareEditable();
    }

    public boolean isPhoneVerified() {
        return this.localDataSource.isFirstMaskFaceVerify();
    }

    public Object getCarList(JSONObject queries, Continuation<Object> continuation) {
        return this.remoteDataSource.deny(queries, continuation);
    }

    public Object postFeedback(HashMap<String, Object> queries, Continuation<Object> continuation) {
        return this.remoteDataSource.updateDriverLocation(queries, continuation);
    }

    @Override
    public boolean hasBookInStatus(String tripId, int status) {
        // Takes an int status, while getTripBooksByStatus takes a Trip.TripStatus, so the two use
        // different status forms.
        return this.localDataSource.hasBookInStatus(tripId, status);
    }

    public void addChatMessage(ChatMessage message, String bookId) {
        // The message comes first and the book id second, the same order as addMessage, but this
        // one writes through saveMessage rather than addMessage.
        this.localDataSource.saveMessage(message, bookId);
    }

    public void disconnect() {
        // Reaches the remote clearSession, not the local store's clearSession, which is reached
        // through clearLocalState.
        this.remoteDataSource.clearSession();
    }

    public Object postVerification(JSONObject queries, Continuation<? super FleetInfoResponse> continuation) {
        // Three methods return FleetInfoResponse: this one through the remote getFleetInfo,
        // getFleetInfo through getFleetInfoById, and getFleetCodeCheck through checkFleetCode.
        return this.remoteDataSource.getFleetInfo(queries, continuation);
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

    public Object postLocations(ArrayList<HashMap<String, Object>> queries, Continuation<Object> continuation) {
        // Takes a list of query maps rather than one map; the list and its maps go to denyBooking
        // unchanged.
        return this.remoteDataSource.denyBooking(queries, continuation);
    }

    public Object postDocument(JSONObject body, Continuation<Object> continuation) {
        return this.remoteDataSource.sendLocationUpdate(body, continuation);
    }

    @Override
    public int getDistanceUnit() {
        return this.localDataSource.getDistanceUnit();
    }

    public void saveChatMessages(List<ChatMessage> messages) {
        this.localDataSource.saveChatMessages(messages);
    }

    public Object postTripEvent(JSONObject params, Continuation<Object> continuation) {
        return this.remoteDataSource.driverCancel(params, continuation);
    }

    public Object getFleetInfo(String fleetId, String baseUrl, Continuation<? super FleetInfoResponse> continuation) {
        return this.remoteDataSource.getFleetInfoById(fleetId, baseUrl, continuation);
    }

    public long getLastSyncTime() {
        // Returns a primitive long, so no null case reaches the caller.
        return this.localDataSource.getLastSyncTime();
    }

    public String getEmail() {
        return this.localDataSource.getDeviceModel();
    }

    public boolean isProfileComplete() {
        return this.localDataSource.isUserActive();
    }

    public Object getRouteStopInfo(HashMap<String, Object> queries, Continuation<? super RouteStopInfo> continuation) {
        return this.remoteDataSource.offerTrip(queries, continuation);
    }

    public void saveServerConfig(String phone, String state, String city, String address, String email, String referralCode) {
        // Six Strings go to saveUserAddress in this order. The store's saveServerConfig is reached
        // through setServerSettings.
        this.localDataSource.saveUserAddress(phone, state, city, address, email, referralCode);
    }

    @Override
    public void setRvsReady(boolean isReady) {
        this.localDataSource.setRvsReady(isReady);
    }

    public void setSoundEnabled(boolean registered) {
        this.localDataSource.setRegistered(registered);
    }

    public Object getEarnings(HashMap<String, Object> queries, Continuation<? super ReferralResult> continuation) {
        return this.remoteDataSource.editReferralCode(queries, continuation);
    }

    public String getDeviceId() {
        return this.localDataSource.getDeviceDisplayName();
    }

    public int getRadius() {
        return this.localDataSource.getSelectedIndex();
    }

    public Settings.Wallet getWalletSettings() {
        // Reads the store's getPaymentInfo. This class's getPaymentInfo calls the remote
        // startTrip.
        return this.localDataSource.getPaymentInfo();
    }

    public boolean isWalletVisible() {
        return this.localDataSource.isWalletEnabled();
    }

    public Object postUpload(JSONObject main, Continuation<? super UploadResponse> continuation) {
        return this.remoteDataSource.arriveBooking(main, continuation);
    }

    public void setEmail(String email) {
        this.localDataSource.saveEmail(email);
    }

    @Override
    public void saveBook(Book book) {
        // Stores the book. updateBook also writes a book but returns the store's boolean result.
        this.localDataSource.saveBook(book);
    }

    public void setCards(List<PaymentCard> items) {
        this.localDataSource.saveCards(items);
    }

    public boolean isBookStored(String bookId) {
        // Every call reaches the store's consume call with the given book id; nothing here
        // remembers an earlier answer.
        return this.localDataSource.consumeFirstFaceMaskWarning(bookId);
    }

    public String[] getZoneIds() {
        return this.localDataSource.getFleetCodes();
    }

    public Object searchAddress(String menuId, String currencyISO, Continuation<? super SearchResponse> continuation) {
        return this.remoteDataSource.getMenu(menuId, currencyISO, continuation);
    }

    public Settings.Zone getZoneSettings() {
        return this.localDataSource.getDriverSettings();
    }

    public boolean isGroupJoined(String feature) {
        return this.localDataSource.hasVehicleFeature(feature);
    }

    public Object postReport(HashMap<String, Object> queries, Continuation<Object> continuation) {
        return this.remoteDataSource.otherApps(queries, continuation);
    }

    public void setTripAddresses(String bookId, List<TripAddress> details) {
        // Takes a list of addresses for the book; setTripAddress writes a single address through
        // setBookDetail.
        this.localDataSource.setBookDetails(bookId, details);
    }

    @Override
    public void setGroupBookStatus(String groupId, int status) {
        // Reaches setGroupBookStatus. setGroupSeats takes the same String and int arguments but
        // reaches setGroupStatus.
        this.localDataSource.setGroupBookStatus(groupId, status);
    }

    public void setPhoneNumber(String phoneNumber, String country) {
        this.localDataSource.savePhoneNumber(phoneNumber, country);
    }

    public boolean isMessageSaved(String id) {
        return this.localDataSource.isVehicleBlocked(id);
    }

    public Object getExtraCharges(JSONObject main, Continuation<? super ExtraChargeResponse> continuation) {
        return this.remoteDataSource.getFlightInfo(main, continuation);
    }

    public Object getReport(HashMap<String, Object> queries, Continuation<? super ReportResponse> continuation) {
        return this.remoteDataSource.getMenuDetail(queries, continuation);
    }

    public BookGroup getCurrentGroup() {
        return this.localDataSource.getBookingDetail();
    }

    public boolean isGroupFull(String option) {
        return this.localDataSource.hasVehicleOption(option);
    }

    public Object cancelTrip(JSONObject main, Continuation<Object> continuation) {
        // Sends the JSONObject to requestChangePaymentMethod and returns an untyped result through
        // Continuation<Object>.
        return this.remoteDataSource.requestChangePaymentMethod(main, continuation);
    }

    public void clearZones() {
        // Calls the store's clearUserSession; the zone list written by setZones is not named in
        // this call.
        this.localDataSource.clearUserSession();
    }

    @Override
    public int getTime() {
        return this.localDataSource.getTime();
    }

    public void setRadius(int retries) {
        this.localDataSource.setRetries(retries);
    }

    public Settings.General getGeneralSettings() {
        return this.localDataSource.getAccessSettings();
    }

    public boolean isNightMode() {
        return this.localDataSource.isTipEnabled();
    }

    public ArrayList<ChatMessage> getChatMessagesLocal(String bookId) {
        return this.localDataSource.getBookMessages(bookId);
    }

    public Trip getCurrentTrip() {
        // Returns the store's single current trip with no argument; getTripById looks one up by
        // id.
        return this.localDataSource.getTrip();
    }

    public boolean isCallEnabled() {
        return this.localDataSource.isVehicleFree();
    }

    public Object updateStatus(HashMap<String, Object> queries, Continuation<Object> continuation) {
        return this.remoteDataSource.pushLanguage(queries, continuation);
    }

    public Object updateUserProfile(HashMap<String, Object> queries, String server, Continuation<? super UserProfile> continuation) {
        // The returned UserProfile is not stored here; setUserProfile persists one through
        // saveReferral when a caller chooses to.
        return this.remoteDataSource.updateKeyReferralEdited(queries, server, continuation);
    }

    @Override
    public Trip getTripById(String id) {
        return this.localDataSource.getTripById(id);
    }

    public void setVehicleNumber(String number) {
        this.localDataSource.setPhoneNumber(number);
    }

    public Object getDailyReport(HashMap<String, Object> queries, Continuation<? super DailyReport> continuation) {
        return this.remoteDataSource.getAboutSetting(queries, continuation);
    }

    public Settings.Incentive getIncentive() {
        return this.localDataSource.getCompanySettings();
    }

    public FleetInfo getFleet() {
        return this.localDataSource.getPaymentMethod();
    }

    public int getRatingCount() {
        // Reads the store's vehicle count, the value that setVehicleCount writes.
        return this.localDataSource.getVehicleCount();
    }

    public boolean isBookRated(String role) {
        return this.localDataSource.hasRole(role);
    }

    public Object postLocationUpdate(JSONObject main, Continuation<Object> continuation) {
        return this.remoteDataSource.readInbox(main, continuation);
    }

    public void clearFleet() {
        // Despite taking no data, this calls the store's saveLastTimeVerified, which is a write.
        this.localDataSource.saveLastTimeVerified();
    }

    @Override
    public void setVehicleCount(int count) {
        this.localDataSource.setVehicleCount(count);
    }

    public Object endTrip(JSONObject params, Continuation<? super EndTripResponse> continuation) {
        return this.remoteDataSource.addWaypoint(params, continuation);
    }

    public String getCity() {
        return this.localDataSource.getAddress();
    }

    public int getBookLimit() {
        // Reads the store's getVersionCode. This class's getVersionCode reads getUserVersion.
        return this.localDataSource.getVersionCode();
    }

    public int getWaitingTime() {
        return this.localDataSource.getBooksCount();
    }

    public String getReferralCode() {
        // Reads the store's getUserName, the value written through setUsername.
        return this.localDataSource.getUserName();
    }

    public boolean isReferralEnabled() {
        return this.localDataSource.isVehicleShared();
    }

    public Object postArrived(JSONObject main, Continuation<Object> continuation) {
        // postStartTrip sends the same JSONObject shape to receivedMP instead of received.
        return this.remoteDataSource.received(main, continuation);
    }

    public void setZones(ArrayList<String> zones) {
        this.localDataSource.setZones(zones);
    }

    @Override
    public String getFleetId() {
        return this.localDataSource.getFleetId();
    }

    public void setServerSettings(String server, String serverName, String fleetId, int siteId, Boolean isDefault,
            String newServerLocation, String newServerReport, String clientId, String clientSecret, String signUp,
            String mapProvider, String region, String appName) {
        // Thirteen positional arguments, many of them adjacent Strings, so a swapped pair compiles
        // silently. The boxed Boolean isDefault may be null, while the int siteId cannot be.
        this.localDataSource.saveServerConfig(server, serverName, fleetId, siteId, isDefault, newServerLocation, newServerReport, clientId,
                clientSecret, signUp, mapProvider, region, appName);
    }

    public int getLastVersionCode() {
        // Reads the store's getRadius. This class's getRadius reads getSelectedIndex.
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

    public Object postStartTrip(JSONObject main, Continuation<Object> continuation) {
        return this.remoteDataSource.receivedMP(main, continuation);
    }

    public void setMessageStatus(String messageId, int status) {
        this.localDataSource.setMessageState(messageId, status);
    }

    @Override
    public void removeBook(String bookId) {
        this.localDataSource.removeBook(bookId);
    }

    public void saveUserInfo(String id, String name, String image, String app, String banner, String history, String paymentSystem) {
        // Seven Strings go to saveCompanyInfo in this order; getCompanyInfo reads company data
        // back through the store's getRideMeta.
        this.localDataSource.saveCompanyInfo(id, name, image, app, banner, history, paymentSystem);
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

    public boolean isMessageTranslated(String id) {
        return this.localDataSource.isVehicleConnected(id);
    }

    public void clearRemoteState() {
        // Calls the remote refreshToken and returns nothing, so any token result stays inside the
        // remote source.
        this.remoteDataSource.refreshToken();
    }

    public Object postExpense(JSONObject body, Continuation<Object> continuation) {
        return this.remoteDataSource.updateOnTheWayDistance(body, continuation);
    }

    @Override
    public boolean isDispatchEnabled() {
        return this.localDataSource.isDispatchEnabled();
    }

    public void setLocation(Location location) {
        // One of three location writes: this one uses saveRouteLocation, setPickupLocation uses
        // saveLocation and setDropLocation uses saveLastLocation, the last two with a state
        // string.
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

    public Object getStatusCheck(HashMap<String, Object> queries, Continuation<? super StatusCheck> continuation) {
        return this.remoteDataSource.getStreetSharingETA(queries, continuation);
    }

    public boolean isQueueVisible() {
        return this.localDataSource.isVehicleReady();
    }

    public Object postShift(HashMap<String, Object> queries, Continuation<Object> continuation) {
        return this.remoteDataSource.removeBankProfile(queries, continuation);
    }

    public void setPassword(String password) {
        this.localDataSource.setPassword(password);
    }

    @Override
    public void addMessage(ChatMessage message, String bookId) {
        this.localDataSource.addMessage(message, bookId);
    }

    public void setPickupLocation(Location location, String state) {
        this.localDataSource.saveLocation(location, state);
    }

    public List<PaymentMethod> getPaymentOptions() {
        return this.localDataSource.getCurrencies();
    }

    public Object getBookGroup(HashMap<String, Object> queries, Continuation<? super BookGroup> continuation) {
        return this.remoteDataSource.getGroupBookingDetail(queries, continuation);
    }

    public StatusSetting getStatusSetting() {
        // Reads the stored setting. updateStatusSetting returns a new StatusSetting from the
        // remote source but does not save it here.
        return this.localDataSource.getVehicleOperation();
    }

    public String getVehicleModel() {
        return this.localDataSource.getVehicleModel();
    }

    public boolean isTollEnabled() {
        return this.localDataSource.isExtraEnabled();
    }

    public Object postTransferRequest(HashMap<String, Object> queries, Continuation<Object> continuation) {
        return this.remoteDataSource.removeContact(queries, continuation);
    }

    public void setShowMessageWelcome(boolean notified) {
        this.localDataSource.setNotified(notified);
    }

    @Override
    public Book getBook(String bookId) {
        return this.localDataSource.getBook(bookId);
    }

    public void setDropLocation(Location location, String state) {
        this.localDataSource.saveLastLocation(location, state);
    }

    public List<CancelReason> getCancelReasonsLocal() {
        return this.localDataSource.getMessages();
    }

    public Object getRatings(HashMap<String, Object> queries, Continuation<? super RatingResponse> continuation) {
        return this.remoteDataSource.getHeatMapsLocation(queries, continuation);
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

    public Object getAvailability(HashMap<String, Object> jsonObject, Continuation<? super AvailabilityResponse> continuation) {
        return this.remoteDataSource.resetPassword(jsonObject, continuation);
    }

    public Object fetchNews(String vehicleId, Continuation<? super NewsResponse> continuation) {
        // Reaches the remote setVehicle with the vehicle id; the local active vehicle is changed
        // only through setVehicle.
        return this.remoteDataSource.setVehicle(vehicleId, continuation);
    }

    @Override
    public int getDecimalPlaces() {
        return this.localDataSource.getDecimalPlaces();
    }

    public void setUsername(String username) {
        this.localDataSource.setUsername(username);
    }

    public long getBookCreatedAt(String bookId) {
        // Returns a primitive long from getBookTime; setBookLastSeen writes a time through a
        // different store call, setBookTimestamp.
        return this.localDataSource.getBookTime(bookId);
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

    public Settings.Entry getSetting(String key) {
        // The key passes straight to getSubscription; whether an unknown key returns null is up to
        // the store.
        return this.localDataSource.getSubscription(key);
    }

    public void setBookPayment(String bookId, BookPayment amount) {
        this.localDataSource.setBookAmount(bookId, amount);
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

    public PaymentCard getCard(String cardId) {
        return this.localDataSource.getCardData(cardId);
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

    public void setUserProfile(UserProfile referral) {
        this.localDataSource.saveReferral(referral);
    }

    @Override
    public String getCurrencySymbol() {
        return this.localDataSource.getCurrencySymbol();
    }

    public Object fetchUnreadCount(Continuation<? super Integer> continuation) {
        // The result is a boxed Integer; unboxing it into an int throws NullPointerException if
        // the continuation resumes with null.
        return this.remoteDataSource.bookIn(continuation);
    }

    public Object getOffers(HashMap<String, Object> queries, Continuation<? super List<OfferItem>> continuation) {
        return this.remoteDataSource.getBanners(queries, continuation);
    }

    public Object checkFleetCode(String contentId, Continuation<? super FleetCodeResponse> continuation) {
        // Reaches the remote getInboxDetail. The remote checkFleetCode is reached through
        // getFleetCodeCheck.
        return this.remoteDataSource.getInboxDetail(contentId, continuation);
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

    public void setAppStatus(int attempts) {
        // Writes the store's login attempts. getAppStatus reads getRetries, which setRadius
        // writes, not this value.
        this.localDataSource.setLoginAttempts(attempts);
    }

    public void setBookServices(String bookId, ArrayList<BookService> services) {
        this.localDataSource.setBookServices(bookId, services);
    }

    @Override
    public void updateTrip(Trip it) {
        this.localDataSource.updateTrip(it);
    }

    public Object markNotificationsRead(int driverEta, Continuation<? super Integer> continuation) {
        // The int is passed unboxed to bookOff, and the Integer result has the same unboxing rule
        // as fetchUnreadCount.
        return this.remoteDataSource.bookOff(driverEta, continuation);
    }

    public Object getOrders(HashMap<String, Object> queries, Continuation<? super OrderHistory> continuation) {
        return this.remoteDataSource.getBonusTopUp(queries, continuation);
    }

    public Object getHistory(HashMap<String, Object> queries, Continuation<? super HistoryResponse> continuation) {
        return this.remoteDataSource.getInboxUnread(queries, continuation);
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

    public Object searchPlacesByName(String departure, String arrival, Continuation<? super List<PlaceResult>> continuation) {
        // Departure comes before arrival; both are Strings, so swapping them compiles and is sent
        // unchanged.
        return this.remoteDataSource.searchRoute(departure, arrival, continuation);
    }

    public void setSelectedServices(ArrayList<ServiceItem> services) {
        this.localDataSource.setServicesTypes(services);
    }

    @Override
    public boolean isChannelEnabled(String channel) {
        return this.localDataSource.isChannelEnabled(channel);
    }

    public Object getPassengerDetails(JSONObject params, Continuation<? super PassengerInfo> continuation) {
        return this.remoteDataSource.cabHailing(params, continuation);
    }

    public Object getShift(HashMap<String, Object> queries, Continuation<? super ShiftResponse> continuation) {
        // Calls the remote getBook with a query map. This class's getBook reads a stored book
        // through the store's getBook.
        return this.remoteDataSource.getBook(queries, continuation);
    }

    public boolean isFaceVerificationRequired() {
        return this.localDataSource.isRatingEnabled();
    }

    public Double getLongitude() {
        return this.localDataSource.getBaseFare();
    }

    public BookDetail getCurrentBookDetail() {
        return this.localDataSource.getRate();
    }

    public boolean isIntercityEnabled() {
        return this.localDataSource.isCashEnabled();
    }

    public Object postTripLog(JSONObject body, Continuation<Object> continuation) {
        return this.remoteDataSource.sendMailApp(body, continuation);
    }

    public void setBookFlags(String bookId, boolean setPrice, Integer totalFare, boolean hasEdit) {
        // The boxed Integer totalFare can be null and is forwarded as null; the two booleans
        // cannot be.
        this.localDataSource.updateBookPrice(bookId, setPrice, totalFare, hasEdit);
    }

    @Override
    public void setRequestState(TripInfo state) {
        this.localDataSource.setRequestState(state);
    }

    public Object updateTopUpSettings(HashMap<String, Object> queries, Continuation<? super TopUpSettings> continuation) {
        return this.remoteDataSource.callChauffeurETA(queries, continuation);
    }

    public AppConfig getAppConfig() {
        return this.localDataSource.getDeviceInfo();
    }

    public Object getInvoice(String geo, Continuation<? super InvoiceResponse> continuation) {
        return this.remoteDataSource.getIntercityZoneName(geo, continuation);
    }

    public String getSessionKey(boolean quote) {
        // The boolean is forwarded to getRoutePath unchanged; this class adds no branch on it.
        return this.localDataSource.getRoutePath(quote);
    }

    public VehicleType getVehicleType() {
        return this.localDataSource.getFleetInfo();
    }

    public boolean isRentalEnabled() {
        return this.localDataSource.isFirstLaunch();
    }

    public Object sendChatMessage(JSONObject jsonObject, Continuation<? super ChatMessage> continuation) {
        // The returned ChatMessage is not stored here; addChatMessage or addMessage must be called
        // to keep it locally.
        return this.remoteDataSource.sendChat(jsonObject, continuation);
    }

    public void setBookRating(String bookId, int status) {
        this.localDataSource.setBookStatus(bookId, status);
    }

    @Override
    public boolean isMapEnabled() {
        return this.localDataSource.isMapEnabled();
    }

    public Object getPaymentDetails(JSONObject any, Continuation<? super PaymentResponse> continuation) {
        return this.remoteDataSource.drop(any, continuation);
    }

    public Object getVehicles(HashMap<String, Object> queries, Continuation<? super VehicleResponse> continuation) {
        return this.remoteDataSource.getBookingMarketPlace(queries, continuation);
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

    public Object postDocuments(HashMap<String, Object> queries, Continuation<Object> continuation) {
        return this.remoteDataSource.sendSms(queries, continuation);
    }

    public void setGroupSeats(String groupId, int status) {
        this.localDataSource.setGroupStatus(groupId, status);
    }

    @Override
    public boolean updateBook(Book book) {
        // Unlike saveBook, this returns the store's boolean, which callers can use to see the
        // store's outcome.
        return this.localDataSource.updateBook(book);
    }

    public Object getOffer(JSONObject body, Continuation<? super OfferResponse> continuation) {
        return this.remoteDataSource.dropExtraDestination(body, continuation);
    }

    public Object fetchTrip(String id, Continuation<? super Trip> continuation) {
        return this.remoteDataSource.getBookingsFinished(id, continuation);
    }

    public Settings.Tracking getTrackingSettings() {
        return this.localDataSource.getLimitSetting();
    }

    public int getTripDuration() {
        // getTripTimeout reads getRequestTimeout and this reads getTimeoutSeconds; both are
        // primitive ints from different store calls.
        return this.localDataSource.getTimeoutSeconds();
    }

    public String getSessionId() {
        return this.localDataSource.getVehicleSerial();
    }

    public boolean isScheduleEnabled() {
        return this.localDataSource.isWaitTimeEnabled();
    }

    public Object sendEvent(JsonElement log, Continuation<? super Response<Void>> continuation) {
        // Retrofit's Response lets the caller read the HTTP status even for a failed request, and
        // the Void body means no payload is decoded.
        return this.remoteDataSource.sendTrackOnline(log, continuation);
    }

    public void setTripStep(String tripId, int status) {
        // Takes a plain int and reaches the store's setTripStatus; setTripStatus in this class
        // takes a TripStatus and reaches setTripStatusCode.
        this.localDataSource.setTripStatus(tripId, status);
    }
}
