/*
 * Fills nineteen dependency fields of an already constructed ManifestSyncWorker, covering request
 * handlers, repositories, the htaccess header use case, coroutine dispatchers, an HTTP request
 * factory, session, preferences, network time and a kotlinx.serialization Json. The constructor or
 * create stores the providers, and none is asked for a value until injectMembers runs.
 * injectMembers walks the fields in one fixed order, fetching each value once and handing it to a
 * static setter that also works on its own. The worker must exist before injection and should not
 * use these fields until it has finished.
 */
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
import javax.inject.Provider;
import dagger.MembersInjector;
import kotlinx.serialization.json.Json;

public final class ManifestSyncWorker_MembersInjector implements MembersInjector<ManifestSyncWorker> {
  /**
   * Each provider field is final and set once in the constructor. The providers are not invoked
   * there, so a binding that fails to produce its value only fails later, when injectMembers calls
   * get.
   */
  private final Provider<ProductPresetsRequestHandler> productPresetsRequestHandlerProvider;

  /**
   * Keyed by the concrete HtaccessHeaderUseCaseImpl class rather than an interface, so the
   * component must have a binding for that exact class; ResourceDownloadUseCase_Factory asks for
   * the same type.
   */
  private final Provider<HtaccessHeaderUseCaseImpl> htaccessHeaderUseCaseProvider;

  private final Provider<HtaccessRepository> htaccessRepositoryProvider;

  private final Provider<TConnectRepository> tConnectRepositoryProvider;

  private final Provider<SemesterRepository> semesterRepositoryProvider;

  private final Provider<HolidayRepository> holidayRepositoryProvider;

  private final Provider<ProductPresetRepository> productPresetRepositoryProvider;

  private final Provider<MessagesRequestHandler> messagesRequestHandlerProvider;

  private final Provider<MessageRepository> messagesRepositoryProvider;

  private final Provider<StorageRepository> customerStorageRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * ResourceRepositoryWrapper also receives a CoDispatchers. Whether both get the same object
   * depends on the binding's scope, which this class does not decide.
   */
  private final Provider<CoDispatchers> coDispatchersProvider;

  private final Provider<HttpRequestFactory> requestFactoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * As in LogWorker_MembersInjector, the key is the concrete NetworkTimeUtilsImpl, so a binding
   * for that class itself is required.
   */
  private final Provider<NetworkTimeUtilsImpl> networkTimeUtilsProvider;

  private final Provider<MobileShopSession> mobileShopSessionProvider;

  private final Provider<SharedPrefsWrapper> sharedPrefsProvider;

  private final Provider<ProductRequestHandler> productRequestHandlerProvider;

  /**
   * Holds a provider of kotlinx.serialization's Json; the worker receives whatever Json instance,
   * with its configuration, the component binds.
   */
  private final Provider<Json> jsonProvider;

