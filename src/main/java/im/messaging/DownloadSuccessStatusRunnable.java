/*
 * Posted to the sender's handler once a gift file has been moved, saved and recorded, reporting
 * status 301 to the query's listener when one is set.
 */
package im.messaging;

import a2.MessageListener;

class DownloadSuccessStatusRunnable implements Runnable {
    final GiftDownloadCallback download;


    DownloadSuccessStatusRunnable(GiftDownloadCallback download) {
        this.download = download;
    }

    @Override
    public void run() {
        MessageListener listener = this.download.query.listener;
        if (listener != null) {
            listener.onSendStatusChanged(this.download.query.message, 301, null);
        }
    }
}
