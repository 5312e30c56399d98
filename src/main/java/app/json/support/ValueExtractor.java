package app.json.support;

import java.util.function.Function;

/** Function that returns {@link ConsumeBlock#getValue()} of its argument. */
public final class ValueExtractor implements Function {

    @Override
    public final Object apply(final Object o) {
        // Throws ClassCastException if the argument is not a ConsumeBlock.
        return ((ConsumeBlock) o).getValue();
    }
}
