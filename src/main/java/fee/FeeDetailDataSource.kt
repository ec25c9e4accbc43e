/*
 * Provides H5 page URLs: the fee-detail value comes from UserInfoFacade, and the help-center value
 * is TimingStoreProxy's host, or empty when that is null.
 */
package fee

import app.driver.proxy.UserInfoFacade
import pay.TimingStoreProxy
import fenrelio.H5UrlProvider

class FeeDetailDataSource : H5UrlProvider {

    override fun feeDetailH5Url(): String {
        return UserInfoFacade.getInstance().birthday
    }

    override fun helpCenterH5Url(): String {
        return TimingStoreProxy.getInstance().host ?: ""
    }

}
