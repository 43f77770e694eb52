package de.rendavia.mticket.services.resources;

import de.rendavia.mticket.common.LogMessageRepository;
import de.rendavia.mticket.model.manifest.HtaccessRepository;

import app.core.ResourceRequestHandler;
import app.core.it4;
import app.core.iw3;

/**
 * Fills the five fields of a ResourceWorker created elsewhere. Its fields stay unset until
 * injectMembers has run, so worker code that runs earlier cannot rely on them.
 */
public final class ResourceWorker_MembersInjector implements iw3<ResourceWorker> {
  private final it4<ResourceRequestHandler> resourceRequestHandlerProvider;

  private final it4<ResourceRepository> resourceRepositoryProvider;

  private final it4<ResourceDownloadUseCase> resourceDownloadUseCaseProvider;

  private final it4<HtaccessRepository> htaccessRepositoryProvider;

  private final it4<LogMessageRepository> logMessageRepositoryProvider;

  /**
   * The constructor and create take the providers in the same order. Every parameter has a
   * distinct type argument, so a mix-up fails to compile rather than silently swapping fields.
   */
  public ResourceWorker_MembersInjector(
      it4<ResourceRequestHandler> resourceRequestHandlerProvider,
      it4<ResourceRepository> resourceRepositoryProvider,
      it4<ResourceDownloadUseCase> resourceDownloadUseCaseProvider,
      it4<HtaccessRepository> htaccessRepositoryProvider,
      it4<LogMessageRepository> logMessageRepositoryProvider) {
    this.resourceRequestHandlerProvider = resourceRequestHandlerProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.resourceDownloadUseCaseProvider = resourceDownloadUseCaseProvider;
    this.htaccessRepositoryProvider = htaccessRepositoryProvider;
    this.logMessageRepositoryProvider = logMessageRepositoryProvider;
  }

  public static iw3<ResourceWorker> create(
      it4<ResourceRequestHandler> resourceRequestHandlerProvider,
      it4<ResourceRepository> resourceRepositoryProvider,
      it4<ResourceDownloadUseCase> resourceDownloadUseCaseProvider,
      it4<HtaccessRepository> htaccessRepositoryProvider,
      it4<LogMessageRepository> logMessageRepositoryProvider) {
    return new ResourceWorker_MembersInjector(resourceRequestHandlerProvider, resourceRepositoryProvider, resourceDownloadUseCaseProvider, htaccessRepositoryProvider, logMessageRepositoryProvider);
  }

  @Override
  public void injectMembers(ResourceWorker instance) {
    injectResourceRequestHandler(instance, resourceRequestHandlerProvider.get());
    injectResourceRepository(instance, resourceRepositoryProvider.get());
    injectResourceDownloadUseCase(instance, resourceDownloadUseCaseProvider.get());
    injectHtaccessRepository(instance, htaccessRepositoryProvider.get());
    injectLogMessageRepository(instance, logMessageRepositoryProvider.get());
  }

  /**
   * Static, so a single field can be set directly. The assignment needs the worker's field to stay
   * non-private and within this package.
   */
  public static void injectResourceRequestHandler(ResourceWorker instance,
      ResourceRequestHandler resourceRequestHandler) {
    instance.resourceRequestHandler = resourceRequestHandler;
  }

  public static void injectResourceRepository(ResourceWorker instance,
      ResourceRepository resourceRepository) {
    instance.resourceRepository = resourceRepository;
  }

  public static void injectResourceDownloadUseCase(ResourceWorker instance,
      ResourceDownloadUseCase resourceDownloadUseCase) {
    instance.resourceDownloadUseCase = resourceDownloadUseCase;
  }

  public static void injectHtaccessRepository(ResourceWorker instance,
      HtaccessRepository htaccessRepository) {
    instance.htaccessRepository = htaccessRepository;
  }

  public static void injectLogMessageRepository(ResourceWorker instance,
      LogMessageRepository logMessageRepository) {
    instance.logMessageRepository = logMessageRepository;
  }
}
