// Stands in for kotlinx.serialization's @Serializable, minified, on the Java models; their serializers are written
// out beside them, so it marks them only.
package tb;

public @interface i_2 {
}
