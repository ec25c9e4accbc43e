/*
 * Posted to the sender's handler when the gift lookup fails, reporting status 302 for the query's
 * message to its listener if one is set.
 */
package im.messaging;

import a2.MessageListener;

class QueryFailStatusRunnable implements Runnable {
    final GiftQueryCallback query;


    QueryFailStatusRunnable(GiftQueryCallback query) {
        this.query = query;
    }

    @Override
    public void run() {
        MessageListener listener = this.query.listener;
        if (listener != null) {
            listener.onSendStatusChanged(this.query.message, 302, null);
        }
    }
}
