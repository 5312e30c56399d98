// Stands in for the Compose runtime's MutableState under a second invented name; the states that the compiled-form
// code creates (F0.h0_2) are of this type too.
package app.state;

public interface MutableState2<T> extends MutableState<T> {
}
