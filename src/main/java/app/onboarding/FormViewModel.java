/*
 * Holds the form's observable state; title and input start as empty strings, while output and
 * selected start null until ResultHandler or InputSubmitHandler writes them.
 */
package app.onboarding;

import app.state.MutableState;

import androidx.lifecycle.ViewModel;

import app.state.ComposeRuntime;

/** View model holding the form's state. */
public final class FormViewModel extends ViewModel {

    public final MutableState title = ComposeRuntime.mutableStateOf("");
    public final MutableState input = ComposeRuntime.mutableStateOf("");
    /**
     * Stays null until a result's payload text is copied in.
     */
    public final MutableState output = ComposeRuntime.mutableStateOf(null);
    public final MutableState selected = ComposeRuntime.mutableStateOf(null);
}
