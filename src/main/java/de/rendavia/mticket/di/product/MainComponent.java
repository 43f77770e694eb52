/*
 * Builds and holds the app's shared objects by hand. The constructor turns each factory, module
 * method and lambda into a Provider, and the getters, the inject overloads and
 * createSubscriptionViewModel hand the results out. Fields with initializers are set before the
 * constructor body runs. The body assigns the rest so that every provider is set before a later
 * line passes it on. single marks an object built once on first get and then shared, bind only
 * retypes a provider, and a plain lambda or factory builds anew on each get; screens and workers
 * build themselves and then call the matching inject overload.
 */
package de.rendavia.mticket.di.product;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import app.core.BackendLogoutService;
import app.core.CartPriceRequestHandler;
import app.core.CustomerHandler;
import app.core.ExceptionHandler;
import app.core.LanguageProvider;
import app.core.LogRequestHandler;
import app.core.LoginHandler;
import app.core.LogoutService;
import app.core.MessagesRequestHandler;
import app.core.PaymentRequestHandler;
import app.core.PreferenceHolder;
import app.core.ProductPresetsRequestHandler;
import app.core.ProductRequestHandler;
import app.core.RequestHandler;
import app.core.ResourceRequestHandler;
import app.core.ServiceConfiguration;
import app.core.ShowTicketUseCase;
import app.core.SignedHttpClient;
import app.core.SubscriptionRequestHandler;
import app.core.SubscriptionUiComponent;
import app.core.SubscriptionUseCases;
import app.core.SyncRequestHandler;
import app.core.TicketRenderingComponent;
import app.core.TicketUseCases;
import app.core.Time;
import app.core.TimeProvider;
import app.core.TimeSource;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import de.rendavia.mobility.subscription.ui.SubscriptionViewModel;
import de.rendavia.mticket.TickeosLibraryProductMatcher;
import de.rendavia.mticket.TickeosLibraryProductPresetMatcher;
import de.rendavia.mticket.buyticket.category.CategoryRepository;
import de.rendavia.mticket.buyticket.category.CategoryRepositoryImpl;
import de.rendavia.mticket.buyticket.credit.CreditRepository;
import de.rendavia.mticket.buyticket.credit.CreditRepositoryImpl;
import de.rendavia.mticket.buyticket.dashboard.topseller.TopSellerRepository;
import de.rendavia.mticket.buyticket.dashboard.topseller.TopSellerRepositoryImpl_Factory;
import de.rendavia.mticket.buyticket.dashboard.topseller.TopSellerRepositoryWrapperImpl;
import de.rendavia.mticket.buyticket.dashboard.topseller.TopSellerRepositoryWrapperImpl_MembersInjector;
import de.rendavia.mticket.buyticket.favorite.FavoriteRepository;
import de.rendavia.mticket.buyticket.favorite.FavoriteRepositoryImpl;
import de.rendavia.mticket.buyticket.favorite.FavoriteRepositoryWrapper;
import de.rendavia.mticket.buyticket.login.LoginViewModel;
import de.rendavia.mticket.buyticket.login.LoginViewModel_Factory;
import de.rendavia.mticket.buyticket.payment.PaymentListFragment;
import de.rendavia.mticket.buyticket.payment.PaymentListFragment_MembersInjector;
import de.rendavia.mticket.buyticket.payment.PaymentMethodHandler;
import de.rendavia.mticket.buyticket.payment.PaymentMethodHandler_Factory;
import de.rendavia.mticket.buyticket.payment.PaymentViewModel;
import de.rendavia.mticket.buyticket.payment.PaymentViewModel_Factory;
import de.rendavia.mticket.buyticket.payment.QuickCheckoutPaymentMethodManager;
import de.rendavia.mticket.buyticket.payment.QuickCheckoutPaymentMethodManager_Factory;
import de.rendavia.mticket.buyticket.payment.QuickCheckoutPaymentRepository;
import de.rendavia.mticket.buyticket.payment.QuickCheckoutPaymentRepositoryImpl_Factory;
import de.rendavia.mticket.buyticket.product.BuyRequestUseCase;
import de.rendavia.mticket.buyticket.product.BuyRequestUseCase_Factory;
import de.rendavia.mticket.buyticket.product.ExternalProductFragment;
import de.rendavia.mticket.buyticket.product.ExternalProductFragment_MembersInjector;
import de.rendavia.mticket.buyticket.product.ExternalProductViewModel;
import de.rendavia.mticket.buyticket.product.ExternalProductViewModel_Factory;
import de.rendavia.mticket.buyticket.product.FavoriteManager;
import de.rendavia.mticket.buyticket.product.FavoriteManager_Factory;
import de.rendavia.mticket.buyticket.product.FavoriteManager_Factory_Impl;
import de.rendavia.mticket.buyticket.product.ProceedButtonChangeUseCaseImpl;
import de.rendavia.mticket.buyticket.product.ProceedButtonChangeUseCaseImpl_Factory;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.buyticket.product.ProductFragment_MembersInjector;
import de.rendavia.mticket.buyticket.product.ProductPresetRepository;
import de.rendavia.mticket.buyticket.product.ProductPresetRepositoryImpl_Factory;
import de.rendavia.mticket.buyticket.product.ProductPresetRepositoryWrapper;
import de.rendavia.mticket.buyticket.product.ProductPresetRepositoryWrapper_MembersInjector;
import de.rendavia.mticket.buyticket.product.ProductRepository;
import de.rendavia.mticket.buyticket.product.ProductRepositoryImpl_Factory;
import de.rendavia.mticket.buyticket.product.ProductRepositoryWrapperImpl;
import de.rendavia.mticket.buyticket.product.ProductRepositoryWrapperImpl_MembersInjector;
import de.rendavia.mticket.buyticket.product.ProductViewModel;
import de.rendavia.mticket.buyticket.product.ProductViewModel_Factory;
import de.rendavia.mticket.buyticket.product.ProductViewModel_Factory_Impl;
import de.rendavia.mticket.buyticket.product.QuickCheckoutButtonChangeUseCaseImpl;
import de.rendavia.mticket.buyticket.product.QuickCheckoutButtonChangeUseCaseImpl_Factory;
import de.rendavia.mticket.buyticket.productlist.FillCategoryTreeWithProductsUseCase;
import de.rendavia.mticket.buyticket.productlist.FillCategoryTreeWithProductsUseCaseImpl_Factory;
import de.rendavia.mticket.buyticket.productlist.ProductListFragment;
import de.rendavia.mticket.buyticket.productlist.ProductListFragment_MembersInjector;
import de.rendavia.mticket.buyticket.productlist.ProductListViewModel;
import de.rendavia.mticket.buyticket.productlist.ProductListViewModel_Factory;
import de.rendavia.mticket.buyticket.productlist.ProductListViewModel_Factory_Impl;
import de.rendavia.mticket.buyticket.productvoucher.ProductVoucherFragment;
import de.rendavia.mticket.buyticket.productvoucher.ProductVoucherFragment_MembersInjector;
import de.rendavia.mticket.buyticket.productvoucher.ProductVoucherViewModel;
import de.rendavia.mticket.buyticket.productvoucher.ProductVoucherViewModel_Factory;
import de.rendavia.mticket.buyticket.semester.SemesterRepository;
import de.rendavia.mticket.common.LogMessageRepository;
import de.rendavia.mticket.common.NetworkTimeUtils;
import de.rendavia.mticket.common.NetworkTimeUtilsImpl;
import de.rendavia.mticket.database.MobileShopDatabase;
import de.rendavia.mticket.database.migration.LegacyMigrations;
import de.rendavia.mticket.database.migration.LegacyMigrations_Factory;
import de.rendavia.mticket.database.migration.SQLiteToRoomMigrationHelper;
import de.rendavia.mticket.database.migration.SQLiteToRoomMigrationHelper_MembersInjector;
import de.rendavia.mticket.di.core.ExceptionUiHandlersModule_Companion_ProvideInformativeExceptionHandlerFactory;
import de.rendavia.mticket.dialog.ResubmitMailAction;
import de.rendavia.mticket.dialog.ResubmitMailAction_MembersInjector;
import de.rendavia.mticket.fragment.backend.BackendListFragment;
import de.rendavia.mticket.fragment.backend.BackendListFragment_MembersInjector;
import de.rendavia.mticket.fragment.backend.BackendListViewModelModule;
import de.rendavia.mticket.fragment.backend.BackendListViewModelModule_BackendListViewModelFactory_Impl;
import de.rendavia.mticket.fragment.backend.BackendListViewModelModule_Companion_ProvideFactoryFactory;
import de.rendavia.mticket.fragment.backend.BackendListViewModel_Factory;
import de.rendavia.mticket.fragment.context.CartContextStorage;
import de.rendavia.mticket.fragment.login.connect.TConnectRepository;
import de.rendavia.mticket.helper.CoilDrawableWrapper;
import de.rendavia.mticket.messages.MessageRepository;
import de.rendavia.mticket.model.manifest.HtaccessHeaderUseCaseImpl;
import de.rendavia.mticket.model.manifest.HtaccessRepository;
import de.rendavia.mticket.model.product.BaseProductDao;
import de.rendavia.mticket.model.ticket.security.TicketSecurityProvider;
import de.rendavia.mticket.model.ticketuser.TicketUserRepository;
import de.rendavia.mticket.peer.manifest.HolidayRepository;
import de.rendavia.mticket.peer.product.ProductPresetDao;
import de.rendavia.mticket.peer.product.TopSellerDao;
import de.rendavia.mticket.peer.resource.ResourceDao;
import de.rendavia.mticket.peer.storage.StorageRepository;
import de.rendavia.mticket.peer.ticket.TicketMetaRepository;
import de.rendavia.mticket.peer.ticket.TicketRepository;
import de.rendavia.mticket.peer.trip.TripRepository;
import de.rendavia.mticket.peer.trip.TripRepositoryImpl;
import de.rendavia.mticket.request.HttpRequestFactory;
import de.rendavia.mticket.services.log.LogWorker;
import de.rendavia.mticket.services.log.LogWorker_MembersInjector;
import de.rendavia.mticket.services.resources.ResourceDownloadUseCase;
import de.rendavia.mticket.services.resources.ResourceDownloadUseCase_Factory;
import de.rendavia.mticket.services.resources.ResourceRepository;
import de.rendavia.mticket.services.resources.ResourceRepositoryImpl_Factory;
import de.rendavia.mticket.services.resources.ResourceRepositoryWrapper;
import de.rendavia.mticket.services.resources.ResourceRepositoryWrapper_Factory;
import de.rendavia.mticket.services.resources.ResourceWorker;
import de.rendavia.mticket.services.resources.ResourceWorker_MembersInjector;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncScheduler;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncScheduler_Factory;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker_MembersInjector;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadStateReceiver;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadStateReceiverImpl_Factory;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker_MembersInjector;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker_MembersInjector;
import de.rendavia.mticket.services.widget.ProductsWidgetUpdateWorker;
import de.rendavia.mticket.services.widget.ProductsWidgetUpdateWorker_MembersInjector;
import de.rendavia.mticket.session.LogoutHelper;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.SharedPrefsModule;
import de.rendavia.mticket.sharedprefs.SharedPrefsModule_ProvideSharedPreferencesFactory;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper_Factory;
import de.rendavia.mticket.subscription.MobileShopSubscriptionUseCases_Factory;
import de.rendavia.mticket.subscription.MobilitySubscriptionModule_Companion_CreateSubscriptionUiComponentFactory;
import de.rendavia.mticket.subscription.PaymentMethodAppearanceMapper;
import de.rendavia.mticket.subscription.PaymentMethodAppearanceMapper_Factory;
import de.rendavia.mticket.ticket.MobileShopTicketUseCases_Factory;
import de.rendavia.mticket.ticket.MobilityTicketModule_Companion_CreateTicketRenderingComponentFactory;
import de.rendavia.mticket.ticket.MobilityTicketModule_Companion_MobilePlusSecurityProviderFactory;
import de.rendavia.mticket.ticket.MobilityTicketModule_Companion_ShowTicketUseCaseFactory;
import de.rendavia.mticket.ticket.MobilityTicketModule_Companion_ZoneIdFactory;
import de.rendavia.mticket.ticket.MultiplexGetTicketSecurityProviderUseCase;
import de.rendavia.mticket.ticket.MultiplexGetTicketSecurityProviderUseCase_Factory;
import de.rendavia.mticket.utils.CoDispatchers;
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;
import de.rendavia.mticket.viewmodels.MobileShopViewModelSavedStateHandleFactory;

