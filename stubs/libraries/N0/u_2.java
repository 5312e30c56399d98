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
        // Unlike the runtime's rememberComposableLambda, which takes tracked as an argument, this
        // always passes true and calls the runtime with a changed value of 0.
        return new t_2(ComposableLambdaKt.rememberComposableLambda(key, true, block(block), composer, 0));
    }

    /**
     * The app's block, called with the runtime's composer wrapped as F0.s_2, as a function of the block's own arity: the
     * runtime checks that arity when it calls the block.
     */
    static Object block(Object block) {
        if (block instanceof Function5) return new Block5(block);
        if (block instanceof Function4) return new Block4(block);
        if (block instanceof Function3) return new Block3(block);
        return new Block(block);
    }

    private static Object wrap(Object composer) {
        return F0.s_2.wrap((Composer) composer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static final class Block implements Function2 {
        private final Object block;

        Block(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return ((Function2) block).invoke(wrap(composer), changed);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static final class Block3 implements Function3 {
        private final Object block;

        Block3(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object p1, Object composer, Object changed) {
            return ((Function3) block).invoke(p1, wrap(composer), changed);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static final class Block4 implements Function4 {
        private final Object block;

        Block4(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object p1, Object p2, Object composer, Object changed) {
            return ((Function4) block).invoke(p1, p2, wrap(composer), changed);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static final class Block5 implements Function5 {
        private final Object block;

        Block5(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
            return ((Function5) block).invoke(p1, p2, p3, wrap(composer), changed);
        }
    }
}
