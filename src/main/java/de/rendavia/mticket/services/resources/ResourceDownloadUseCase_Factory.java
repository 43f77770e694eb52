package de.rendavia.mticket.services.resources;

import android.content.Context;

import de.rendavia.mticket.common.LogMessageRepository;
import de.rendavia.mticket.model.manifest.HtaccessHeaderUseCaseImpl;

import app.core.ResourceRequestHandler;
import app.core.dm1;
import app.core.it4;

/**
 * Builds a ResourceDownloadUseCase through its constructor alone. Nothing is injected afterwards,
 * so these four arguments are all the use case receives.
 */
public final class ResourceDownloadUseCase_Factory implements dm1<ResourceDownloadUseCase> {
  private final it4<Context> contextProvider;

  private final it4<HtaccessHeaderUseCaseImpl> htaccessUseCaseProvider;

  private final it4<ResourceRequestHandler> resourceRequestHandlerProvider;

  private final it4<LogMessageRepository> logMessageRepositoryProvider;

  public ResourceDownloadUseCase_Factory(it4<Context> contextProvider,
      it4<HtaccessHeaderUseCaseImpl> htaccessUseCaseProvider,
      it4<ResourceRequestHandler> resourceRequestHandlerProvider,
      it4<LogMessageRepository> logMessageRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.htaccessUseCaseProvider = htaccessUseCaseProvider;
    this.resourceRequestHandlerProvider = resourceRequestHandlerProvider;
    this.logMessageRepositoryProvider = logMessageRepositoryProvider;
  }

  @Override
  public ResourceDownloadUseCase get() {
    return newInstance(contextProvider.get(), htaccessUseCaseProvider.get(), resourceRequestHandlerProvider.get(), logMessageRepositoryProvider.get());
  }

  public static ResourceDownloadUseCase_Factory create(it4<Context> contextProvider,
      it4<HtaccessHeaderUseCaseImpl> htaccessUseCaseProvider,
      it4<ResourceRequestHandler> resourceRequestHandlerProvider,
      it4<LogMessageRepository> logMessageRepositoryProvider) {
    return new ResourceDownloadUseCase_Factory(contextProvider, htaccessUseCaseProvider, resourceRequestHandlerProvider, logMessageRepositoryProvider);
  }

  /**
   * Skips the providers entirely. Nothing here checks for null, so a null argument reaches the
   * constructor unchanged.
   */
  public static ResourceDownloadUseCase newInstance(Context context,
      HtaccessHeaderUseCaseImpl htaccessUseCase, ResourceRequestHandler resourceRequestHandler,
      LogMessageRepository logMessageRepository) {
    return new ResourceDownloadUseCase(context, htaccessUseCase, resourceRequestHandler, logMessageRepository);
  }
}
