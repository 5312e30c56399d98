/*
 * The serializer method returns SerializerUpperD.INSTANCE, typed as b_2, on each call.
 */
package app.screens;

import tb.b_2;

public final class SerializerHolderEUpper {
    public final b_2 serializer() {
        return SerializerUpperD.INSTANCE;
    }
}
