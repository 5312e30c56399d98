/*
 * Holds an events container and a logout-model state that starts as null.
 */
package app.settings;

import androidx.lifecycle.ViewModel;

public final class StateViewModel extends ViewModel {
    public final P0.s_2 _events = new P0.s_2();
    public final F0.s0_2 _logoutModel = F0.b_2.k(null);
}
