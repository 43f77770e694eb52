package de.rendavia.mticket.di.core;

import android.content.Context;

import app.core.ExceptionHandler;
import app.core.dm1;
import app.core.it4;
import app.core.oq;

public final class ExceptionUiHandlersModule_Companion_ProvideInformativeExceptionHandlerFactory implements dm1<ExceptionHandler> {
  private final it4<Context> contextProvider;

  public ExceptionUiHandlersModule_Companion_ProvideInformativeExceptionHandlerFactory(
      it4<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExceptionHandler get() {
    return provideInformativeExceptionHandler(contextProvider.get());
  }

  public static ExceptionUiHandlersModule_Companion_ProvideInformativeExceptionHandlerFactory create(
      it4<Context> contextProvider) {
    return new ExceptionUiHandlersModule_Companion_ProvideInformativeExceptionHandlerFactory(contextProvider);
  }

  /**
   * Delegates to the module's companion object and passes the result through oq.b before returning
   * it; this class keeps no handler, so each call yields whatever the companion builds.
   */
  public static ExceptionHandler provideInformativeExceptionHandler(Context context) {
    ExceptionHandler handler = ExceptionUiHandlersModule.Companion.provideInformativeExceptionHandler(context);
    oq.b(handler);
    return handler;
  }
}
