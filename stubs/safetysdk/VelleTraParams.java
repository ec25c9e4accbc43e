/*
 * Stand-in for the identity verification SDK's request (see VelleTraSdk): which check to run
 * (biz code, keeper, card image code) for which driver (token), country and language.
 */
package safetysdk;

public final class VelleTraParams {
    final boolean debug;
    final String countryCode;
    final String language;
    final int bizCode;
    final String token;
    final String keeperId;
    final String cardsImgCode;
    final ContextDecorator contextDecorator;

    private VelleTraParams(Builder builder) {
        debug = builder.debug;
        countryCode = builder.countryCode;
        language = builder.language;
        bizCode = builder.bizCode;
        token = builder.token;
        keeperId = builder.keeperId;
        cardsImgCode = builder.cardsImgCode;
        contextDecorator = builder.contextDecorator;
    }

    public static final class Builder {
        private boolean debug;
        private String countryCode;
        private String language;
        private int bizCode;
        private String token;
        private String keeperId;
        private String cardsImgCode;
        private ContextDecorator contextDecorator;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setBizCode(int bizCode) {
            this.bizCode = bizCode;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setKeeperId(String keeperId) {
            this.keeperId = keeperId;
            return this;
        }

        public Builder setCardsImgCode(String cardsImgCode) {
            this.cardsImgCode = cardsImgCode;
            return this;
        }

        public Builder setContextDecorator(ContextDecorator contextDecorator) {
            this.contextDecorator = contextDecorator;
            return this;
        }

        public VelleTraParams build() {
            return new VelleTraParams(this);
        }
    }
}
