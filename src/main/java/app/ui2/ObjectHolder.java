/*
 * Shared singleton instance that InputRegionNode passes to ModifierLocalAccess.traverseAncestors.
 */
package app.ui2;

public final class ObjectHolder {
   public static final ObjectHolder INSTANCE = new ObjectHolder();
}
