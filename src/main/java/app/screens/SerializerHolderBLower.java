/*
 * The serializer method returns SerializerLowerA.INSTANCE, typed as b_2, on each call.
 */
package app.screens;

import tb.b_2;

public final class SerializerHolderBLower {
    public final b_2 serializer() {
        return SerializerLowerA.INSTANCE;
    }
}
