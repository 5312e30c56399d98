// Stands in for the Compose runtime's helpers under invented readable names; each hands the call on to F0.b_2.
package app.state;

import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    public static int changedFlags(int flags) {
        return F0.b_2.v(flags);
    }

    public static int updateChangedFlags(int flags) {
        return F0.b_2.v(flags);
    }

    /**
     * Takes no mutation policy, unlike the Compose runtime's mutableStateOf, which accepts one and
     * defaults to structural equality.
     */
    public static <T> F0.h0_2<T> mutableStateOf(T value) {
        return F0.b_2.k(value);
    }

    @SuppressWarnings("rawtypes")
    public static void update(androidx.compose.runtime.Composer composer, Object value, Function2 setter) {
        F0.b_2.q(composer, value, setter);
    }

    public static <T> F0.k1_2<T> rememberUpdated(T value, androidx.compose.runtime.Composer composer) {
        return F0.b_2.p(value, composer);
    }

    @SuppressWarnings("rawtypes")
    public static void provideLocals(ProvidedValue<?> value, Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        F0.b_2.a(value, content, composer, changed);
    }

    public static <T> F0.k1_2<T> derivedOf(Function0<? extends T> calculation) {
        return F0.b_2.i(calculation);
    }
}
