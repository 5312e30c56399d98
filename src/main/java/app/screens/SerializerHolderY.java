/*
 * The serializer method returns SerializerLowerX.INSTANCE, typed as b_2, on each call.
 */
package app.screens;

import tb.b_2;

public final class SerializerHolderY {
    public final b_2 serializer() {
        return SerializerLowerX.INSTANCE;
    }
}
