/*
 * Groups the types behind page links. A callback receives a PageLinkResult that pairs a success
 * flag with the PageLinkRequest it answers, and a request holds an id, a URL and a loader. A
 * PageLinkLoader is asked to load with a PageLinkLoadListener, which gets the resulting
 * PageLinkBean through onLoaded, while deliver hands a bean to the loader directly. All nested
 * classes are plain mutable holders whose setters assign without checks.
 */
package driver.pagelink;

import com.google.gson.JsonObject;

public interface PageLinkCallback {

    void handleResult(PageLinkResult result);

    class PageLinkResult {
        /**
         * False until setSuccess is called. Both isSuccess and getSuccess read this one field.
         */
        private boolean success;

        /**
         * The request this result answers, so a handler can reach its loader through
         * getRequest().getLoader().
         */
        private PageLinkRequest request;

        public PageLinkRequest getRequest() {
            return request;
        }

        public boolean isSuccess() {
            return success;
        }

        /** The same flag under the name that Kotlin callers use (result.success). */
        public boolean getSuccess() {
            return success;
        }

        public void setRequest(PageLinkRequest request) {
            this.request = request;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    class PageLinkRequest {
        private String pageLinkId;
        private String pageLinkUrl;
        private PageLinkLoader loader;

        public PageLinkLoader getLoader() {
            return loader;
        }

        public void setPageLinkId(String pageLinkId) {
            this.pageLinkId = pageLinkId;
        }

        public void setPageLinkUrl(String pageLinkUrl) {
            this.pageLinkUrl = pageLinkUrl;
        }

        public void setLoader(PageLinkLoader loader) {
            this.loader = loader;
        }
    }

    class PageLinkBean {

        private String deepLink;    // 短链跳转内容
        private String url;
        /**
         * Starts as "0" unless setSource replaces it, while every other field starts as null.
         */
        private String source = "0";   // 消息来源
        private String pageLink;    // 短链编码
        private String name;    // 短链名称
        private String icon;    // 短链icon
        private String id;  // 短链id
        private String type;    // 短链类型
        private String route;   // 路由
        private JsonObject extras;  // 参数

        public String getDeepLink() {
            return deepLink;
        }

        public String getRoute() {
            return route;
        }

        public String getUrl() {
            return url;
        }

        public String getSource() {
            return source;
        }

        public String getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }

        public String getPageLink() {
            return pageLink;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public void setDeepLink(String deepLink) {
            this.deepLink = deepLink;
        }

        public void setRoute(String route) {
            this.route = route;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setExtras(JsonObject extras) {
            this.extras = extras;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setPageLink(String pageLink) {
            this.pageLink = pageLink;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            // Prints only the pageLink code and leaves out every other field, including route and
            // extras.
            return "PageLinkBean{" +
                    "pageLink='" + pageLink + '\'' +
                    '}';
        }
    }

    interface PageLinkLoadListener {
        void onLoaded(PageLinkBean pageLinkInfo);
    }

    interface PageLinkLoader {
        /**
         * load passes its result to the given listener instead of returning it.
         */
        void load(PageLinkLoadListener listener);
        void deliver(PageLinkBean PageLinkInfo);
    }
}
