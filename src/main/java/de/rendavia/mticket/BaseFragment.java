/*
 * Base for shop screens: hands results to the hosting activity and navigates back through the
 * parent fragment manager.
 */
package de.rendavia.mticket;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** A screen of the ticket shop. */
public class BaseFragment extends Fragment {

    /** Whether the screen needs a logged-in session. */
    public boolean isAuthenticationRequired() {
        // True for every screen unless a subclass overrides it.
        return true;
    }

    /** Hands the screen's result to the activity, as the activity's result. */
    protected void deliverResult(int resultCode, Intent data) {
        requireActivity().setResult(resultCode, data);
    }

    /** Goes back to the previous screen, or closes the activity when there is none. */
    protected void popBackStackOrFinishActivity() {
        FragmentManager fragmentManager = getParentFragmentManager();
        // With entries, pops one screen; with none, finishes the activity, leaving the shop.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            requireActivity().finish();
        }
    }
}
