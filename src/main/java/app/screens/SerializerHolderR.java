/*
 * The serializer method returns DeveloperSerializer.INSTANCE, typed as b_2, on each call.
 */
package app.screens;

import tb.b_2;

public final class SerializerHolderR {
    public final b_2 serializer() {
        return DeveloperSerializer.INSTANCE;
    }
}
