package de.rendavia.mticket.di.product;

import android.content.Context;
import android.preference.PreferenceManager;

import de.rendavia.mobility.subscription.ui.SubscriptionViewModel;
import de.rendavia.mticket.buyticket.category.CategoryRepository;
import de.rendavia.mticket.buyticket.category.CategoryRepositoryImpl;
import de.rendavia.mticket.buyticket.credit.CreditRepository;
import de.rendavia.mticket.buyticket.credit.CreditRepositoryImpl;
import de.rendavia.mticket.buyticket.favorite.FavoriteRepositoryImpl;
import de.rendavia.mticket.buyticket.favorite.FavoriteRepositoryWrapper;
import de.rendavia.mticket.buyticket.payment.QuickCheckoutPaymentRepositoryImpl;
import de.rendavia.mticket.database.MobileShopDatabase;
import de.rendavia.mticket.peer.trip.TripRepository;
import de.rendavia.mticket.peer.trip.TripRepositoryImpl;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncScheduler;
import de.rendavia.mticket.common.NetworkTimeUtils;
import de.rendavia.mticket.common.NetworkTimeUtilsImpl;
import de.rendavia.mticket.session.LogoutHelper;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;
import de.rendavia.mticket.utils.CoDispatchers;

import app.core.BackendLogoutService;
import app.core.CancelSubscriptionUseCase;
import app.core.GetSubscriptionsUseCase;
import app.core.LanguageProvider;
import app.core.PreferenceHolder;
import app.core.ServiceConfiguration;
import app.core.SignedHttpClient;
import app.core.TimeProvider;

import kotlinx.serialization.json.Json;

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
    private MobileShopDatabase database;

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

    /** The shop's Room database, opened on first use. */
    public synchronized MobileShopDatabase getDatabase() {
        if (database == null) {
            database = MobileShopDatabase.create(context);
        }
        return database;
    }

    public CategoryRepository getCategoryRepository() {
        return new CategoryRepositoryImpl(sharedPrefsWrapper, coDispatchers, Json.Default,
                PreferenceManager.getDefaultSharedPreferences(context), new ManifestSyncScheduler(context));
    }

    public CreditRepository getCreditRepository() {
        return new CreditRepositoryImpl(getDatabase().creditInfoDao());
    }

    public TripRepository getTripRepository() {
        return new TripRepositoryImpl(getDatabase().tripDao());
    }

    public FavoriteRepositoryWrapper getFavoriteRepositoryWrapper() {
        return new FavoriteRepositoryWrapper(new FavoriteRepositoryImpl(getDatabase().favoriteDao()));
    }

    public SubscriptionViewModel createSubscriptionViewModel() {
        return new SubscriptionViewModel(new GetSubscriptionsUseCase(httpClient), new CancelSubscriptionUseCase(httpClient));
    }
}
