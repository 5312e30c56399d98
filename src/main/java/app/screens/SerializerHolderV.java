/*
 * The serializer method returns LibrarySerializer.INSTANCE, typed as b_2, on each call.
 */
package app.screens;

import tb.b_2;

public final class SerializerHolderV {
    public final b_2 serializer() {
        return LibrarySerializer.INSTANCE;
    }
}