import java.time.ZoneId;
import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.serialization.json.Json;

/**
 * The program's object graph, wired by hand from the Dagger factories kept as source: each object
 * comes out of its generated factory, members injector or module method; the app-wide ones once.
 */
public class MainComponent {
    /**
     * Every factory here that asks for a Context gets this one, the Context passed to the
     * constructor.
     */
    final Provider<Context> contextProvider;
    /**
     * Wraps the one CoDispatchers made in the constructor; each repository, view model and worker
     * that asks for dispatchers gets this same instance.
     */
    final Provider<CoDispatchers> coDispatchersProvider;
    /**
     * Holds the SharedPreferences that SharedPrefsModule returns for the given Context; it is
     * fetched once and reused.
     */
    final Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Built once over the SharedPreferences and dispatchers above. LegacyMigrations, the session,
     * the category and quick checkout repositories, and several screens and workers all share it.
     */
    final Provider<SharedPrefsWrapper> sharedPrefsWrapperProvider;
    /**
     * Json.Default is kotlinx.serialization's default configuration; the category repository and
     * ManifestSyncWorker share this one value.
     */
    final Provider<Json> jsonProvider = InstanceFactory.create(Json.Default);
    /**
     * One MainScope is created when the component is built, running on the main dispatcher with a
     * supervisor job; ResubmitMailAction and the subscription use cases share it.
     */
    final Provider<CoroutineScope> scopeProvider = InstanceFactory.create(CoroutineScopeKt.MainScope());
    /**
     * One instance serves this implementation type and the NetworkTimeUtils type below. LogWorker
     * and ManifestSyncWorker ask for the implementation and see the same object as
     * TicketSyncWorker and the product repository.
     */
    final Provider<NetworkTimeUtilsImpl> networkTimeUtilsImplProvider = single(NetworkTimeUtilsImpl::new);
    final Provider<NetworkTimeUtils> networkTimeUtilsProvider = bind(networkTimeUtilsImplProvider);
    /**
     * Built once over the shared preferences wrapper; the session, the quick checkout manager and
     * ProductFragment all get this one repository.
     */
    final Provider<QuickCheckoutPaymentRepository> quickCheckoutPaymentRepositoryProvider;
    final Provider<ManifestSyncScheduler> manifestSyncSchedulerProvider;
    /**
     * Holds the clock handed to the HTTP client and the session; it is a TimeProvider, not the
     * Time held by timeProvider below.
     */
    final Provider<TimeProvider> clockProvider = single(TimeProvider::new);
    final Provider<SignedHttpClient> httpClientProvider;
    final Provider<MobileShopSession> sessionProvider;
    /**
     * MobileShopDatabase.create runs on the first get only, so getDatabase and every repository
     * that takes a DAO work on one database.
     */
    final Provider<MobileShopDatabase> databaseProvider;
    final Provider<CategoryRepository> categoryRepositoryProvider;
    final Provider<CreditRepository> creditRepositoryProvider;
    final Provider<TripRepository> tripRepositoryProvider;
    final Provider<FavoriteRepository> favoriteRepositoryProvider;
    final Provider<FavoriteRepositoryWrapper> favoriteRepositoryWrapperProvider;
    /**
     * Holds the only ticket security provider in this graph, built once from the Context and Time.
     */
    final Provider<TicketSecurityProvider> ticketSecurityProvider;
    /**
     * Holds an immutable one-entry map, in the shape MultiplexGetTicketSecurityProviderUseCase
     * takes.
     */
    final Provider<Map<Class<?>, Provider<TicketSecurityProvider>>> ticketSecurityProvidersProvider;

