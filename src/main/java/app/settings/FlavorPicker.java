/*
 * Takes a Boolean, ignores its value, and sets the owner's Markdown flavor according to kind: 0
 * selects Stendal, 1 selects JetBrains, and any other kind selects FinalMarkdown.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlavorPicker implements Function1 {
    public final int kind;
    public final SettingsViewModel owner;

    public FlavorPicker(SettingsViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        int i = this.kind;
        SettingsViewModel vm = this.owner;
        switch (i) {
            case 0:
                vm.setFlavor(MarkdownFlavor.Stendal);
                break;
            case 1:
                vm.setFlavor(MarkdownFlavor.JetBrains);
                break;
            default:
                vm.setFlavor(MarkdownFlavor.FinalMarkdown);
                break;
        }
        return Unit.INSTANCE;
    }
}
