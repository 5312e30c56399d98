// Stands in for kotlinx.serialization's KSerializer, minified, as the Java companions name it: the serializer
// singletons that they return implement it.
package tb;

public interface b_2<T> extends kotlinx.serialization.KSerializer<T> {
}
