package de.rendavia.mticket.di.core;

import android.content.Context;

import app.core.ExceptionHandler;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ExceptionUiHandlersModule_Companion_ProvideInformativeExceptionHandlerFactory implements Factory<ExceptionHandler> {
  private final Provider<Context> contextProvider;

  public ExceptionUiHandlersModule_Companion_ProvideInformativeExceptionHandlerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExceptionHandler get() {
    return provideInformativeExceptionHandler(contextProvider.get());
  }

  public static ExceptionUiHandlersModule_Companion_ProvideInformativeExceptionHandlerFactory create(
      Provider<Context> contextProvider) {
    return new ExceptionUiHandlersModule_Companion_ProvideInformativeExceptionHandlerFactory(contextProvider);
  }

  /**
   * Delegates to the module's companion object and passes the result through Preconditions.checkNotNull before returning
   * it; this class keeps no handler, so each call yields whatever the companion builds.
   */
  public static ExceptionHandler provideInformativeExceptionHandler(Context context) {
    ExceptionHandler handler = ExceptionUiHandlersModule.Companion.provideInformativeExceptionHandler(context);
    Preconditions.checkNotNull(handler);
    return handler;
  }
}
