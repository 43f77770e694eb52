/*
 * Adds hidden form values to a payment request map, choosing them by which named fields the
 * payment's layout blocks contain. Each field name found through BlockUtils.getFieldByName adds
 * the same key to data. The values are filled from the activity's generated URIs, MagnesAccessor
 * or GooglePayAccessor, and a payment id of mobile_pay_mobile_pay also adds redirectUri.
 */
package de.rendavia.mticket.buyticket.payment;

import de.rendavia.mticket.BrowserUris;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.googlepay.GooglePayAccessor;
import de.rendavia.mticket.magnes.MagnesAccessor;
import de.rendavia.mticket.model.payment.Payment;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.modelutils.BlockUtils;

import app.core.EmptyGooglePayPaymentData;
import app.core.GooglePayPaymentData;

import java.util.HashMap;
import java.util.Map;

public class PaymentUtil {
    private PaymentUtil() {
    }

    /**
     * Writes into the caller's map. A null activity throws IllegalArgumentException, while a null
     * payment returns without adding anything.
     */
    public static void fillHiddenFields(TickeosActivity activity, Payment payment, Map<String, String> data) {
        if (activity == null) {
            throw new IllegalArgumentException("activity == null");
        }

        if (data == null) {
            data = new HashMap<>(3);
        }

        if (payment == null) {
            return;
        }

        final BaseLayoutField doneField = BlockUtils.getFieldByName(payment.getLayoutBlocks(), "done_url");
        final BaseLayoutField cancelField = BlockUtils.getFieldByName(payment.getLayoutBlocks(), "cancel_url");

        // generateUriPair runs only when at least one URL field exists, and one pair serves both,
        // so done_url and cancel_url come from the same call.
        if (null != doneField || null != cancelField) {
            final BrowserUris.UriPair pair = activity.generateUriPair();

            if (null != doneField) {
                data.put("done_url", pair.getDoneUri().toString());
            }

            if (null != cancelField) {
                data.put("cancel_url", pair.getCancelUri().toString());
            }
        }

        final BaseLayoutField magnesField = BlockUtils.getFieldByName(payment.getLayoutBlocks(), "magnes_guid");
        if (magnesField != null) {
            data.put("magnes_guid", MagnesAccessor.getInstance().init(activity));
        }

        BaseLayoutField googlePayPaymentDataField = BlockUtils.getFieldByName(payment.getLayoutBlocks(), "google_pay_payment_data");
        if (googlePayPaymentDataField != null) {
            GooglePayPaymentData googlePayPaymentData = GooglePayAccessor.getInstance().getGooglePayPaymentData();
            // Skips the key when the data is null or an EmptyGooglePayPaymentData instance;
            // otherwise the object is serialized to JSON with the shared Gson.
            if (googlePayPaymentData != null && !(googlePayPaymentData instanceof EmptyGooglePayPaymentData)) {
                data.put("google_pay_payment_data", GsonUtils.getGson().toJson(googlePayPaymentData));
            }
        }

        // Adds redirectUri from its own generateUriPair call, regardless of whether a done_url
        // field was found above.
        if ("mobile_pay_mobile_pay".equals(payment.getId())) {
            data.put("redirectUri", activity.generateUriPair().getDoneUri().toString());
        }
    }
}
