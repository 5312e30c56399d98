/*
 * Holds one ClickAction reference, fixed at construction.
 */
package app.internal;

public final class ReferenceHolder {
    public final ClickAction target;

    public ReferenceHolder(ClickAction target) {
        this.target = target;
    }
}
