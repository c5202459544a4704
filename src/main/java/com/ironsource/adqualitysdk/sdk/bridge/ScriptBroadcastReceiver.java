/*
 * Forwards each received broadcast to a script expression, combining this receiver, the context
 * and the intent with the stored extra args. A synchronous receiver evaluates inside onReceive.
 * Otherwise a BroadcastEventTask queues the work on TaskExecutor's worker. dispatchEvent is the
 * static entry that performs the same evaluation from explicitly passed parts.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ScriptBroadcastReceiver extends BroadcastReceiver {
   private ViewEventBridge owner;
   private boolean synchronous;
   final Expression expression;
   final Callback callback;
   final BridgeContext bridgeContext;
   final List args;

   ScriptBroadcastReceiver(ViewEventBridge owner, boolean synchronous, Expression expression, Callback callback, BridgeContext bridgeContext, List args) {
      super();
      this.owner = owner;
      this.synchronous = synchronous;
      this.expression = expression;
      this.callback = callback;
      this.bridgeContext = bridgeContext;
      this.args = args;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      if (this.synchronous) {
         // This runs on the thread delivering the broadcast, so a slow expression delays the
         // return from onReceive.
         this.expression.evaluate(this.callback, this.bridgeContext, ViewEventBridge.concatArgs(this.args, new Object[]{this, context, intent}));
         return;
      }
      TaskExecutor.execute(new BroadcastEventTask(this, context, intent));
   }

   static void dispatchEvent(ScriptBroadcastReceiver receiver, Expression expression, Callback callback, BridgeContext bridgeContext, List args, Context context, Intent intent) {
      expression.evaluate(callback, bridgeContext, ViewEventBridge.concatArgs(args, new Object[]{receiver, context, intent}));
   }
}
