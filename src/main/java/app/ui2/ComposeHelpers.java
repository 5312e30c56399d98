/*
 * Composable helpers built on the runtime's restart-group calls, plus small non-composable
 * utilities. Each composable opens a group with a fixed key and builds a changed mask in which
 * every parameter owns three bits. It runs or skips its body based on that mask. On exit, it
 * registers a re-entry lambda that calls the same helper with the original arguments. The other
 * functions read composition locals for strings and insets, read layout parent data, extend a
 * modifier chain, or clamp a subtraction.
 */
package app.ui2;

import app.chat2.ClearIconButton;

import app.insets.CombinedInsets;
import app.insets.CompositionLocals;
import app.insets.PlatformInsets;
import app.insets.ViewStateHolder;

import app.layout.LayoutIdHolder;
import app.layout.ListState;

import app.modifier.Modifier;

import app.state.Composer;
import app.state.ComposeRuntime;
import app.state.ComposerEmpty;
import app.state.ComposerImpl;
import app.state.ComposerScope;
import app.state.EffectCoroutineFactory;
import app.state.ProvidedValue;
import app.state.TextStyleProvider;

import app.text.AnnotatedTextState;

import app.ui.ComposeContentLambda2;
import app.ui.ComposeUtils;
import app.ui.ContentColorLocal;
import app.ui.IntCallback;
import app.ui.SwitchLambda;
import app.ui.TextComposables;

import app.vector.CachedVector;

import android.content.Context;

