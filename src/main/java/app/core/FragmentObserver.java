/*
 * One LiveData observer serves two screens, chosen by type. Type 0 passes a Boolean loading flag
 * to a product list fragment. Any other type treats the fragment as a map screen and activates its
 * map view model when a non-null map event arrives.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import de.rendavia.mticket.buyticket.productlist.ProductListFragment;
import de.talnolor.map.screen.MapScreen;

public final class FragmentObserver implements Observer {
    public final int type;
    public final Fragment fragment;

    public FragmentObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                ((ProductListFragment) fragment).setLoading((Boolean) obj);
                return;
            default:
                MapScreen mapScreen = (MapScreenImpl) fragment;
                MapEvent event = (MapEvent) obj;
                if (event != null) {
                    mapScreen.getMapViewModel().setActive(true);
                } else {
                    // For a null event nothing changes; getClass only dereferences the fragment,
                    // so a null fragment still throws.
                    mapScreen.getClass();
                }
                return;
        }
    }
}
