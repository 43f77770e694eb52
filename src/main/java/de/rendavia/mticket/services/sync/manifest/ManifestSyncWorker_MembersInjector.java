package de.rendavia.mticket.services.sync.manifest;

import de.rendavia.mticket.buyticket.favorite.FavoriteRepository;
import de.rendavia.mticket.buyticket.product.ProductPresetRepository;
import de.rendavia.mticket.buyticket.product.ProductRepository;
import de.rendavia.mticket.buyticket.semester.SemesterRepository;
import de.rendavia.mticket.common.NetworkTimeUtilsImpl;
import de.rendavia.mticket.fragment.login.connect.TConnectRepository;
import de.rendavia.mticket.messages.MessageRepository;
import de.rendavia.mticket.model.manifest.HtaccessHeaderUseCaseImpl;
import de.rendavia.mticket.model.manifest.HtaccessRepository;
import de.rendavia.mticket.peer.manifest.HolidayRepository;
import de.rendavia.mticket.peer.storage.StorageRepository;
import de.rendavia.mticket.request.HttpRequestFactory;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;
import de.rendavia.mticket.utils.CoDispatchers;

import app.core.MessagesRequestHandler;
import app.core.ProductPresetsRequestHandler;
import app.core.ProductRequestHandler;
import app.core.it4;
import app.core.iw3;
import app.core.tw2;

/**
 * Fills all nineteen fields of a ManifestSyncWorker that already exists. Nothing is fetched at
 * construction time. Every provider is asked only when injectMembers runs, so a dependency that
 * cannot be supplied fails only then.
 */
public final class ManifestSyncWorker_MembersInjector implements iw3<ManifestSyncWorker> {
  private final it4<ProductPresetsRequestHandler> productPresetsRequestHandlerProvider;

  private final it4<HtaccessHeaderUseCaseImpl> htaccessHeaderUseCaseProvider;

  private final it4<HtaccessRepository> htaccessRepositoryProvider;

  private final it4<TConnectRepository> tConnectRepositoryProvider;

  private final it4<SemesterRepository> semesterRepositoryProvider;

  private final it4<HolidayRepository> holidayRepositoryProvider;

  private final it4<ProductPresetRepository> productPresetRepositoryProvider;

  private final it4<MessagesRequestHandler> messagesRequestHandlerProvider;

  /**
   * The field name says messages while the type is MessageRepository. The worker field is also
   * named messagesRepository, so a rename must change the setter and this provider together.
   */
  private final it4<MessageRepository> messagesRepositoryProvider;

  /**
   * Holds a StorageRepository under the name customerStorageRepository. The worker field uses the
   * same name.
   */
  private final it4<StorageRepository> customerStorageRepositoryProvider;

  private final it4<FavoriteRepository> favoriteRepositoryProvider;

  private final it4<CoDispatchers> coDispatchersProvider;

  private final it4<HttpRequestFactory> requestFactoryProvider;

  private final it4<ProductRepository> productRepositoryProvider;

  private final it4<NetworkTimeUtilsImpl> networkTimeUtilsProvider;

  private final it4<MobileShopSession> mobileShopSessionProvider;

  private final it4<SharedPrefsWrapper> sharedPrefsProvider;

  private final it4<ProductRequestHandler> productRequestHandlerProvider;

  /**
   * The value from this provider is stored in the worker's json field as it is.
   */
  private final it4<tw2> jsonProvider;

