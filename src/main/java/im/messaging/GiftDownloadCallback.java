/*
 * Finishes a gift download. On success it moves the cached file into media storage, puts the new
 * path and status 200 on the message, updates the message row and registers the file with the
 * media store, then posts a success notice to the sender's handler. A failed download or move
 * posts a failure notice instead, so listener calls happen on the handler's thread.
 */
package im.messaging;

import com.didi.beatles.im.db.dao.MessageDao;
import com.didi.beatles.im.net.IMNetCallback;
import com.didi.beatles.im.utils.FileUtils;

import java.io.File;
import java.io.IOException;

import m2.MediaFileManager;

class GiftDownloadCallback extends IMNetCallback<Boolean> {
    final GiftQueryCallback query;
    final String path;


    GiftDownloadCallback(GiftQueryCallback query, String path) {
        this.query = query;
        this.path = path;
    }

    @Override
    public void success(Boolean isSuc) {
        // A false result returns here, and no notice is posted.
        if (!isSuc.booleanValue()) {
            return;
        }
        MediaFileManager fileHelper = this.query.sender.fileHelper;
        String oldPath = fileHelper.moveFile(new File(this.path), this.query.time, this.query.fileName, 101);
        // A null from moveFile sets status 300 and posts the failure notice.
        if (oldPath != null) {
            this.query.message.setFilePath(oldPath);
            this.query.message.setStatus(200);
            MessageDao messageDao = this.query.sender.database.getMessageDao(this.query.time);
            messageDao.update(this.query.message.toEntity());
            FileUtils.addToMediaStore(oldPath, FileUtils.getMimeType(oldPath), "guess", true);
        } else {
            this.query.message.setStatus(300);
            this.query.sender.handler.post(new DownloadFailStatusRunnable(this));
            return;
        }
        this.query.sender.handler.post(new DownloadSuccessStatusRunnable(this));
    }

    @Override
    public void failure(IOException e) {
        this.query.sender.handler.post(new DownloadFailStatusRunnable(this));
    }
}
