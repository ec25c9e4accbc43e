package fenrelio;

/**
 * Supplies the page addresses returned to the Flutter side over the AppConfigDraviTro channels.
 */
public interface H5UrlProvider {
  String feeDetailH5Url();

  String helpCenterH5Url();
}
