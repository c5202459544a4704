/*
 * Answers a greater-or-equal test and supplies the operator's symbol. isValid returns true for
 * zero or any positive int and false for negatives. decrypt holds BlockCipherState.lock because
 * its block counter and both cipher halves are static fields of BlockCipherState, so concurrent
 * symbol calls must not interleave. flowSeed and flowStep are rewritten on each call and kept in
 * 0..127 by the modulo.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

/**
 * The >= operator. Each symbol call decrypts a fixed pair of ints with the static key table and interns the result.
 */
public final class GreaterOrEqualOperator extends ComparisonOperator {
    /**
     * Entries 0 to 15 are mixed in one per round; entries 16 and 17 are XORed into the two halves
     * after the last round.
     */
    private static final int[] keys = {808871711, -1713732855, 1431571911, -2077935166, 658296539, 1508934986, -1351476214, -1308466226, 2085364959, -117614383, 250661507, -1162985988, 2002125774, 1113847697, -1264993024, -675952482, -1325434652, -1505022986};

    private static int flowSeed = 1;
    private static int flowStep = 0;

    public GreaterOrEqualOperator(Condition left, Condition right, Options options) {
        super(left, right, options);
    }

    @Override
    final boolean isValid(int value) {
        int next = flowSeed + 15;
        int state = next % 128;
        flowStep = state;
        int parity = next % 2;
        if (value >= 0) {
            state += 39;
            flowSeed = state % 128;
            int stateParity = state % 2;
            return true;
        }
        return false;
    }

    @Override
    public final String symbol() {
        int next = flowStep + 5;
        flowSeed = next % 128;
        int parity = next % 2;
        // For any double-tap timeout below 65536 ms the shift gives 0, so length is 2 and the
        // first two of the four decrypted chars are kept.
        String intern = decrypt(new int[]{-1359001093, -701061096}, 2 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        int after = flowStep + 27;
        flowSeed = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return intern;
    }

    // Decrypts pairs of ints with a 16-round Feistel cipher and keeps the first length chars.
    private static String decrypt(int[] blocks, int length) {
        String result;
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Two ints give four chars; blocks needs an even count, or reading blocks[blockNumber
            // + 1] runs past the end.
            char[] output = new char[(blocks.length << 1)];
            // The copy, not the static keys array, is what schedule gets before and after each
            // block.
            int[] roundKeys = (int[]) keys.clone();
            BlockCipherState.blockNumber = 0;
            while (BlockCipherState.blockNumber < blocks.length) {
                block[0] = (char) (blocks[BlockCipherState.blockNumber] >> 16);
                block[1] = (char) blocks[BlockCipherState.blockNumber];
                block[2] = (char) (blocks[BlockCipherState.blockNumber + 1] >> 16);
                block[3] = (char) blocks[BlockCipherState.blockNumber + 1];
                BlockCipherState.left = ((block[0] << 16) + block[1]);
                BlockCipherState.right = ((block[2] << 16) + block[3]);
                BlockCipherState.schedule(roundKeys);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= roundKeys[round]) ^ BlockCipherState.right;
                    int previousLeft = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = previousLeft;
                }
                // Undoes the swap from round 16, then XORs roundKeys[16] into the new right half
                // and roundKeys[17] into the new left half.
                int lastLeft = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = lastLeft;
                BlockCipherState.right = lastLeft ^ roundKeys[16];
                BlockCipherState.left ^= roundKeys[17];
                int finalLeft = BlockCipherState.left;
                int finalRight = BlockCipherState.right;
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.schedule(roundKeys);
                output[BlockCipherState.blockNumber << 1] = block[0];
                output[(BlockCipherState.blockNumber << 1) + 1] = block[1];
                output[(BlockCipherState.blockNumber << 1) + 2] = block[2];
                output[(BlockCipherState.blockNumber << 1) + 3] = block[3];
                // blockNumber counts ints, so it steps by two and blockNumber << 1 is the char
                // offset: ints 2 and 3 fill chars 4 to 7.
                BlockCipherState.blockNumber += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }
}
