package diacritics;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class AccentFolder {
    /**
     * Public and mutable: entries added later change both methods' results.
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
     * Uppercases ASCII letters and strips the diacritics listed in the accent map. Anything that
     * does not end up as a letter from 'A' to 'Z' is returned as '#'.
     */
    public static char normalizeLetter(@NonNull char letter) {
        // Only ASCII 'a'..'z' (97..122) are shifted up by 32 here, so 'q' becomes 'Q'; accented
        // lowercase letters such as 'é' are outside this range and rely on the map instead.
        if (97 <= letter && letter <= 122) {
            letter -= 32;
        }

        // Every map value is an uppercase ASCII letter, so one lookup suffices; a character not in
        // the map passes through unchanged.
        if (accentMap.containsKey(letter)) {
            letter = accentMap.get(letter);
        }

        // Digits, punctuation and unmapped letters like 'ß' all collapse to '#', so callers cannot
        // tell them apart.
        return letter <= 'Z' && letter >= 'A' ? letter : '#';
    }

    /**
     * Uppercases ASCII letters and strips the diacritics listed in the accent map. Other characters
     * are returned unchanged.
     */
    public static char stripAccent(@NonNull char letter) {
        if (97 <= letter && letter <= 122) {
            letter -= 32;
        }

        if (accentMap.containsKey(letter)) {
            letter = accentMap.get(letter);
        }

        return letter;
    }
}
