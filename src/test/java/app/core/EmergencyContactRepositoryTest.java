/*
 * Checks that the shared repository writes contacts in the background and manages their picture
 * files. awaitContacts polls up to 500 times, idling the main looper and sleeping 10 ms each time,
 * until the contacts LiveData passes the predicate. The scenario first renames a contact and keeps
 * its picture. It then switches the picture id, which must delete the old file. Deleting the
 * contact must then remove the new file.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import de.talnolor.emergencycontact.storage.room.EmergencyContact;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmergencyContactRepositoryTest {

    private static List<EmergencyContact> awaitContacts(EmergencyContactRepository repository,
            Predicate<List<EmergencyContact>> done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // Idling delivers values posted from background threads to the main thread, where
            // getValue can see them.
            shadowOf(Looper.getMainLooper()).idle();
            List<EmergencyContact> contacts = repository.contacts.getValue();
            if (contacts != null && done.test(contacts)) {
                return contacts;
            }
            Thread.sleep(10);
        }
        // After about five seconds the test fails and shows the last value seen.
        throw new AssertionError("contacts never became as expected: " + repository.contacts.getValue());
    }

    @Test
    public void contactsAreWrittenOnTheExecutorAndReplacedBitmapsDeleted() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EmergencyContactRepository repository = EmergencyContactRepository.getInstance(activity);
        assertSame(repository, EmergencyContactRepository.getInstance(activity));
        // An empty observer keeps the LiveData active, so it goes on receiving updates.
        repository.contacts.observeForever(contacts -> { });
        File picture = new File(BitmapStorageProvider.getInstance().directory, "p1");
        storePicture(picture);

        Uri uri = Uri.parse("content://contacts/people/1");
        repository.insert(new EmergencyContact(0, "Ann", "110", uri, "p1"));
        EmergencyContact stored = awaitContacts(repository, c -> c.size() == 1).get(0);
        // The id is read back from the stored contact, because the store may assign its own in
        // place of the 0 passed in.
        assertEquals(new EmergencyContact(stored.getId(), "Ann", "110", uri, "p1"), stored);
        assertTrue(picture.exists());

        repository.update(new EmergencyContact(stored.getId(), "Bea", "112", uri, "p1"));
        assertEquals("Bea", awaitContacts(repository, c -> "Bea".equals(c.get(0).getName())).get(0).getName());
        // The picture id is unchanged, so the update must leave its file in place.
        assertTrue(picture.exists());

        File newPicture = new File(picture.getParentFile(), "p2");
        storePicture(newPicture);
        EmergencyContact changed = new EmergencyContact(stored.getId(), "Bea", "112", uri, "p2");
        repository.update(changed);
        awaitContacts(repository, c -> "p2".equals(c.get(0).getBitmapStorageId()));
        // Switching the picture id from p1 to p2 deletes the old file and keeps the new one.
        assertFalse(picture.exists());
        assertTrue(newPicture.exists());

        repository.delete(changed);
        awaitContacts(repository, List::isEmpty);
        // Deleting the contact also deletes its current picture.
        assertFalse(newPicture.exists());
    }

    private static void storePicture(File picture) throws IOException {
        picture.getParentFile().mkdirs();
        assertTrue(picture.createNewFile());
    }
}