    // request handlers, storages and DAOs: handed on as they are
    final Provider<CartPriceRequestHandler> cartPriceRequestHandlerProvider = single(CartPriceRequestHandler::new);
    /**
     * Each object in this group is built once, through its no-argument constructor, on its first
     * get; none takes anything from this graph.
     */
    final Provider<PaymentRequestHandler> paymentRequestHandlerProvider = single(PaymentRequestHandler::new);
    final Provider<LoginHandler> loginHandlerProvider = single(LoginHandler::new);
    final Provider<CustomerHandler> customerHandlerProvider = single(CustomerHandler::new);
    final Provider<RequestHandler> requestHandlerProvider = single(RequestHandler::new);
    final Provider<LogRequestHandler> logRequestHandlerProvider = single(LogRequestHandler::new);
    final Provider<ResourceRequestHandler> resourceRequestHandlerProvider = single(ResourceRequestHandler::new);
    final Provider<SyncRequestHandler> syncRequestHandlerProvider = single(SyncRequestHandler::new);
    final Provider<MessagesRequestHandler> messagesRequestHandlerProvider = single(MessagesRequestHandler::new);
    final Provider<ProductRequestHandler> productRequestHandlerProvider = single(ProductRequestHandler::new);
    final Provider<ProductPresetsRequestHandler> productPresetsRequestHandlerProvider = single(ProductPresetsRequestHandler::new);
    /**
     * Unlike the handlers above, it is assigned in the constructor because it needs the HTTP
     * client.
     */
    final Provider<SubscriptionRequestHandler> subscriptionRequestHandlerProvider;
    final Provider<HttpRequestFactory> httpRequestFactoryProvider = single(HttpRequestFactory::new);
    final Provider<TConnectRepository> tConnectRepositoryProvider = single(TConnectRepository::new);
    final Provider<CartContextStorage> cartContextStorageProvider = single(CartContextStorage::new);
    final Provider<TickeosLibraryProductMatcher> productMatcherProvider = single(TickeosLibraryProductMatcher::new);
    final Provider<TickeosLibraryProductPresetMatcher> productPresetMatcherProvider = single(TickeosLibraryProductPresetMatcher::new);
    final Provider<TicketMetaRepository> ticketMetaRepositoryProvider = single(TicketMetaRepository::new);
    final Provider<TicketRepository> ticketRepositoryProvider = single(TicketRepository::new);
    final Provider<StorageRepository> storageRepositoryProvider = single(StorageRepository::new);
    final Provider<TicketUserRepository> ticketUserRepositoryProvider = single(TicketUserRepository::new);
    final Provider<HolidayRepository> holidayRepositoryProvider = single(HolidayRepository::new);
    final Provider<MessageRepository> messageRepositoryProvider = single(MessageRepository::new);
    final Provider<HtaccessRepository> htaccessRepositoryProvider = single(HtaccessRepository::new);
    final Provider<HtaccessHeaderUseCaseImpl> htaccessHeaderUseCaseProvider = single(HtaccessHeaderUseCaseImpl::new);
    final Provider<LogMessageRepository> logMessageRepositoryProvider = single(LogMessageRepository::new);
    final Provider<CoilDrawableWrapper> coilDrawableWrapperProvider = single(CoilDrawableWrapper::new);
    final Provider<MobileShopViewModelFactory> viewModelFactoryProvider = single(MobileShopViewModelFactory::new);
    /**
     * Assigned in the constructor because it calls productListViewModelFactoryProvider.
     */
    final Provider<MobileShopViewModelSavedStateHandleFactory.Factory> savedStateViewModelFactoryProvider;
    final Provider<SemesterRepository> semesterRepositoryProvider = single(SemesterRepository::new);
    /**
     * Holds the Time given to the ticket security provider and the ticket rendering component.
     */
    final Provider<Time> timeProvider = single(Time::new);
    final Provider<TimeSource> timeSourceProvider = single(TimeSource::new);

