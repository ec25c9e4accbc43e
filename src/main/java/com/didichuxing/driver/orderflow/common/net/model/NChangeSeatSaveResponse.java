/*
 * Result of saving a seat change; it adds no fields to NBaseResponse, so only the base response
 * content is read.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.garvidor.didi.tnet.NBaseResponse;

public class NChangeSeatSaveResponse extends NBaseResponse {
}
