// Stands in for the Compose runtime's MutableState under an invented name; the states that the compiled-form code
// creates (F0.h0_2) are of this type.
package app.state;

public interface MutableState<T> extends androidx.compose.runtime.MutableState<T> {
}
