package circumflex.application.yamanotesensoundlite;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Makes a raw station sound the phone's default ringtone. Any failed step throws, so the caller
 * can tell the user.
 */
public class RingtoneService {

    public void setRingtone(Context context, int rawId) throws IOException {
        ContentResolver resolver = context.getContentResolver();

        ContentValues values = new ContentValues();
        // The resource's entry name becomes the title, without its extension, so y01_osaki is
        // stored under that name.
        values.put(MediaStore.MediaColumns.TITLE, context.getResources().getResourceEntryName(rawId));
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/x-wav");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

        OutputStream out = resolver.openOutputStream(uri);
        InputStream in = context.getResources().openRawResource(rawId);
        try {
            // The sound is copied in 4 KB chunks, and each write sends only the n bytes that the
            // read filled.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }

        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
    }
}
