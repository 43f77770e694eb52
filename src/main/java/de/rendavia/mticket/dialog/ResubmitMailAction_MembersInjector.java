/*
 * Gives an existing ResubmitMailAction its shared-preferences wrapper, request handler and
 * coroutine scope. injectMembers reads each provider once per call and passes the value to a
 * matching static setter that writes the field directly. The action holds none of the three until
 * this has run.
 */
package de.rendavia.mticket.dialog;

import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;

import app.core.RequestHandler;
import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class ResubmitMailAction_MembersInjector implements MembersInjector<ResubmitMailAction> {
  private final Provider<SharedPrefsWrapper> sharedPrefsProvider;

  private final Provider<RequestHandler> requestHandlerProvider;

  /**
   * The scope is whatever CoroutineScope the provider resolves to; this injector neither creates
   * nor cancels it, so its lifetime is owned elsewhere.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public ResubmitMailAction_MembersInjector(Provider<SharedPrefsWrapper> sharedPrefsProvider,
      Provider<RequestHandler> requestHandlerProvider, Provider<CoroutineScope> scopeProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.requestHandlerProvider = requestHandlerProvider;
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<ResubmitMailAction> create(
      Provider<SharedPrefsWrapper> sharedPrefsProvider,
      Provider<RequestHandler> requestHandlerProvider, Provider<CoroutineScope> scopeProvider) {
    return new ResubmitMailAction_MembersInjector(sharedPrefsProvider, requestHandlerProvider, scopeProvider);
  }

  @Override
  public void injectMembers(ResubmitMailAction instance) {
    // Order is prefs, request handler, then scope; a provider that throws leaves the later fields
    // unassigned.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectRequestHandler(instance, requestHandlerProvider.get());
    injectScope(instance, scopeProvider.get());
  }

  public static void injectSharedPrefs(ResubmitMailAction instance, SharedPrefsWrapper sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectRequestHandler(ResubmitMailAction instance,
      RequestHandler requestHandler) {
    instance.requestHandler = requestHandler;
  }

  public static void injectScope(ResubmitMailAction instance, CoroutineScope scope) {
    instance.scope = scope;
  }
}
