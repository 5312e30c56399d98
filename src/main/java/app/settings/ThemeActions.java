/*
 * Applies a theme change to a ThemeViewModel, picked by kind. Kind 0 flips isDarkTheme. Kinds 1 to
 * 5 set the mode to Default, Light, Amoled, None or M3Dynamic. Any other kind only calls
 * setLoading(false).
 */
package app.settings;

import app.ui.theme.ThemeMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThemeActions implements Function0 {
    public final int kind;
    public final ThemeViewModel owner;

    public ThemeActions(ThemeViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ThemeViewModel tvm = this.owner;
        switch (i) {
            case 0:
                // Reads the current flag and writes back its negation, so true becomes false. A
                // null value fails on unboxing and nothing is written.
                tvm.isDarkTheme.setValue(Boolean.valueOf(!((Boolean) tvm.isDarkTheme.getValue()).booleanValue()));
                break;
            case 1:
                tvm.setTheme(ThemeMode.Default);
                break;
            case 2:
                tvm.setTheme(ThemeMode.Light);
                break;
            case 3:
                tvm.setTheme(ThemeMode.Amoled);
                break;
            case 4:
                tvm.setTheme(ThemeMode.None);
                break;
            case 5:
                tvm.setTheme(ThemeMode.M3Dynamic);
                break;
            default:
                tvm.setLoading(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
