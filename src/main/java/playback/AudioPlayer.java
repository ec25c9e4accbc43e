/*
 * Plays one sound at a time from a raw resource, a file path or a byte array, and reports the
 * outcome to a StatusListener tagged with the index given at construction. playBytes writes the
 * bytes to a private file named "temp" and hands its path to playPath, so byte and file playback
 * share one setup path. Each play call puts a new MediaPlayer in the player field. The completion
 * listener and stop release that player and clear the field while holding this object's lock.
 * Finishing reports onProgressChanged(index), while failures and stop report onErrorCode(index).
 */
package playback;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RawRes;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import logging.Log2;
import status.callback.StatusListener;

public class AudioPlayer {

    private MediaPlayer player;
    private int index = -1;
    private StatusListener callback;

    /**
     * Runs when playback ends. If mp is still the current player it is stopped, released and
     * cleared, and a player that has since been replaced is only released. It locks the
     * AudioPlayer so it cannot interleave with the synchronized play and stop methods, and it
     * reports progress after the lock is dropped.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            Log2.getInstance().debug("AudioPlayer onCompletion");
            synchronized (AudioPlayer.this) {
                if (player != null && mp != null && player == mp) {
                    try {
                        player.stop();
                    } catch (IllegalStateException e) {
                        Log2.getInstance().error(e);
                    } finally {
                        player.release();
                        player = null;
                    }
                } else if (mp != null){
                    mp.release();
                }
            }
            if (callback != null) callback.onProgressChanged(index);
        }
    };

    /**
     * Failures and stop both report through onErrorCode with this instance's index.
     */
    private void notifyError() {
        if (callback != null) {
            callback.onErrorCode(index);
        }
    }

    /**
     * index is passed back unchanged in every callback so the listener can tell which request
     * finished or failed.
     */
    public AudioPlayer(int index, StatusListener callback) {
        this.index = index;
        this.callback = callback;
    }

    public synchronized void playRaw(Context context, @RawRes int sound) {
        // MediaPlayer.create returns an already prepared player, or null on failure; on null
        // nothing is played and no error is reported.
        player = MediaPlayer.create(context, sound);
        if (player != null) {
            synchronized (player) {
                player.setOnCompletionListener(completionListener);
                try {
                    player.start();
                    Log2.getInstance().debug("AudioPlayer>>>play  raw");
                } catch (IllegalStateException e) {
                    Log2.getInstance().debug(Log.getStackTraceString(e));
                    notifyError();
                }
            }
        }
    }

    public synchronized void playPath(Context context, String filepath) {
        // A null or empty path reports an error without touching the current player; playBytes
        // relies on this for its bad-input case.
        if (TextUtils.isEmpty(filepath)) {
            notifyError();
            return;
        }

        player = new MediaPlayer();
        synchronized (player) {
            player.setOnCompletionListener(completionListener);
            // prepare runs synchronously on the open descriptor before the finally block closes
            // the stream.
            FileInputStream inputStream = null;
            try {
                File audioFile = new File(filepath);
                inputStream = new FileInputStream(audioFile);
                FileDescriptor fd = inputStream.getFD();
                player.setDataSource(fd);
                player.prepare();
                Log2.getInstance().debug("AudioPlayer>>>play  path：" + filepath.toString());
            } catch (Exception e) {
                Log2.getInstance().error(e);
                player.release();
                player = null;
                notifyError();
                return;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) { }
                }
            }
        }

        // The player is only null here if setup failed, and that path has already returned.
        try {
            if (player != null) {
                synchronized (player) {
                    player.start();
                }
            }
        } catch (IllegalStateException e) {
            Log2.getInstance().error(e);
            notifyError();
        }
    }

    public synchronized void playBytes(Context context, byte[] bytes)  {
        // Bad input is routed through playPath with an empty path, so the error report comes from
        // one place.
        if (bytes == null || bytes.length <= 0 || context == null) {
            playPath(context, "");
            return;
        }

        try {
            // Deleting and rewriting the same "temp" file means it holds only these bytes, and
            // each playBytes call overwrites the previous one's file.
            context.deleteFile("temp");
            FileOutputStream fileOutputStream = context.openFileOutput("temp", Context.MODE_PRIVATE);
            try {
                fileOutputStream.write(bytes);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            // Resolves the "temp" name to its absolute path in the app's private files directory.
            String fileName = context.getFileStreamPath("temp").getAbsolutePath();
            playPath(context, fileName);
        } catch (IOException e) {
            Log2.getInstance().error(e);
            notifyError();
        }
    }

    /**
     * Does nothing without an active player; otherwise onErrorCode is reported and the player
     * released and cleared even if stop throws, because that work is in finally.
     */
    public synchronized void stop() {
        if (player != null) {
            synchronized (player) {
                try {
                    player.stop();
                } catch (IllegalStateException e) {
                    Log2.getInstance().error(e);
                } finally {
                    Log2.getInstance().debug("AudioPlayer：stop complete");
                    notifyError();
                    player.release();
                    player = null;
                }
            }
        }
    }

}
