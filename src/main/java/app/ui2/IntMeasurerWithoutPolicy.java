/*
 * Same shape as IntMeasurer, but without the layout direction argument.
 */
package app.ui2;

import app.unit.IntRect;

public interface IntMeasurerWithoutPolicy {
   int measureInBounds(IntRect scope, long size, int width);
}
