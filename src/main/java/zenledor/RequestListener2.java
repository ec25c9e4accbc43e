/*
 * Callback that RequestDispatcher calls for each request after setting its channel.
 */
package zenledor;

import netrequest.RequestInfo;

public interface RequestListener2 {

    void onRequest(RequestInfo request);

}
