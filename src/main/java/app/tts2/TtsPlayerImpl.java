/*
 * Turns each speak request into a playback task, hands it to the shared TaskManager and returns
 * the task's hashCode as an id. addTask cancels every pending task before offering the new one,
 * while enqueueTask offers it alongside them. Either way, WorkThread's priority rules may still
 * cancel the playing task or refuse the new one. Empty text, null bytes or a null list produce -1
 * and create no task.
 */
package app.tts2;

import android.text.TextUtils;

import com.didichuxing.driver.sdk.tts.PlayData;
import com.didichuxing.driver.sdk.tts.Priority;
import com.didichuxing.driver.sdk.tts.task.BytePlayTask;
import com.didichuxing.driver.sdk.tts.task.ITask;
import com.didichuxing.driver.sdk.tts.task.ListPlayTask;
import com.didichuxing.driver.sdk.tts.task.RawPlayTask;
import com.didichuxing.driver.sdk.tts.task.TextPlayTask;

import java.util.List;

import playback.TtsEngine;
import textfilter.TextBlacklist;

class TtsPlayerImpl implements TtsPlayer {

    TtsPlayerImpl() {

    }

    private void addTask(ITask task) {
        TaskManager.getInstance().dispatchTask(task, true);
    }

    private void enqueueTask(ITask task) {
        TaskManager.getInstance().enqueueTask(task);
    }

    @Override
    public int speak(String text, Priority priority, TtsListener listener) {
        int result = -1;
        if (!TextUtils.isEmpty(text)) {
            TextPlayTask textTask = new TextPlayTask(priority, new PlayData(text), listener);
            addTask(textTask);
            result = textTask.hashCode();
        }
        return result;
    }

    @Override
    public int speakFiltered(String text, Priority priority, TtsListener listener) {
        int result = -1;
        if (!TextUtils.isEmpty(text) && !TextBlacklist.getInstance().contains(text)) {
            TextPlayTask textTask = new TextPlayTask(priority, new PlayData(text), listener);
            addTask(textTask);
            result = textTask.hashCode();
        }
        return result;
    }

    @Override
    public int speakFilteredQueued(String text, Priority priority, TtsListener listener) {
        int result = -1;
        if (!TextUtils.isEmpty(text) && !TextBlacklist.getInstance().contains(text)) {
            TextPlayTask textTask = new TextPlayTask(priority, new PlayData(text), listener);
            enqueueTask(textTask);
            result = textTask.hashCode();
        }
        return result;
    }

    @Override
    public int speakBytes(byte[] bytes, Priority priority, TtsListener listener) {
        int result = -1;
        if (bytes != null) {
            BytePlayTask bytesTask = new BytePlayTask(priority, new PlayData(bytes), listener);
            addTask(bytesTask);
            result = bytesTask.hashCode();
        }
        return result;
    }

    @Override
    public void speakResource(int rawResId, Priority priority) {
        RawPlayTask resourceTask = new RawPlayTask(priority, new PlayData(rawResId), null);
        enqueueTask(resourceTask);
    }

    @Override
    public void speakResourceWithListener(int rawResId, Priority priority, TtsListener listener) {
        RawPlayTask resourceTask = new RawPlayTask(priority, new PlayData(rawResId), listener);
        addTask(resourceTask);
    }

    @Override
    public void cancelAll() {
        TaskManager.getInstance().cancelAll();
    }

    @Override
    public int speakQueued(String text, Priority priority, TtsListener listener) {
        int result = -1;
        if (!TextUtils.isEmpty(text)) {
            TextPlayTask textTask = new TextPlayTask(priority, new PlayData(text), listener);
            enqueueTask(textTask);
            result = textTask.hashCode();
        }
        return result;
    }

    @Override
    public void initialize2() {
        TtsEngine.getInstance().initialize();
    }

    @Override
    public void release() {
        TtsEngine.getInstance().release();
    }

    @Override
    public int speakList(List<PlayData> list, Priority priority, TtsListener listener) {
        int result = -1;
        if (list != null) {
            ListPlayTask listTask = new ListPlayTask(priority, new PlayData(list), listener);
            enqueueTask(listTask);
            result = listTask.hashCode();
        }
        return result;
    }

    @Override
    public void stop(int taskId) {
        TaskManager.getInstance().cancelByTag(taskId);
    }
}
