/*
 * Builds two shared modifiers at class load. They differ in their ComposableLambda and IntCallback
 * variants and in where defaultSpacing is placed in the a_2.n call: first float for
 * paddedStartModifier, second float for paddedEndModifier. defaultSpacing equals defaultPadding,
 * which is 10.
 */
package app.ui2;

import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.semantics.ModifierFactory;
import app.ui.ComposableLambda;
import app.ui.IntCallback;

public abstract class PaddingModifiers {
   public static final float defaultPadding = 10.0F;
   public static final float defaultSpacing = defaultPadding;

   public static final Modifier paddedStartModifier;
   public static final Modifier paddedEndModifier;
   static {
      ComposableLambda startLayout = new ComposableLambda(1);
      ModifierCompanion companion = ModifierCompanion.INSTANCE;
      paddedStartModifier = androidx.compose.foundation.layout.a_2.n(ModifierFactory.semantics(androidx.compose.ui.layout.a_2.b(companion, startLayout), true, new IntCallback(27)), defaultSpacing, 0.0F, 2);
      paddedEndModifier = androidx.compose.foundation.layout.a_2.n(ModifierFactory.semantics(androidx.compose.ui.layout.a_2.b(companion, new ComposableLambda(2)), true, new IntCallback(28)), 0.0F, defaultSpacing, 1);
   }
}
