package de.rendavia.mticket.di.product;

import android.content.Context;
import android.preference.PreferenceManager;

import de.rendavia.mticket.buyticket.payment.QuickCheckoutPaymentRepositoryImpl;
import de.rendavia.mticket.common.NetworkTimeUtils;
import de.rendavia.mticket.common.NetworkTimeUtilsImpl;
import de.rendavia.mticket.session.LogoutHelper;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;
import de.rendavia.mticket.utils.CoDispatchers;

import app.core.BackendLogoutService;
import app.core.LanguageProvider;
import app.core.PreferenceHolder;
import app.core.ServiceConfiguration;
import app.core.SignedHttpClient;
import app.core.TimeProvider;

/**
 * The program's object graph, wired by hand from the Dagger factories kept as source.
 */
public class MainComponent {
    private final Context context;
    private final TimeProvider timeProvider = new TimeProvider();
    private final CoDispatchers coDispatchers = new CoDispatchers();
    private final NetworkTimeUtils networkTimeUtils = new NetworkTimeUtilsImpl();
    private final SharedPrefsWrapper sharedPrefsWrapper;
    private final SignedHttpClient httpClient;
    private final MobileShopSession session;

    public MainComponent(Context context) {
        this.context = context;
        sharedPrefsWrapper = new SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(context), coDispatchers);
        httpClient = new SignedHttpClient(ServiceConfiguration.fromSettings(PreferenceHolder.instance), timeProvider,
                new LanguageProvider(context));
        session = new MobileShopSession(context, sharedPrefsWrapper,
                () -> new BackendLogoutService(httpClient, sharedPrefsWrapper), () -> new LogoutHelper(httpClient),
                timeProvider, coDispatchers, new QuickCheckoutPaymentRepositoryImpl(sharedPrefsWrapper));
    }

    public MobileShopSession getSession() {
        return session;
    }

    public NetworkTimeUtils getNetworkTimeUtils() {
        return networkTimeUtils;
    }

    public SignedHttpClient getHttpClient() {
        return httpClient;
    }
}
