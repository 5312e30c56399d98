/*
 * Holds dialog state: visibility starting true, loading starting false, a selected DeviceSession
 * starting null, and a DeviceSession events container.
 */
package app.settings;

import androidx.lifecycle.ViewModel;

public final class DialogViewModel extends ViewModel {
    public final F0.s0_2 visible = F0.b_2.k(Boolean.TRUE);
    public final P0.s_2<app.data.DeviceSession> events = new P0.s_2<>();
    public final F0.s0_2<app.data.DeviceSession> selected = F0.b_2.k(null);
    public final F0.s0_2 loading = F0.b_2.k(Boolean.FALSE);
}