    // repositories and use cases
    final Provider<TopSellerRepository> topSellerRepositoryProvider =
            bind(single(TopSellerRepositoryImpl_Factory.create(single(TopSellerDao::new))));
    /**
     * Assigned in the constructor because its DAO needs the Context parameter; the top seller,
     * preset and resource DAOs take no arguments.
     */
    final Provider<ProductRepository> productRepositoryProvider;
    /**
     * Built like the top seller repository: its DAO is made once, the repository once over it, and
     * bind hands it on under ProductPresetRepository.
     */
    final Provider<ProductPresetRepository> productPresetRepositoryProvider =
            bind(single(ProductPresetRepositoryImpl_Factory.create(single(ProductPresetDao::new))));
    final Provider<ResourceRepository> resourceRepositoryProvider =
            bind(single(ResourceRepositoryImpl_Factory.create(single(ResourceDao::new))));
    final Provider<ResourceRepositoryWrapper> resourceRepositoryWrapperProvider;
    final Provider<ResourceDownloadUseCase> resourceDownloadUseCaseProvider;
    /**
     * Not wrapped in single, so each get builds a new LegacyMigrations over the one shared
     * preferences wrapper.
     */
    final Provider<LegacyMigrations> legacyMigrationsProvider;
    /**
     * Takes no inputs; it is built once and handed on under TicketDownloadStateReceiver to
     * TicketDownloadWorker.
     */
    final Provider<TicketDownloadStateReceiver> ticketDownloadStateReceiverProvider =
            bind(single(TicketDownloadStateReceiverImpl_Factory.create()));
    final Provider<PaymentMethodHandler> paymentMethodHandlerProvider;
    final Provider<QuickCheckoutPaymentMethodManager> quickCheckoutPaymentMethodManagerProvider;
    final Provider<ProceedButtonChangeUseCaseImpl> proceedButtonChangeUseCaseProvider;
    final Provider<QuickCheckoutButtonChangeUseCaseImpl> quickCheckoutButtonChangeUseCaseProvider;
    final Provider<BuyRequestUseCase> buyRequestUseCaseProvider;
    final Provider<FillCategoryTreeWithProductsUseCase> fillCategoryTreeWithProductsUseCaseProvider;
    final Provider<PaymentMethodAppearanceMapper> paymentMethodAppearanceMapperProvider;
    final Provider<SubscriptionUseCases> subscriptionUseCasesProvider;
    final Provider<SubscriptionUiComponent> subscriptionUiComponentProvider;
    final Provider<TicketUseCases> ticketUseCasesProvider;
    /**
     * Taken straight from the module's factory without single; here only the ticket rendering
     * component uses it.
     */
    final Provider<ZoneId> zoneIdProvider = MobilityTicketModule_Companion_ZoneIdFactory.create();
    final Provider<MultiplexGetTicketSecurityProviderUseCase> multiplexGetTicketSecurityProviderUseCaseProvider;
    final Provider<TicketRenderingComponent> ticketRenderingComponentProvider;
    final Provider<ShowTicketUseCase> showTicketUseCaseProvider;
    /**
     * Not wrapped in single, so each get goes back to ExceptionUiHandlersModule for a new
     * ExceptionHandler.
     */
    final Provider<ExceptionHandler> exceptionHandlerProvider;