  /**
   * The parameter order here must match create. Every provider has its own type argument, so
   * passing two of them in swapped positions fails to compile.
   */
  public ManifestSyncWorker_MembersInjector(
      it4<ProductPresetsRequestHandler> productPresetsRequestHandlerProvider,
      it4<HtaccessHeaderUseCaseImpl> htaccessHeaderUseCaseProvider,
      it4<HtaccessRepository> htaccessRepositoryProvider,
      it4<TConnectRepository> tConnectRepositoryProvider,
      it4<SemesterRepository> semesterRepositoryProvider,
      it4<HolidayRepository> holidayRepositoryProvider,
      it4<ProductPresetRepository> productPresetRepositoryProvider,
      it4<MessagesRequestHandler> messagesRequestHandlerProvider,
      it4<MessageRepository> messagesRepositoryProvider,
      it4<StorageRepository> customerStorageRepositoryProvider,
      it4<FavoriteRepository> favoriteRepositoryProvider,
      it4<CoDispatchers> coDispatchersProvider,
      it4<HttpRequestFactory> requestFactoryProvider,
      it4<ProductRepository> productRepositoryProvider,
      it4<NetworkTimeUtilsImpl> networkTimeUtilsProvider,
      it4<MobileShopSession> mobileShopSessionProvider,
      it4<SharedPrefsWrapper> sharedPrefsProvider,
      it4<ProductRequestHandler> productRequestHandlerProvider,
      it4<tw2> jsonProvider) {
    this.productPresetsRequestHandlerProvider = productPresetsRequestHandlerProvider;
    this.htaccessHeaderUseCaseProvider = htaccessHeaderUseCaseProvider;
    this.htaccessRepositoryProvider = htaccessRepositoryProvider;
    this.tConnectRepositoryProvider = tConnectRepositoryProvider;
    this.semesterRepositoryProvider = semesterRepositoryProvider;
    this.holidayRepositoryProvider = holidayRepositoryProvider;
    this.productPresetRepositoryProvider = productPresetRepositoryProvider;
    this.messagesRequestHandlerProvider = messagesRequestHandlerProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.customerStorageRepositoryProvider = customerStorageRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.coDispatchersProvider = coDispatchersProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.networkTimeUtilsProvider = networkTimeUtilsProvider;
    this.mobileShopSessionProvider = mobileShopSessionProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.productRequestHandlerProvider = productRequestHandlerProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Only forwards to the constructor and keeps no state of its own.
   */
  public static iw3<ManifestSyncWorker> create(
      it4<ProductPresetsRequestHandler> productPresetsRequestHandlerProvider,
      it4<HtaccessHeaderUseCaseImpl> htaccessHeaderUseCaseProvider,
      it4<HtaccessRepository> htaccessRepositoryProvider,
      it4<TConnectRepository> tConnectRepositoryProvider,
      it4<SemesterRepository> semesterRepositoryProvider,
      it4<HolidayRepository> holidayRepositoryProvider,
      it4<ProductPresetRepository> productPresetRepositoryProvider,
      it4<MessagesRequestHandler> messagesRequestHandlerProvider,
      it4<MessageRepository> messagesRepositoryProvider,
      it4<StorageRepository> customerStorageRepositoryProvider,
      it4<FavoriteRepository> favoriteRepositoryProvider,
      it4<CoDispatchers> coDispatchersProvider,
      it4<HttpRequestFactory> requestFactoryProvider,
      it4<ProductRepository> productRepositoryProvider,
      it4<NetworkTimeUtilsImpl> networkTimeUtilsProvider,
      it4<MobileShopSession> mobileShopSessionProvider,
      it4<SharedPrefsWrapper> sharedPrefsProvider,
      it4<ProductRequestHandler> productRequestHandlerProvider,
      it4<tw2> jsonProvider) {
    return new ManifestSyncWorker_MembersInjector(productPresetsRequestHandlerProvider, htaccessHeaderUseCaseProvider, htaccessRepositoryProvider, tConnectRepositoryProvider, semesterRepositoryProvider, holidayRepositoryProvider, productPresetRepositoryProvider, messagesRequestHandlerProvider, messagesRepositoryProvider, customerStorageRepositoryProvider, favoriteRepositoryProvider, coDispatchersProvider, requestFactoryProvider, productRepositoryProvider, networkTimeUtilsProvider, mobileShopSessionProvider, sharedPrefsProvider, productRequestHandlerProvider, jsonProvider);
  }

  @Override
  public void injectMembers(ManifestSyncWorker instance) {
    injectProductPresetsRequestHandler(instance, productPresetsRequestHandlerProvider.get());
    injectHtaccessHeaderUseCase(instance, htaccessHeaderUseCaseProvider.get());
    injectHtaccessRepository(instance, htaccessRepositoryProvider.get());
    injectTConnectRepository(instance, tConnectRepositoryProvider.get());
    injectSemesterRepository(instance, semesterRepositoryProvider.get());
    injectHolidayRepository(instance, holidayRepositoryProvider.get());
    injectProductPresetRepository(instance, productPresetRepositoryProvider.get());
    injectMessagesRequestHandler(instance, messagesRequestHandlerProvider.get());
    injectMessagesRepository(instance, messagesRepositoryProvider.get());
    injectCustomerStorageRepository(instance, customerStorageRepositoryProvider.get());
    injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    injectCoDispatchers(instance, coDispatchersProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
    injectNetworkTimeUtils(instance, networkTimeUtilsProvider.get());
    injectMobileShopSession(instance, mobileShopSessionProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectProductRequestHandler(instance, productRequestHandlerProvider.get());
    injectJson(instance, jsonProvider.get());
  }

  /**
   * Each static setter writes one worker field directly, so code that already holds a value can
   * set it without a provider. The worker fields must stay accessible from this package.
   */
  public static void injectProductPresetsRequestHandler(ManifestSyncWorker instance,
      ProductPresetsRequestHandler productPresetsRequestHandler) {
    instance.productPresetsRequestHandler = productPresetsRequestHandler;
  }

  public static void injectHtaccessHeaderUseCase(ManifestSyncWorker instance,
      HtaccessHeaderUseCaseImpl htaccessHeaderUseCase) {
    instance.htaccessHeaderUseCase = htaccessHeaderUseCase;
  }

  public static void injectHtaccessRepository(ManifestSyncWorker instance,
      HtaccessRepository htaccessRepository) {
    instance.htaccessRepository = htaccessRepository;
  }

  public static void injectTConnectRepository(ManifestSyncWorker instance,
      TConnectRepository tConnectRepository) {
    instance.tConnectRepository = tConnectRepository;
  }

  public static void injectSemesterRepository(ManifestSyncWorker instance,
      SemesterRepository semesterRepository) {
    instance.semesterRepository = semesterRepository;
  }

  public static void injectHolidayRepository(ManifestSyncWorker instance,
      HolidayRepository holidayRepository) {
    instance.holidayRepository = holidayRepository;
  }

  public static void injectProductPresetRepository(ManifestSyncWorker instance,
      ProductPresetRepository productPresetRepository) {
    instance.productPresetRepository = productPresetRepository;
  }

  public static void injectMessagesRequestHandler(ManifestSyncWorker instance,
      MessagesRequestHandler messagesRequestHandler) {
    instance.messagesRequestHandler = messagesRequestHandler;
  }

  public static void injectMessagesRepository(ManifestSyncWorker instance,
      MessageRepository messagesRepository) {
    instance.messagesRepository = messagesRepository;
  }

  public static void injectCustomerStorageRepository(ManifestSyncWorker instance,
      StorageRepository customerStorageRepository) {
    instance.customerStorageRepository = customerStorageRepository;
  }

  public static void injectFavoriteRepository(ManifestSyncWorker instance,
      FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }

  public static void injectCoDispatchers(ManifestSyncWorker instance,
      CoDispatchers coDispatchers) {
    instance.coDispatchers = coDispatchers;
  }

  public static void injectRequestFactory(ManifestSyncWorker instance,
      HttpRequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  public static void injectProductRepository(ManifestSyncWorker instance,
      ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectNetworkTimeUtils(ManifestSyncWorker instance,
      NetworkTimeUtilsImpl networkTimeUtils) {
    instance.networkTimeUtils = networkTimeUtils;
  }

  public static void injectMobileShopSession(ManifestSyncWorker instance,
      MobileShopSession mobileShopSession) {
    instance.mobileShopSession = mobileShopSession;
  }

  public static void injectSharedPrefs(ManifestSyncWorker instance,
      SharedPrefsWrapper sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectProductRequestHandler(ManifestSyncWorker instance,
      ProductRequestHandler productRequestHandler) {
    instance.productRequestHandler = productRequestHandler;
  }

  /**
   * Assigns the value as given.
   */
  public static void injectJson(ManifestSyncWorker instance, tw2 json) {
    instance.json = json;
  }
}
