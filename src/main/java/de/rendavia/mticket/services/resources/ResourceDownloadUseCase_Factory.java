/*
 * Builds ResourceDownloadUseCase objects by constructor injection from four providers. The public
 * constructor and create only store the providers, so nothing is resolved until get runs. get then
 * pulls one value from each provider in argument order and passes them to newInstance, which calls
 * the constructor.
 */
package de.rendavia.mticket.services.resources;

import android.content.Context;

import de.rendavia.mticket.common.LogMessageRepository;
import de.rendavia.mticket.model.manifest.HtaccessHeaderUseCaseImpl;

import app.core.ResourceRequestHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourceDownloadUseCase_Factory implements Factory<ResourceDownloadUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<HtaccessHeaderUseCaseImpl> htaccessUseCaseProvider;

  private final Provider<ResourceRequestHandler> resourceRequestHandlerProvider;

  private final Provider<LogMessageRepository> logMessageRepositoryProvider;

  public ResourceDownloadUseCase_Factory(Provider<Context> contextProvider,
      Provider<HtaccessHeaderUseCaseImpl> htaccessUseCaseProvider,
      Provider<ResourceRequestHandler> resourceRequestHandlerProvider,
      Provider<LogMessageRepository> logMessageRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.htaccessUseCaseProvider = htaccessUseCaseProvider;
    this.resourceRequestHandlerProvider = resourceRequestHandlerProvider;
    this.logMessageRepositoryProvider = logMessageRepositoryProvider;
  }

  /**
   * Each call yields a fresh ResourceDownloadUseCase, since newInstance always uses new. Whether
   * the four dependencies are shared between calls depends only on what the providers return.
   */
  @Override
  public ResourceDownloadUseCase get() {
    return newInstance(contextProvider.get(), htaccessUseCaseProvider.get(), resourceRequestHandlerProvider.get(), logMessageRepositoryProvider.get());
  }

  public static ResourceDownloadUseCase_Factory create(Provider<Context> contextProvider,
      Provider<HtaccessHeaderUseCaseImpl> htaccessUseCaseProvider,
      Provider<ResourceRequestHandler> resourceRequestHandlerProvider,
      Provider<LogMessageRepository> logMessageRepositoryProvider) {
    return new ResourceDownloadUseCase_Factory(contextProvider, htaccessUseCaseProvider, resourceRequestHandlerProvider, logMessageRepositoryProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the use case without providers. The
   * arguments go to the constructor unchanged and in this order: Context, htaccess header use
   * case, request handler, log repository.
   */
  public static ResourceDownloadUseCase newInstance(Context context,
      HtaccessHeaderUseCaseImpl htaccessUseCase, ResourceRequestHandler resourceRequestHandler,
      LogMessageRepository logMessageRepository) {
    return new ResourceDownloadUseCase(context, htaccessUseCase, resourceRequestHandler, logMessageRepository);
  }
}
