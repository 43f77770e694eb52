/*
 * Shows an empty frame and drives a ProgressDialog from the loading LiveData, which
 * FragmentChangeObserver watches for the view's lifetime.
 */
package app.core;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

/** A screen that shows a progress dialog while it is loading. */
public class ProgressFragment extends Fragment {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loading.observe(getViewLifecycleOwner(), new FragmentChangeObserver(this, 1));
    }

    /** Called on each change of loading: the dialog shows while it is true and goes once it is false. */
    public void showProgressDialog() {
        // Null counts as not loading, so the dialog is dismissed until loading is set to true.
        if (!Boolean.TRUE.equals(loading.getValue())) {
            if (progressDialog != null) {
                // The field keeps the dismissed dialog. The next true value builds a new one,
                // because isShowing is then false.
                progressDialog.dismiss();
            }
        } else if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(requireContext(), null, getString(de.talnolor.android.R.string.haf_progress_loading));
        }
    }
}