  /**
   * Takes the nineteen providers in the same order as the fields and injectMembers. Every
   * parameter has a distinct Provider type, so a misplaced argument is a compile error rather than
   * silently crossed wiring. Adding a dependency means extending the fields, this constructor,
   * create and injectMembers together.
   */
  public ManifestSyncWorker_MembersInjector(
      Provider<ProductPresetsRequestHandler> productPresetsRequestHandlerProvider,
      Provider<HtaccessHeaderUseCaseImpl> htaccessHeaderUseCaseProvider,
      Provider<HtaccessRepository> htaccessRepositoryProvider,
      Provider<TConnectRepository> tConnectRepositoryProvider,
      Provider<SemesterRepository> semesterRepositoryProvider,
      Provider<HolidayRepository> holidayRepositoryProvider,
      Provider<ProductPresetRepository> productPresetRepositoryProvider,
      Provider<MessagesRequestHandler> messagesRequestHandlerProvider,
      Provider<MessageRepository> messagesRepositoryProvider,
      Provider<StorageRepository> customerStorageRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<CoDispatchers> coDispatchersProvider,
      Provider<HttpRequestFactory> requestFactoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<NetworkTimeUtilsImpl> networkTimeUtilsProvider,
      Provider<MobileShopSession> mobileShopSessionProvider,
      Provider<SharedPrefsWrapper> sharedPrefsProvider,
      Provider<ProductRequestHandler> productRequestHandlerProvider,
      Provider<Json> jsonProvider) {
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
   * Static entry point with the same parameter list; it only forwards to the constructor, so both
   * paths yield an equivalent injector.
   */
  public static MembersInjector<ManifestSyncWorker> create(
      Provider<ProductPresetsRequestHandler> productPresetsRequestHandlerProvider,
      Provider<HtaccessHeaderUseCaseImpl> htaccessHeaderUseCaseProvider,
      Provider<HtaccessRepository> htaccessRepositoryProvider,
      Provider<TConnectRepository> tConnectRepositoryProvider,
      Provider<SemesterRepository> semesterRepositoryProvider,
      Provider<HolidayRepository> holidayRepositoryProvider,
      Provider<ProductPresetRepository> productPresetRepositoryProvider,
      Provider<MessagesRequestHandler> messagesRequestHandlerProvider,
      Provider<MessageRepository> messagesRepositoryProvider,
      Provider<StorageRepository> customerStorageRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<CoDispatchers> coDispatchersProvider,
      Provider<HttpRequestFactory> requestFactoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<NetworkTimeUtilsImpl> networkTimeUtilsProvider,
      Provider<MobileShopSession> mobileShopSessionProvider,
      Provider<SharedPrefsWrapper> sharedPrefsProvider,
      Provider<ProductRequestHandler> productRequestHandlerProvider,
      Provider<Json> jsonProvider) {
    return new ManifestSyncWorker_MembersInjector(productPresetsRequestHandlerProvider, htaccessHeaderUseCaseProvider, htaccessRepositoryProvider, tConnectRepositoryProvider, semesterRepositoryProvider, holidayRepositoryProvider, productPresetRepositoryProvider, messagesRequestHandlerProvider, messagesRepositoryProvider, customerStorageRepositoryProvider, favoriteRepositoryProvider, coDispatchersProvider, requestFactoryProvider, productRepositoryProvider, networkTimeUtilsProvider, mobileShopSessionProvider, sharedPrefsProvider, productRequestHandlerProvider, jsonProvider);
  }

  /**
   * Each provider is called exactly once per call, from top to bottom, and its result goes to the
   * matching static setter. Calling this twice on the same worker overwrites every field with new
   * provider results. If any get throws, the fields assigned before it keep their new values and
   * the rest keep their old ones, so a failed injection leaves the worker partly wired.
   */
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
    // The dispatchers are assigned midway through the sequence. This method runs no worker code
    // between steps, so the order only matters for which fields are already set when a provider
    // throws.
    injectCoDispatchers(instance, coDispatchersProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
    injectNetworkTimeUtils(instance, networkTimeUtilsProvider.get());
    injectMobileShopSession(instance, mobileShopSessionProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectProductRequestHandler(instance, productRequestHandlerProvider.get());
    // Json is assigned last, so it stays unassigned whenever any earlier provider throws.
    injectJson(instance, jsonProvider.get());
  }

  /**
   * Each static setter writes its field directly, without a null check and without touching any
   * provider, so callers that already hold a dependency can set just that field. The field must be
   * at least package-visible, since this class writes it.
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

  /**
   * The target field is named customerStorageRepository but takes a plain StorageRepository. No
   * qualifier appears on this parameter, so whatever StorageRepository binding the component has
   * is used.
   */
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

  /**
   * Like every setter here, this captures one MobileShopSession reference at injection time. The
   * worker keeps that object until injectMembers or this setter runs again, even if the provider
   * would now return a different one.
   */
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
   * Stores the Json instance as given; a null passed in directly is kept without complaint.
   */
  public static void injectJson(ManifestSyncWorker instance, Json json) {
    instance.json = json;
  }
}
