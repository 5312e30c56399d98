// Stands in for kotlinx.serialization's plugin exception helpers, minified, as the Java models name them: h reports
// the fields that a decoded object lacks.
package zb;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class f0_2 {
    public static void h(int seen, int goldenMask, SerialDescriptor descriptor) {
        AliasesKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
