/*
 * Parses push type 170 with Gson into a DriverStatusInfo and posts it on the default EventBus
 * inside an IndexInfoItemHolder. A null message or a null parse result posts nothing.
 */
package app.push.handler;

import com.didiglobal.driver.nmodel.bffdata.DIndexInfoData;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import registry.AutoRegistered;

import app.push2.MessageHandler;

import map.settings.IndexInfoItemHolder;

@AutoRegistered
public class IndexInfoHandler implements MessageHandler {

    @Override
    public void handle(String msg) {
        if (msg != null) {
            Gson gson = new Gson();
            DIndexInfoData.DriverStatusInfo body =
                    gson.fromJson(msg, DIndexInfoData.DriverStatusInfo.class);
            if (body == null) return;
            // source is forced to 0 on every pushed body, whatever the JSON held.
            body.source = 0;
            EventBus.getDefault().post(new IndexInfoItemHolder(body));
        }
    }

    @Override
    public int key() {
        return 170;
    }
}
