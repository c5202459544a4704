/*
 * Relays a view's attach and detach events to script expressions. Each callback passes the
 * matching expression to notifyView, which combines this listener and the view with the stored
 * extra args through ViewEventBridge.concatArgs. A synchronous listener evaluates on the thread
 * that delivers the view event; otherwise an AttachEventTask runs the expression on TaskExecutor's
 * worker. Anything thrown there is logged under the bridge context's tag with the expression's
 * name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;

final class ScriptAttachListener implements View.OnAttachStateChangeListener {
   private static long seed = 1170260114113792132L;
   private static int counter;
   private static int index = 1;
   private ViewEventBridge owner;
   private Expression attachExpression;
   private Expression detachExpression;
   private List args;
   private boolean synchronous;
   final Callback callback;
   final BridgeContext bridgeContext;

   ScriptAttachListener(ViewEventBridge owner, Expression attachExpression, Expression detachExpression, List args, boolean synchronous, Callback callback, BridgeContext bridgeContext) {
      this.owner = owner;
      this.attachExpression = attachExpression;
      this.detachExpression = detachExpression;
      this.args = args;
      this.synchronous = synchronous;
      this.callback = callback;
      this.bridgeContext = bridgeContext;
   }

   @Override
   public final void onViewAttachedToWindow(View view) {
      // Both branches hand the attach expression to notifyView; the parity of step only chooses
      // between them.
      int step = index + 33;
      counter = step % 128;
      if (step % 2 != 0) {
         this.notifyView(this.attachExpression, view);
         int trap = 47 / 0;
      } else {
         this.notifyView(this.attachExpression, view);
      }
   }

   @Override
   public final void onViewDetachedFromWindow(View view) {
      int step = index + 41;
      counter = step % 128;
      int parity = step % 2;
      this.notifyView(this.detachExpression, view);
      int step2 = index + 81;
      counter = step2 % 128;
      if (step2 % 2 != 0) {
         int trap = 90 / 0;
      }
   }

   /**
    * Building the list and evaluating both sit in try blocks, so a failure ends at the log call
    * instead of escaping the view callback.
    */
   private void notifyView(Expression expression, View view) {
      int step = counter + 47;
      index = step % 128;
      int parity = step % 2;
      Throwable error;
      // break runInline falls through to inline evaluation, and break failed jumps to the log call
      // with error set.
      failed: {
         List list;
         runInline: {
            try {
               if (parity == 0) {
                  List extraArgs = this.args;
                  Object[] values = new Object[4];
                  values[1] = this;
                  values[1] = view;
                  list = ViewEventBridge.concatArgs(extraArgs, values);
                  if (this.synchronous) {
                     break runInline;
                  }
               } else {
                  list = ViewEventBridge.concatArgs(this.args, new Object[]{this, view});
                  if (this.synchronous) {
                     break runInline;
                  }
               }
               // In the asynchronous case the task carries this listener, the expression and the
               // list to the worker, and notifyView returns at once.
               TaskExecutor.execute(new AttachEventTask(this, expression, list));
               return;
            } catch (Throwable e) {
               error = e;
               break failed;
            }
         }

         int step2 = counter + 81;
         index = step2 % 128;
         int parity2 = step2 % 2;
         try {
            if (parity2 == 0) {
               expression.evaluate(this.callback, this.bridgeContext, list);
               ((ScriptAttachListener) null).superHashCode();
               throw null;
            }
            expression.evaluate(this.callback, this.bridgeContext, list);
            return;
         } catch (Throwable e) {
            error = e;
         }
      }

      // Reached only after a throw; the message is fixed text followed by the expression's name.
      SdkLogger.logWithThrowable(this.bridgeContext.getTag(), new StringBuilder().append(decodeText("", 25127 - ExpandableListView.getPackedPositionGroup(0L)).intern()).append(expression.getName()).toString(), error);
   }

   // Decodes an obfuscated string constant with a position-dependent XOR key.
   private static String decodeText(String data, int key) {
      // The lock guards XorDecodeState's static key and index, and the loop uses index as its
      // position counter. Each output char is the input char XORed with index times key and with
      // seed, cut to 16 bits.
      char[] chars = data != null ? data.toCharArray() : null;
      String result;
      synchronized (XorDecodeState.lock) {
         XorDecodeState.key = key;
         char[] decoded = new char[chars.length];
         XorDecodeState.index = 0;
         while (XorDecodeState.index < chars.length) {
            decoded[XorDecodeState.index] = (char)(int)(chars[XorDecodeState.index] ^ XorDecodeState.index * XorDecodeState.key ^ seed);
            XorDecodeState.index++;
         }
         result = new String(decoded);
      }
      return result;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
