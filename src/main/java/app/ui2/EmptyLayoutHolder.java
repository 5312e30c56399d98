/*
 * Shares one EmptyLayout instance, created when the class is initialized.
 */
package app.ui2;

import app.text.EmptyLayout;

public abstract class EmptyLayoutHolder {
   public static final EmptyLayout EmptyLayoutInstance = new EmptyLayout();
}
