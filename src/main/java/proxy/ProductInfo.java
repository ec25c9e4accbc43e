package proxy;

/** The driver's product (business line), as the back end numbers it. */
public class ProductInfo {
    public int productId;

    public ProductInfo(int productId) {
        this.productId = productId;
    }
}
