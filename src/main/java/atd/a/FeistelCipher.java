/*
 * Runs a Feistel network over one 64-bit block given as two int halves, with a round function
 * built from four byte-indexed tables. The two output halves are written into out.
 */
package atd.a;

public class FeistelCipher {
    private static void reverse(int[] values) {
        for (int i = 0; i < values.length / 2; i++) {
            int tmp = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = tmp;
        }
    }

    // Runs one block through the rounds; without encrypt the subkeys are used in reverse order.
    public static void crypt(int left, int right, boolean encrypt, int rounds, int[] subkeys, int[][] boxes, int[] out) {
        if (!encrypt) {
            // subkeys is reversed in place and reversed back before returning, so the caller's
            // array is changed for the length of the call.
            reverse(subkeys);
        }
        int round = 0;
        while (round < rounds) {
            // Round r uses subkeys[r], so subkeys must hold at least rounds entries.
            int mixed = left ^ subkeys[round];
            // mixed >>> 24 is already in 0..255, so only the lower three lookups need a mask.
            left = right ^ (((boxes[0][mixed >>> 24] + boxes[1][(mixed >>> 16) & 255]) ^ boxes[2][(mixed >>> 8) & 255]) + boxes[3][mixed & 255]);
            round++;
            right = mixed;
        }
        // The last two subkeys mask the two outputs, even when they overlap the round keys.
        int outRight = left ^ subkeys[subkeys.length - 2];
        int outLeft = right ^ subkeys[subkeys.length - 1];
        if (!encrypt) {
            reverse(subkeys);
        }
        // The halves come out crossed: out[0] is derived from right and out[1] from left.
        out[0] = outLeft;
        out[1] = outRight;
    }
}
