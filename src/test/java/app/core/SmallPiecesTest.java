/*
 * Exercises small helper classes one at a time and asserts on their return values or on the exact
 * exception type they throw. Most inputs are built directly. The exit-reason and message tests use
 * Robolectric shadows of ActivityManager and the main Looper. The encoder test plugs
 * JsonStringEncoder into the Firebase JSON encoder builder and checks the whole encoded map.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Message;
import android.view.WindowInsetsAnimationControlListener;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {

    @Test
    public void textHelpersJoinCheckAndExplain() {
        // The list is appended after the builder's existing text "a" in List.toString form and
        // followed by the ',' separator.
        assertEquals("a[1, 2],", ListJoiner.join(new StringBuilder("a"), Arrays.asList(1, 2), ','));
        NotEmptyPredicate notEmpty = new NotEmptyPredicate();
        assertEquals(true, notEmpty.invoke("x"));
        assertEquals(false, notEmpty.invoke(""));
        // Null counts as empty, just like the empty string.
        assertEquals(false, notEmpty.invoke(null));
        assertEquals("missing configuration for key: x", new MissingConfigException("x").getMessage());
        // The wrapper rejects a null value as soon as it is built.
        assertThrows(NullPointerException.class, () -> new SafeWrapper(null));
    }

    @Test
    public void unsignedBytesPrintAndSortAsUnsigned() {
        assertEquals("255", new UnsignedByte((byte) -1).toString());
        // Read as unsigned, -128 is 128 and 127 stays 127, so the first must compare greater.
        assertTrue(new UnsignedByte((byte) -128).compareTo(new UnsignedByte((byte) 127)) > 0);
        // Equality compares the byte value, so two separate instances of -1 are equal.
        assertEquals(new UnsignedByte((byte) -1), new UnsignedByte((byte) -1));
        assertFalse(new UnsignedByte((byte) -1).equals(new UnsignedByte((byte) 1)));
    }

    @Test
    public void scaleTakesLargerOrSmallerRatioAndRejectsOtherModes() {
        // For 100 by 200 scaled into 50 by 50, the ratios are 0.5 and 0.25; mode 1 takes the
        // larger 0.5 and mode 2 the smaller 0.25.
        assertEquals(0.5, ScaleCalculator.computeScale(100, 200, 50, 50, 1), 0);
        assertEquals(0.25, ScaleCalculator.computeScale(100, 200, 50, 50, 2), 0);
        // Mode 0 ends in a NullPointerException and an unknown mode in
        // NoWhenBranchMatchedException; the test pins both exception types.
        assertThrows(NullPointerException.class, () -> ScaleCalculator.computeScale(1, 1, 1, 1, 0));
        assertThrows(NoWhenBranchMatchedException.class, () -> ScaleCalculator.computeScale(1, 1, 1, 1, 3));
    }

    @Test
    public void castsAndClipDataFilter() {
        WindowInsetsAnimationControlListener listener = new WindowInsetsAnimationControlListener() {
            @Override public void onReady(android.view.WindowInsetsAnimationController c, int types) {}
            @Override public void onFinished(android.view.WindowInsetsAnimationController c) {}
            @Override public void onCancelled(android.view.WindowInsetsAnimationController c) {}
        };
        assertSame(listener, InsetsControlListenerCast.toInsetsControlListener(listener));
        // The cast takes any object, so a String fails only when the cast runs, with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> InsetsControlListenerCast.toInsetsControlListener("x"));
        // A plain-text clip does not pass the filter, and an argument that is not ClipData fails
        // the cast.
        assertFalse(new ClipDataFilter().test(ClipData.newPlainText("label", "text")));
        assertThrows(ClassCastException.class, () -> new ClipDataFilter().test("text"));
    }

    @Test
    public void processExitReasonsListAllStoredRecords() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        // One crash record for pid 7 is stored in the shadow ActivityManager, and the helper must
        // return it first.
        shadowOf(activityManager).addApplicationExitInfo("app", 7, ApplicationExitInfo.REASON_CRASH, 1);
        List<?> reasons = ProcessExitReasons.getProcessExitReasons(activityManager);
        assertEquals(7, ((ApplicationExitInfo) reasons.get(0)).getPid());
    }

    @Test
    public void messageHandlerDispatchesToTheMessageCallback() {
        List<String> ran = new ArrayList<>();
        MessageHandler handler = new MessageHandler(Looper.getMainLooper());
        // The message carries a Runnable callback, which Handler dispatch runs; it runs only once
        // the main looper is idled.
        handler.sendMessage(Message.obtain(handler, () -> ran.add("run")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("run"), ran);
    }

    @Test
    public void jsonEncoderWritesStringsThroughTheFirebaseEncoder() {
        String json = new JsonDataEncoderBuilder().registerEncoder(String.class, new JsonStringEncoder()).build()
                .encode(Collections.singletonMap("k", "a\"b"));
        // The quote inside the value must come out escaped as a backslash and a quote.
        assertEquals("{\"k\":\"a\\\"b\"}", json);
    }

    @Test
    public void actionRunnableDeliversFontOrSetsLiveData() {
        List<Typeface> fonts = new ArrayList<>();
        ResourcesCompat.FontCallback callback = new ResourcesCompat.FontCallback() {
            @Override public void onFontRetrieved(Typeface typeface) { fonts.add(typeface); }
            @Override public void onFontRetrievalFailed(int reason) {}
        };
        // Action 0 hands the typeface to the font callback, while action 1 treats the target as
        // MutableLiveData and sets the value on it.
        new ActionRunnable(0, callback, Typeface.DEFAULT).run();
        assertEquals(Collections.singletonList(Typeface.DEFAULT), fonts);
        MutableLiveData<Object> data = new MutableLiveData<>();
        new ActionRunnable(1, data, "v").run();
        assertEquals("v", data.getValue());
    }
}
