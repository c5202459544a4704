/*
 * Builds a small JSON payload: an error flag when hasError is true, a readiness flag when the
 * session is ready, and the imei value, followed by the controller's stats and settings JSON. Keys
 * come from decodeString, which maps each input unit through charTable in reverse order under a
 * shared lock. A JSON error while writing the first entries is logged, and the controller data is
 * still appended.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPayloadBuilder {

    private static int flowCounter = 1;
    private static int flowState;

    /**
     * Construit le payload JSON.
     *
     * @param imei       Valeur ajoutée au payload
     * @param controller Contrôleur dont les JSON sont fusionnés dans le payload
     * @param hasError   Ajoute un indicateur au payload si vrai
     * @param session    Session d'inspection
     *
     * @return JSONObject contenant le payload
     */
    public static JSONObject buildPayload(final String imei,
                                          final AdQualityController controller,
                                          final boolean hasError,
                                          final SessionState session) {
        // The object is created outside the try, so entries written before a JSONException are
        // kept and the controller JSON is still appended.
        final JSONObject json = new JSONObject();
        try {
            // Vérifier la présence d'erreur
            if (hasError) {
                json.put(decodeString(127 + (ViewConfiguration.getKeyRepeatDelay() >> 16), null, null, "").intern(), true);
            }

            // Vérifier la présence d'une session
            if (session.isReady()) {
                int next = flowCounter + 109;
                flowState = next % 128;
                json.put(decodeString(127 + (ViewConfiguration.getWindowTouchSlop() >> 8), null, null, "").intern(), true);
                int after = flowState + 9;
                flowCounter = after % 128;
            }

            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The imei entry is written last in the try block, so a failure on an earlier put also
            // leaves out the imei.
            json.put(decodeString(128 - (int) (elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1)), null, null, "").intern(), imei);
        } catch (JSONException e) {
            long uptimeMillis = SystemClock.uptimeMillis();
            SdkLogger.logWithThrowable(decodeString(126 + (int) (uptimeMillis < 0 ? -1 : (uptimeMillis == 0 ? 0 : 1)), null, null, "").intern(), decodeString(127 + KeyEvent.getDeadChar(0, 0), null, null, "").intern(), e);
        }
        // Stats are appended before settings, and settings is the last data added to the object.
        JsonBuilder.appendJson(json, controller.getStatsJson());
        JsonBuilder.appendJson(json, controller.getSettingsJson());
        return json;
    }

    //region String Decoder

    private static int charOffset = 222;
    /**
     * Together with useCharInput, this chooses the input form: bytes from s, then chars from c,
     * then the int array i.
     */
    private static boolean useByteInput = true;
    private static boolean useCharInput = true;
    private static char[] charTable = {};

    /**
     * Walks the chosen input from its last element to its first. Each unit is offset by length
     * (added for bytes, subtracted for chars and ints), used as an index into charTable, and the
     * table entry minus charOffset becomes the next output char.
     */
    private static String decodeString(int length, String c, int[] i, String s) {
        try {
            byte[] temp = s != null ? s.getBytes("") : null;
            char[] chars = c != null ? c.toCharArray() : null;
            String result;
            // The length and index in SharedDecodeState are static, so the lock keeps concurrent
            // decodes from sharing a loop counter.
            synchronized (SharedDecodeState.lock) {
                char[] key = charTable;
                int secret = charOffset;
                if (useByteInput) {
                    char[] buffer = new char[SharedDecodeState.length = temp.length];
                    SharedDecodeState.index = 0;
                    while (SharedDecodeState.index < SharedDecodeState.length) {
                        buffer[SharedDecodeState.index] = (char) (key[temp[SharedDecodeState.length - 1 - SharedDecodeState.index] + length] - secret);
                        SharedDecodeState.index++;
                    }
                    // Returns inside the synchronized block, so when byte input is chosen the
                    // other two forms are never tried.
                    return new String(buffer);
                }
                if (useCharInput) {
                    char[] buffer = new char[SharedDecodeState.length = chars.length];
                    SharedDecodeState.index = 0;
                    while (SharedDecodeState.index < SharedDecodeState.length) {
                        buffer[SharedDecodeState.index] = (char) (key[chars[SharedDecodeState.length - 1 - SharedDecodeState.index] - length] - secret);
                        SharedDecodeState.index++;
                    }
                    return new String(buffer);
                }
                char[] buffer = new char[SharedDecodeState.length = i.length];
                SharedDecodeState.index = 0;
                while (SharedDecodeState.index < SharedDecodeState.length) {
                    buffer[SharedDecodeState.index] = (char) (key[i[SharedDecodeState.length - 1 - SharedDecodeState.index] - length] - secret);
                    SharedDecodeState.index++;
                }
                result = new String(buffer);
            }
            return result;
        } catch (Throwable t) {
            // Every Throwable, checked or not, is rethrown unchanged and unwrapped, even though
            // this method declares none.
            throw sneakyThrow(t);
        }
    }

    // Relance l'exception telle quelle, sans la déclarer
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no run-time effect, so the original Throwable is thrown. The
        // RuntimeException return type lets callers write throw sneakyThrow(t) and needs no return
        // after it.
        throw (T) thrown;
    }

    //endregion
}
