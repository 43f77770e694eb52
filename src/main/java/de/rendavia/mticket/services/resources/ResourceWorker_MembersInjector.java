/*
 * Injects five dependencies into an existing ResourceWorker: a resource request handler, a
 * resource repository, a download use case, an htaccess repository and a log message repository.
 * The constructor or create takes the providers in one fixed order. injectMembers reads each
 * provider exactly once per call in that same order and passes the value to a matching static
 * setter. The worker must already exist and should receive injectMembers before it touches any of
 * these fields.
 */
package de.rendavia.mticket.services.resources;

import de.rendavia.mticket.common.LogMessageRepository;
import de.rendavia.mticket.model.manifest.HtaccessRepository;

import app.core.ResourceRequestHandler;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class ResourceWorker_MembersInjector implements MembersInjector<ResourceWorker> {
  private final Provider<ResourceRequestHandler> resourceRequestHandlerProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<ResourceDownloadUseCase> resourceDownloadUseCaseProvider;

  private final Provider<HtaccessRepository> htaccessRepositoryProvider;

  private final Provider<LogMessageRepository> logMessageRepositoryProvider;

  /**
   * Every parameter has a distinct Provider type, so passing the providers in the wrong order
   * fails to compile rather than wiring the wrong dependency.
   */
  public ResourceWorker_MembersInjector(
      Provider<ResourceRequestHandler> resourceRequestHandlerProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<ResourceDownloadUseCase> resourceDownloadUseCaseProvider,
      Provider<HtaccessRepository> htaccessRepositoryProvider,
      Provider<LogMessageRepository> logMessageRepositoryProvider) {
    this.resourceRequestHandlerProvider = resourceRequestHandlerProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.resourceDownloadUseCaseProvider = resourceDownloadUseCaseProvider;
    this.htaccessRepositoryProvider = htaccessRepositoryProvider;
    this.logMessageRepositoryProvider = logMessageRepositoryProvider;
  }

  public static MembersInjector<ResourceWorker> create(
      Provider<ResourceRequestHandler> resourceRequestHandlerProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<ResourceDownloadUseCase> resourceDownloadUseCaseProvider,
      Provider<HtaccessRepository> htaccessRepositoryProvider,
      Provider<LogMessageRepository> logMessageRepositoryProvider) {
    return new ResourceWorker_MembersInjector(resourceRequestHandlerProvider, resourceRepositoryProvider, resourceDownloadUseCaseProvider, htaccessRepositoryProvider, logMessageRepositoryProvider);
  }

  /**
   * Calling this again replaces all five fields with fresh provider results. A provider that
   * throws stops the sequence and leaves every later field untouched.
   */
  @Override
  public void injectMembers(ResourceWorker instance) {
    injectResourceRequestHandler(instance, resourceRequestHandlerProvider.get());
    injectResourceRepository(instance, resourceRepositoryProvider.get());
    injectResourceDownloadUseCase(instance, resourceDownloadUseCaseProvider.get());
    injectHtaccessRepository(instance, htaccessRepositoryProvider.get());
    injectLogMessageRepository(instance, logMessageRepositoryProvider.get());
  }

  public static void injectResourceRequestHandler(ResourceWorker instance,
      ResourceRequestHandler resourceRequestHandler) {
    instance.resourceRequestHandler = resourceRequestHandler;
  }

  public static void injectResourceRepository(ResourceWorker instance,
      ResourceRepository resourceRepository) {
    instance.resourceRepository = resourceRepository;
  }

  /**
   * The ResourceDownloadUseCase arrives as a finished object. When its provider is backed by
   * ResourceDownloadUseCase_Factory, each get builds a new one from that factory's four providers.
   */
  public static void injectResourceDownloadUseCase(ResourceWorker instance,
      ResourceDownloadUseCase resourceDownloadUseCase) {
    instance.resourceDownloadUseCase = resourceDownloadUseCase;
  }

  public static void injectHtaccessRepository(ResourceWorker instance,
      HtaccessRepository htaccessRepository) {
    instance.htaccessRepository = htaccessRepository;
  }

  /**
   * Stores the reference without a null check; the field cannot be private, because this class
   * writes it.
   */
  public static void injectLogMessageRepository(ResourceWorker instance,
      LogMessageRepository logMessageRepository) {
    instance.logMessageRepository = logMessageRepository;
  }
}
