/*
 * Registers the Dagger members injector of each listed activity and fragment in one map keyed by
 * Class, so a base screen class can look up and run the injector for its own runtime class. Each
 * provider takes the injector Dagger builds for that type and returns it unchanged. @IntoMap with
 * @ClassKey files it under that class, and the wildcard return type lets every entry share one
 * value type. All providers are static, so Dagger never needs an instance of the module.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import com.ralvalix.driver.ui.banking_info.BankingInfoActivity;
import com.ralvalix.driver.ui.card.AddCardActivity;
import com.ralvalix.driver.ui.change_password.ChangePasswordActivity;
import com.ralvalix.driver.ui.delivery.DeliveryActivity;
import com.ralvalix.driver.ui.deliverypackageinfo.PackageInfoActivity;
import com.ralvalix.driver.ui.documents.DocumentsActivity;
import com.ralvalix.driver.ui.documents.detail.DocumentDetailActivity;
import com.ralvalix.driver.ui.emergency.EmergencyActivity;
import com.ralvalix.driver.ui.emergency.add.EmergencyAddActivity;
import com.ralvalix.driver.ui.events.EventsActivity;
import com.ralvalix.driver.ui.fleetinfo.FleetActivity;
import com.ralvalix.driver.ui.history.HistoryActivity;
import com.ralvalix.driver.ui.launcher.LauncherActivity;
import com.ralvalix.driver.ui.main.reports.settlement.ReportSettlementActivity;
import com.ralvalix.driver.ui.marketplace_detail.MarketPlaceDetailActivity;
import com.ralvalix.driver.ui.messages.MessagesActivity;
import com.ralvalix.driver.ui.note.NoteActivity;
import com.ralvalix.driver.ui.notification.NotificationActivity;
import com.ralvalix.driver.ui.notification.detail.NotificationDetailActivity;
import com.ralvalix.driver.ui.preferred.PreferredActivity;
import com.ralvalix.driver.ui.receipt_detail.ReceiptDetailActivity;
import com.ralvalix.driver.ui.referral.ReferralActivity;
import com.ralvalix.driver.ui.referral.history.ReferralHistoryActivity;
import com.ralvalix.driver.ui.referral.report.ReferralReportActivity;
import com.ralvalix.driver.ui.referral.report_detail.ReferralReportDetailActivity;
import com.ralvalix.driver.ui.request_trip.ListRequestsTripActivity;
import com.ralvalix.driver.ui.schedule.ScheduleActivity;
import com.ralvalix.driver.ui.schedule.calendar.CalendarActivity;
import com.ralvalix.driver.ui.server.ServerActivity;
import com.ralvalix.driver.ui.signature.SignatureActivity;
import com.ralvalix.driver.ui.signin.SignInActivity;
import com.ralvalix.driver.ui.term.TermActivity;
import com.ralvalix.driver.ui.third_party.ThirdPartyActivity;
import com.ralvalix.driver.ui.topup.TopupActivity;
import com.ralvalix.driver.ui.topup_for_customer.TopupCustomerActivity;
import com.ralvalix.driver.ui.update.UpdateActivity;
import com.ralvalix.driver.ui.wallets.ListWalletsActivity;
import com.ralvalix.driver.ui.wallets.cash_wallet.CashWalletActivity;

/**
 * The members injector of each screen activity, and of each fragment with @Inject fields, keyed
 * by class: AppActivity2 and BaseFragment look theirs up here. Java, so that internal activity
 * classes can appear in the signatures.
 */
@Module
public final class InjectorModule {
    /**
     * Private so that nothing instantiates this holder of static providers.
     */
    private InjectorModule() {
    }

    /**
     * The key and the type argument must name the same class. Dagger cannot relate them through
     * the wildcard return type, so a mismatch would file an injector for another type under this
     * key.
     */
    @Provides
    @IntoMap
    @ClassKey(AddCardActivity.class)
    static MembersInjector<?> addCardActivity(MembersInjector<AddCardActivity> injector) {
        // Returning the parameter as it is means Dagger builds the injector, and this method only
        // retypes it for the map.
        return injector;
    }

