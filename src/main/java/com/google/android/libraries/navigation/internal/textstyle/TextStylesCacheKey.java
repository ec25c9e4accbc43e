/*
 * Value key pairing a text colour with a text size. It compares equal to any TextStyleKey that
 * returns the same colour and size from its getters.
 */
package com.google.android.libraries.navigation.internal.textstyle;

final class TextStylesCacheKey extends TextStyleKey {

    private final int textColor;
    private final int textSize;

    @Override
    public final boolean equals(Object other) {
        // Equality with other TextStyleKey subclasses relies on their getters, so a key equals any
        // such key reporting the same two values.
        return other == this
                || ((other instanceof TextStyleKey)
                && textColor == ((TextStyleKey) other).getTextColor()
                 && textSize == ((TextStyleKey) other).getTextSize());
    }

    @Override
    public final int hashCode() {
        // Both fields go into the hash, which keeps it consistent with equals. The multiplication
        // wraps around on int overflow.
        return ((textColor ^ 1000003) * 1000003) ^ textSize;
    }

    @Override
    final int getTextColor() {
        return textColor;
    }

    @Override
    final int getTextSize() {
        return textSize;
    }

    @Override
    public final String toString() {
        // For a colour of 1 and a size of 12, the result is TextStylesCacheKey{textColor=1,
        // textSize=12}.
        int textColor = this.textColor;
        int textSize = this.textSize;
        StringBuilder sb = new StringBuilder();
        sb.append("TextStylesCacheKey{textColor=");
        sb.append(textColor);
        sb.append(", textSize=");
        sb.append(textSize);
        sb.append("}");
        return sb.toString();
    }

    TextStylesCacheKey(int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
    }

}
