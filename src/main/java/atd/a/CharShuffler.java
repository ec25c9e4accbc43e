package atd.a;

public class CharShuffler {
    public int first;
    public int second;

    // Moves up to four chars whose mask bit matches the given bit to the front, the others after them.
    public static char[] shuffle(long mask, char[] chars, int bit) {
        char[] result = new char[chars.length];
        int front = 0;
        int back = 4;
        for (int i = 0; i < chars.length; i++) {
            if (((mask >>> i) & 1) != bit || front >= 4) {
                if (back < result.length) {
                    result[back] = chars[i];
                    back++;
                    continue;
                } else {
                    result[front] = chars[i];
                }
            } else {
                result[front] = chars[i];
            }
            front++;
        }
        return result;
    }
}
