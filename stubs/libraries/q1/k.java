// Stands in for Compose UI's ComposeUiNode.Companion, minified: the node constructors and setters that compiled
// layouts apply. (The node type is internal to Compose UI, so the fields are typed as plain functions.)
package q1;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class k {
    public static final Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final Function0 c = ComposeUiNode.Companion.getVirtualConstructor();
    public static final Function2 d = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 f = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 g = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 j_2 = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private k() {
    }
}
