/*
 * Relays a view's layout changes to a script expression. It passes this listener, the view, and
 * the new and old left, top, right and bottom bounds together with the stored extra args.
 * Synchronous listeners evaluate inside the layout callback; others hand the list to a
 * LayoutEventTask on TaskExecutor's worker. A throw while building or running is logged under the
 * bridge context's tag with the expression's name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.List;

final class ScriptLayoutListener implements View.OnLayoutChangeListener {
   private static int counter;
   private static int index = 1;
   /**
    * Cloned on every decodeString call, so BlockCipherState.schedule works on a copy rather than
    * on this shared array.
    */
   private static int[] keySchedule = {};
   private ViewEventBridge owner;
   private List args;
   private boolean synchronous;
   final Expression expression;
   final Callback callback;
   final BridgeContext bridgeContext;

   ScriptLayoutListener(ViewEventBridge owner, List args, boolean synchronous, Expression expression, Callback callback, BridgeContext bridgeContext) {
      this.owner = owner;
      this.args = args;
      this.synchronous = synchronous;
      this.expression = expression;
      this.callback = callback;
      this.bridgeContext = bridgeContext;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      int step = index + 55;
      counter = step % 128;
      int parity = step % 2;
      try {
         List list = ViewEventBridge.concatArgs(this.args, new Object[]{this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
         if (this.synchronous) {
            this.expression.evaluate(this.callback, this.bridgeContext, list);
            return;
         }
         // The task carries this listener and the built list, and the expression runs later on the
         // worker.
         TaskExecutor.execute(new LayoutEventTask(this, list));
      } catch (Throwable e) {
         SdkLogger.logWithThrowable(this.bridgeContext.getTag(), new StringBuilder().append(decodeString(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 39).intern()).append(this.expression.getName()).toString(), e);
         return;
      }

      int step2 = counter + 21;
      index = step2 % 128;
      if (step2 % 2 == 0) {
         throw null;
      }
   }

   // Decodes an obfuscated string constant with a 16-round block cipher.
   private static String decodeString(int[] data, int length) {
      String result;
      // The lock guards BlockCipherState's static left, right and index. Each pair of ints in data
      // is one block: sixteen rounds XOR the left half with a round key, pass it through
      // BlockCipherState.round into the right half, and swap. data must have even length, since
      // each step reads index and index + 1.
      synchronized (BlockCipherState.lock) {
         char[] block = new char[4];
         char[] output = new char[data.length << 1];
         int[] keys = keySchedule.clone();
         BlockCipherState.index = 0;

         while (BlockCipherState.index < data.length) {
            block[0] = (char)(data[BlockCipherState.index] >> 16);
            block[1] = (char)data[BlockCipherState.index];
            block[2] = (char)(data[BlockCipherState.index + 1] >> 16);
            block[3] = (char)data[BlockCipherState.index + 1];
            BlockCipherState.left = (block[0] << 16) + block[1];
            BlockCipherState.right = (block[2] << 16) + block[3];
            BlockCipherState.schedule(keys);

            for (int round = 0; round < 16; round++) {
               BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
               int swap = BlockCipherState.left;
               BlockCipherState.left = BlockCipherState.right;
               BlockCipherState.right = swap;
            }

            // Undoes the last round's swap before keys 16 and 17 are XORed in.
            int swap = BlockCipherState.left;
            BlockCipherState.left = BlockCipherState.right;
            BlockCipherState.right = swap;
            BlockCipherState.right = swap ^ keys[16];
            BlockCipherState.left ^= keys[17];
            int finalLeft = BlockCipherState.left;
            int finalRight = BlockCipherState.right;
            block[0] = (char)(BlockCipherState.left >>> 16);
            block[1] = (char)BlockCipherState.left;
            block[2] = (char)(BlockCipherState.right >>> 16);
            block[3] = (char)BlockCipherState.right;
            BlockCipherState.schedule(keys);
            // index advances two ints per block and output advances four chars, so index << 1 is
            // the char offset; for example, index 2 writes chars 4 to 7.
            output[BlockCipherState.index << 1] = block[0];
            output[(BlockCipherState.index << 1) + 1] = block[1];
            output[(BlockCipherState.index << 1) + 2] = block[2];
            output[(BlockCipherState.index << 1) + 3] = block[3];
            BlockCipherState.index += 2;
         }

         // output holds two chars per int, and length sets how many of them are kept.
         result = new String(output, 0, length);
      }
      return result;
   }
}