    // view models and their factories
    final Provider<LoginViewModel> loginViewModelProvider;
    /**
     * None of these is wrapped in single. The plain view model providers build a new view model on
     * each get; the Factory types take extra arguments at creation time, as
     * ProductListViewModel.Factory does with its handle.
     */
    final Provider<PaymentViewModel> paymentViewModelProvider;
    final Provider<ExternalProductViewModel> externalProductViewModelProvider;
    final Provider<ProductVoucherViewModel> productVoucherViewModelProvider;
    final Provider<ProductViewModel.Factory> productViewModelFactoryProvider;
    final Provider<ProductListViewModel.Factory> productListViewModelFactoryProvider;
    final Provider<FavoriteManager.Factory> favoriteManagerFactoryProvider;
    /**
     * Comes from BackendListViewModel_Factory, which takes no providers; the field below turns it
     * into a ViewModelProvider.Factory.
     */
    final Provider<BackendListViewModelModule.BackendListViewModelFactory> backendListViewModelFactoryProvider;
    final Provider<ViewModelProvider.Factory> backendListViewModelProviderFactoryProvider;

    // members injectors
    final MembersInjector<TopSellerRepositoryWrapperImpl> topSellerRepositoryWrapperInjector;
    /**
     * Each injector fills the fields of an object built elsewhere. It asks its providers only when
     * injectMembers runs, so the objects a caller receives are whatever those providers return at
     * that moment.
     */
    final MembersInjector<ProductRepositoryWrapperImpl> productRepositoryWrapperInjector;
    final MembersInjector<ProductPresetRepositoryWrapper> productPresetRepositoryWrapperInjector;
    final MembersInjector<SQLiteToRoomMigrationHelper> migrationHelperInjector;
    final MembersInjector<ResubmitMailAction> resubmitMailActionInjector;
    final MembersInjector<PaymentListFragment> paymentListFragmentInjector;
    final MembersInjector<ExternalProductFragment> externalProductFragmentInjector;
    final MembersInjector<ProductFragment> productFragmentInjector;
    final MembersInjector<ProductListFragment> productListFragmentInjector;
    final MembersInjector<ProductVoucherFragment> productVoucherFragmentInjector;
    final MembersInjector<BackendListFragment> backendListFragmentInjector;
    final MembersInjector<LogWorker> logWorkerInjector;
    final MembersInjector<ResourceWorker> resourceWorkerInjector;
    final MembersInjector<ManifestSyncWorker> manifestSyncWorkerInjector;
    final MembersInjector<TicketDownloadWorker> ticketDownloadWorkerInjector;
    final MembersInjector<TicketSyncWorker> ticketSyncWorkerInjector;
    final MembersInjector<ProductsWidgetUpdateWorker> productsWidgetUpdateWorkerInjector;

