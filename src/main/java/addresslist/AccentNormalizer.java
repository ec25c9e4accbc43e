/*
 * Maps one character to an uppercase ASCII letter A–Z or to '#', so accented Latin letters
 * collapse onto their base letter. The static table is filled once, when the class loads, and
 * normalizeChar reads it.
 */
package addresslist;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 带重音的大写字母转换为不带重音的
 */
public final class AccentNormalizer {

    /**
     * Keys cover both cases of each accented letter, and every value is an uppercase base letter.
     */
    public static final Map<Character, Character> accentMap = new HashMap<>();

    static {
        accentMap.put('Á', 'A');
        accentMap.put('á', 'A');
        accentMap.put('â', 'A');
        accentMap.put('Â', 'A');
        accentMap.put('Ã', 'A');
        accentMap.put('ã', 'A');
        accentMap.put('à', 'A');
        accentMap.put('À', 'A');

        accentMap.put('Ç', 'C');
        accentMap.put('ç', 'C');


        accentMap.put('É', 'E');
        accentMap.put('é', 'E');
        accentMap.put('Ê', 'E');
        accentMap.put('ê', 'E');

        accentMap.put('Í', 'I');
        accentMap.put('í', 'I');

        accentMap.put('Ó', 'O');
        accentMap.put('ó', 'O');
        accentMap.put('Ô', 'O');
        accentMap.put('ô', 'O');
        accentMap.put('Õ', 'O');
        accentMap.put('õ', 'O');

        accentMap.put('Ú', 'U');
        accentMap.put('ú', 'U');
        accentMap.put('Ü', 'U');
        accentMap.put('ü', 'U');

        accentMap.put('Ñ', 'N');
        accentMap.put('ñ', 'N');
    }

    /**
     * ASCII lowercase is shifted up by 32, then the table is consulted, then anything outside A–Z
     * becomes '#': 'b' gives 'B', 'é' gives 'E', '7' gives '#'.
     */
    public static char normalizeChar(@NonNull char c) {
        if ('a' <= c && c <= 'z') {
            c -= 32;
        }

        if (accentMap.containsKey(c)) {
            c = accentMap.get(c);
        }

        if (c > 'Z' || c < 'A') { // 非大写字母
            c = '#';
        }

        return c;
    }

}
