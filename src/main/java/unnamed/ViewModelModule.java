/*
 * Dagger module whose abstract @Binds methods each add one screen view model to a multibound map
 * keyed by its class. Dagger writes the implementation, so none of these methods is ever called at
 * run time. Every entry gets its instance from that view model's own injection, so the class must
 * be constructible by Dagger, and a view model with no entry here is simply absent from the map.
 * Two methods with the same ClassKey fail the build as a duplicate key.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Every screen view model by its class, for the view-model factory of AppActivity2.
 */
@Module
public abstract class ViewModelModule {

    @Binds
    @IntoMap
    @ClassKey(AddCardViewModel.class)
    abstract ViewModel addCardViewModel(AddCardViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(BankingInfoViewModel.class)
    abstract ViewModel bankingInfoViewModel(BankingInfoViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(CashWalletViewModel.class)
    abstract ViewModel cashWalletViewModel(CashWalletViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ChangePasswordViewModel.class)
    abstract ViewModel changePasswordViewModel(ChangePasswordViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(DeliveryViewModel.class)
    abstract ViewModel deliveryViewModel(DeliveryViewModel viewModel);

    /**
     * Alongside the map of instances, Dagger also offers a map of providers for the same keys,
     * which lets a consumer build a view model only when it is asked for.
     */
    @Binds
    @IntoMap
    @ClassKey(DocumentDetailViewModel.class)
    abstract ViewModel documentDetailViewModel(DocumentDetailViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(DocumentsViewModel.class)
    abstract ViewModel documentsViewModel(DocumentsViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(EmergencyAddViewModel.class)
    abstract ViewModel emergencyAddViewModel(EmergencyAddViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(EmergencyViewModel.class)
    abstract ViewModel emergencyViewModel(EmergencyViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(EventsViewModel.class)
    abstract ViewModel eventsViewModel(EventsViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(FleetViewModel.class)
    abstract ViewModel fleetViewModel(FleetViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(HistoryViewModel.class)
    abstract ViewModel historyViewModel(HistoryViewModel viewModel);

    /**
     * Entries are listed alphabetically for reading only; their order has no effect on the map.
     */
    @Binds
    @IntoMap
    @ClassKey(LauncherViewModel.class)
    abstract ViewModel launcherViewModel(LauncherViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ListRequestsTripViewModel.class)
    abstract ViewModel listRequestsTripViewModel(ListRequestsTripViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ListWalletsViewModel.class)
    abstract ViewModel listWalletsViewModel(ListWalletsViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(LocationViewModel.class)
    abstract ViewModel locationViewModel(LocationViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(MarketPlaceDetailViewModel.class)
    abstract ViewModel marketPlaceDetailViewModel(MarketPlaceDetailViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(MessagesViewModel.class)
    abstract ViewModel messagesViewModel(MessagesViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(NoteViewModel.class)
    abstract ViewModel noteViewModel(NoteViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(NotificationDetailViewModel.class)
    abstract ViewModel notificationDetailViewModel(NotificationDetailViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(NotificationViewModel.class)
    abstract ViewModel notificationViewModel(NotificationViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(PackageInfoViewModel.class)
    abstract ViewModel packageInfoViewModel(PackageInfoViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(PreferredViewModel.class)
    abstract ViewModel preferredViewModel(PreferredViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ReceiptDetailViewModel.class)
    abstract ViewModel receiptDetailViewModel(ReceiptDetailViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ReferralHistoryViewModel.class)
    abstract ViewModel referralHistoryViewModel(ReferralHistoryViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ReferralReportDetailViewModel.class)
    abstract ViewModel referralReportDetailViewModel(ReferralReportDetailViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ReferralReportViewModel.class)
    abstract ViewModel referralReportViewModel(ReferralReportViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ReferralViewModel.class)
    abstract ViewModel referralViewModel(ReferralViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ReportSettlementViewModel.class)
    abstract ViewModel reportSettlementViewModel(ReportSettlementViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ScheduleViewModel.class)
    abstract ViewModel scheduleViewModel(ScheduleViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ServerViewModel.class)
    abstract ViewModel serverViewModel(ServerViewModel viewModel);

    /**
     * Whether each request makes a new instance depends on the view model's own scope annotation,
     * since these bindings carry none.
     */
    @Binds
    @IntoMap
    @ClassKey(SignInViewModel.class)
    abstract ViewModel signInViewModel(SignInViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(SignatureViewModel.class)
    abstract ViewModel signatureViewModel(SignatureViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(TermViewModel.class)
    abstract ViewModel termViewModel(TermViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ThirdPartyViewModel.class)
    abstract ViewModel thirdPartyViewModel(ThirdPartyViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(TopupCustomerViewModel.class)
    abstract ViewModel topupCustomerViewModel(TopupCustomerViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(TopupViewModel.class)
    abstract ViewModel topupViewModel(TopupViewModel viewModel);

    /**
     * Adding a screen takes one more method like these: the same three annotations, a key equal to
     * the new class and a ViewModel return type.
     */
    @Binds
    @IntoMap
    @ClassKey(UpdateViewModel.class)
    abstract ViewModel updateViewModel(UpdateViewModel viewModel);
}
