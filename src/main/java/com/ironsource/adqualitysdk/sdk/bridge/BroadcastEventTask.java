/*
 * Carries one broadcast, with the Context and Intent it arrived with, to a queued task; perform
 * hands it to ScriptBroadcastReceiver.dispatchEvent together with the receiver's expression,
 * scope, bridge context and arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class BroadcastEventTask extends BaseTask {
   private ScriptBroadcastReceiver receiver;
   private Context context;
   private Intent intent;

   BroadcastEventTask(ScriptBroadcastReceiver receiver, Context context, Intent intent) {
      super();
      this.receiver = receiver;
      this.context = context;
      this.intent = intent;
   }

   @Override
   public final void perform() {
      // The receiver's fields are read when the task runs, not when it was queued.
      ScriptBroadcastReceiver.dispatchEvent(this.receiver, this.receiver.expression, this.receiver.callback, this.receiver.bridgeContext, this.receiver.args, this.context, this.intent);
   }
}
