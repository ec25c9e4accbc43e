package map.settings;

import com.didiglobal.driver.nmodel.bffdata.DIndexInfoData;

/** Event posted on the EventBus: the home page's index info as the server last answered it. */
public class IndexInfoHolder {

    public final DIndexInfoData indexInfo;

    public IndexInfoHolder(DIndexInfoData indexInfo) {
        this.indexInfo = indexInfo;
    }
}
