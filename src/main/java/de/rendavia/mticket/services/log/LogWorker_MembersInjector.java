/*
 * Fills the log repository, log request handler and network time fields of an already built
 * LogWorker from providers stored at construction. injectMembers asks each provider once per call
 * and passes the value to a static setter. Code that already holds a dependency can also call that
 * setter on its own. The worker must exist first and should receive injectMembers before it reads
 * these fields.
 */
package de.rendavia.mticket.services.log;

import de.rendavia.mticket.common.LogMessageRepository;
import de.rendavia.mticket.common.NetworkTimeUtilsImpl;

import app.core.LogRequestHandler;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class LogWorker_MembersInjector implements MembersInjector<LogWorker> {
  private final Provider<LogMessageRepository> logMessageRepositoryProvider;

  private final Provider<LogRequestHandler> logRequestHandlerProvider;

  private final Provider<NetworkTimeUtilsImpl> networkTimeUtilsProvider;

  public LogWorker_MembersInjector(Provider<LogMessageRepository> logMessageRepositoryProvider,
      Provider<LogRequestHandler> logRequestHandlerProvider,
      Provider<NetworkTimeUtilsImpl> networkTimeUtilsProvider) {
    this.logMessageRepositoryProvider = logMessageRepositoryProvider;
    this.logRequestHandlerProvider = logRequestHandlerProvider;
    this.networkTimeUtilsProvider = networkTimeUtilsProvider;
  }

  public static MembersInjector<LogWorker> create(
      Provider<LogMessageRepository> logMessageRepositoryProvider,
      Provider<LogRequestHandler> logRequestHandlerProvider,
      Provider<NetworkTimeUtilsImpl> networkTimeUtilsProvider) {
    return new LogWorker_MembersInjector(logMessageRepositoryProvider, logRequestHandlerProvider, networkTimeUtilsProvider);
  }

  /**
   * If a provider's get throws, the fields set before it keep their new values and the later ones
   * stay as they were, so the worker is left partly injected.
   */
  @Override
  public void injectMembers(LogWorker instance) {
    injectLogMessageRepository(instance, logMessageRepositoryProvider.get());
    injectLogRequestHandler(instance, logRequestHandlerProvider.get());
    injectNetworkTimeUtils(instance, networkTimeUtilsProvider.get());
  }

  public static void injectLogMessageRepository(LogWorker instance,
      LogMessageRepository logMessageRepository) {
    // Stores the value, null included, without any check; the field is written from this class, so
    // it cannot be private.
    instance.logMessageRepository = logMessageRepository;
  }

  public static void injectLogRequestHandler(LogWorker instance,
      LogRequestHandler logRequestHandler) {
    instance.logRequestHandler = logRequestHandler;
  }

  public static void injectNetworkTimeUtils(LogWorker instance,
      NetworkTimeUtilsImpl networkTimeUtils) {
    instance.networkTimeUtils = networkTimeUtils;
  }
}
