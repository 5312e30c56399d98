package app.onboarding;

import app.events.ProfileLoader;

import app.chat.ActionLambda;

import app.listeners.InputListener;

/**
 * {@link InputListener} that stores the submitted value in
 * {@code viewModel.selected} and then invokes {@code onSubmitted}.
 */
public final class InputSubmitHandler implements InputListener {

    public final FormViewModel viewModel;
    public final ActionLambda onSubmitted;

    public InputSubmitHandler(FormViewModel viewModel, ActionLambda onSubmitted) {
        this.viewModel = viewModel;
        this.onSubmitted = onSubmitted;
    }

    @Override
    public final void onInput(Object event) {
        // Throws ClassCastException if the event is not a ProfileLoader.
        ProfileLoader event2 = (ProfileLoader) event;
        String value = event2.value;

        // Set before the callback runs, so onSubmitted already sees the new selected value.
        viewModel.selected.setValue(value);
        onSubmitted.invoke();
    }
}
