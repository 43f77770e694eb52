/*
 * Tests two things. First, the Aztec bitmap from BarcodeGeneratorAccessor, checked module by
 * module against zxing's own encoding of the same bytes. Second, how the scanner screen handles a
 * decoded result fed straight into the BarcodeView's callback, without a camera.
 */
package de.rendavia.mticket.barcodescanner

import android.app.Activity
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.aztec.encoder.Encoder
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import de.rendavia.mticket.ShopTestSupport
import de.tickeos.mobile.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BarcodeTest {
    @Test
    fun aztecBitmapScalesEachModuleToAtLeast800Pixels() {
        val data = "ticket 42".toByteArray()
        val matrix = Encoder.encode(data, 33, 0).matrix
        val bitmap = BarcodeGeneratorAccessor.getInstance().getAztecBarcodeBitmap(data)
        // Integer module size: a 23-module matrix gives scale 34 and pad (800 - 782) / 2 = 9,
        // which centres the code.
        val scale = 800 / matrix.width
        val pad = (800 - matrix.width * scale) / 2
        assertEquals(800, bitmap.width)
        assertEquals(800, bitmap.height)
        // The pixel just outside the code's top-left corner belongs to the white margin.
        assertEquals(Color.WHITE, bitmap.getPixel(pad - 1, pad - 1))
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            val color = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            assertEquals(color, bitmap.getPixel(pad + x * scale, pad + y * scale))
            // Checks the top-left and bottom-right pixel of each module's square.
            assertEquals(color, bitmap.getPixel(pad + x * scale + scale - 1, pad + y * scale + scale - 1))
        }
    }

    @Test
    fun scannerDeliversTheFirstTextAndGoesBack() {
        val activity = ShopTestSupport.start()
        val previous = activity.currentScreen
        activity.showScreen(BarcodeScannerFragment())
        val view = activity.findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner)
        // Reads by reflection the callback the scanner set on its BarcodeView, so a result can be
        // delivered directly.
        val callback = BarcodeView::class.java.getDeclaredField("callback").run {
            isAccessible = true
            get(view!!.barcodeView) as BarcodeCallback
        }
        callback.barcodeResult(BarcodeResult(Result("T-123", null, null, BarcodeFormat.QR_CODE), null))

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("T-123", shadowOf(activity).resultIntent.getStringExtra(BarcodeScannerFragment.KEY_SCAN_RESULT))
        ShopTestSupport.idle()
        // After the main looper runs, the screen shown before the scanner is back and the activity
        // keeps running.
        assertSame(previous, activity.currentScreen)
        assertFalse(activity.isFinishing)
    }
}
