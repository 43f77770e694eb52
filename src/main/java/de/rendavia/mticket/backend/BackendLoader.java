/*
 * Reads a raw resource, decrypts it with a key obtained for that resource, and decodes the result
 * as UTF-8 JSON text. The JSON is first parsed into an untyped map so that top-level entries that
 * are null or empty arrays can be dropped. The remaining map is written back to JSON and parsed
 * again into the typed Backends class, whose list is returned.
 */
package de.rendavia.mticket.backend;

import android.content.Context;

import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.backend.structure.Backends;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.crypto.SymmetricKeyDecryption;
import de.tickeos.mobile.android.R;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BackendLoader {
    private static final String TAG = BackendLoader.class.getSimpleName();

    public static List<Backend> loadBackends(Context context) {
        String raw = null;
        InputStream inputStream = context.getResources().openRawResource(R.raw.parsed_licenses);
        byte[] bytes = null;
        try {
            // The buffer is sized from available() and filled by a single read call.
            bytes = new byte[inputStream.available()];
            inputStream.read(bytes);

        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            byte[] decryptedData = SymmetricKeyDecryption.decrypt(bytes, SymmetricKeyDecryption.getAESKeyForLicensesFile(context));
            raw = new String(decryptedData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Type mapType = new TypeToken<Map<String, Object>>() {
        }.getType();
        Gson jsonMapper = new Gson();
        // The TypeToken keeps the generic Map<String, Object> type, so Gson builds nested maps and
        // lists. JSON arrays come back as ArrayList, which the loop below checks by exact class.
        Map<String, Object> map = (Map<String, Object>) jsonMapper.fromJson(raw, mapType);

        // Go through map's entries and remove null values or empty arrays
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            if (entry.getValue() == null) {
                // Removing through the iterator lets entries be dropped while the entry set is
                // being walked, without a ConcurrentModificationException.
                iterator.remove();
                LogCat.v(TAG, "remove" + entry.getKey());
            } else if (entry.getValue().getClass().equals(ArrayList.class)) {
                ArrayList<?> value = (ArrayList<?>) entry.getValue();
                if (value.size() == 0) {
                    iterator.remove();
                    LogCat.v(TAG, "remove array" + entry.getKey());
                }
            }
        }

        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        // The filtered map is turned back into JSON text so it can be parsed a second time into
        // Backends; pretty printing only changes the layout.
        String filteredRaw = builder.create().toJson(map);

        Backends backends = new Gson().fromJson(filteredRaw, Backends.class);

        return backends.getBackendList();
    }
}
