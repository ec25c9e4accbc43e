package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.media.exif.ExifReader;

/**
 * A photo's EXIF orientation gives the degrees to turn it upright; a photo without EXIF (and no
 * media store entry) needs none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaStorageTest {

    private static Uri photo(byte[] jpeg, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void exifOrientationGivesTheRotation() throws Exception {
        byte[] plain = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
        ExifReader writer = new ExifReader();
        writer.setEntries(Collections.singletonList(
                writer.createEntry(ExifReader.TAG_ORIENTATION, ExifReader.IFD_0, new long[]{6})));
        ByteArrayOutputStream rotated = new ByteArrayOutputStream();
        writer.writeTo(plain, rotated);

        assertEquals(90, MediaStorage.getExifOrientation(
                RuntimeEnvironment.getApplication().getContentResolver(), photo(rotated.toByteArray(), "rotated.jpg")));
        assertEquals(0, MediaStorage.getExifOrientation(
                RuntimeEnvironment.getApplication().getContentResolver(), photo(plain, "plain.jpg")));
    }

    @Test
    public void readingTheOrientationClosesThePhotosStream() {
        boolean[] closed = new boolean[1];
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}) {
                    @Override
                    public void close() throws IOException {
                        closed[0] = true;
                        super.close();
                    }
                });

        assertEquals(0, MediaStorage.getExifOrientation(RuntimeEnvironment.getApplication().getContentResolver(), uri));
        assertTrue(closed[0]);
    }
}
