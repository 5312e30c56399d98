// Stands in for Compose UI's stringResource under invented readable names.
package app.brand;

import androidx.compose.runtime.Composer;

public final class StringResources {
    private StringResources() {
    }

    public static String string(Composer composer, int id) {
        return O5.c(composer, id);
    }

    public static String getString(Composer composer, int id) {
        return O5.c(composer, id);
    }

    public static String stringResource(Composer composer, int id) {
        return O5.c(composer, id);
    }

    public static String stringWithArgs(int id, Object[] args, Composer composer) {
        return O5.b(id, args, composer);
    }

    public static String string(int id, Object[] args, Composer composer) {
        return O5.b(id, args, composer);
    }
}
