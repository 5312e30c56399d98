/*
 * Static wrappers around Android framework calls: runtime shaders, text layout, casts to platform
 * listener and callback types, typed Intent and Bundle parcelable reads, and application-info
 * flags. Most of the wrapped APIs were added in API level 33, so callers need an SDK check before
 * calling them. The shader helpers set uniforms on a RuntimeShader made by the two factories here.
 */
package app.ui2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.RuntimeShader;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.window.OnBackInvokedCallback;

import app.captcha.DialogListener;
import app.data.AutumnResource;

import java.util.ArrayList;

public abstract class PlatformApi {
   /**
    * Alternates color1 and color2 in squares of squareSize pixels, shifted by 4 on both axes. With
    * squareSize 8, fragment (4, 0) gets x = floor(8/8) = 1 and y = floor(4/8) = 0. The sum is 1,
    * which is odd, so the fragment uses color2.
    */
   public static final RuntimeShader createCheckerboardShader() {
      String shader = "\nlayout(color) uniform vec4 color1;\nlayout(color) uniform vec4 color2;\nuniform float squareSize;\n\nvec4 main(vec2 fragCoord) {\n    // add 4 to make it less boring\n    float x = floor((fragCoord.x + 4) / squareSize);\n    float y = floor((fragCoord.y + 4) / squareSize);\n    \n    return mod(x + y, 2.0) == 0.0 ? color1 : color2;\n}\n";
      return new RuntimeShader(shader);
   }

   /**
    * Red and green rise with x and y over 1000 pixels, and blue follows sin(value). For example,
    * fragment (500, 250) with value 0 gives (0.5, 0.25, 0, 1).
    */
   public static final RuntimeShader createGradientShader() {
      String shader = "uniform float value;\n\nhalf4 main(in float2 fragCoord) {\n    return half4(fragCoord[0] / 1000.0, fragCoord[1] / 1000.0, sin(value), 1.0);\n}";
      return new RuntimeShader(shader);
   }

   public static final void noop() {
   }

   /**
    * Fixes squareSize at 8. Only the checkerboard shader declares this uniform, and
    * setFloatUniform throws for a name the shader lacks.
    */
   public static final void setSquareSize(RuntimeShader shader) {
      shader.setFloatUniform("squareSize", 8.0F);
   }

   /**
    * Drives the gradient shader's blue channel through sin(value).
    */
   public static final void setValueUniform(RuntimeShader shader, float value) {
      shader.setFloatUniform("value", value);
   }

   /**
    * Takes a packed ARGB colour int. Only the checkerboard shader declares color1 and color2.
    */
   public static final void setColor1(RuntimeShader shader, int a) {
      shader.setColorUniform("color1", a);
   }

   public static final void setColor2(RuntimeShader shader, int a) {
      shader.setColorUniform("color2", a);
   }

   public static final LineBreakConfig.Builder newLineBreakConfigBuilder() {
      return new LineBreakConfig.Builder();
   }

   public static final void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
      builder.setLineBreakConfig(lineBreakConfig);
   }

   /**
    * Passes true for fallback line spacing and null metrics. The result is a new Metrics when the
    * text fits a BoringLayout, and null otherwise, for example for text containing a line break.
    */
   public static final BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
      return BoringLayout.isBoring(text, paint, textDir, true, (BoringLayout.Metrics)null);
   }

   public static final BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
      // Spacing multiplier 1 and extra 0 keep the font's own line height, and fallback line
      // spacing is on. metrics should come from isBoring for the same text and paint.
      return new BoringLayout(text, paint, width, alignment, 1.0F, 0.0F, metrics, includePad, ellipsize, ellipsizedWidth, true);
   }

   /**
    * The cast is checked at runtime, so a wrong object type throws ClassCastException here.
    */
   public static final AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object listener) {
      return (AccessibilityManager.AccessibilityServicesStateChangeListener)listener;
   }

   public static final OnBackInvokedCallback asBackCallback(Object callback) {
      return (OnBackInvokedCallback)callback;
   }

   /**
    * Typed read that returns null when the extra is absent.
    */
   public static final Object getParcelableExtraResource(Intent intent) {
      return intent.getParcelableExtra("autumnResource", AutumnResource.class);
   }

   /**
    * Reads a single item under the standard stream extra key.
    */
   public static final Object getStreamExtra(Intent intent) {
      return intent.getParcelableExtra("android.intent.extra.STREAM", Parcelable.class);
   }

   /**
    * List form of the stream read, returning null when the extra is absent.
    */
   public static final ArrayList getStreamExtraList(Intent intent) {
      return intent.getParcelableArrayListExtra("android.intent.extra.STREAM", Parcelable.class);
   }

   public static final Object getDialogListenerParcelable(Bundle bundle) {
      return bundle.getParcelable("hCaptchaDialogListener", DialogListener.class);
   }

   /**
    * Wraps the fixed value 128 in ApplicationInfoFlags, whose of method takes a long.
    */
   public static final PackageManager.ApplicationInfoFlags applicationInfoFlagsDefault() {
      return PackageManager.ApplicationInfoFlags.of(128L);
   }
}
