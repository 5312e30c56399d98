// Stands in for the Compose runtime's ComposableLambdaImpl, minified: a composable lambda of the app's compiled-form
// code. It hands each call on to the runtime's own composable lambda, which calls the app's block through
// u_2.Block with the composer wrapped as F0.s_2.
package N0;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class t_2 implements Function2, Function3, Function4, Function5 {
    public final ComposableLambda lambda;

    t_2(ComposableLambda lambda) {
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) lambda).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return ((Function3) lambda).invoke(p1, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return ((Function4) lambda).invoke(p1, p2, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return ((Function5) lambda).invoke(p1, p2, p3, composer, changed);
    }

    /** ComposableLambdaImpl(key, tracked, block) as the compiled code constructs it, block first. */
    public t_2(Object block, boolean tracked, int key) {
        this(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(key, tracked, new u_2.Block(block)));
    }
}