    /**
     * Each create call takes the providers as they stand, so every provider is assigned before the
     * line that passes it on. The lambdas and this::getSession read fields only when they are
     * called. Apart from provider wrappers, only the CoDispatchers, the SharedPrefsModule and the
     * security provider map are created here; everything else waits for its first get.
     */
    public MainComponent(Context context) {
        contextProvider = InstanceFactory.create(context);
        // The DAO is built once from the constructor's context parameter and the repository once
        // over it. networkTimeUtilsProvider is already set here because field initializers run
        // before this body.
        productRepositoryProvider = bind(single(ProductRepositoryImpl_Factory.create(single(() -> new BaseProductDao(context)), networkTimeUtilsProvider)));
        coDispatchersProvider = InstanceFactory.create(new CoDispatchers());
        // A new SharedPrefsModule is made only to call its provide method; single keeps the
        // SharedPreferences it returns.
        sharedPreferencesProvider = single(SharedPrefsModule_ProvideSharedPreferencesFactory.create(new SharedPrefsModule(), contextProvider));
        sharedPrefsWrapperProvider = single(SharedPrefsWrapper_Factory.create(sharedPreferencesProvider, coDispatchersProvider));
        // Needs sharedPrefsWrapperProvider, which is why that line comes first.
        quickCheckoutPaymentRepositoryProvider = bind(single(QuickCheckoutPaymentRepositoryImpl_Factory.create(sharedPrefsWrapperProvider)));
        manifestSyncSchedulerProvider = single(ManifestSyncScheduler_Factory.create(contextProvider));
        // PreferenceHolder.instance is read inside the lambda, on the first get rather than now.
        // Because of single, ServiceConfiguration.fromSettings runs only once; the client also
        // gets the shared clock and a LanguageProvider for the Context.
        httpClientProvider = single(() -> new SignedHttpClient(ServiceConfiguration.fromSettings(PreferenceHolder.instance),
                clockProvider.get(), new LanguageProvider(context)));
        subscriptionRequestHandlerProvider = single(() -> new SubscriptionRequestHandler(httpClientProvider.get()));
        // Building the session fetches the preferences wrapper, clock, dispatchers and quick
        // checkout repository at once. The logout service and helper sit behind DoubleCheck.lazy,
        // so they, and the HTTP client they take, are built only when first read and then kept.
        // The casts give each lambda its target type, so the first Lazy is typed LogoutService
        // while it builds a BackendLogoutService.
        sessionProvider = single(() -> new MobileShopSession(context, sharedPrefsWrapperProvider.get(),
                DoubleCheck.lazy((Provider<LogoutService>) () -> new BackendLogoutService(httpClientProvider.get(), sharedPrefsWrapperProvider.get())),
                DoubleCheck.lazy((Provider<LogoutHelper>) () -> new LogoutHelper(httpClientProvider.get())),
                clockProvider.get(), coDispatchersProvider.get(), quickCheckoutPaymentRepositoryProvider.get()));
        databaseProvider = single(() -> MobileShopDatabase.create(context));
        // Not wrapped in single, so every get builds a new CategoryRepositoryImpl, fetching its
        // shared inputs at that moment.
        categoryRepositoryProvider = () -> new CategoryRepositoryImpl(sharedPrefsWrapperProvider.get(), coDispatchersProvider.get(),
                jsonProvider.get(), sharedPreferencesProvider.get(), manifestSyncSchedulerProvider.get());
        // This provider and the trip provider below build a new repository on each get, each over
        // a DAO of the one shared database.
        creditRepositoryProvider = () -> new CreditRepositoryImpl(databaseProvider.get().creditInfoDao());
        tripRepositoryProvider = () -> new TripRepositoryImpl(databaseProvider.get().tripDao());
        // Unlike its neighbours this one is single, so the view models, workers, migration helper
        // and favorite wrapper all share one FavoriteRepositoryImpl.
        favoriteRepositoryProvider = single(() -> new FavoriteRepositoryImpl(databaseProvider.get().favoriteDao()));
        // Not single: each get wraps the one favorite repository in a new
        // FavoriteRepositoryWrapper.
        favoriteRepositoryWrapperProvider = () -> new FavoriteRepositoryWrapper(favoriteRepositoryProvider.get());
        // Takes timeProvider, the Time, not clockProvider.
        ticketSecurityProvider = single(MobilityTicketModule_Companion_MobilePlusSecurityProviderFactory.create(contextProvider, timeProvider));
        // The map holds the provider itself, not its product, so the security provider is still
        // built only on its first get.
        ticketSecurityProvidersProvider = InstanceFactory.create(Collections.singletonMap(TicketSecurityProvider.class, ticketSecurityProvider));

        // Built once, over the resource repository that the field initializer bound to its
        // interface.
        resourceRepositoryWrapperProvider = single(ResourceRepositoryWrapper_Factory.create(contextProvider, resourceRepositoryProvider, coDispatchersProvider));
        resourceDownloadUseCaseProvider = single(ResourceDownloadUseCase_Factory.create(contextProvider, htaccessHeaderUseCaseProvider, resourceRequestHandlerProvider, logMessageRepositoryProvider));
        // Not single, so each injection of SQLiteToRoomMigrationHelper receives a new
        // LegacyMigrations.
        legacyMigrationsProvider = LegacyMigrations_Factory.create(sharedPrefsWrapperProvider);
        paymentMethodHandlerProvider = PaymentMethodHandler_Factory.create(contextProvider);
        // this::getSession serves as the session's Provider here and in the lines below. It reads
        // sessionProvider at each call and returns the one cached session, so users ask for the
        // session only when they need it.
        quickCheckoutPaymentMethodManagerProvider = QuickCheckoutPaymentMethodManager_Factory.create(contextProvider, this::getSession, quickCheckoutPaymentRepositoryProvider);
        // PaymentMethodHandler's provider is not wrapped in single, so each use case built here
        // asks it for a handler of its own.
        proceedButtonChangeUseCaseProvider = ProceedButtonChangeUseCaseImpl_Factory.create(paymentMethodHandlerProvider);
        quickCheckoutButtonChangeUseCaseProvider = QuickCheckoutButtonChangeUseCaseImpl_Factory.create(sharedPrefsWrapperProvider, this::getSession, quickCheckoutPaymentMethodManagerProvider);
        buyRequestUseCaseProvider = BuyRequestUseCase_Factory.create(contextProvider, this::getSession);
        // bind without single means nothing here caches the use case. Each get goes through its
        // factory, over a category repository that is itself new per get, the single product
        // repository and the shared network time utilities.
        fillCategoryTreeWithProductsUseCaseProvider = bind(FillCategoryTreeWithProductsUseCaseImpl_Factory.create(categoryRepositoryProvider, productRepositoryProvider, networkTimeUtilsProvider));
        paymentMethodAppearanceMapperProvider = PaymentMethodAppearanceMapper_Factory.create(resourceRepositoryWrapperProvider, coilDrawableWrapperProvider);
        // The subscription use cases are built once on first get; the MainScope, request handler,
        // appearance mapper, time source and session they take are all shared.
        subscriptionUseCasesProvider = bind(single(MobileShopSubscriptionUseCases_Factory.create(scopeProvider, subscriptionRequestHandlerProvider, coilDrawableWrapperProvider, paymentMethodAppearanceMapperProvider, timeSourceProvider, this::getSession)));
        // Builds the one subscription UI component over the use cases above;
        // createSubscriptionViewModel asks this component for each view model.
        subscriptionUiComponentProvider = single(MobilitySubscriptionModule_Companion_CreateSubscriptionUiComponentFactory.create(contextProvider, subscriptionUseCasesProvider));
        ticketUseCasesProvider = bind(single(MobileShopTicketUseCases_Factory.create(ticketRepositoryProvider, ticketMetaRepositoryProvider, contextProvider)));
        // Takes the one-entry security provider map built above.
        multiplexGetTicketSecurityProviderUseCaseProvider = MultiplexGetTicketSecurityProviderUseCase_Factory.create(ticketSecurityProvidersProvider);
        // Built once over the Time, zone id, ticket use cases and multiplex use case;
        // showTicketUseCaseProvider derives its use case from this one component.
        ticketRenderingComponentProvider = single(MobilityTicketModule_Companion_CreateTicketRenderingComponentFactory.create(contextProvider, timeProvider, zoneIdProvider, ticketUseCasesProvider, multiplexGetTicketSecurityProviderUseCaseProvider));
        showTicketUseCaseProvider = MobilityTicketModule_Companion_ShowTicketUseCaseFactory.create(ticketRenderingComponentProvider);
        // Not single: each get calls the module method again over the same Context.
        exceptionHandlerProvider = ExceptionUiHandlersModule_Companion_ProvideInformativeExceptionHandlerFactory.create(contextProvider);

        // The repositories, handlers and session these view models take are the shared ones,
        // although each view model is new per get.
        loginViewModelProvider = LoginViewModel_Factory.create(tConnectRepositoryProvider, resourceRepositoryWrapperProvider, loginHandlerProvider, customerHandlerProvider, sharedPrefsWrapperProvider, coDispatchersProvider);
        paymentViewModelProvider = PaymentViewModel_Factory.create(paymentRequestHandlerProvider, cartContextStorageProvider, cartPriceRequestHandlerProvider, this::getSession);
        externalProductViewModelProvider = ExternalProductViewModel_Factory.create(favoriteRepositoryProvider, productRepositoryProvider, coDispatchersProvider);
        productVoucherViewModelProvider = ProductVoucherViewModel_Factory.create(coDispatchersProvider, productRepositoryProvider, cartPriceRequestHandlerProvider, cartContextStorageProvider, this::getSession);
        // ProductViewModel_Factory holds fourteen providers, the session among them through
        // this::getSession; the Impl presents it as a ProductViewModel.Factory.
        productViewModelFactoryProvider = ProductViewModel_Factory_Impl.create(ProductViewModel_Factory.create(creditRepositoryProvider, productRepositoryProvider, topSellerRepositoryProvider, favoriteRepositoryProvider, tConnectRepositoryProvider, productMatcherProvider, productPresetMatcherProvider, cartContextStorageProvider, cartPriceRequestHandlerProvider, this::getSession, sharedPrefsWrapperProvider, proceedButtonChangeUseCaseProvider, quickCheckoutButtonChangeUseCaseProvider, buyRequestUseCaseProvider));
        // ProductListViewModel gets the security provider itself, not the map; the Impl exposes
        // the create(handle) that the saved-state factory below calls.
        productListViewModelFactoryProvider = ProductListViewModel_Factory_Impl.create(ProductListViewModel_Factory.create(fillCategoryTreeWithProductsUseCaseProvider, ticketSecurityProvider));
        // ProductListViewModel.class is the only key, so this saved-state factory can build only
        // that view model. Its entry reads productListViewModelFactoryProvider at call time and
        // passes the handle on; the one instance is shared by four fragments.
        savedStateViewModelFactoryProvider = single(() -> new MobileShopViewModelSavedStateHandleFactory.Factory(
                Collections.singletonMap(ProductListViewModel.class, handle -> productListViewModelFactoryProvider.get().create(handle))));
        // FavoriteManager's factory gets favoriteRepositoryWrapperProvider, which builds a new
        // wrapper on each get around the one FavoriteRepositoryImpl.
        favoriteManagerFactoryProvider = FavoriteManager_Factory_Impl.create(FavoriteManager_Factory.create(favoriteRepositoryWrapperProvider));
        backendListViewModelFactoryProvider = BackendListViewModelModule_BackendListViewModelFactory_Impl.create(BackendListViewModel_Factory.create());
        // The module's companion method turns the backend list view model factory into a
        // ViewModelProvider.Factory.
        backendListViewModelProviderFactoryProvider = BackendListViewModelModule_Companion_ProvideFactoryFactory.create(backendListViewModelFactoryProvider);

        // Injector arguments are positional and follow each class's own order. That is why the
        // dispatchers come first for the top seller and product wrappers but second for the preset
        // wrapper.
        topSellerRepositoryWrapperInjector = TopSellerRepositoryWrapperImpl_MembersInjector.create(coDispatchersProvider, topSellerRepositoryProvider);
        productRepositoryWrapperInjector = ProductRepositoryWrapperImpl_MembersInjector.create(coDispatchersProvider, productRepositoryProvider);
        productPresetRepositoryWrapperInjector = ProductPresetRepositoryWrapper_MembersInjector.create(productPresetRepositoryProvider, coDispatchersProvider);
        // Fills the seven fields of SQLiteToRoomMigrationHelper in their declared order; the
        // favorite, ticket, ticket meta, storage and ticket user repositories are the single,
        // app-wide ones.
        migrationHelperInjector = SQLiteToRoomMigrationHelper_MembersInjector.create(coDispatchersProvider, legacyMigrationsProvider, ticketUserRepositoryProvider, storageRepositoryProvider, favoriteRepositoryProvider, ticketMetaRepositoryProvider, ticketRepositoryProvider);
        // ResubmitMailAction gets the component's one MainScope and the single request handler.
        resubmitMailActionInjector = ResubmitMailAction_MembersInjector.create(sharedPrefsWrapperProvider, requestHandlerProvider, scopeProvider);
        paymentListFragmentInjector = PaymentListFragment_MembersInjector.create(viewModelFactoryProvider, cartContextStorageProvider);
        externalProductFragmentInjector = ExternalProductFragment_MembersInjector.create(savedStateViewModelFactoryProvider, viewModelFactoryProvider, favoriteManagerFactoryProvider);
        productFragmentInjector = ProductFragment_MembersInjector.create(savedStateViewModelFactoryProvider, favoriteManagerFactoryProvider, this::getSession, quickCheckoutPaymentRepositoryProvider, sharedPrefsWrapperProvider);
        // savedStateViewModelFactoryProvider fills two of this injector's slots, so both fields
        // receive the same instance.
        productListFragmentInjector = ProductListFragment_MembersInjector.create(savedStateViewModelFactoryProvider, viewModelFactoryProvider, savedStateViewModelFactoryProvider);
        productVoucherFragmentInjector = ProductVoucherFragment_MembersInjector.create(savedStateViewModelFactoryProvider, this::getSession, sharedPrefsWrapperProvider);
        backendListFragmentInjector = BackendListFragment_MembersInjector.create(backendListViewModelFactoryProvider);
        logWorkerInjector = LogWorker_MembersInjector.create(logMessageRepositoryProvider, logRequestHandlerProvider, networkTimeUtilsImplProvider);
        resourceWorkerInjector = ResourceWorker_MembersInjector.create(resourceRequestHandlerProvider, resourceRepositoryProvider, resourceDownloadUseCaseProvider, htaccessRepositoryProvider, logMessageRepositoryProvider);
        // ManifestSyncWorker takes nineteen providers. The product, preset, favorite, storage and
        // message repositories among them are singles, so it works on the same instances the
        // screens and the widget worker use.
        manifestSyncWorkerInjector = ManifestSyncWorker_MembersInjector.create(productPresetsRequestHandlerProvider, htaccessHeaderUseCaseProvider, htaccessRepositoryProvider, tConnectRepositoryProvider, semesterRepositoryProvider, holidayRepositoryProvider, productPresetRepositoryProvider, messagesRequestHandlerProvider, messageRepositoryProvider, storageRepositoryProvider, favoriteRepositoryProvider, coDispatchersProvider, httpRequestFactoryProvider, productRepositoryProvider, networkTimeUtilsImplProvider, this::getSession, sharedPrefsWrapperProvider, productRequestHandlerProvider, jsonProvider);
        ticketDownloadWorkerInjector = TicketDownloadWorker_MembersInjector.create(coDispatchersProvider, ticketMetaRepositoryProvider, ticketRepositoryProvider, ticketDownloadStateReceiverProvider);
        // creditRepositoryProvider and tripRepositoryProvider build a new repository on each
        // injection, each over the shared database.
        ticketSyncWorkerInjector = TicketSyncWorker_MembersInjector.create(creditRepositoryProvider, tripRepositoryProvider, ticketMetaRepositoryProvider, ticketRepositoryProvider, resourceDownloadUseCaseProvider, syncRequestHandlerProvider, networkTimeUtilsProvider);
        productsWidgetUpdateWorkerInjector = ProductsWidgetUpdateWorker_MembersInjector.create(favoriteRepositoryProvider, topSellerRepositoryProvider, sharedPrefsWrapperProvider);
    }

