package de.rendavia.mticket.dialog;

import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;

import app.core.RequestHandler;
import app.core.im0;
import app.core.it4;
import app.core.iw3;

/**
 * Sets three fields on an existing ResubmitMailAction; until injectMembers runs they hold their
 * default values.
 */
public final class ResubmitMailAction_MembersInjector implements iw3<ResubmitMailAction> {
  private final it4<SharedPrefsWrapper> sharedPrefsProvider;

  private final it4<RequestHandler> requestHandlerProvider;

  private final it4<im0> scopeProvider;

  public ResubmitMailAction_MembersInjector(it4<SharedPrefsWrapper> sharedPrefsProvider,
      it4<RequestHandler> requestHandlerProvider, it4<im0> scopeProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.requestHandlerProvider = requestHandlerProvider;
    this.scopeProvider = scopeProvider;
  }

  public static iw3<ResubmitMailAction> create(
      it4<SharedPrefsWrapper> sharedPrefsProvider,
      it4<RequestHandler> requestHandlerProvider, it4<im0> scopeProvider) {
    return new ResubmitMailAction_MembersInjector(sharedPrefsProvider, requestHandlerProvider, scopeProvider);
  }

  @Override
  public void injectMembers(ResubmitMailAction instance) {
    // Providers are read once per call in this order: prefs, request handler, scope; a second call
    // replaces all three fields.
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

  /**
   * Direct field write, so the scope field must stay non-private and visible to this package.
   */
  public static void injectScope(ResubmitMailAction instance, im0 scope) {
    instance.scope = scope;
  }
}
