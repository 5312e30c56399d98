// Stands in for the Compose runtime's composite-key-hash update, minified: remembers the hash and applies it to the node.
package V;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class G_2 {
    private G_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void q(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }
}
