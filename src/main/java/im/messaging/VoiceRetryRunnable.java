/*
 * Runs the delayed repeat of a voice-list query, passing the key, type and caller callback with
 * the retry count plus one.
 */
package im.messaging;

class VoiceRetryRunnable implements Runnable {
    final VoiceListCallback task;

    VoiceRetryRunnable(VoiceListCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.sender.retryVoiceQuery(this.task.key, this.task.type, this.task.retry + 1, this.task.callback);
    }
}
