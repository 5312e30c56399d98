// Stands in for the Compose runtime's helpers under their minified names (see ../shared/minified-names.md): each
// hands the call on to the runtime's own function, called here in its compiled form with the composer.
package F0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

public final class b_2 {
    private b_2() {
    }

    /** Updater.set: applies the value to the node when it is new or differs from the one remembered. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void q(Composer composer, Object value, Function2 setter) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** updateChangedFlags: the changed bits that a restarted group passes on. */
    public static int v(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static <T> s0_2<T> k(T value) {
        return new s0_2<>(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> k1_2<T> i(Function0<? extends T> calculation) {
        return new k1_2<>(SnapshotStateKt.derivedStateOf(calculation));
    }

    public static <T> k1_2<T> p(T value, Composer composer) {
        return new k1_2<>(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    public static <T> k1_2<T> e(StateFlow<? extends T> flow, Composer composer) {
        return new k1_2<>(SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 1));
    }

    @SuppressWarnings("unchecked")
    public static void a(ProvidedValue<?> value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed);
    }

    public static <T> ProvidableCompositionLocal<T> f(Function0<? extends T> defaultFactory) {
        return CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }

    public static <T> SnapshotMutationPolicy<T> l() {
        return SnapshotStateKt.neverEqualPolicy();
    }
}
