/*
 * Finds the position of a category's header in a flat grid item list and passes that position to a
 * B_2 scroller from a suspendable lambda. The list, scroller and target category are captured at
 * construction, and create copies them into each new instance. The search runs only on the first
 * entry (label 0). A resume with label 1 just rethrows any failure and returns Unit.
 */
package app.emoji.picker;

import emojidata.EmojiCategory;

import emojigrid.CategorySection;
import emojigrid.GridItem;
import emojigrid.HeaderItem;
import emojigrid.Section;

import java.util.Iterator;
import java.util.List;

import k0.B_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class ScrollToCategoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EmojiCategory $category;
    public final List $items;
    public final B_2 $scroller;
    public int label;

    public ScrollToCategoryCoroutine(List list, B_2 scroller, EmojiCategory category, Continuation continuation) {
        super(2, continuation);
        this.$items = list;
        this.$scroller = scroller;
        this.$category = category;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new ScrollToCategoryCoroutine(this.$items, this.$scroller, this.$category, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        if (label == 0) {
            ResultKt.throwOnFailure(o);
            // Index counts every item, headers and emojis alike, so it is a position in the whole
            // list. For [header A, e1, e2, header B] with category B, the loop stops at 3. If no
            // HeaderItem holds a CategorySection with an equal category, index ends as -1, and
            // that value is passed on unchanged.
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
                    // Categories are compared with equals, so an equal but distinct EmojiCategory
                    // instance also counts as a match. Headers of any other section type are
                    // skipped but still counted.
                    if (section instanceof CategorySection && Intrinsics.areEqual(((CategorySection) section).category, this.$category)) {
                        break;
                    }
                }
                index++;
            }
            this.label = 1;
            if (B_2.i(this.$scroller, index, this) == coroutine_SUSPENDED) {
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
        return ((ScrollToCategoryCoroutine) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
}
