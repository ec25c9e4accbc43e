/*
 * Implements the TtsHandler playback calls on top of the Tts facade: raw audio clips are looked up
 * by resource name and pushed, text is either queued or spoken at a chosen priority, and each call
 * writes a log line under a fixed tag.
 */
package audio.tts;

import android.content.Context;

import app.core.log.DriverLogger;
import app.tts.TtsHandler;
import app.tts2.Tts;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.tts.Priority;
import com.didiglobal.driver.util.ViewTextUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TtsNativePlayer implements TtsHandler {

    @NotNull
    private final String tag = "TtsUniNativeImpl";

    @Override
    public void playRadio(@Nullable String radioFileName, long priority) {
        // The whole body is guarded: any exception from the context, resource lookup or playback
        // is logged and swallowed, so callers never see a failure.
        try{
            Context context = DriverApplication.getInstance().getApplicationContext();
            // Null or blank names return before any lookup and without a log line.
            if (ViewTextUtils.isBlank(radioFileName)) {
                return;
            }
            // getIdentifier returns 0 when no raw resource of that name exists in the app package,
            // hence the > 0 test below.
            int resId = context.getResources().getIdentifier(radioFileName, "raw", context.getPackageName());

            if (resId > 0) {
                Tts.speakRawPush(resId);
                DriverLogger.getInstance().infoWithTag(tag, "try to playRadio radioFileName:" + radioFileName + " ; priority:" + priority);
            } else {
                DriverLogger.getInstance().errorWithTag(tag, "playRadio failed ; radioFileName = " + radioFileName);
            }
        }catch (Exception e){
            DriverLogger.getInstance().errorWithTag("TtsUniNativeImpl", "playRadio : " + radioFileName + " error : " + e);
        }
    }

    @Override
    public void play(@Nullable String ttsText) {
        // Plain text always goes through the queue at the push-message priority.
        Tts.enqueueText(ttsText, Priority.PUSH_MSG);
        DriverLogger.getInstance().infoWithTag(tag, "play ttsText:" + ttsText);
    }

    @Override
    public void playWithPriority(@Nullable String ttsText, long priority, boolean highPriority) {
        if (highPriority){
            // The long priority is narrowed to int before Priority.fromInt; values outside the int
            // range wrap, e.g. 4294967297 becomes 1.
            Tts.speakTextAsync(ttsText, Priority.fromInt((int) priority));
        } else {
            Tts.enqueueText(ttsText, Priority.fromInt((int) priority));
        }

        DriverLogger.getInstance().infoWithTag(tag, "playWithPriority ttsText:" + ttsText + ";priority:" + priority + ";manual:" + highPriority);
    }

    @Override
    public void playRadioWithFileName(@Nullable String radioFileName, @Nullable String fileName, long priority) {
        // Delegates to playRadio with the radio file name and priority.
        playRadio(radioFileName, priority);
    }

}
