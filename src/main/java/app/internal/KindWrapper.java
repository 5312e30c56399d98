/*
 * Wraps one object whose type is set by an integer kind, and exposes it through clip, content and
 * listener interfaces by casting that object on every call. Kind 5 holds a ContentInfo, which
 * getClip, getFlags, getSource and getContentInfo read. Kind 2 holds a CountDownLatch of count
 * one, released by onSuccess, onFailure or onCancel. complete expects a ViewHelper whose target is
 * a PendingTask. Calling a method whose cast does not match the stored object throws
 * ClassCastException.
 */
package app.internal;

import app.registry.ComponentRegistry;

import android.content.ClipData;
import android.os.Build;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

import app.state.ComposeRuntime;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import app.view.ViewHelper;

import app.tasks.ClipListener;
import app.tasks.ClipSource;
import app.tasks.ContentListener;
import app.tasks.PendingTask;

import app.camera.CameraQuirks;

import app.compat.ContentSource;
import app.compat.WindowInsetsHelper;

// Holds a single value whose type depends on kind.
public final class KindWrapper implements ClipSource, ClipListener, ContentListener, ContentSource {
    public final int kind;
    public final Object value;

    public KindWrapper(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public KindWrapper(int kind) {
        this.kind = kind;
        // Kinds 1, 2, 4 and 9 build their own value here; any other kind passed to this
        // constructor gets an empty CopyOnWriteArrayList instead.
        switch (kind) {
            case 1:
            this.value = new ViewHelper(23);
            break;
            case 2:
            this.value = new CountDownLatch(1);
            break;
            case 4:
            this.value = ComposeRuntime.stateOf(Boolean.FALSE);
            break;
            case 9:
            this.value = (ExtraCroppingQuirk) CameraQuirks.quirks.get(ExtraCroppingQuirk.class);
            break;
            default:
            this.value = new CopyOnWriteArrayList<>();
            break;
        }
    }

    public KindWrapper(ContentInfo value) {
        this.kind = 5;
        // A null ContentInfo fails here with NullPointerException, so the kind 5 getters never
        // receive null.
        this.value = Objects.requireNonNull(value);
    }

    public KindWrapper(View value) {
        this.kind = 6;
        // On API 30 and up the view goes into a WindowInsetsHelper with its view field set;
        // earlier versions wrap it in a ViewHelper instead.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsHelper helper = new WindowInsetsHelper(value, 26);
            helper.view = value;
            this.value = helper;
        } else {
            this.value = new ViewHelper(value, 26);
        }
    }

    public KindWrapper(WindowInsetsController value) {
        this.kind = 6;
        // Built with no view; only the controller field is filled in, and the kind stays 6.
        WindowInsetsHelper helper = new WindowInsetsHelper((View) null, 26);
        helper.controller = value;
        this.value = helper;
    }

    public KindWrapper(ComponentRegistry registerComponents, int kind) {
        this.kind = kind;
        // Kind 8 stores the CaptureSessionOnClosedNotCalledQuirk itself; any other kind stores
        // field a of the AeFpsRangeLegacyQuirk, or null when the registry returns none.
        switch (kind) {
            case 8:
                value = (CaptureSessionOnClosedNotCalledQuirk) registerComponents.get(CaptureSessionOnClosedNotCalledQuirk.class);
                break;
            default:
                AeFpsRangeLegacyQuirk v = (AeFpsRangeLegacyQuirk) registerComponents.get(AeFpsRangeLegacyQuirk.class);
                this.value = v == null ? null : v.a;
        }
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public final void onCancel() {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final void onSuccess(Object registerComponents) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    /**
     * Only valid when value is a ViewHelper whose target is a PendingTask; that task is completed
     * with a null result.
     */
    public final void complete() {
        ((PendingTask) ((ViewHelper) value).target).setResult(null);
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public final String toString() {
        // Only kind 5 gets the ContentInfoCompat form, which embeds the wrapped ContentInfo's own
        // toString; every other kind uses the default Object form.
        switch (this.kind) {
            case 5:
            return "ContentInfoCompat{" + this.value + "}";
            default:
            return super.toString();
        }
    }
}
