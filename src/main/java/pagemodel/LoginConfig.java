/*
 * Holds a login page's URL, type and id; setPageUrl and setPageId return this for chaining.
 */
package pagemodel;

public class LoginConfig {

    private String pageUrl;
    private int pageType;
    private String pageId;

    public String getPageUrl() {
        return this.pageUrl;
    }

    public int getPageType() {
        return this.pageType;
    }

    public String getPageId() {
        return this.pageId;
    }

    public LoginConfig setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    /**
     * Returns void, so it cannot sit inside a setter chain and must be its own statement.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public LoginConfig setPageId(String pageId) {
        this.pageId = pageId;
        return this;
    }

}
