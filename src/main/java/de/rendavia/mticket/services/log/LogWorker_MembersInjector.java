package de.rendavia.mticket.services.log;

import de.rendavia.mticket.common.LogMessageRepository;
import de.rendavia.mticket.common.NetworkTimeUtilsImpl;

import app.core.LogRequestHandler;
import app.core.it4;
import app.core.iw3;

/**
 * Fills the three fields of a LogWorker that already exists. It does not create the worker, so
 * whatever constructs it must call injectMembers before those fields are read.
 */
public final class LogWorker_MembersInjector implements iw3<LogWorker> {
  private final it4<LogMessageRepository> logMessageRepositoryProvider;

  private final it4<LogRequestHandler> logRequestHandlerProvider;

  private final it4<NetworkTimeUtilsImpl> networkTimeUtilsProvider;

  public LogWorker_MembersInjector(it4<LogMessageRepository> logMessageRepositoryProvider,
      it4<LogRequestHandler> logRequestHandlerProvider,
      it4<NetworkTimeUtilsImpl> networkTimeUtilsProvider) {
    this.logMessageRepositoryProvider = logMessageRepositoryProvider;
    this.logRequestHandlerProvider = logRequestHandlerProvider;
    this.networkTimeUtilsProvider = networkTimeUtilsProvider;
  }

  public static iw3<LogWorker> create(
      it4<LogMessageRepository> logMessageRepositoryProvider,
      it4<LogRequestHandler> logRequestHandlerProvider,
      it4<NetworkTimeUtilsImpl> networkTimeUtilsProvider) {
    return new LogWorker_MembersInjector(logMessageRepositoryProvider, logRequestHandlerProvider, networkTimeUtilsProvider);
  }

  @Override
  public void injectMembers(LogWorker instance) {
    injectLogMessageRepository(instance, logMessageRepositoryProvider.get());
    injectLogRequestHandler(instance, logRequestHandlerProvider.get());
    injectNetworkTimeUtils(instance, networkTimeUtilsProvider.get());
  }

  /**
   * These static setters let a caller assign one field without a provider. The direct write
   * compiles only while the field stays visible to this package.
   */
  public static void injectLogMessageRepository(LogWorker instance,
      LogMessageRepository logMessageRepository) {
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
