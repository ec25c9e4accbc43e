/*
 * Mutable wrapper that carries one StriveOrderModel in a public field.
 */
package soltetix.model;

import com.didiglobal.biz.broadorder.flutter.StriveOrderModel;

/**
 * <p>Description:strive order</p>
 */
public class OrderModelHolder {

    public StriveOrderModel model;

    public OrderModelHolder(StriveOrderModel model) {
        this.model = model;
    }
}
