/*
 * Base for modules built on a ChatManager. The constructor keeps the manager and its database
 * config, and opens the DAO session only when that config exists. Subclasses share these three
 * fields and may override the empty attach and detach hooks.
 */
package chat;

import com.didi.beatles.im.db.dao.DaoSession;
import com.didi.beatles.im.module.entity.IMBusinessParam;
import database.ImDatabase;
import im.messaging.ChatManager;

public class BaseImModule {

    protected ImDatabase dbHelper;
    protected ChatManager host;
    protected DaoSession daoSession;

    protected BaseImModule(ChatManager base) {
        host = base;
        dbHelper = base.getConfig();
        // When getConfig returns null, daoSession stays null, so subclasses must check it before
        // using it.
        if (dbHelper != null) {
            daoSession = dbHelper.getDaoManager().getDaoSession();
        }
    }

    protected ImBridge getBridge() {
        return host.getContext();
    }

    protected ImDatabase getDbHelper() {
        return dbHelper;
    }

    protected boolean isParamEnabled(IMBusinessParam param) {
        // A null param counts as disabled instead of throwing.
        return param == null ? false : param.isEnabled();
    }

    public void onAttach(){

    }

    public void onDetach(){

    }
}
