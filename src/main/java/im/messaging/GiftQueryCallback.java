/*
 * Handles the lookup of a gift's download address. A non-null response starts a download of its
 * HTTPS URL into the file helper's cache directory under the given file name, handing off to a
 * download callback that reads this query's message, listener and time. A null response starts
 * nothing, while a failed lookup posts a 302 notice through the sender's handler.
 */
package im.messaging;

import a2.MessageListener;

import com.didi.beatles.im.api.entity.GiftQueryResponse;
import com.didi.beatles.im.module.entity.IMMessage;
import com.didi.beatles.im.net.IMHttpManager;
import com.didi.beatles.im.net.IMNetCallback;

import java.io.IOException;

class GiftQueryCallback extends IMNetCallback<GiftQueryResponse> {
    final MessageSender sender;
    final String fileName;
    final long time;
    final IMMessage message;
    final MessageListener listener;


    GiftQueryCallback(MessageSender sender, String fileName, long time, IMMessage message, MessageListener listener) {
        this.sender = sender;
        this.fileName = fileName;
        this.time = time;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void success(GiftQueryResponse response) {
        if (response != null) {
            String url = response.download_url_https;
            String path = this.sender.fileHelper.getCacheDir() + this.fileName;
            IMHttpManager.getInstance().downloadFile(url, path, new GiftDownloadCallback(this, path));
        }
    }

    @Override
    public void failure(IOException e) {
        this.sender.handler.post(new QueryFailStatusRunnable(this));
    }
}
