// Stands in for androidx.core's ViewCompat under an app name: a view's depth (its z).
package app.view;

import android.view.View;
import androidx.core.view.ViewCompat;

public final class ViewCompatHelper {
    public static float getDepth(View view) {
        return ViewCompat.getZ(view);
    }
}
