// Stands in for the Compose runtime's Composer under an invented readable name: the composers that the app's
// compiled-form code receives (F0.n_2 and its subclasses) are of this type.
package app.state;

public interface Composer extends androidx.compose.runtime.Composer {
}
