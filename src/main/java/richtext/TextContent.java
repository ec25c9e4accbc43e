package richtext;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A piece of server-styled text on the map's reward bubbles and cards: the text, its size (twice
 * the text size in sp), bold and italic flags (1 for on), its day and night colours and the colour
 * of its highlighted part. Equal when every field is.
 */
public class TextContent {

    @SerializedName("text")
    public String text;

    @SerializedName("size")
    public int size;

    @SerializedName("bold")
    public int bold;

    @SerializedName("italic")
    public int italic;

    @SerializedName("color")
    public String color;

    @SerializedName("dark_color")
    public String darkColor;

    @SerializedName("highlight_color")
    public String highLightColor;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextContent)) {
            return false;
        }
        TextContent other = (TextContent) obj;
        return size == other.size && bold == other.bold && italic == other.italic
                && Objects.equals(text, other.text) && Objects.equals(color, other.color)
                && Objects.equals(darkColor, other.darkColor) && Objects.equals(highLightColor, other.highLightColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, size, bold, italic, color, darkColor, highLightColor);
    }
}
