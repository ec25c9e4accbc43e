package proxy;

/** The driver's product (business line), as the back end numbers it. */
public class ProductInfo {
    public int productId;
    /** The car level the driver serves in this product; null when not known. */
    public String carLevel;

    public ProductInfo(int productId) {
        this.productId = productId;
    }
}