import androidx.compose.material3.internal.ChildSemanticsNodeElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.w_2;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public abstract class ComposeHelpers {
   /**
    * Shared zero-length array that AnchoredDragCancellation installs as its stack trace.
    */
   public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
   public static CachedVector primaryTheme;
   public static CachedVector secondaryTheme;

   /**
    * Bits 1-3 of the mask belong to enabled and bits 4-6 to action. Within each slot, 4 or 32
    * marks a changed value and 2 or 16 marks an unchanged one.
    */
   public static final void renderToggle(boolean enabled, Function0 action, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(-1339183247);
      int flags;
      // The composer is asked about a parameter only when the caller left that parameter's slot at
      // 0. Otherwise the caller's verdict is kept.
      if ((changed & 6) == 0) {
         flags = (impl.changed(enabled) ? 4 : 2) | changed;
      } else {
         flags = changed;
      }

      if ((changed & 48) == 0) {
         flags |= impl.changedInstance(action) ? 32 : 16;
      }

      // The condition is false only when both slots read unchanged: (flags & 19) == 18. For
      // example, flags 18 gives false, while 20 (enabled changed) gives 16 and so true. flags &
      // 126 passes both parameter slots on to render.
      if (impl.shouldExecute(flags & 1, (flags & 19) != 18)) {
         ClearIconButton.render(enabled, action, impl, flags & 126);
      } else {
         impl.skipToGroupEnd();
      }

      // A non-null scope gets a kind-0 ContentWrapper, which calls renderToggle again with the
      // same arguments and the original changed value.
      ComposerScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new ContentWrapper(enabled, action, changed, 0);
      }
   }

   /**
    * Unlike the other helpers, this one queries the composer for all three parameters regardless
    * of the caller's bits. The slots sit at 4/2, 32/16 and 256/128.
    */
   public static final void observeLifecycleEffect(w_2 lifecycleOwner, Function1 onEvent, Function0 onDispose, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(-1868327245);
      int flags = (impl.changedInstance(lifecycleOwner) ? 4 : 2) | changed | (impl.changedInstance(onEvent) ? 32 : 16) | (impl.changedInstance(onDispose) ? 256 : 128);
      boolean fallback = false;
      // 147 covers bit 1 and the low bit of each of the three slots. The result 146 means every
      // parameter is unchanged.
      if (impl.shouldExecute(flags & 1, (flags & 147) != 146)) {
         // The non-short-circuit | evaluates every operand. The cached lambda is invalid if
         // onEvent or onDispose changed, or if changedInstance reports the owner as changed.
         boolean invalid = (flags & 112) == 32 | impl.changedInstance(lifecycleOwner) | ((flags & 896) == 256 ? true : fallback);
         Object remembered = impl.rememberedValue();
         // The SwitchLambda is rebuilt when inputs changed or nothing is remembered yet
         // (ComposerEmpty.EMPTY), then stored so later passes reuse the same instance.
         if (invalid || remembered == ComposerEmpty.EMPTY) {
            remembered = new SwitchLambda(lifecycleOwner, onEvent, onDispose, 5);
            impl.updateRememberedValue(remembered);
         }

         // Hands the owner and the remembered lambda to EffectCoroutineFactory.disposableEffect.
         EffectCoroutineFactory.disposableEffect(lifecycleOwner, (Function1)remembered, impl);
      } else {
         impl.skipToGroupEnd();
      }

      ComposerScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new ComposeContentLambda2(lifecycleOwner, onEvent, onDispose, changed, 4);
      }
   }

   /**
    * Provides the content colour and a text style, merged onto the style currently in the local,
    * then composes content with both locals in place.
    */
   public static final void provideTextStyle(long color, AnnotatedTextState textStyle, Function2 content, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(-684938728);
      int flags;
      if ((changed & 6) == 0) {
         flags = (impl.changed(color) ? 4 : 2) | changed;
      } else {
         flags = changed;
      }

      if ((changed & 48) == 0) {
         flags |= impl.changed(textStyle) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         flags |= impl.changedInstance(content) ? 256 : 128;
      }

      if (impl.shouldExecute(flags & 1, (flags & 147) != 146)) {
         ProvidedValue[] values = new ProvidedValue[2];
         TextStyleProvider localTextStyle = TextComposables.localTextStyle;
         // merge is applied to the style read from the local, with textStyle as its argument.
         AnnotatedTextState merged = ((AnnotatedTextState)impl.consume(localTextStyle)).merge(textStyle);
         values[0] = ComposeUtils.provideColor(color, ContentColorLocal.local);
         values[1] = localTextStyle.provides(merged);
         // Shifts the content slot (bits 7-9) down to bits 4-6 and sets bit 3. For example, 256
         // becomes 32, then 40.
         ComposeRuntime.provideLocals(values, content, impl, flags >> 3 & 112 | 8);
      } else {
         impl.skipToGroupEnd();
      }

      ComposerScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new AvatarUploader(color, textStyle, content, changed, 0);
      }
   }

   /**
    * Appends a ChildSemanticsNodeElement, built from an IntCallback, after the given modifier.
    */
   public static Modifier withChildSemantics(Modifier modifier) {
      IntCallback properties = new IntCallback(29);
      return modifier.then(new ChildSemanticsNodeElement(properties));
   }

   /**
    * Returns the layout id when the parent data is a LayoutIdHolder. Any other parent data,
    * including null, gives null.
    */
   public static final Object getSemanticsNodeValue(ListState measurable) {
      Object parentData = measurable.getParentData();
      LayoutIdHolder holder;
      if (parentData instanceof LayoutIdHolder) {
         holder = (LayoutIdHolder)parentData;
      } else {
         holder = null;
      }

      return holder != null ? holder.getLayoutId() : null;
   }

   /**
    * Reads the local in AndroidCompositionLocals_androidKt.a and discards the value; reading a
    * composition local still makes this call site depend on it. The string is then resolved
    * through the provided Context's resources, which throw if resId is not a string resource.
    */
   public static final String getStringResource(Composer composer, int resId) {
      TextStyleProvider configuration = AndroidCompositionLocals_androidKt.a;
      ((ComposerImpl)composer).consume(configuration);
      return ((Context)((ComposerImpl)composer).consume(AndroidCompositionLocals_androidKt.b)).getResources().getString(resId);
   }

   /**
    * Pairs primaryInsets and secondaryInsets from the current CompositionLocals entry in a new
    * CombinedInsets.
    */
   public static final CombinedInsets getThemeColorPair(Composer composer) {
      WeakHashMap viewMap = ViewStateHolder.viewMap;
      PlatformInsets primary = CompositionLocals.current(composer).primaryInsets;
      WeakHashMap viewMap2 = ViewStateHolder.viewMap;
      PlatformInsets secondary = CompositionLocals.current(composer).secondaryInsets;
      return new CombinedInsets(primary, secondary);
   }

   /**
    * Integer.MAX_VALUE is returned as is. Any other result is floored at 0: (10, 4) gives 6, and
    * (3, 5) gives 0.
    */
   public static final int subtractClamped(int value, int other) {
      if (value == Integer.MAX_VALUE) {
         return value;
      } else {
         return RangesKt.coerceAtLeast(value - other, 0);
      }
   }
}
