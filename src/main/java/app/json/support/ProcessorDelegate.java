package app.json.support;

/**
 * {@link Resolver} that forwards to one of two methods of the owner's
 * processor: {@code readValue} for kind 0, {@code readValueLazy} otherwise.
 */
public final class ProcessorDelegate implements Resolver {

    public final int kind;

    public final JsonContext owner;

    public ProcessorDelegate(final JsonContext jsonContext , final int m) {
        this.kind = m;
        this.owner = jsonContext;
    }

    @Override
    public final Object process(final ActionHolder p) {
        // Only kind 0 uses readValue; every other value, including negatives, uses readValueLazy.
        switch (kind){
            case 0:
                // The processor is read from owner on each call, not captured at construction.
                return owner.processor.readValue(p);
            default:
                return owner.processor.readValueLazy(p);
        }
    }
}
