/*
 * The serializer method returns TopicSerializer.INSTANCE, typed as b_2, on each call.
 */
package app.schema;

import tb.b_2;

public final class SerializerHolderK {
    public final b_2 serializer() {
        return TopicSerializer.INSTANCE;
    }
}
