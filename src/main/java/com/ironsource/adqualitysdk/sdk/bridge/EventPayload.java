/*
 * Holds one event's session id, placement, label, de-duplicated tag list and config as plain
 * fields, plus a separate JSON payload, and exposes them to a script bridge through invoke. invoke
 * turns a method name into an action index and runs the matching field accessor, payload accessor,
 * emptiness check or serializer. The read/write methods store values only in payload under
 * BridgeKeys, while the get/set methods touch only the fields. toJson merges both sides, embedding
 * payload as a string. Method names are compared against strings rebuilt at run time by two static
 * decoders that each lock their own shared state object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventPayload extends AbstractValue implements Invocable {
    /**
     * Static counters shared by all instances; every write is (counter + constant) % 128, so with
     * these non-negative starts they stay in 0..127.
     */
    private static int tickIndex = 1;
    private static int tickOffset;
    /**
     * Fallback table for decryptString, read only when encodedBytes is null.
     */
    private static short[] encodedShorts;
    /**
     * Added to lengthSeed in decryptString to get the decoded length.
     */
    private static int lengthOffset = 98;
    /**
     * Added to firstChar in decryptString to form the first decoded character.
     */
    private static int charOffset = 1401321310;
    /**
     * Added to start in decryptString to locate entries in the tables.
     */
    private static int indexOffset = 246293445;
    /**
     * Preferred table for decryptString; it is used whenever this reference is non-null.
     */
    private static byte[] encodedBytes = {};
    /**
     * teaKey0 through teaKey3 are the four 16-bit values mixed into every round of decryptChars.
     */
    private static char teaKey0 = '\u9a1b';
    private static char teaKey1 = '\u7bfc';
    private static char teaKey2 = '\ubf67';
    private static char teaKey3 = '\u9b26';

    private String placement;

    /**
     * Plain label; hasData and toJson read it, while the payload copy under BridgeKeys.LABEL is
     * separate.
     */
    private String label;

    /**
     * Included in toJson only through getCode(), and only when sessionId is also set.
     */
    private SdkConfig config;

    private String sessionId;

    /**
     * JSON written by the write* methods and by callers holding the reference from getPayload;
     * toJson embeds it as one string value.
     */
    private final JSONObject payload;

    /**
     * Keeps insertion order; addTag admits only non-empty strings that are not already present.
     */
    private final List<String> tags;

    /**
     * Both collections start empty and every other field starts null, so a new instance reports no
     * data from hasData and serializes to an empty object.
     */
    public EventPayload() {
        this.payload = new JSONObject();
        this.tags = new ArrayList<>();
    }

    /**
     * Returns the plain field, not the payload copy that readSessionId reads.
     */
    private String getSessionId() {
        int i9 = tickOffset + 25;
        tickIndex = i9 % 128;
        String str;
        if (i9 % 2 == 0) {
            str = this.sessionId;
            int i10 = 0 / 0;
        } else {
            str = this.sessionId;
        }
        return str;
    }

    /**
     * Stores the field only; toJson writes it only when config is non-null too.
     */
    private void setSessionId(String sessionId) {
        int i9 = tickIndex + 91;
        int i10 = tickOffset = i9 % 128;
        this.sessionId = sessionId;
        int i11 = i10 + 21;
        tickIndex = i11 % 128;
        if (i11 % 2 == 0) {
            throw null;
        }
    }

    /**
     * May return null; invoke's action 2 checks for that before calling getCode().
     */
    private SdkConfig getConfig() {
        int i9 = tickOffset + 47;
        tickIndex = i9 % 128;
        if (i9 % 2 == 0) {
            throw null;
        }
        return this.config;
    }

    /**
     * Replaces any earlier config; passing null drops both config and sessionId from toJson.
     */
    private void setConfig(SdkConfig sdkConfig) {
        int i9 = tickOffset;
        tickIndex = (i9 + 103) % 128;
        this.config = sdkConfig;
        tickIndex = (i9 + 15) % 128;
    }

    /**
     * Returns the field; the value under BridgeKeys.PLACEMENT in payload is independent.
     */
    private String getPlacement() {
        int i9 = tickOffset + 41;
        int i10 = tickIndex = i9 % 128;
        String str = this.placement;
        int i11 = i10 + 29;
        tickOffset = i11 % 128;
        if (i11 % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Stores the field that hasData and toJson read; null or "" counts as absent in hasData.
     */
    private void setPlacement(String placement) {
        int i9 = tickIndex;
        tickOffset = (i9 + 99) % 128;
        this.placement = placement;
        tickOffset = (i9 + 17) % 128;
    }

    /**
     * Returns the field, or null if setLabel was never called.
     */
    private String getLabel() {
        int i9 = tickOffset;
        tickIndex = (i9 + 37) % 128;
        String str = this.label;
        int i10 = i9 + 55;
        tickIndex = i10 % 128;
        if (i10 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return str;
    }

    /**
     * Overwrites the field; toJson's putOpt omits the key when the label is null.
     */
    private void setLabel(String label) {
        int i9 = tickOffset + 83;
        int i10 = i9 % 128;
        tickIndex = i10;
        this.label = label;
        if (i9 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        tickOffset = (i10 + 31) % 128;
    }

    /**
     * Returns the live list rather than a copy, so a caller that adds to it skips addTag's empty
     * and duplicate checks.
     */
    private List<String> getTags() {
        int i9 = tickIndex;
        tickOffset = (i9 + 117) % 128;
        List<String> list = this.tags;
        tickOffset = (i9 + 81) % 128;
        return list;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so such tags are ignored; duplicates are
     * found with contains (equals), e.g. adding "a", "b", "a" leaves [a, b].
     */
    private void addTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            tickOffset = (tickIndex + 47) % 128;
            // contains walks the list, so each add costs time in proportion to the number of tags
            // already held.
            if (!this.tags.contains(tag)) {
                int i9 = tickIndex + 117;
                tickOffset = i9 % 128;
                if (i9 % 2 != 0) {
                    this.tags.add(tag);
                    int i10 = 87 / 0;
                } else {
                    this.tags.add(tag);
                }
            }
        }
        int i11 = tickOffset + 5;
        tickIndex = i11 % 128;
        if (i11 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    /**
     * Each element goes through addTag, so empty entries and duplicates inside the argument and
     * against existing tags are dropped; a null list throws NullPointerException at the loop.
     */
    private void addTags(List<String> tags) {
        // The loop casts each element to String, so a list passed from invoke that holds other
        // types fails here with ClassCastException.
        for (String tag : tags) {
            tickOffset = (tickIndex + 3) % 128;
            addTag(tag);
            tickIndex = (tickOffset + 57) % 128;
        }
    }

    /**
     * Reads payload, not the field; org.json's optString returns "" when the key is absent, so ""
     * and a missing value look the same.
     */
    private String readSessionId() {
        int i9 = tickIndex + 113;
        tickOffset = i9 % 128;
        if (i9 % 2 != 0) {
            this.payload.optString(BridgeKeys.SESSION_ID);
            throw null;
        }
        String optString = this.payload.optString(BridgeKeys.SESSION_ID);
        int i10 = tickIndex + 107;
        tickOffset = i10 % 128;
        if (i10 % 2 != 0) {
            int i11 = 36 / 0;
        }
        return optString;
    }

    /**
     * On Android's org.json, put with a null value removes the key, so writeSessionId(null) makes
     * a later readSessionId return "".
     */
    private void writeSessionId(String sessionId) {
        int i9 = tickIndex + 79;
        tickOffset = i9 % 128;
        // A JSONException from put is swallowed and the method returns with payload unchanged.
        try {
            this.payload.put(BridgeKeys.SESSION_ID, sessionId);
        } catch (JSONException unused) {
            return;
        }
        if (i9 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        int i10 = tickIndex + 23;
        tickOffset = i10 % 128;
        if (i10 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    /**
     * Returns "" when BridgeKeys.PLACEMENT was never written, unlike getPlacement, which would
     * return null.
     */
    private String readPlacement() {
        String optString;
        int i9 = tickOffset + 5;
        tickIndex = i9 % 128;
        if (i9 % 2 == 0) {
            optString = this.payload.optString(BridgeKeys.PLACEMENT);
            int i10 = 18 / 0;
        } else {
            optString = this.payload.optString(BridgeKeys.PLACEMENT);
        }
        tickOffset = (tickIndex + 9) % 128;
        return optString;
    }

    /**
     * Writes only into payload; hasData ignores payload, so this alone does not make hasData true.
     */
    private void writePlacement(String placement) {
        int i9 = tickIndex + 97;
        tickOffset = i9 % 128;
        try {
            this.payload.put(BridgeKeys.PLACEMENT, placement);
        } catch (JSONException unused) {
            return;
        }
        if (i9 % 2 != 0) {
            int i10 = 7 / 0;
        }
        int i11 = tickIndex + 119;
        tickOffset = i11 % 128;
        if (i11 % 2 != 0) {
            int i12 = 23 / 0;
        }
    }

    /**
     * Declared as Object but yields the String from optString, "" when absent.
     */
    private Object readLabel() {
        tickOffset = (tickIndex + 87) % 128;
        String optString = this.payload.optString(BridgeKeys.LABEL);
        int i9 = tickIndex + 53;
        tickOffset = i9 % 128;
        if (i9 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return optString;
    }

    /**
     * Stores the label under BridgeKeys.LABEL in payload; a JSONException ends the method before
     * the counter update.
     */
    private void writeLabel(String label) {
        tickOffset = (tickIndex + 91) % 128;
        try {
            this.payload.put(BridgeKeys.LABEL, label);
        } catch (JSONException unused) {
            return;
        }
        tickIndex = (tickOffset + 81) % 128;
    }

    /**
     * Reads BridgeKeys.TAGS as one string from payload; this has no link to the tags list that
     * getTags returns.
     */
    private String readTags() {
        tickOffset = (tickIndex + 33) % 128;
        String optString = this.payload.optString(BridgeKeys.TAGS);
        tickOffset = (tickIndex + 57) % 128;
        return optString;
    }

    /**
     * Stores a single string, not a JSON array, so readTags returns exactly this text.
     */
    private void writeTags(String tags) {
        tickIndex = (tickOffset + 57) % 128;
        try {
            this.payload.put(BridgeKeys.TAGS, tags);
        } catch (JSONException unused) {
            return;
        }
        int i9 = tickIndex + 73;
        tickOffset = i9 % 128;
        if (i9 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    /**
     * Returns the live payload, so values a caller puts into it appear in later read* calls and in
     * toJson.
     */
    private JSONObject getPayload() {
        int i9 = tickIndex;
        tickOffset = (i9 + 3) % 128;
        JSONObject jSONObject = this.payload;
        int i10 = i9 + 115;
        tickOffset = i10 % 128;
        if (i10 % 2 != 0) {
            throw null;
        }
        return jSONObject;
    }

    /**
     * True if any of sessionId, placement or label is non-empty or the tag list has entries;
     * config and payload are not checked, so an instance holding only payload values reports
     * false. Returns a boxed Boolean.
     */
    private Object hasData() {
        boolean hasData;
        // Checks run in field order and stop at the first field that has data.
        if (TextUtils.isEmpty(this.sessionId)) {
            tickOffset = (tickIndex + 103) % 128;
            if (TextUtils.isEmpty(this.placement)) {
                int i9 = tickIndex + 91;
                tickOffset = i9 % 128;
                if (i9 % 2 != 0) {
                    TextUtils.isEmpty(this.label);
                    throw null;
                }
                if (TextUtils.isEmpty(this.label)) {
                    tickOffset = (tickIndex + 99) % 128;
                    if (this.tags.size() <= 0) {
                        tickOffset = (tickIndex + 89) % 128;
                        hasData = false;
                    } else {
                        hasData = true;
                    }
                } else {
                    hasData = true;
                }
            } else {
                hasData = true;
            }
        } else {
            hasData = true;
        }
        return hasData;
    }

    /**
     * Builds a new object each call; nothing in the instance is changed apart from the static
     * counters.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Session id and config are written as a pair: with sessionId "s" and a null config,
        // neither key appears.
        if (this.sessionId != null && this.config != null) {
            tickIndex = (tickOffset + 21) % 128;
            try {
                // putOpt skips null values, though this block runs only when both are non-null.
                json.putOpt(BridgeKeys.SESSION_ID, this.sessionId);
                json.putOpt(BridgeKeys.CONFIG, this.config.getCode());
            } catch (JSONException unused) {
                // If either put fails, the object is returned without placement, label, tags or
                // payload.
                return json;
            }
        }
        try {
            // putOpt leaves out a null placement or label, so those keys appear only when set.
            json.putOpt(BridgeKeys.PLACEMENT, this.placement);
            json.putOpt(BridgeKeys.LABEL, this.label);
            // Tags become a JSONArray and are omitted when the list is empty.
            if (this.tags.size() > 0) {
                json.putOpt(BridgeKeys.TAGS, new JSONArray(this.tags));
            }
            // An empty payload ends the method here, so the PAYLOAD key appears only when payload
            // has at least one key.
            if (this.payload.length() <= 0) {
                return json;
            }
        } catch (JSONException unused) {
            return json;
        }
        tickIndex = (tickOffset + 35) % 128;
        try {
            // Embeds payload as its JSON text, not as a nested object: payload {"k":1} is stored
            // as the string "{\"k\":1}". A failure here is ignored and json is returned without
            // it.
            json.putOpt(BridgeKeys.PAYLOAD, this.payload.toString());
        } catch (JSONException unused) {
        }
        return json;
    }

    /**
     * Dispatches a script-side call by name: the name picks an action index, the action reads
     * argument 0 when it needs one, and getters return their value while setters return null.
     */
    @Override
    public final Object invoke(String str, List<Object> list, ScriptChannel bidContext) {
        tickOffset = (tickIndex + 105) % 128;
        // Map the method name to an action index; names are stored encrypted
        int action;
        // hashCode narrows the name to one candidate, and the equals check against the decoded
        // name then confirms it, since distinct strings can share a hash code.
        switch (str.hashCode()) {
            case -2118395364: {
                // The decoder arguments in each case are computed at run time from platform calls
                // and constants.
                short salt = (short) (120 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                int start = -246293445 - Color.alpha(0);
                int firstChar = (android.os.Process.myTid() >> 22) - 1401321207;
                int lastIndexOf = TextUtils.lastIndexOf("", '0');
                if (str.equals(decryptString(salt, start, firstChar, (byte) (-1 - lastIndexOf), View.getDefaultSize(0, 0) - 99).intern())) {
                    action = 0;
                } else {
                    action = -1;
                }
                break;
            }
            case -1836320845: {
                short salt = (short) (View.MeasureSpec.makeMeasureSpec(0, 0) - 88);
                int start = -246293393 - ExpandableListView.getPackedPositionChild(0L);
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decryptString(salt, start, Long.signum(uptimeMillis) - 1401321214,
                        (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        -100 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    action = 9;
                } else {
                    action = -1;
                }
                break;
            }
            case -1700761801:
                if (str.equals(decryptChars("", ExpandableListView.getPackedPositionChild(0L) + 11).intern())) {
                    action = 4;
                } else {
                    action = -1;
                }
                break;
            case -1409157227:
                if (str.equals(decryptChars("", TextUtils.indexOf("", "", 0) + 13).intern())) {
                    int i9 = tickIndex + 99;
                    tickOffset = i9 % 128;
                    action = i9 % 2 != 0 ? 66 : 8;
                } else {
                    action = -1;
                }
                break;
            case -1296571754:
                if (str.equals(decryptChars("", View.MeasureSpec.getSize(0) + 17).intern())) {
                    tickOffset = (tickIndex + 71) % 128;
                    action = 16;
                } else {
                    action = -1;
                }
                break;
            case -1247838300:
                if (str.equals(decryptChars("", 23 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    int i9 = tickIndex + 25;
                    tickOffset = i9 % 128;
                    action = i9 % 2 != 0 ? 118 : 19;
                } else {
                    action = -1;
                }
                break;
            case -1207642840:
                if (str.equals(decryptChars("", Color.red(0) + 15).intern())) {
                    action = 1;
                } else {
                    action = -1;
                }
                break;
            case -1091371232: {
                short salt = (short) (KeyEvent.getDeadChar(0, 0) + 62);
                float maxVolume = AudioTrack.getMaxVolume();
                int start = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 246293381;
                int firstChar = -1401321213 - Color.alpha(0);
                byte key = (byte) (TextUtils.lastIndexOf("", '0', 0) + 1);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decryptString(salt, start, firstChar, key,
                        -98 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    action = 10;
                } else {
                    action = -1;
                }
                break;
            }
            case -869156349: {
                short salt = (short) (-16777123 - Color.rgb(0, 0, 0));
                int start = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 246293333;
                int firstChar = -1401321194 - Color.blue(0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decryptString(salt, start, firstChar, (byte) Long.signum(packedPositionForGroup),
                        View.resolveSizeAndState(0, 0, 0) - 99).intern())) {
                    action = 21;
                } else {
                    action = -1;
                }
                break;
            }
            case -772930430:
                if (str.equals(decryptString((short) (-113 - TextUtils.lastIndexOf("", '0', 0)),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 246293411, Color.green(0) - 1401321195,
                        (byte) KeyEvent.getDeadChar(0, 0), -99 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    action = 3;
                } else {
                    action = -1;
                }
                break;
            case -407028174: {
                short salt = (short) (ExpandableListView.getPackedPositionType(0L) + 6);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decryptString(salt, -246293366 - Long.signum(globalActionKeyTimeout),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1401321207,
                        (byte) View.MeasureSpec.makeMeasureSpec(0, 0), Color.alpha(0) - 99).intern())) {
                    action = 13;
                } else {
                    action = -1;
                }
                break;
            }
            case -356418934: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decryptChars("", 16 - Long.signum(packedPositionForChild)).intern())) {
                    action = 15;
                } else {
                    action = -1;
                }
                break;
            }
            case -140869031:
                if (str.equals(decryptChars("", Color.red(0) + 18).intern())) {
                    action = 17;
                } else {
                    action = -1;
                }
                break;
            case 205499235: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decryptChars("", 22 - Long.signum(uptimeMillis)).intern())) {
                    action = 12;
                } else {
                    action = -1;
                }
                break;
            }
            case 236043435: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decryptChars("", 11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                    action = 5;
                } else {
                    action = -1;
                }
                break;
            }
            case 770797430: {
                short salt = (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 85);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decryptString(salt, -246293429 - Long.signum(zoomControlsTimeout),
                        -1401321207 - Color.red(0), (byte) TextUtils.getOffsetAfter("", 0),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) - 99).intern())) {
                    action = 2;
                } else {
                    action = -1;
                }
                break;
            }
            case 779164621: {
                short salt = (short) (TextUtils.indexOf("", '0', 0) - 10);
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decryptString(salt, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 246293351,
                        (byte) KeyEvent.getModifierMetaStateMask() - 1401321194,
                        (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16), -99 - KeyEvent.getDeadChar(0, 0))
                        .intern())) {
                    action = 18;
                } else {
                    action = -1;
                }
                break;
            }
            case 1308044955:
                if (str.equals(decryptChars("", Color.red(0) + 11).intern())) {
                    tickIndex = (tickOffset + 93) % 128;
                    action = 7;
                } else {
                    action = -1;
                }
                break;
            case 1396624783: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decryptChars("", Long.signum(uptimeMillis) + 10).intern())) {
                    int i9 = tickOffset + 1;
                    tickIndex = i9 % 128;
                    action = i9 % 2 == 0 ? 111 : 6;
                } else {
                    action = -1;
                }
                break;
            }
            case 1924460979:
                if (str.equals(decryptChars("", Gravity.getAbsoluteGravity(0, 0) + 17).intern())) {
                    action = 20;
                } else {
                    action = -1;
                }
                break;
            case 1964255575:
                if (str.equals(decryptChars("", KeyEvent.getDeadChar(0, 0) + 21).intern())) {
                    action = 11;
                } else {
                    action = -1;
                }
                break;
            case 2056496294:
                if (str.equals(decryptChars("", 16 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    tickOffset = (tickIndex + 37) % 128;
                    action = 14;
                } else {
                    action = -1;
                }
                break;
            // A name with no matching hash code maps to -1, so invoke returns null without
            // touching any state.
            default:
                action = -1;
                break;
        }
        // Stays null for setters, unknown names and any action that only writes, so callers
        // receive null in all those cases.
        String result = null;
        switch (action) {
            case 0:
                result = getSessionId();
                break;
            case 1:
                // Argument 0 is taken from list through getArg with the requested type.
                setSessionId(getArg(list, 0, String.class));
                break;
            // Returns the config's code, or null when setConfig has not been called or was given
            // null.
            case 2:
                if (getConfig() != null) {
                    int i9 = tickOffset + 57;
                    tickIndex = i9 % 128;
                    if (i9 % 2 == 0) {
                        Integer.valueOf(getConfig().getCode());
                        throw null;
                    }
                    return getConfig().getCode();
                }
                return null;
            case 3:
                // Converts an integer argument to a config through SdkConfig.of before storing it.
                setConfig(SdkConfig.of(getArg(list, 0, Integer.class).intValue()));
                break;
            case 4:
                return getPlacement();
            case 5:
                setPlacement(getArg(list, 0, String.class));
                break;
            case 6:
                return getLabel();
            case 7:
                setLabel(getArg(list, 0, String.class));
                break;
            case 8:
                // Hands the live tag list to the caller.
                return getTags();
            case 9:
                addTag(getArg(list, 0, String.class));
                break;
            case 10:
                // A raw List is passed, so element types are checked only as addTags iterates it.
                addTags(getArg(list, 0, List.class));
                break;
            case 11:
                // Actions 11 to 18 work on payload, while 0 to 10 work on the plain fields.
                return readSessionId();
            case 12:
                writeSessionId(getArg(list, 0, String.class));
                break;
            case 13:
                return readPlacement();
            case 14:
                writePlacement(getArg(list, 0, String.class));
                break;
            case 15:
                return readLabel();
            case 16:
                writeLabel(getArg(list, 0, String.class));
                break;
            case 17:
                return readTags();
            case 18:
                writeTags(getArg(list, 0, String.class));
                break;
            case 19: {
                JSONObject jSONObject = getPayload();
                tickOffset = (tickIndex + 3) % 128;
                return jSONObject;
            }
            case 20:
                // Boxed Boolean from hasData, not a String.
                return hasData();
            case 21:
                // Returns a fresh JSONObject built from fields and payload.
                return toJson();
            default:
                break;
        }
        return result;
    }

    /**
     * Rebuilds a string from a numeric table: the first character is firstChar + charOffset, and
     * each later one is the previous character plus (table entry + salt) XOR key. All working
     * state lives in static DecodeState fields, so the whole decode runs under DecodeState.lock to
     * keep concurrent callers from overwriting each other.
     */
    private static String decryptString(short salt, int start, int firstChar, byte key, int lengthSeed) {
        String result;
        synchronized (DecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int offset = lengthOffset;
            // lengthSeed is relative to lengthOffset; the sum is the number of characters to
            // produce.
            int length = lengthSeed + offset;
            int fromTable = 0;
            if (length == -1) {
                fromTable = 1;
            }
            // A length of -1 means the real length is stored in the table
            if (fromTable != 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    length = (byte) (bytes[indexOffset + start] + offset);
                } else {
                    // Uses the short table only when encodedBytes is null, with the same offset
                    // arithmetic.
                    length = (short) (encodedShorts[indexOffset + start] + offset);
                }
            }
            // A zero or negative length skips the loop and yields an empty string.
            if (length > 0) {
                // Points at the last entry this string uses; entries are read from high index to
                // low. fromTable shifts by one when the entry at start holds the length, so with
                // length 3 the loop reads two entries, starting at start + 1 + indexOffset +
                // fromTable.
                DecodeState.index = start + length - 2 + indexOffset + fromTable;
                DecodeState.key = key;
                // The first character comes from firstChar alone, with no table entry.
                DecodeState.current = (char) (firstChar + charOffset);
                builder.append(DecodeState.current);
                DecodeState.previous = DecodeState.current;
                // count is 1 because the first character is already appended, so the loop reads
                // length - 1 entries.
                DecodeState.count = 1;
                while (DecodeState.count < length) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte encoded = bytes[DecodeState.index--];
                        // The sum is cast to byte before the XOR, so it wraps to a signed 8-bit
                        // value; adding it to the previous character makes each character a delta
                        // from the one before.
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (encoded + salt) ^ DecodeState.key));
                    } else {
                        short encoded = encodedShorts[DecodeState.index--];
                        // Same step with a 16-bit cast for the short table.
                        DecodeState.current = (char) (DecodeState.previous + ((short) (encoded + salt) ^ DecodeState.key));
                    }
                    builder.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Runs 16 reverse rounds on each pair of chars, with char arithmetic wrapping mod 65536, then
     * keeps the first length chars. Preconditions: str must be non-null, since a null input fails
     * at chars.length, its char count must be even, since each step reads index + 1, and length
     * must not exceed that count, or the String constructor throws.
     */
    private static String decryptChars(String str, int length) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // The index lives in shared static BlockDecodeState, so decoding holds its lock.
        synchronized (BlockDecodeState.lock) {
            char[] decoded = new char[chars.length];
            BlockDecodeState.index = 0;
            char[] block = new char[2];
            // Decrypts the input two chars at a time with 16 rounds
            while (BlockDecodeState.index < chars.length) {
                block[0] = chars[BlockDecodeState.index];
                block[1] = chars[BlockDecodeState.index + 1];
                // Round k uses sum 58224 - k * 40503: the first round uses 58224, the second
                // 17721, and after 16 rounds sum is -589824. It is reset for each pair.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    // Each round first updates the second char from the first, then updates the
                    // first from that new second char; the int results are narrowed to char.
                    char newHigh = (char) (high - (low + sum ^ (low << 4) + teaKey0 ^ (low >>> 5) + teaKey2));
                    block[1] = newHigh;
                    int mixed = newHigh + sum ^ (newHigh << 4) + teaKey3;
                    block[0] = (char) (low - ((newHigh >>> 5) + teaKey1 ^ mixed));
                    sum -= 40503;
                }
                decoded[BlockDecodeState.index] = block[0];
                decoded[BlockDecodeState.index + 1] = block[1];
                // Moves to the next pair; output positions match input positions.
                BlockDecodeState.index += 2;
            }
            // Only the first length decoded chars are kept, which lets a padded even-length input
            // yield an odd-length name.
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
