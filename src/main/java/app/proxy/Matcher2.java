package app.proxy;

public interface Matcher2 {
    /**
     * Used through MatcherProxy, which returns false when no implementation exists.
     */
    boolean match(String answer, String chosen, int position, String userId);
}
