package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewEventBridge extends BaseFunction {
   // State for the opaque parity checks spread through this class.
   static int counter = 1;
   static int index = 0;
   private static char[] keyTable;
   private static long seed = 0L;
   private static int key = 2041311752;
   private static char mask = '\0';

   static {
      keyTable = new char[0];
   }

   static List concatArgs(List list, Object[] args) {
      int step = counter + 47;
      index = step % 128;
      int parity = step % 2;
      List<Object> result = prependArgs(list, args);
      int step2 = counter + 55;
      index = step2 % 128;
      if (step2 % 2 != 0) {
         int trap = 33 / 0;
      }

      return result;
   }

   public final FrameBinding createBinding(BridgeContext context, List<Object> list, Callback callback) {
      Expression expression = getArg(list, 0, Expression.class);
      List extraArgs = new ArrayList<>();
      if (list.size() > 1) {
         int step = index + 69;
         counter = step % 128;
         int parity = step % 2;
         extraArgs.addAll(getArg(list, 1, List.class));
         int step2 = counter + 15;
         index = step2 % 128;
         int parity2 = step2 % 2;
      }

      if (expression != null) {
         return new ScriptFrameBinding(extraArgs, expression, callback, context);
      }
      return null;
   }

   public static Object registerListener(List<Object> list) {
      int step = counter + 29;
      index = step % 128;
      FrameBinding task = step % 2 != 0 ? getArg(list, 1, FrameBinding.class) : getArg(list, 0, FrameBinding.class);
      FrameTaskQueue.getInstance().add(task);
      int step2 = index + 125;
      counter = step2 % 128;
      if (step2 % 2 == 0) {
         int trap = 3 / 0;
      }

      return null;
   }

   public static Object unregisterListener(List<Object> list) {
      int step = index + 79;
      counter = step % 128;
      int parity = step % 2;
      FrameBinding task = getArg(list, 0, FrameBinding.class);
      FrameTaskQueue.getInstance().remove(task);
      return null;
   }

   public final Object createClickListener(BridgeContext context, List<Object> list, Callback callback) {
      ClickListenerWrapper.ClickHandler listener;
      try {
         Expression expression = getArg(list, 0, Expression.class);
         List extraArgs = getListArg(list, 1);
         listener = new ClickListenerWrapper.ClickHandler() {
            @Override
            public final void handleClick(ClickListenerWrapper wrapper, View view) {
               expression.evaluate(callback, context, ViewEventBridge.concatArgs(extraArgs, new Object[]{this, wrapper, view}));
            }
         };
      } catch (Exception e) {
         SdkLogger.logWithThrowable(context.getTag(), decodeString(null, true, new int[]{}).intern(), e);
         return null;
      }

      int step = counter + 71;
      index = step % 128;
      int parity = step % 2;
      return listener;
   }

   public final Object setClickListener(List<Object> list) {
      View view = getArg(list, 0, View.class);
      ClickListenerWrapper.ClickHandler listener = getArg(list, 1, ClickListenerWrapper.ClickHandler.class);
      if (getBooleanArg(list, 2)) {
         int step = counter + 53;
         index = step % 128;
         if (step % 2 != 0) {
            TouchUtils.setClickListener(view, listener);
            throw null;
         }
         TouchUtils.setClickListener(view, listener);
         int step2 = counter + 85;
         index = step2 % 128;
         int parity = step2 % 2;
      } else {
         TouchUtils.setClickListener(view, new AsyncClickHandler(listener));
      }
      return null;
   }

   public static View.OnClickListener getClickListener(List<Object> list) {
      int step = index + 5;
      counter = step % 128;
      int parity = step % 2;
      View.OnClickListener listener = TouchUtils.getClickListener(getArg(list, 0, View.class));
      int step2 = counter + 113;
      index = step2 % 128;
      if (step2 % 2 != 0) {
         int trap = 85 / 0;
      }

      return listener;
   }

   public final Object createTouchListener(BridgeContext context, List<Object> list, Callback callback) {
      TouchListenerWrapper.TouchHandler listener;
      try {
         Expression expression = getArg(list, 0, Expression.class);
         List extraArgs = getListArg(list, 1);
         listener = new TouchListenerWrapper.TouchHandler() {
            @Override
            public final boolean handleTouch(TouchListenerWrapper wrapper, View view, MotionEvent event) {
               return expression.evaluate(callback, context, ViewEventBridge.concatArgs(extraArgs, new Object[]{this, wrapper, view, event})).asBoolean();
            }
         };
      } catch (Exception e) {
         SdkLogger.logWithThrowable(context.getTag(), decodeText((char)(ViewConfiguration.getMaximumFlingVelocity() >> 16), "", "\u0000\u0000\u0000\u0000", KeyEvent.normalizeMetaState(0), "").intern(), e);
         return null;
      }

      int step = counter + 115;
      index = step % 128;
      int parity = step % 2;
      return listener;
   }

   public final Object setTouchListener(List<Object> list) {
      View view = getArg(list, 0, View.class);
      TouchListenerWrapper.TouchHandler listener = getArg(list, 1, TouchListenerWrapper.TouchHandler.class);
      if (getBooleanArg(list, 2)) {
         int step = index + 17;
         counter = step % 128;
         int parity = step % 2;
         TouchUtils.setTouchListener(view, listener);
      } else {
         TouchUtils.setTouchListener(view, new AsyncTouchHandler(listener));
         int step = counter + 63;
         index = step % 128;
         int parity = step % 2;
      }

      int step = index + 99;
      counter = step % 128;
      if (step % 2 == 0) {
         ((ViewEventBridge) null).superHashCode();
         throw null;
      }
      return null;
   }

   public static View.OnTouchListener getTouchListener(List<Object> list) {
      int step = counter + 115;
      index = step % 128;
      View.OnTouchListener listener = TouchUtils.getTouchListener(getArg(list, step % 2 != 0 ? 1 : 0, View.class));
      int step2 = index + 51;
      counter = step2 % 128;
      int parity = step2 % 2;
      return listener;
   }

   public final Object createMediaPreparedListener(BridgeContext context, List<Object> list, Callback callback) {
      PreparedDelegate.PreparedCallback listener;
      try {
         Expression expression = getArg(list, 0, Expression.class);
         List extraArgs = getListArg(list, 1);
         listener = new PreparedDelegate.PreparedCallback() {
            @Override
            public final void handlePrepared(PreparedDelegate delegate, MediaPlayer player) {
               expression.evaluate(callback, context, ViewEventBridge.concatArgs(extraArgs, new Object[]{this, delegate, player}));
            }
         };
      } catch (Exception e) {
         SdkLogger.logWithThrowable(context.getTag(), decodeString("", false, new int[]{}).intern(), e);
         return null;
      }

      int step = counter + 45;
      index = step % 128;
      if (step % 2 != 0) {
         throw null;
      }

      return listener;
   }

   public final Object createMediaErrorListener(BridgeContext context, List<Object> list, Callback callback) {
      InfoListenerWrapper.InfoHandler listener;
      try {
         Expression expression = getArg(list, 0, Expression.class);
         List extraArgs = getListArg(list, 1);
         listener = new InfoListenerWrapper.InfoHandler() {
            @Override
            public final boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra) {
               return expression.evaluate(callback, context, ViewEventBridge.concatArgs(extraArgs, new Object[]{this, wrapper, player, what, extra})).asBoolean();
            }
         };
      } catch (Exception e) {
         String tag = context.getTag();
         char seedChar = (char)(TextUtils.lastIndexOf("", '0', 0, 0) + 24462);
         long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
         SdkLogger.logWithThrowable(tag, decodeText(seedChar, "", "\u0000\u0000\u0000\u0000", 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), "").intern(), e);
         return null;
      }

      int step = index + 15;
      counter = step % 128;
      if (step % 2 == 0) {
         throw null;
      }

      return listener;
   }

   public final Object createMediaStateListener(BridgeContext context, List<Object> list, Callback callback) {
      CompletionListenerWrapper.CompletionHandler listener;
      try {
         Expression expression = getArg(list, 0, Expression.class);
         List extraArgs = getListArg(list, 1);
         listener = new CompletionListenerWrapper.CompletionHandler() {
            @Override
            public final void handleCompletion(CompletionListenerWrapper wrapper, MediaPlayer player) {
               expression.evaluate(callback, context, ViewEventBridge.concatArgs(extraArgs, new Object[]{this, wrapper, player}));
            }
         };
      } catch (Exception e) {
         SdkLogger.logWithThrowable(context.getTag(), decodeText((char)TextUtils.getTrimmedLength(""), "", "\u0000\u0000\u0000\u0000", ExpandableListView.getPackedPositionGroup(0L), "").intern(), e);
         return null;
      }

      int step = index + 47;
      counter = step % 128;
      int parity = step % 2;
      return listener;
   }

   public final Object createSeekListener(BridgeContext context, List<Object> list, Callback callback) {
      SeekCompleteDelegate.SeekCallback listener;
      try {
         Expression expression = getArg(list, 0, Expression.class);
         List extraArgs = getListArg(list, 1);
         listener = new SeekCompleteDelegate.SeekCallback() {
            @Override
            public final void handleSeekComplete(SeekCompleteDelegate wrapper, MediaPlayer player) {
               expression.evaluate(callback, context, ViewEventBridge.concatArgs(extraArgs, new Object[]{this, wrapper, player}));
            }
         };
      } catch (Exception e) {
         SdkLogger.logWithThrowable(context.getTag(), decodeText((char)(-1 - TextUtils.lastIndexOf("", '0')), "", "\u0000\u0000\u0000\u0000", ExpandableListView.getPackedPositionType(0L), "").intern(), e);
         return null;
      }

      int step = counter + 47;
      index = step % 128;
      int parity = step % 2;
      return listener;
   }

   public final Object createLayoutChangeListener(BridgeContext context, List<Object> list, Callback callback) {
      ScriptLayoutListener listener;
      try {
         Expression expression = getArg(list, 0, Expression.class);
         List<Object> extraArgs = getListArg(list, 1);
         boolean synchronous = getBooleanArg(list, 2);
         listener = new ScriptLayoutListener(this, extraArgs, synchronous, expression, callback, context);
      } catch (Exception e) {
         SdkLogger.logWithThrowable(context.getTag(), decodeString("", false, new int[]{}).intern(), e);
         return null;
      }

      int step = counter + 89;
      index = step % 128;
      int parity = step % 2;
      return listener;
   }

   public final Object createAttachStateListener(BridgeContext context, List<Object> list, Callback callback) {
      ScriptAttachListener listener;
      try {
         Expression attachExpression = getArg(list, 0, Expression.class);
         Expression detachExpression = getArg(list, 1, Expression.class);
         List<Object> extraArgs = getListArg(list, 2);
         boolean synchronous = getBooleanArg(list, 3);
         listener = new ScriptAttachListener(this, attachExpression, detachExpression, extraArgs, synchronous, callback, context);
      } catch (Exception e) {
         SdkLogger.logWithThrowable(context.getTag(), decodeText((char)(14063 - MotionEvent.axisFromString("")), "", "\u0000\u0000\u0000\u0000", ViewConfiguration.getTouchSlop() >> 8, "").intern(), e);
         return null;
      }

      int step = counter + 103;
      index = step % 128;
      int parity = step % 2;
      return listener;
   }

   public final Object setPlayerListener(List<Object> list) {
      int step = index + 37;
      counter = step % 128;
      int parity = step % 2;
      MediaPlayer player = getArg(list, 0, MediaPlayer.class);
      SeekCompleteDelegate.SeekCallback listener = getArg(list, 1, SeekCompleteDelegate.SeekCallback.class);
      if (!getBooleanArg(list, 2)) {
         TouchUtils.setSeekListener(player, new AsyncSeekCallback(listener));
         int step2 = index + 67;
         counter = step2 % 128;
         int parity2 = step2 % 2;
      } else {
         TouchUtils.setSeekListener(player, listener);
      }
      return null;
   }

   public final Object setPlayerPreparedListener(List<Object> list) {
      MediaPlayer player = getArg(list, 0, MediaPlayer.class);
      PreparedDelegate.PreparedCallback listener = getArg(list, 1, PreparedDelegate.PreparedCallback.class);
      if (getBooleanArg(list, 2)) {
         int step = counter + 13;
         index = step % 128;
         int parity = step % 2;
         TouchUtils.setPreparedListener(player, listener);
         int step2 = index + 11;
         counter = step2 % 128;
         int parity2 = step2 % 2;
      } else {
         TouchUtils.setPreparedListener(player, new AsyncPreparedCallback(listener));
      }
      return null;
   }

   public final Object setPlayerErrorListener(List<Object> list) {
      int step = counter + 67;
      index = step % 128;
      int parity = step % 2;
      MediaPlayer player = getArg(list, 0, MediaPlayer.class);
      InfoListenerWrapper.InfoHandler listener = getArg(list, 1, InfoListenerWrapper.InfoHandler.class);
      if (!getBooleanArg(list, 2)) {
         TouchUtils.setInfoListener(player, new AsyncInfoHandler(listener));
         int step2 = counter + 11;
         index = step2 % 128;
         int parity2 = step2 % 2;
      } else {
         int step2 = counter + 93;
         index = step2 % 128;
         if (step2 % 2 != 0) {
            TouchUtils.setInfoListener(player, listener);
            int trap = 78 / 0;
         } else {
            TouchUtils.setInfoListener(player, listener);
         }
      }
      return null;
   }

   public final Object setPlayerStateListener(List<Object> list) {
      MediaPlayer player = getArg(list, 0, MediaPlayer.class);
      CompletionListenerWrapper.CompletionHandler listener = getArg(list, 1, CompletionListenerWrapper.CompletionHandler.class);
      if (!getBooleanArg(list, 2)) {
         TouchUtils.setCompletionListener(player, new AsyncCompletionHandler(listener));
         int step = counter + 83;
         index = step % 128;
         int parity = step % 2;
      } else {
         TouchUtils.setCompletionListener(player, listener);
      }

      int step = counter + 77;
      index = step % 128;
      int parity = step % 2;
      return null;
   }

   public static Object getValue(List<Object> list) {
      Unwrappable value = getArg(list, 0, Unwrappable.class);
      if (value != null) {
         int step = counter + 105;
         index = step % 128;
         int parity = step % 2;
         Object result = value.unwrap();
         int step2 = counter + 103;
         index = step2 % 128;
         if (step2 % 2 != 0) {
            ((ViewEventBridge) null).superHashCode();
            throw null;
         }

         return result;
      }
      return null;
   }

   public final Object createBroadcastReceiver(BridgeContext context, List<Object> list, Callback callback) {
      ScriptBroadcastReceiver receiver;
      try {
         Expression expression = getArg(list, 0, Expression.class);
         List<Object> extraArgs = getListArg(list, 1);
         boolean synchronous = getBooleanArg(list, 2);
         receiver = new ScriptBroadcastReceiver(this, synchronous, expression, callback, context, extraArgs);
      } catch (Exception e) {
         SdkLogger.logWithThrowable(context.getTag(), decodeString(null, true, new int[]{}).intern(), e);
         return null;
      }

      int step = index + 47;
      counter = step % 128;
      if (step % 2 == 0) {
         throw null;
      }

      return receiver;
   }

   public final Object createObjectBridge(BridgeContext context, List<Object> list) {
      int step = counter + 21;
      index = step % 128;
      int parity = step % 2;
      boolean synchronous = false;
      Class type;
      Object target;
      readFlag: {
         if (parity != 0) {
            type = getArg(list, 0, Class.class);
            target = getArg(list, 0, Object.class);
            if (list.size() <= 4) {
               break readFlag;
            }
         } else {
            type = getArg(list, 0, Class.class);
            target = getArg(list, 1, Object.class);
            if (list.size() <= 2) {
               break readFlag;
            }
         }

         synchronous = getArg(list, 2, Boolean.class).booleanValue();
         int step2 = counter + 117;
         index = step2 % 128;
         int parity2 = step2 % 2;
      }

      String name = list.size() > 3 ? getArg(list, 3, String.class) : type.getSimpleName();
      return ProxyFactory.create(type, target, new ObjectBridgeHandler(this, name, synchronous, context));
   }

   public static boolean isBridgeObject(List<Object> list) {
      int step = index + 5;
      counter = step % 128;
      int parity = step % 2;
      return ProxyFactory.isProxy(getArg(list, 0, Object.class));
   }

   public static WebViewWrapper createWebViewController(List<Object> list) {
      int step = counter + 47;
      index = step % 128;
      WebView webView;
      char seedChar;
      int blue;
      if (step % 2 != 0) {
         webView = getArg(list, 1, WebView.class);
         seedChar = (char)View.resolveSize(1, 0);
         blue = Color.blue(1);
      } else {
         webView = getArg(list, 0, WebView.class);
         seedChar = (char)View.resolveSize(0, 0);
         blue = Color.blue(0);
      }

      WebViewWrapper wrapper = WebViewWrapper.create(webView, decodeText(seedChar, "", "\u0000\u0000\u0000\u0000", blue + 722742947, "").intern());
      int step2 = index + 7;
      counter = step2 % 128;
      int parity = step2 % 2;
      return wrapper;
   }

   public static Object destroyWebView(List<Object> list) {
      int step = index + 23;
      counter = step % 128;
      getArg(list, step % 2 == 0 ? 1 : 0, WebViewWrapper.class).destroy();
      return null;
   }

   public static Object stopWebView(List<Object> list) {
      int step = counter + 95;
      index = step % 128;
      getArg(list, step % 2 != 0 ? 1 : 0, WebViewWrapper.class).stop();
      int step2 = counter + 113;
      index = step2 % 128;
      int parity = step2 % 2;
      return null;
   }

   public static WebViewClient getWebViewClient(List<Object> list) {
      int step = counter + 115;
      index = step % 128;
      return WebViewReflection.getWebViewClient(getArg(list, step % 2 != 0 ? 1 : 0, WebView.class));
   }

   public static WebChromeClient getWebChromeClient(List<Object> list) {
      int step = index + 99;
      counter = step % 128;
      return WebViewReflection.getWebChromeClient(getArg(list, step % 2 == 0 ? 1 : 0, WebView.class));
   }

   // Builds a new list with the given values first, followed by the script's extra arguments.
   private static List<Object> prependArgs(List<Object> list, Object... args) {
      List<Object> merged = new ArrayList<>(Arrays.asList(args));
      if (list != null) {
         merged.addAll(list);
         int step = index + 117;
         counter = step % 128;
         int parity = step % 2;
      }

      int step = counter + 57;
      index = step % 128;
      int parity = step % 2;
      return merged;
   }

   private static boolean getBooleanArg(List<Object> list, int position) {
      if (list.size() > position) {
         int step = index + 41;
         counter = step % 128;
         if (step % 2 == 0) {
            getArg(list, position, Boolean.class).booleanValue();
            ((ViewEventBridge) null).superHashCode();
            throw null;
         }

         if (getArg(list, position, Boolean.class).booleanValue()) {
            return true;
         }
      }

      int step = counter + 7;
      index = step % 128;
      if (step % 2 != 0) {
         ((ViewEventBridge) null).superHashCode();
         throw null;
      }

      return false;
   }

   // Decodes an obfuscated string constant from the key table.
   private static String decodeString(String encoded, boolean reverse, int[] params) {
      try {
         byte[] bits = encoded != null ? encoded.getBytes("") : null;
         String result;
         synchronized (BitDecodeState.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = keyTable;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (bits != null) {
               char[] decoded = new char[length];
               BitDecodeState.index = 0;
               char previous = '\0';
               while (BitDecodeState.index < length) {
                  if (bits[BitDecodeState.index] == 1) {
                     decoded[BitDecodeState.index] = (char)((chars[BitDecodeState.index] << 1) + 1 - previous);
                  } else {
                     decoded[BitDecodeState.index] = (char)((chars[BitDecodeState.index] << 1) - previous);
                  }
                  previous = decoded[BitDecodeState.index];
                  BitDecodeState.index++;
               }
               chars = decoded;
            }

            if (rotation > 0) {
               char[] copy = new char[length];
               System.arraycopy(chars, 0, copy, 0, length);
               int split = length - rotation;
               System.arraycopy(copy, 0, chars, split, rotation);
               System.arraycopy(copy, rotation, chars, 0, split);
            }

            if (reverse) {
               char[] reversed = new char[length];
               BitDecodeState.index = 0;
               while (BitDecodeState.index < length) {
                  reversed[BitDecodeState.index] = chars[length - BitDecodeState.index - 1];
                  BitDecodeState.index++;
               }
               chars = reversed;
            }

            if (shift > 0) {
               BitDecodeState.index = 0;
               while (BitDecodeState.index < length) {
                  chars[BitDecodeState.index] = (char)(chars[BitDecodeState.index] - params[2]);
                  BitDecodeState.index++;
               }
            }

            result = new String(chars);
         }
         return result;
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   // Decodes an obfuscated string constant with a keyed stream generator.
   private static String decodeText(char seedChar, String data, String state, int offset, String keyChars) {
      char[] keyArray = keyChars != null ? keyChars.toCharArray() : null;
      char[] stateArray = state != null ? state.toCharArray() : null;
      char[] dataArray = data != null ? data.toCharArray() : null;
      String result;
      synchronized (CipherState.lock) {
         char[] keys = keyArray.clone();
         char[] states = stateArray.clone();
         keys[0] = (char)(seedChar ^ keys[0]);
         states[2] += (char)offset;
         int length = dataArray.length;
         char[] output = new char[length];
         CipherState.index = 0;
         while (CipherState.index < length) {
            int current = (CipherState.index + 2) % 4;
            int next = (CipherState.index + 3) % 4;
            CipherState.value = (char)((keys[CipherState.index % 4] * 32718 + states[current]) % 65535);
            states[next] = (char)((keys[next] * 32718 + states[current]) / 65535);
            keys[next] = CipherState.value;
            int position = CipherState.index;
            char input = dataArray[CipherState.index];
            output[position] = (char)(int)(keys[next] ^ input ^ seed ^ key ^ mask);
            CipherState.index++;
         }
         result = new String(output);
      }
      return result;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
