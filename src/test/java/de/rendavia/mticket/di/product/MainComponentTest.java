/*
 * Checks what the dependency graph hands out. Scoped objects come back as the same instance on
 * each request. A shown fragment gets its members filled. Assisted factories pass on what the
 * caller gives. field reads the private fields the graph wrote, so they can be compared with what
 * the component's providers return: assertSame marks a shared instance and assertNotSame a fresh
 * one.
 */
package de.rendavia.mticket.di.product;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import app.core.MainActivity;
import de.rendavia.mticket.ShopTestSupport;
import de.rendavia.mticket.buyticket.product.FavoriteManager;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.buyticket.product.ProductViewModel;
import de.rendavia.mticket.buyticket.productlist.ProductListViewModel;
import de.rendavia.mticket.fragment.backend.BackendListViewModel;
import de.rendavia.mticket.services.resources.ResourceRepositoryWrapper;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainComponentTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final MainComponent component = MainComponentLocator.getMainComponent(activity);

    /** Reads a field the factories or injectors wrote. */
    private static Object field(Object instance, String name) throws ReflectiveOperationException {
        // Walks from the runtime class up to Object, since a field may be declared in a
        // superclass. The first class declaring the name wins, so a subclass field hides one of
        // the same name further up.
        for (Class<?> type = instance.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(instance);
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
        // No class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }

    @Test
    public void launcherBuildsTheGraphThroughTheFactories() throws Exception {
        // Lets work that the launch posted to the main looper finish before the graph is queried.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(component.getSession());
        // The session is scoped: two requests return one instance.
        assertSame(component.getSession(), component.getSession());

        ProductFragment fragment = new ProductFragment();
        // Showing the fragment is what fills its injected fields.
        activity.showScreen(fragment);
        assertSame(component.getSession(), field(fragment, "mobileShopSession"));
        assertSame(component.sharedPrefsWrapperProvider.get(), field(fragment, "sharedPrefsWrapper"));
        assertNotNull(field(fragment, "quickCheckoutPaymentRepository"));
        assertNotNull(field(fragment, "viewModelFactoryProvider"));
        // create takes the context, and the manager keeps exactly that activity.
        FavoriteManager manager = ((FavoriteManager.Factory) field(fragment, "favoriteManagerFactory")).create(activity);
        assertSame(activity, field(manager, "mContext"));
        assertNotNull(field(manager, "repositoryWrapper"));

        SavedStateHandle handle = new SavedStateHandle();
        ProductViewModel viewModel = component.productViewModelFactoryProvider.get().create(handle);
        // The handle given to create reaches the view model unchanged, next to the injected
        // session.
        assertSame(handle, field(viewModel, "savedStateHandle"));
        assertSame(component.getSession(), field(viewModel, "mobileShopSession"));
        assertNotNull(field(field(viewModel, "buyRequestUseCase"), "context"));
        assertNotNull(field(field(viewModel, "quickCheckoutButtonChangeUseCaseImpl"), "quickCheckoutPaymentMethodManager"));
    }

    @Test
    public void assistedFactoriesHandOnWhatTheCallerGives() throws Exception {
        SavedStateHandle first = new SavedStateHandle();
        // Installs backend a first, so an active backend exists when the list view model is
        // created.
        ShopTestSupport.INSTANCE.installBackends(activity, ShopTestSupport.INSTANCE.backend("a", ""));
        ProductListViewModel list = component.productListViewModelFactoryProvider.get().create(first);
        assertSame(first, field(list, "savedStateHandle"));
        // The ticket security provider is shared: the list view model gets the component's own
        // instance.
        assertSame(component.ticketSecurityProvider.get(), field(list, "ticketSecurityProvider"));

        BackendListViewModel backendList = component.backendListViewModelProviderFactoryProvider.get()
                .create(BackendListViewModel.class);
        // Each create call on the ViewModelProvider factory builds a new BackendListViewModel.
        assertNotSame(backendList, component.backendListViewModelProviderFactoryProvider.get()
                .create(BackendListViewModel.class));
    }

    @Test
    public void contextComesFromTheApplicationAndInjectedMembersAreFilled() throws Exception {
        Context application = activity.getApplicationContext();
        ResourceRepositoryWrapper wrapper = component.resourceRepositoryWrapperProvider.get();
        // The wrapper gets the application context, not the activity, although the component was
        // taken from the activity.
        assertSame(application, field(wrapper, "context"));
        assertSame(component.resourceRepositoryProvider.get(), field(wrapper, "resourceRepository"));
        assertSame(component.coDispatchersProvider.get(), field(wrapper, "coDispatchers"));
        // The payment method handler likewise holds the application context.
        assertSame(application, field(component.paymentMethodHandlerProvider.get(), "context"));
    }
}
