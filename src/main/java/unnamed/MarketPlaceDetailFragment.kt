/*
 * Shows one marketplace booking to a driver and lets the driver accept it. onViewCreated fills the
 * views from the injected book through bindBookDetails and its helpers, sets up click handlers and
 * observes three view-model streams. Accept results go to handleAcceptResult, flight info goes to
 * showFareDialog and directions go to updateDistanceView. updateDistanceView stores the driving
 * distance in a field that checkLocationBeforeAccept reads when it decides whether to warn before
 * calling acceptBook. A second panel holds a map: loadMapWithLocation sets it up once,
 * drawBookRoute draws the route, and onBackPressed or imvBack switch back to the details panel.
 */
package unnamed

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.ralvalix.driver.ui.bookings.BooksActivity
import com.ralvalix.driver.ui.bookings.location.BookLocationActivity
import com.ralvalix.driver.ui.note.NoteActivity
import com.qupworld.droptaxidriver.R
import com.qupworld.mapprovider.map.QUpMap
import kotlinx.android.synthetic.main.market_place_detail_frag.*
import javax.inject.Inject

/**
 * Built by injection with an empty constructor. The booking itself comes through the separately
 * injected book field, not through arguments.
 */
class MarketPlaceDetailFragment @Inject constructor() :
    BaseFragment<MarketPlaceDetailViewModel>() {

    /**
     * Must be set before the view is created. When it is null, onViewCreated returns right after
     * setHasOptionsMenu, so no views are filled, no clicks are wired and no observers are
     * registered. The later handlers dereference it with !! on that assumption.
     */
    @JvmField
    @Inject
    var book: Book? = null

    /**
     * Set to true only inside the map's onMapLoaded callback. If the fragment was detached or the
     * callback never ran, the next navigate tap starts the map setup again; after a successful
     * load, later taps only switch panels.
     */
    private var mapLoaded = false
    /**
     * Holds the driving distance from the current position to pickup, written by
     * updateDistanceView. It stays null until the directions result arrives, and
     * checkLocationBeforeAccept then compares it as 0.0, so an early accept warns only when
     * farLimit is below zero.
     */
    private var distance: Double? = null
    /**
     * In this class, entries are only ever added here, one per polyline that drawBookRoute puts on
     * the map.
     */
    var mapOverlays: ArrayList<Any> = ArrayList()

    override fun getLayoutId(): Int = R.layout.market_place_detail_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // setHasOptionsMenu runs before this check, so the menu is requested even when there is no
        // booking to show.
        if (book == null) return

        bindBookDetails()

        imv_close.onClick {
            activity?.finish()
        }

        // Tapping the booking id closes the screen, just as the close icon does.
        tvBookId.onClick {
            activity?.finish()
        }

        btn_accept.onClick {
            checkLocationBeforeAccept()
        }

        tvFlight.onClick {
            // Flight info is requested only when ident is present, which matches the detail arrow
            // that bindBookDetails adds to tvFlight only in that case. The answer arrives through
            // getFlightInfoLiveData.
            if (!book!!.ident.isNullOrEmpty())
                viewModel!!.callSocketFlightInfo(book?.ident, book?.departureTime, book?.faFlightID)
        }

        imvNavigate.onClick {
            // The map is set up once (see mapLoaded), but the panel swap runs on every tap. The
            // route may therefore appear a moment after the map panel becomes visible.
            loadMapWithLocation()
            viewBookInfo.gone()
            viewMaps.visible()
        }

        imvBack.onClick {
            viewBookInfo.visible()
            viewMaps.gone()
        }

        // All three observers are bound to the view lifecycle, so results that arrive after the
        // view is destroyed are not delivered to these handlers.
        viewModel!!.getAcceptBookLiveData().observe(viewLifecycleOwner) { handleAcceptResult(it) }
        viewModel!!.getFlightInfoLiveData().observe(viewLifecycleOwner) { showFareDialog(it) }
        viewModel!!.getDirectionLiveData().observe(viewLifecycleOwner) { updateDistanceView(it) }

        // This listener fires on every layout pass, so imvBack is placed again each time the
        // navigate button moves.
        imvNavigate.viewTreeObserver.addOnGlobalLayoutListener {
            adjustNavigateButton()
        }
    }

    /**
     * Fills every static view from the booking. It also starts the asynchronous directions request
     * whose result later fills tvDistanceToAddress.
     */
    private fun bindBookDetails() {
        val book = book ?: return

        val paymentText = book.paymentText
        // paymentText is a string resource id, and 0 means there is no label. The tag appears only
        // when the view model does not hide payment methods; its background depends on whether the
        // payment is offline.
        if (!viewModel!!.isPaymentMethodHidden && paymentText != 0) {
            tvMethod.background = if (book.isOfflinePayment()) {
                requireActivity().drawable(R.drawable.bg_tag_offline)
            } else {
                requireActivity().drawable(R.drawable.bg_tag_online)
            }
            tvMethod.setText(paymentText)
        } else {
            tvMethod.gone()
        }

        // An empty or null pickUpTime selects the isFavorite check, and any other value selects
        // isBlocked. drawBookRoute repeats this rule, so the location list and the map hide the
        // same stops only while both copies stay identical.
        val isFavorite = if (book.pickUpTime == null || book.pickUpTime!!.isEmpty()) {
            viewModel!!.isFavorite(book.vehicleType)
        } else {
            viewModel!!.isBlocked(book.vehicleType)
        }
        // True only for transport bookings that pass the check above and whose status is neither 4
        // nor 5. In that case the info row is hidden and listLocationItems receives the flag.
        val hideGreyOutJobs = book.isTransport && isFavorite && !listOf(4, 5).contains(book.status)
        if (hideGreyOutJobs) {
            viewInfo.gone()
        }

        val pendingCount = viewModel!!.pendingCount
        // The first argument is true here and false in drawBookRoute, so the list and the map can
        // build different location sets from the same booking.
        val locations = book.listLocationItems(true, hideGreyOutJobs)
        // Tapping any bound location opens the full location screen for this booking.
        locations.bindLocations(ll_location, false, pendingCount) {
            startActivity(BookLocationActivity.createIntent(requireContext(), book))
        }

        // When there is no destination address, the fare row is hidden and bindFareAmount is
        // skipped. Later steps may still set tvAmount's text, but the view stays gone.
        if (book.destination == null || book.destination!!.address.isNullOrEmpty()) {
            viewInfo.gone()
            tvAmount.gone()
        } else {
            bindFareAmount(book)
        }

        // The location callback can arrive after the fragment is detached, so the isAdded check
        // guards the requireActivity call. The origin is sent as "lat,lng": for example, 10.5 and
        // 106.7 become "10.5,106.7".
        loadLocation {
            it ?: return@loadLocation
            if (!this.isAdded) {
                return@loadLocation
            }

            val selfLocation = String.format("%s,%s", it.latitude, it.longitude)
            viewModel!!.getDirection(requireActivity(), selfLocation, book.pickup!!.latLngString)
        }

        // The pax and luggage line is shown only when both counts are known. If either is null,
        // the line is hidden rather than showing a partial value.
        if (book.paxNumber != null && book.luggageNumber != null) {
            tvLuggage.text =
                getString(R.string.pax_luggage_number, book.paxNumber.toString(), book.luggageNumber.toString())
        } else {
            tvLuggage.gone()
        }

        // For superHelper bookings the instructions are shown in up to five lines, and a tap opens
        // NoteActivity. If instructions is null, tvNote is left as the layout defines it.
        if (book.superHelper) {
            if (book.instructions != null) {
                tvNote.visible()
                tvNote.setSingleLine(false)
                tvNote.maxLines = 5
                tvNote.hint = getString(R.string.items_to_get)
                tvNote.text = book.instructions!!.content
                tvNote.setDrawables(R.drawable.ic_note, 0, R.drawable.ic_detail, 0)
                tvNote.onClick {
                    startActivity(
                        NoteActivity.createIntent(
                            requireActivity(),
                            book.instructions!!
                        )
                    )
                }
            }
        } else {
            // For other bookings a non-empty note is shown on one line, and its icon shows the
            // full note in a toast.
            if (!book.note.isNullOrEmpty()) {
                tvNote.text = book.note
                tvNote.visible()
                tvNote.setSingleLine(true)
                tvNote.maxLines = 1
                tvNote.setIcon(R.drawable.ic_note) {
                    activity?.showToastText(R.string.note, book.note!!)
                }
            }
        }

        val hasFlightInfo = book.hasFlightInfo()
        val airlineAndFlightNumber = if (hasFlightInfo) book.airlineAndFlight else null
        // Only types 0 and 1 have a label. Any other type falls through to the branch that shows
        // the flight alone or hides the row.
        val typeResId = when (book.type) {
            0 -> R.string.on_curb
            1 -> R.string.meet_greet
            else -> 0
        }
        if (typeResId != 0) {
            if (airlineAndFlightNumber.isNullOrEmpty()) {
                tvFlight.text = getString(typeResId)
            } else {
                // With a label "X" and flight "AB12", this gives "X - AB12".
                tvFlight.text =
                    String.format("%s - %s", getString(typeResId), airlineAndFlightNumber)
            }
        } else {
            if (airlineAndFlightNumber.isNullOrEmpty()) {
                tvFlight.gone()
            } else {
                tvFlight.text = airlineAndFlightNumber
            }
        }
        // The detail arrow is shown only when ident is present, which matches the tvFlight click
        // handler that requests flight info only in that case.
        val iconRight = if (book.ident.isNullOrEmpty()) 0 else R.drawable.ic_detail
        tvFlight.setDrawables(R.drawable.ic_flight_info, 0, iconRight, 0)

        // typeRate takes priority over typeMode: 3 shows round trip, 2 shows the package name, and
        // otherwise typeMode 1 or 2 picks an airport direction. When neither applies, the view is
        // hidden and given an empty string.
        val bookRate = when (book.typeRate) {
            3 -> getString(R.string.round_trip)
            2 -> book.packageRateName
            else -> {
                when (book.typeMode) {
                    1 -> getString(R.string.from_airport)
                    2 -> getString(R.string.to_airport)
                    else -> {
                        tvBookRate.gone()
                        ""
                    }
                }
            }
        }
        tvBookRate.text = bookRate

        // The same formatted pickup time fills both the body and the title.
        val pickUpDateTime = book.getPickUpDateTime(requireContext(), viewModel!!.isOnline)
        tvTime.text = pickUpDateTime
        tvTitle.text = pickUpDateTime
        tvBookId.text = book.bookId

        tvBoardingtime.text =
            DurationFormatter.formatDuration(book.estimateMarket.toLong(), 60, requireContext())
        tvDistance.text = formatDistance(requireActivity(), book.distanceMarket, viewModel!!.currentRegion)
        bindAdditionalServices(book)

        // tv_promo_on_top is made invisible rather than gone, so it keeps its layout space. When a
        // promo exists, the founder-fund label replaces the text only for founder-fund bookings;
        // otherwise the layout text stays.
        val isFounderFund = book.isFounderFund
        val promoValue = book.promoValue
        if (promoValue.isNullOrEmpty()) {
            tv_promo_on_top.invisible()
        } else {
            tv_promo_on_top.visible()
            if (isFounderFund) tv_promo_on_top.text = getString(R.string.founder_fund)
        }

        if (book.shortTrip) {
            tvShortTrip.visible()
        } else {
            tvShortTrip.gone()
        }

        // This runs after bindFareAmount, so when gross earning is shown and not null it
        // overwrites the fare text chosen there. It does not change the visibility of tvAmount.
        val grossEarning = book.grossEarning
        if (book.isShowGrossEarning() && grossEarning != null) {
            tvAmount.text = CurrencyFormat.formatAmount(book.currencyISO, grossEarning)
        }

        tv_car_type.text = book.vehicleTypeAppDisplayName
    }

    /**
     * Shows the add-on icon when either the add-on price or the rush-hour fee is above zero; a
     * missing etaFare counts as 0.0. For example, addOnPrice 0 and rushHourFee 2.5 show the icon,
     * unless the final branch below hides it again.
     */
    private fun bindFareAmount(book: Book) {
        val extraFareAmount = book.etaFare?.addOnPrice ?: 0.0
        val rushHourExtraFare = book.etaFare?.rushHourFee ?: 0.0

        if (extraFareAmount <= 0 && rushHourExtraFare <= 0) {
            imvAddOnPrice.gone()
        } else {
            imvAddOnPrice.visible()
        }

        // When isEnabled is true, totalWithoutPromo is shown; otherwise the plain fare is shown. A
        // missing value formats as 0.0.
        val fare = if (viewModel!!.isEnabled) {
            book.totalWithoutPromo ?: 0.0
        } else {
            book.fare ?: 0.0
        }

        val hasPermission = viewModel!!.hasPermissionFor(book.vehicleType)
        val hideEta = book.isHideEta
        when {
            // Founder-fund bookings always show the plain fare and ignore both the permission
            // check and isHideEta. The other branches show the chosen fare only with permission
            // and no ETA hiding, and otherwise hide both the amount and the add-on icon.
            book.isFounderFund -> {
                val plainFare = book.fare ?: 0.0
                tvAmount.text = CurrencyFormat.formatAmount(book.currencyISO, plainFare)
                tvAmount.visible()
            }
            (hasPermission && !hideEta) -> {
                tvAmount.text = CurrencyFormat.formatAmount(book.currencyISO, fare)
                tvAmount.visible()
            }
            else -> {
                tvAmount.gone()
                imvAddOnPrice.gone()
            }
        }
    }


    /**
     * Lists the service names joined by ", " or hides the row when there are none. The click
     * handler is attached either way, and showServicesDialog returns at once when services is null
     * or empty.
     */
    private fun bindAdditionalServices(book: Book) {
        val additionalServices = book.services
        val serviceNames = ServiceModel.toNames(book.services)
        if (!serviceNames.isEmpty()) {
            tvAdditional?.visible()
            tvAdditional?.text = serviceNames.joinToString()
        } else {
            tvAdditional?.gone()
        }
        tvAdditional.onClick {
            showServicesDialog(additionalServices, book.currencyISO)
        }
    }

    /**
     * Builds a dialog with a read-only list of the services and one OK button that dismisses it.
     * The view is inflated without a parent because the dialog builder becomes its parent.
     */
    @SuppressLint("InflateParams")
    fun showServicesDialog(services: ArrayList<ServiceModel>?, currencyCode: String?) {
        if (services.isNullOrEmpty()) return

        val dialogServices = ServiceModel.toDialogList(services)

        val builder = requireActivity().createDialogBuilder()
        val dialogView = layoutInflater.inflate(R.layout.add_services_dialog, null, false)
        val rvServices = dialogView.findViewById<RecyclerView>(R.id.rvAddService)
        val btnOK = dialogView.findViewById<Button>(R.id.btnOk)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        // The shared dialog layout includes a cancel button, which is hidden so that OK is the
        // only action.
        btnCancel.gone()
        builder.setView(dialogView)

        rvServices?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = ServicesAdapter(dialogServices, currencyCode, true)
        }

        val alertDialog = builder.create()
        btnOK.onClick {
            alertDialog.cancel()
        }
        alertDialog.show()
    }

    /**
     * Handles each directions result: hides the progress indicator, shows the distance in the
     * current region's units and stores the raw value for the far-job check in
     * checkLocationBeforeAccept.
     */
    private fun updateDistanceView(searchDistance: SearchDistance) {
        pgDirection.gone()
        tvDistanceToAddress.text =
            formatDistance(requireActivity(), searchDistance.distance, viewModel!!.currentRegion)
        distance = searchDistance.distance
    }

    /**
     * Runs on every layout pass. The null check covers passes that happen after the synthetic view
     * reference is gone.
     */
    private fun adjustNavigateButton() {
        if (imvNavigate == null) {
            return
        }
        // Keep the back button 65px above the navigate button on screen.
        val navigateLocation = IntArray(2)
        imvNavigate.getLocationOnScreen(navigateLocation)
        val navigateY = navigateLocation[1]
        // y is relative to the back button's parent, so the parent's screen position is taken off.
        val parentLocation = IntArray(2)
        (imvBack.parent as View).getLocationOnScreen(parentLocation)
        imvBack.y = navigateY - parentLocation[1] - 65f
    }

    fun showFareDialog(flightInfo: FlightInfoResponse) {
        // Uses the current online state and the fragment's booking together with the flight
        // response.
        FareDialog(requireActivity(), flightInfo, viewModel!!.isOnline, book!!).show()
    }

    override fun onBackPressed(): Boolean {
        // While the map panel is showing, back returns to the details panel and consumes the
        // event. Otherwise the base class handles back.
        if (viewMaps.isShown) {
            viewMaps.gone()
            viewBookInfo.visible()
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Gets a fresh location, then accepts with it. If the fragment is detached or the location is
     * null, nothing is sent. With a distance of 12.0 and a farLimit of 10.0, the far-job warning
     * appears first; with a distance of 3.0, acceptBook runs at once.
     */
    fun checkLocationBeforeAccept() {
        loadLocation { location ->
            if (!isAdded || location == null) return@loadLocation
            if ((distance ?: 0.0) > (viewModel!!.farLimit ?: 0.0)) {
                // A configured alert for this key is preferred. Its text is filled with the
                // booking id as "#" plus the id and with the company name; without the alert, the
                // local warning string is shown. Both paths call acceptBook only on confirm.
                val farAlert = viewModel!!.getAlert("warning_accept_job_far")
                if (farAlert != null) {

                    val msg = farAlert.message
                    val displayId = "#" + book?.bookId
                    val companyName = viewModel!!.getCompanyName()
                    val message = formatMessage(msg, null, viewModel!!.getLanguageCode(), displayId, null, companyName)

                    ConfirmDialog(requireActivity(), farAlert, message,
                        { url -> startActivity(intentFor(url, requireActivity()))
                        }, { viewModel!!.acceptBook(book!!, location) }
                    ).show()
                } else {
                    activity?.showAlert(R.string.warning_accept_job_far) {
                        viewModel!!.acceptBook(book!!, location)
                    }
                }
            } else {
                viewModel!!.acceptBook(book!!, location)
            }
        }
    }

    /**
     * Dispatches on the server's return code. 200 is success. 309, 307, 305, 306 and 310 mean the
     * booking is gone, so dismissing posts BookRemovedEvent and closes the screen. 301, 302, 303,
     * 304 and 308 only inform the driver and leave the screen open. Any other code is ignored.
     */
    private fun handleAcceptResult(response: AcceptResponse) {
        when (response.returnCode) {
            200 -> {
                // A reserved booking is marked with updateStatus 2 and announced on the event bus.
                // It leaves the screen only after the driver dismisses the message.
                if (book!!.isReservation) {
                    book!!.updateStatus = 2

                    eventBus.post(ReservationAcceptedEvent(book!!))

                    ReservationHelper.handleAccepted(requireActivity(), viewModel!!.availableSeats, book!!)
                    val msgAlert = viewModel!!.getAlert("driver_accept_reservation")
                    if (msgAlert != null) {
                        val msg = msgAlert.message
                        val displayId = "#" + book?.bookId
                        val companyName = viewModel!!.getCompanyName()
                        val message = formatMessage(msg, null, viewModel!!.getLanguageCode(), displayId, null, companyName)

                        ConfirmDialog(requireActivity(), msgAlert, message,
                            { url -> startActivity(intentFor(url, requireActivity())) },
                            {
                                eventBus.post(BookRemovedEvent(book!!))
                                activity?.finish()
                            }
                        ).show()
                    } else {
                        activity?.showToast(R.string.driver_accept_reservation) {
                            eventBus.post(BookRemovedEvent(book!!))
                            activity?.finish()
                        }
                    }
                } else {
                    (activity ?: return).run {
                        AnalyticsTracker.trackJobAccepted()
                        eventBus.post(JobListUpdatedEvent())
                        startActivity(BooksActivity.createIntent(this, book!!.bookId!!))
                        this.finish()
                    }
                }
            }
            // The job-limit message passes response.limit as the fourteenth argument to
            // formatMessage. The all-time limit case at 302 passes it as the thirteenth.
            303 -> {
                val msgAlert = viewModel!!.getAlert("error_limit_job")
                if (msgAlert != null) {
                    val msg = msgAlert.message
                    val limit = response.limit
                    val displayId = "#" + book?.bookId
                    val companyName = viewModel!!.getCompanyName()
                    val message = formatMessage(msg, null, viewModel!!.getLanguageCode(), displayId, null, companyName, null, null, null, null, null, null, null, limit)

                    ConfirmDialog(requireActivity(), msgAlert, message,
                        { url -> startActivity(intentFor(url, requireActivity())) },
                        {}
                    ).show()
                } else {
                    activity?.showToast(getString(R.string.error_limit_job, response.limit))
                }
            }
            // When the balance is too low, the message is only shown; the booking stays on screen.
            308 -> {
                val msgAlert = viewModel!!.getAlert("market_error_balance")
                if (msgAlert != null) {
                    val msg = msgAlert.message
                    val displayId = "#" + book?.bookId
                    val companyName = viewModel!!.getCompanyName()
                    val message = formatMessage(msg, null, viewModel!!.getLanguageCode(), displayId, null, companyName)

                    ConfirmDialog(requireActivity(), msgAlert, message,
                        { url -> startActivity(intentFor(url, requireActivity())) },
                        { }
                    ).show()
                } else {
                    activity?.showToast(R.string.market_error_balance)
                }
            }
            // Each case from here to 310 follows the same pattern: the configured alert or a local
            // string with the booking id, then BookRemovedEvent and finish when it is dismissed.
            309 -> {
                val msgAlert = viewModel!!.getAlert("market_error_cancel_web_booking")
                if (msgAlert != null) {
                    val msg = msgAlert.message
                    val displayId = "#" + book?.bookId
                    val companyName = viewModel!!.getCompanyName()
                    val message = formatMessage(msg, null, viewModel!!.getLanguageCode(), displayId, null, companyName)

                    ConfirmDialog(requireActivity(), msgAlert, message,
                        { url -> startActivity(intentFor(url, requireActivity())) }) {
                        eventBus.post(BookRemovedEvent(book!!))
                        activity?.finish()
                    }.show()
                } else {
                    activity?.showToast(getString(R.string.market_error_cancel_web_booking, book!!.bookId)) {
                        eventBus.post(BookRemovedEvent(book!!))
                        activity?.finish()
                    }
                }
            }
            307 -> {
                val msgAlert = viewModel!!.getAlert("market_error_accept_timeout")
                if (msgAlert != null) {
                    val msg = msgAlert.message
                    val displayId = "#" + book?.bookId
                    val companyName = viewModel!!.getCompanyName()
                    val message = formatMessage(msg, null, viewModel!!.getLanguageCode(), displayId, null, companyName)

                    ConfirmDialog(requireActivity(), msgAlert, message, { url -> startActivity(intentFor(url, requireActivity())) }) {
                        eventBus.post(BookRemovedEvent(book!!))
                        activity?.finish()
                    }.show()
                } else {
                    activity?.showToast(getString(R.string.market_error_accept_timeout, book!!.bookId)) {
                        eventBus.post(BookRemovedEvent(book!!))
                        activity?.finish()
                    }
                }
            }
            305 -> {
                val msgAlert = viewModel!!.getAlert("market_error_cancel_pax")
                if (msgAlert != null) {
                    val msg = msgAlert.message
                    val displayId = "#" + book?.bookId
                    val companyName = viewModel!!.getCompanyName()
                    val message = formatMessage(msg, null, viewModel!!.getLanguageCode(), displayId, null, companyName)

                    ConfirmDialog(requireActivity(), msgAlert, message, { url -> startActivity(intentFor(url, requireActivity())) }) {
                        eventBus.post(BookRemovedEvent(book!!))
                        activity?.finish()
                    }.show()
                } else {
                    activity?.showToast(getString(R.string.market_error_cancel_pax, book!!.bookId)) {
                        eventBus.post(BookRemovedEvent(book!!))
                        activity?.finish()
                    }
                }
            }
            306 -> {
                val msgAlert = viewModel!!.getAlert("market_error_cancel_cc")
                if (msgAlert != null) {
                    val msg = msgAlert.message
                    val displayId = "#" + book?.bookId
                    val companyName = viewModel!!.getCompanyName()
                    val message = formatMessage(msg, null, viewModel!!.getLanguageCode(), displayId, null, companyName)

                    ConfirmDialog(requireActivity(), msgAlert, message, { url -> startActivity(intentFor(url, requireActivity())) }) {
                        eventBus.post(BookRemovedEvent(book!!))
                        activity?.finish()
                    }.show()
                } else {
                    activity?.showToast(getString(R.string.market_error_cancel_cc, book!!.bookId)) {
                        eventBus.post(BookRemovedEvent(book!!))
                        activity?.finish()
                    }
                }
            }
            310 -> {
                val msgAlert = viewModel!!.getAlert("market_error_cancel_timeout")
                if (msgAlert != null) {
                    val msg = msgAlert.message
                    val displayId = "#" + book?.bookId
                    val companyName = viewModel!!.getCompanyName()
                    val message = formatMessage(msg, null, viewModel!!.getLanguageCode(), displayId, null, companyName)

                    ConfirmDialog(requireActivity(), msgAlert, message, { url -> startActivity(intentFor(url, requireActivity())) }) {
                        eventBus.post(BookRemovedEvent(book!!))
                        activity?.finish()
                    }.show()
                } else {
                    activity?.showToast(getString(R.string.market_error_cancel_timeout, book!!.bookId)) {
                        eventBus.post(BookRemovedEvent(book!!))
                        activity?.finish()
                    }
                }
            }
            // A time overlap only informs the driver; the booking stays on screen.
            301 -> {
                val msgAlert = viewModel!!.getAlert("error_overlap_time")
                if (msgAlert != null) {
                    val msg = msgAlert.message
                    val displayId = "#" + book?.bookId
                    val companyName = viewModel!!.getCompanyName()
                    val message = formatMessage(msg, null, viewModel!!.getLanguageCode(), displayId, null, companyName)

                    ConfirmDialog(requireActivity(), msgAlert, message, { url -> startActivity(intentFor(url, requireActivity())) })
                        { }.show()
                } else {
                    activity?.showToast(R.string.error_overlap_time)
                }
            }
            302 -> {
                val msgAlert = viewModel!!.getAlert("error_max_accept_all_time")
                if (msgAlert != null) {
                    val msg = msgAlert.message
                    val limit = response.limit
                    val displayId = "#" + book?.bookId
                    val companyName = viewModel!!.getCompanyName()
                    val message = formatMessage(msg, null, viewModel!!.getLanguageCode(), displayId, null, companyName, null, null, null, null, null, null, limit)

                    ConfirmDialog(requireActivity(), msgAlert, message, { url -> startActivity(intentFor(url, requireActivity())) })
                        {}.show()
                } else {
                    activity?.showToast(getString(R.string.error_max_accept_all_time, response.limit))
                }
            }
            // When another driver has taken the job, the message is only shown, and no
            // BookRemovedEvent is posted here.
            304 -> {
                val msgAlert = viewModel!!.getAlert("error_another_driver_accept")
                if (msgAlert != null) {
                    val msg = msgAlert.message
                    val displayId = "#" + book?.bookId
                    val companyName = viewModel!!.getCompanyName()
                    val message = formatMessage(msg, null, viewModel!!.getLanguageCode(), displayId, null, companyName)

                    ConfirmDialog(requireActivity(), msgAlert, message, { url -> startActivity(intentFor(url, requireActivity())) })
                        {}.show()
                } else {
                    activity?.showToast(getString(R.string.error_another_driver_accept, book!!.bookId))
                }
            }
            else -> {}
        }
    }

    /**
     * Sets up the map once. A null location still starts the setup, with no self position.
     */
    private fun loadMapWithLocation() {
        if (mapLoaded) {
            return
        }

        loadLocation { location ->
            val selfLatLng = if (location != null) LatLng(location.latitude, location.longitude) else null
            // Checked here before the map setup and again inside onMapLoaded, because both
            // callbacks can arrive after the fragment is detached.
            if (!this.isAdded) {
                return@loadLocation
            }
            map.initMap(
                    childFragmentManager,
                    viewModel!!.isAutoAccept,
                    selfLatLng, object : QUpMap.MapLoadedCallback() {
                override fun onMapLoaded() {
                    if (!this@MarketPlaceDetailFragment.isAdded) {
                        return
                    }
                    try {
                        // mapLoaded is set before the setup calls, so it stays true even if a
                        // later call throws. Any Throwable from the setup or from drawBookRoute is
                        // caught here.
                        mapLoaded = true
                        map.setRotateGesturesEnabled(false)
                        map.applyDefaultSettings()
                        drawBookRoute(book!!)
                    } catch (ignored: Throwable) {
                    }
                }
            }, viewModel!!.isTripInProgress, viewModel!!.mapSettings)
        }

    }

    /**
     * Clears the map, fits the booking's locations into a bounds builder and draws the decoded
     * overview polyline. It then frames the area: the diagonal of the bounds is measured in
     * metres, and spans over 200 metres zoom to the bounds and then out by half a level.
     */
    fun drawBookRoute(book: Book) {
        val rectBounds = LatLngBounds.Builder()
        map.setGestureEnable(true)
        map.clearMap()


        val isFavorite = if (book.pickUpTime == null || book.pickUpTime!!.isEmpty()) {
            viewModel!!.isFavorite(book.vehicleType)
        } else {
            viewModel!!.isBlocked(book.vehicleType)
        }
        val hideGreyOutJobs = book.isTransport && isFavorite && !listOf(4, 5).contains(book.status)
        val listLocations = book.listLocationItems(false, hideGreyOutJobs)
        // The bounds builder must receive at least one point here, because build() further down
        // throws when it is empty. Inside onMapLoaded that throw is caught.
        listLocations.fitBounds(rectBounds, map)

        // add polyline between locations
        val routePoints = ArrayList(PolylineUtils.decode(book.overviewPolyline))
        val polyline = PolylineOptions().addAll(routePoints)
        map.addPolyline(polyline)?.run {
            mapOverlays.add(this)
        }
        val bounds = rectBounds.build()
        val northEast = bounds.northeast
        val southWest = bounds.southwest
        val distances = FloatArray(1)
        // Location.distanceBetween writes the result in metres into the first slot of the array.
        Location.distanceBetween(northEast.latitude, northEast.longitude, southWest.latitude, southWest.longitude, distances)
        val span = distances[0]
        if (span > 200) {
            map.moveToBounds(bounds)
            try {
                val zoomLevel = map.zoomLevel
                if (zoomLevel != null) {
                    map.zoomTo(zoomLevel - 0.5f)
                }
            } catch (e: Throwable) {
            }
        } else {
            // For a span of 200 metres or less, such as 150 m, the camera centres on the northeast
            // corner instead of fitting the bounds.
            map.moveToLocation(northEast, false)
        }
    }
}
