package map.settings;

import com.didiglobal.driver.nmodel.bffdata.DIndexInfoData;

/** Event posted on the EventBus: the driver's ban info as the ban push (IndexInfoHandler) brought it. */
public class IndexInfoItemHolder {

    public final DIndexInfoData.DriverStatusInfo statusInfo;

    public IndexInfoItemHolder(DIndexInfoData.DriverStatusInfo statusInfo) {
        this.statusInfo = statusInfo;
    }
}