    /**
     * Dagger rejects two contributions with the same key to one map at build time, so each class
     * may appear only once here.
     */
    @Provides
    @IntoMap
    @ClassKey(BankingInfoActivity.class)
    static MembersInjector<?> bankingInfoActivity(MembersInjector<BankingInfoActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(CalendarActivity.class)
    static MembersInjector<?> calendarActivity(MembersInjector<CalendarActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(CashWalletActivity.class)
    static MembersInjector<?> cashWalletActivity(MembersInjector<CashWalletActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(ChangePasswordActivity.class)
    static MembersInjector<?> changePasswordActivity(MembersInjector<ChangePasswordActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(DeliveryActivity.class)
    static MembersInjector<?> deliveryActivity(MembersInjector<DeliveryActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(DocumentDetailActivity.class)
    static MembersInjector<?> documentDetailActivity(MembersInjector<DocumentDetailActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(DocumentsActivity.class)
    static MembersInjector<?> documentsActivity(MembersInjector<DocumentsActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(EmergencyActivity.class)
    static MembersInjector<?> emergencyActivity(MembersInjector<EmergencyActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(EmergencyAddActivity.class)
    static MembersInjector<?> emergencyAddActivity(MembersInjector<EmergencyAddActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(EventsActivity.class)
    static MembersInjector<?> eventsActivity(MembersInjector<EventsActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(FleetActivity.class)
    static MembersInjector<?> fleetActivity(MembersInjector<FleetActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(HistoryActivity.class)
    static MembersInjector<?> historyActivity(MembersInjector<HistoryActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(LauncherActivity.class)
    static MembersInjector<?> launcherActivity(MembersInjector<LauncherActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(ListRequestsTripActivity.class)
    static MembersInjector<?> listRequestsTripActivity(MembersInjector<ListRequestsTripActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(ListWalletsActivity.class)
    static MembersInjector<?> listWalletsActivity(MembersInjector<ListWalletsActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(MarketPlaceDetailActivity.class)
    static MembersInjector<?> marketPlaceDetailActivity(MembersInjector<MarketPlaceDetailActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(MessagesActivity.class)
    static MembersInjector<?> messagesActivity(MembersInjector<MessagesActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(NoteActivity.class)
    static MembersInjector<?> noteActivity(MembersInjector<NoteActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(NotificationActivity.class)
    static MembersInjector<?> notificationActivity(MembersInjector<NotificationActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(NotificationDetailActivity.class)
    static MembersInjector<?> notificationDetailActivity(MembersInjector<NotificationDetailActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(PackageInfoActivity.class)
    static MembersInjector<?> packageInfoActivity(MembersInjector<PackageInfoActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(PreferredActivity.class)
    static MembersInjector<?> preferredActivity(MembersInjector<PreferredActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(ReceiptDetailActivity.class)
    static MembersInjector<?> receiptDetailActivity(MembersInjector<ReceiptDetailActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(ReferralActivity.class)
    static MembersInjector<?> referralActivity(MembersInjector<ReferralActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(ReferralHistoryActivity.class)
    static MembersInjector<?> referralHistoryActivity(MembersInjector<ReferralHistoryActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(ReferralReportActivity.class)
    static MembersInjector<?> referralReportActivity(MembersInjector<ReferralReportActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(ReferralReportDetailActivity.class)
    static MembersInjector<?> referralReportDetailActivity(MembersInjector<ReferralReportDetailActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(ReportSettlementActivity.class)
    static MembersInjector<?> reportSettlementActivity(MembersInjector<ReportSettlementActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(ScheduleActivity.class)
    static MembersInjector<?> scheduleActivity(MembersInjector<ScheduleActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(ServerActivity.class)
    static MembersInjector<?> serverActivity(MembersInjector<ServerActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(SignInActivity.class)
    static MembersInjector<?> signInActivity(MembersInjector<SignInActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(SignatureActivity.class)
    static MembersInjector<?> signatureActivity(MembersInjector<SignatureActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(TermActivity.class)
    static MembersInjector<?> termActivity(MembersInjector<TermActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(ThirdPartyActivity.class)
    static MembersInjector<?> thirdPartyActivity(MembersInjector<ThirdPartyActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(TopupActivity.class)
    static MembersInjector<?> topupActivity(MembersInjector<TopupActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(TopupCustomerActivity.class)
    static MembersInjector<?> topupCustomerActivity(MembersInjector<TopupCustomerActivity> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(UpdateActivity.class)
    static MembersInjector<?> updateActivity(MembersInjector<UpdateActivity> injector) {
        return injector;
    }

    /**
     * From here the keys are fragments instead of activities; one map holds both, because it is
     * keyed by Class alone.
     */
    @Provides
    @IntoMap
    @ClassKey(ReferralReportFragment.class)
    static MembersInjector<?> referralReportFragment(MembersInjector<ReferralReportFragment> injector) {
        return injector;
    }

    /**
     * A separate key from ReferralReportFragment, so each of the two classes gets its own
     * injector.
     */
    @Provides
    @IntoMap
    @ClassKey(ReferralReportFragment2.class)
    static MembersInjector<?> referralReportFragment2(MembersInjector<ReferralReportFragment2> injector) {
        return injector;
    }

    @Provides
    @IntoMap
    @ClassKey(MarketPlaceDetailFragment.class)
    static MembersInjector<?> marketPlaceDetailFragment(MembersInjector<MarketPlaceDetailFragment> injector) {
        return injector;
    }
}