    /** An app-wide object: the factory runs once, on first use. */
    private static <T> Provider<T> single(Provider<T> provider) {
        // DoubleCheck locks on the first get, so two threads asking at once still get one
        // instance; a provider already wrapped is returned as it is.
        return DoubleCheck.provider(provider);
    }

    /** Hands an implementation on under the type its users ask for. */
    private static <T> Provider<T> bind(Provider<? extends T> provider) {
        // The returned provider caches nothing and forwards every get. bind(single(x)) therefore
        // stays one instance, and bind over a plain factory still builds anew each time.
        return provider::get;
    }

    public MobileShopSession getSession() {
        // The first call builds the session, which also fetches the preferences wrapper, clock,
        // dispatchers and quick checkout repository; later calls return the same session.
        return sessionProvider.get();
    }

    public NetworkTimeUtils getNetworkTimeUtils() {
        // Returns the same instance as the NetworkTimeUtilsImpl handed to LogWorker and
        // ManifestSyncWorker.
        return networkTimeUtilsProvider.get();
    }

    public SignedHttpClient getHttpClient() {
        // The first call builds the client and reads the stored settings; every later caller
        // shares that client.
        return httpClientProvider.get();
    }

    /** The shop's Room database, opened on first use. */
    public MobileShopDatabase getDatabase() {
        return databaseProvider.get();
    }

