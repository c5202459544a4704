package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class ViewEventBridge$10$3 extends BaseTask {
   private ViewEventBridge$10 receiver;
   private Context context;
   private Intent intent;

   ViewEventBridge$10$3(ViewEventBridge$10 receiver, Context context, Intent intent) {
      super();
      this.receiver = receiver;
      this.context = context;
      this.intent = intent;
   }

   @Override
   public final void perform() {
      ViewEventBridge$10.dispatchEvent(this.receiver, this.receiver.expression, this.receiver.callback, this.receiver.bridgeContext, this.receiver.args, this.context, this.intent);
   }
}
