/*
 * Static helpers, each wrapping one Android platform call: one sets an editor's accepted content
 * MIME types, and the rest build ad-selection, custom-audience, notification-style, media-session
 * user and touch-delegate objects from their arguments. They keep no state and don't call one
 * another, so they can be used in any order.
 */
package androidx.emoji2.text.flatbuffer;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.app.Notification;
import android.media.session.MediaSessionManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.Map;

public final /* synthetic */ class Utf8Old$$ExternalSyntheticApiModelOutline0 {
    /**
     * Takes no arguments and does nothing.
     */
    public static /* synthetic */ void m_6() {
    }

    public static /* synthetic */ void m(EditorInfo editorInfo, String[] strArr) {
        // Stores the array reference itself as the field's value, so a null argument clears the
        // field.
        editorInfo.contentMimeTypes = strArr;
    }

    public static /* synthetic */ AdSelectionConfig.Builder m() {
        return new AdSelectionConfig.Builder();
    }

    public static /* synthetic */ ReportImpressionRequest m(long j, AdSelectionConfig adSelectionConfig) {
        return new ReportImpressionRequest(j, adSelectionConfig);
    }

    public static /* synthetic */ JoinCustomAudienceRequest.Builder m_4() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static /* synthetic */ Notification.DecoratedMediaCustomViewStyle m_5() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    /**
     * Arguments reach the constructor in the same order: package name, process id, then user id.
     */
    public static /* synthetic */ MediaSessionManager.RemoteUserInfo m(String str, int i, int i2) {
        return new MediaSessionManager.RemoteUserInfo(str, i, i2);
    }

    /**
     * The map goes to the constructor as given.
     */
    public static /* synthetic */ AccessibilityNodeInfo.TouchDelegateInfo m(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }
}
