/*
 * When invoked, sets loadingFlag to true, then writes the first entry of the owner's licenses, or
 * an empty string, into titleState.
 */
package app.screens;

import F0.h0_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class UpdateTitleAction implements Function0 {
    public final Library owner;
    public final h0_2 loadingFlag;
    public final h0_2 titleState;

    public UpdateTitleAction(Library owner, h0_2 loadingFlag, h0_2 titleState) {
        this.owner = owner;
        this.loadingFlag = loadingFlag;
        this.titleState = titleState;
    }

    @Override
    public final Object invoke() {
        // loadingFlag is written before titleState, and nothing in this class sets it back to
        // false.
        loadingFlag.setValue(Boolean.TRUE);
        // Use the first label as the title, or an empty string when there is none
        String first = (String) CollectionsKt.firstOrNull(owner.getLicenses());
        String title = first == null ? "" : first;
        titleState.setValue(title);
        return Unit.INSTANCE;
    }
}
