/*
 * The serializer method returns Actor.INSTANCE as a b_2, on each call.
 */
package app.schema;

import tb.b_2;

public final class SerializerHolderB {
    public final b_2 serializer() {
        return Actor.INSTANCE;
    }
}
