// Stands in for Compose UI's painterResource, minified.
package app.brand;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class N5_2 {
    private N5_2() {
    }

    public static Painter a(int id, int changed, Composer composer) {
        // Ignores changed, always passing 0 to painterResource.
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
