/*
 * The serializer method returns SerializerUpperA.INSTANCE, typed as b_2, on each call.
 */
package app.screens;

import tb.b_2;

public final class SerializerHolderBUpper {
    public final b_2 serializer() {
        return SerializerUpperA.INSTANCE;
    }
}
