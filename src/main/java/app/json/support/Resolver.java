package app.json.support;

/** Callback that processes an {@link ActionHolder} and returns a result. */
public interface Resolver {
    /**
     * The result type is up to the implementation.
     */
    Object process(ActionHolder p);
}
