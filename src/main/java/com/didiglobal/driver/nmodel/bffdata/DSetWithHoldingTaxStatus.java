/*
 * Response for setting the withholding-tax status; it adds no fields to NBaseResponse.
 */
package com.didiglobal.driver.nmodel.bffdata;

import com.garvidor.didi.tnet.NBaseResponse;

public class DSetWithHoldingTaxStatus extends NBaseResponse {
}
