/*
 * Titled section grouping operation items shown as a panel list.
 */
package com.didi.payment.wallet.global.model.resp.model;

import java.io.Serializable;
import java.util.List;

public class WalletOperationSection implements Serializable {
    public String title;
    public List<WalletOperationItem> panelList;
}
