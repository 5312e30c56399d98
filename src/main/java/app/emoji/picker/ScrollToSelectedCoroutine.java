/*
 * Computes a horizontal pixel offset for the selected tab and passes it, with a new n0_2 spec, to
 * h1_2.a together with the tab scroll state, from a suspendable lambda. It finds the position of
 * the selected value among the keys of tabPositions. It then multiplies that position by a
 * density-scaled tab width. The map, bottom tab view, selected-value holder and scroll state are
 * shared with each copy that create makes.
 */
package app.emoji.picker;

import F0.k1_2;

import Y.n0_2;

import Z.H0_2;

import android.util.TypedValue;
import android.view.View;

import app.ui.lambda.h1_2;

import emojigrid.TagSection;

import java.util.Iterator;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToSelectedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View $bottomTab;
    public int label;
    public final k1_2 selectedCategory$delegate;
    public final Map tabPositions;
    public final H0_2 tabScrollState;

    public ScrollToSelectedCoroutine(Map map, View view, k1_2 selectedCategory, H0_2 scrollState, Continuation continuation) {
        super(2, continuation);
        this.tabPositions = map;
        this.$bottomTab = view;
        this.selectedCategory$delegate = selectedCategory;
        this.tabScrollState = scrollState;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new ScrollToSelectedCoroutine(this.tabPositions, this.$bottomTab, this.selectedCategory$delegate, this.tabScrollState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        if (label == 0) {
            ResultKt.throwOnFailure(o);
            // The position follows the map's entry iteration order, and keys are compared with
            // equals against selected.getValue(). With no match, index becomes -1, so the offset
            // below comes out negative.
            Iterator iterator = ((Iterable) this.tabPositions.entrySet()).iterator();
            int index = 0;
            k1_2 selected;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // Selected is assigned on every pass so that it is set even when the loop ends
                // without a match. The width choice below reads it.
                selected = this.selectedCategory$delegate;
                if (!hasNext) {
                    index = -1;
                    break;
                }
                Object entry = iterator.next();
                // This throws once the counter has wrapped past Integer.MAX_VALUE, instead of
                // letting a negative position through.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (Intrinsics.areEqual(((Map.Entry) entry).getKey(), selected.getValue())) {
                    break;
                }
                index++;
            }
            // Each tab is 41dp wide; tag tabs take 50px more
            int tabWidth = (int) TypedValue.applyDimension(1, 41.0F, this.$bottomTab.getResources().getDisplayMetrics());
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the width scales with display density. At
            // density 2.0 tabWidth is 82px, so index 3 gives 246px. When the selected value is a
            // TagSection, the same index gives 3 × 132 = 396px, because the extra 50px is added
            // once per position.
            int offset = index * (selected.getValue() instanceof TagSection ? tabWidth + 50 : tabWidth);
            this.label = 1;
            io.sentry.internal.debugmeta.c_2 companion = H0_2.i;
            n0_2 animationSpec = new n0_2(null, 7);
            H0_2 scrollState = this.tabScrollState;
            // The amount passed is the offset minus the value of scrollState.a.h(). For example,
            // an offset of 246 and a reading of 100 pass 146.
            Object result = h1_2.a(scrollState, offset - scrollState.a.h(), animationSpec, this);
            // Any result other than the suspension marker is treated as Unit. Only a suspended
            // call returns early; otherwise the method falls through to return Unit.
            if ((result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result) == coroutine_SUSPENDED) {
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
        return ((ScrollToSelectedCoroutine) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
}
