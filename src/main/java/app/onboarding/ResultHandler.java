/*
 * Result listener that writes the text from each delivered result into the shared form model's
 * output state.
 */
package app.onboarding;

import app.events.ResultEvent;

import app.listeners.ResultListener;

/**
 * {@link ResultListener} that copies {@code ResultEvent.payload.text} into
 * {@code viewModel.output}.
 */
public final class ResultHandler implements ResultListener {

    public final FormViewModel viewModel;

    public ResultHandler(FormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(ResultEvent result) {
        // Reads the payload's text field and writes it unchanged into output, replacing the
        // earlier value.
        String text = result.payload.text;
        viewModel.output.setValue(text);
    }
}
