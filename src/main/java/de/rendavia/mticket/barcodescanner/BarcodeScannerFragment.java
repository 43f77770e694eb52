/*
 * Shows a camera barcode scanner that decodes one code and returns its text to the caller under
 * KEY_SCAN_RESULT with RESULT_OK, then leaves the screen. The scanner view is looked up in
 * onCreateView and armed for a single decode in onViewCreated. Its preview is paused and resumed
 * along with the fragment's lifecycle.
 */
package de.rendavia.mticket.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.common.LogCat;
import de.tickeos.mobile.android.R;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

public class BarcodeScannerFragment extends BaseFragment
{
    public static final String TAG = "BarcodeScannerFragment";
    /**
     * The extra key is prefixed with the fully qualified class name.
     */
    public static final String KEY_SCAN_RESULT = BarcodeScannerFragment.class.getName().concat(".SCAN_RESULT");
    private DecoratedBarcodeView mBarcodeScannerView;

    /**
     * @see BaseFragment#isAuthenticationRequired()
     */
    @Override
    public boolean isAuthenticationRequired()
    {
        return false; // do no request a session on this screen
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.eos_ms_fragment_barcode_scanner, container, false);
        mBarcodeScannerView = rootView.findViewById(R.id.zxing_barcode_scanner);
        // Clears the library's default status text under the scanner.
        mBarcodeScannerView.setStatusText("");
        return rootView;
    }

    @Override
    public void onPause() {
        // The preview is paused before the superclass call, while onResume restarts it after
        // super, so the camera runs only while the fragment is resumed.
        mBarcodeScannerView.getBarcodeView().pause();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mBarcodeScannerView.getBarcodeView().resume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // decodeSingle delivers only the first decoded result to the callback, and no further scan
        // follows. The callback field is initialized at construction, so it is set by this point.
        mBarcodeScannerView.decodeSingle(callback);
    }

    private BarcodeCallback callback = new BarcodeCallback()
    {
        @Override
        public void barcodeResult(BarcodeResult result)
        {
            LogCat.i(TAG, "barcodeResult result="+result);
            Intent intent = new Intent();
            // Only the decoded text is passed back, not the format or raw bytes.
            intent.putExtra(KEY_SCAN_RESULT, result.getResult().getText());
            deliverResult(Activity.RESULT_OK, intent);
            popBackStackOrFinishActivity();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {}
    };
}
