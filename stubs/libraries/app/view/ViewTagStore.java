// Stands in for androidx.core's ViewCompat static map of views (read to load the class before a depth is taken).
package app.view;

import java.util.WeakHashMap;

public final class ViewTagStore {
    public static final WeakHashMap tags = new WeakHashMap();
}
