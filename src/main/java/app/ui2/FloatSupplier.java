/*
 * Functional interface whose invoke takes no arguments and returns a primitive float.
 */
package app.ui2;

public interface FloatSupplier {
   float invoke();
}
