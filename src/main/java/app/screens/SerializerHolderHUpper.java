/*
 * The serializer method returns SerializerUpperG.INSTANCE, typed as b_2, on each call.
 */
package app.screens;

import tb.b_2;

public final class SerializerHolderHUpper {
    public final b_2 serializer() {
        return SerializerUpperG.INSTANCE;
    }
}