    public void inject(TopSellerRepositoryWrapperImpl instance) {
        // Each inject overload fills the fields of an instance its caller has built, and the
        // caller must call it before using them. Calling again asks the providers again, so the
        // unscoped ones yield new objects.
        topSellerRepositoryWrapperInjector.injectMembers(instance);
    }

    public void inject(ProductRepositoryWrapperImpl instance) {
        productRepositoryWrapperInjector.injectMembers(instance);
    }

    public void inject(ProductPresetRepositoryWrapper instance) {
        productPresetRepositoryWrapperInjector.injectMembers(instance);
    }

    public void inject(SQLiteToRoomMigrationHelper instance) {
        migrationHelperInjector.injectMembers(instance);
    }

    public void inject(ResubmitMailAction instance) {
        resubmitMailActionInjector.injectMembers(instance);
    }

    public void inject(PaymentListFragment instance) {
        paymentListFragmentInjector.injectMembers(instance);
    }

    public void inject(ExternalProductFragment instance) {
        externalProductFragmentInjector.injectMembers(instance);
    }

    public void inject(ProductFragment instance) {
        productFragmentInjector.injectMembers(instance);
    }

    public void inject(ProductListFragment instance) {
        productListFragmentInjector.injectMembers(instance);
    }

    public void inject(ProductVoucherFragment instance) {
        productVoucherFragmentInjector.injectMembers(instance);
    }

    public void inject(BackendListFragment instance) {
        backendListFragmentInjector.injectMembers(instance);
    }

    public void inject(LogWorker instance) {
        logWorkerInjector.injectMembers(instance);
    }

    public void inject(ResourceWorker instance) {
        resourceWorkerInjector.injectMembers(instance);
    }

    public void inject(ManifestSyncWorker instance) {
        manifestSyncWorkerInjector.injectMembers(instance);
    }

    public void inject(TicketDownloadWorker instance) {
        ticketDownloadWorkerInjector.injectMembers(instance);
    }

    public void inject(TicketSyncWorker instance) {
        ticketSyncWorkerInjector.injectMembers(instance);
    }

    public void inject(ProductsWidgetUpdateWorker instance) {
        productsWidgetUpdateWorkerInjector.injectMembers(instance);
    }

    public SubscriptionViewModel createSubscriptionViewModel() {
        // Each call asks the one subscription UI component for a view model; the first call also
        // builds that component and the subscription use cases.
        return subscriptionUiComponentProvider.get().createViewModel();
    }
}
