// Stands in for Compose UI's painterResource under invented readable names.
package app.brand;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

public final class PainterResources {
    private PainterResources() {
    }

    public static Painter painter(int id, int changed, Composer composer) {
        return N5_2.a(id, changed, composer);
    }

    public static Painter painterResource(int id, int changed, Composer composer) {
        return N5_2.a(id, changed, composer);
    }
}
