/*
 * Wraps a LinkedHashMap, so its entries iterate in insertion order.
 */
package app.ui2;

import java.util.LinkedHashMap;

public final class KeyedValueStore {
   public final LinkedHashMap entries = new LinkedHashMap();
}
