/*
 * Posted to the sender's handler after a failed gift download or file move, reporting status 302
 * for the message to the listener if one was given.
 */
package im.messaging;

import a2.MessageListener;

class DownloadFailStatusRunnable implements Runnable {
    final GiftDownloadCallback download;


    DownloadFailStatusRunnable(GiftDownloadCallback download) {
        this.download = download;
    }

    @Override
    public void run() {
        MessageListener listener = this.download.query.listener;
        if (listener != null) {
            listener.onSendStatusChanged(this.download.query.message, 302, null);
        }
    }
}
