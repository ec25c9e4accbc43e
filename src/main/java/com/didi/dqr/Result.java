package com.didi.dqr;

/**
 * A decoded code as the scanner hands it on: its text, and whether the decoder's daily limit was
 * reached ({@link #overLimit}; no decoder here has such a limit, so it stays false).
 */
public class Result {

    private final String text;

    public boolean overLimit;

    public Result(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
