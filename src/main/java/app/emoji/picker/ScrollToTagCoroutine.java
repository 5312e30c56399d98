/*
 * Locates the header of a given Tag in a flat grid item list and passes its position to a B_2
 * scroll state from a suspendable lambda. The list, scroll state and tag are captured once, and
 * create copies them into each new instance; invoke starts that instance with Unit. Label 0 runs
 * the search and the call. Label 1 resumes after a suspension and only rethrows failures.
 */
package app.emoji.picker;

import emojigrid.GridItem;
import emojigrid.HeaderItem;
import emojigrid.Section;
import emojigrid.Tag;
import emojigrid.TagSection;

import java.util.Iterator;
import java.util.List;

import k0.B_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

final class ScrollToTagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $items;
    public final Tag $tag;
    public final B_2 $tagScrollState;
    public int label;

    public ScrollToTagCoroutine(List list, B_2 tagScrollState, Tag tag, Continuation continuation) {
        super(2, continuation);
        this.$items = list;
        this.$tagScrollState = tagScrollState;
        this.$tag = tag;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new ScrollToTagCoroutine(this.$items, this.$tagScrollState, this.$tag, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        if (label == 0) {
            ResultKt.throwOnFailure(o);
            Iterator iterator = this.$items.iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                GridItem item = (GridItem) iterator.next();
                if (item instanceof HeaderItem) {
                    Section section = ((HeaderItem) item).section;
                    // Tags are matched by reference with ==, so only the very same Tag instance
                    // matches. A TagSection holding an equal but different Tag object is skipped.
                    if (section instanceof TagSection && ((TagSection) section).tag == this.$tag) {
                        break;
                    }
                }
                // Every item advances index, so the result is the header's position in the whole
                // list. With no matching header, index ends as -1 and is still passed on.
                index++;
            }
            this.label = 1;
            if (B_2.i(this.$tagScrollState, index, this) == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
        } else {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(o);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ScrollToTagCoroutine) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
}
