// Stands in for the Compose runtime's rememberComposableLambda, minified.
package N0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class u_2 {
    private u_2() {
    }

    /** The composable lambda remembered at this place, now running block. */
    public static t_2 d(int key, Object block, Composer composer) {
        return new t_2(ComposableLambdaKt.rememberComposableLambda(key, true, new Block(block), composer, 0));
    }

    /** Calls the app's block with the runtime's composer wrapped as F0.s_2; its arity is the block's, as Kotlin's casts check. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static final class Block implements Function2, Function3, Function4, Function5, kotlin.jvm.internal.FunctionBase {
        private final Object block;

        Block(Object block) {
            this.block = block;
        }

        @Override
        public int getArity() {
            return block instanceof kotlin.jvm.internal.FunctionBase ? ((kotlin.jvm.internal.FunctionBase) block).getArity()
                    : block instanceof Function2 ? 2 : block instanceof Function3 ? 3 : block instanceof Function4 ? 4 : 5;
        }

        private static Object wrap(Object composer) {
            return F0.s_2.wrap((Composer) composer);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return ((Function2) block).invoke(wrap(composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object composer, Object changed) {
            return ((Function3) block).invoke(p1, wrap(composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object composer, Object changed) {
            return ((Function4) block).invoke(p1, p2, wrap(composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
            return ((Function5) block).invoke(p1, p2, p3, wrap(composer), changed);
        }
    }
}
