/*
 * Callback that computes an int from an IntRect scope, a packed size, a width and a layout
 * direction.
 */
package app.ui2;

import app.unit.IntRect;
import app.unit.LayoutDirectionHolder;

public interface IntMeasurer {
   int measure(IntRect scope, long size, int width, LayoutDirectionHolder layout);
}
