/*
 * Composes one list item, recording in dirty bitmasks which arguments changed and running the body
 * unless every slot reads unchanged. The body remembers a derived-state property, a coroutine
 * scope, a measure policy, a key provider and, when selectable, a semantics block, rebuilding each
 * only when its own inputs change. It then hands the modifier chain and measure policy to
 * LazyItemLayout.render. stackTraceToString prints a Throwable's stack trace into a string.
 */
package app.brand

import app.colors.ItemColors
import app.coroutines.CoroutineScope
import app.layout.DerivedFunction
import app.lazy.LazyItemLayout
import app.list.ItemArrangement
import app.list.ItemKeyProvider
import app.list.ItemMeasureBlock
import app.list.ItemSemanticsBlock
import app.list.LazyListItemRestart
import app.list.ListItemState
import app.locals.CompositionLocals
import app.modifier.Modifier
import app.modifier.ModifierCompanion
import app.spacing.ItemPadding
import app.state.ChannelFilterState
import app.state.ComposeRuntime
import app.state.Composer
import app.state.ComposerEmpty
import app.state.ComposerImpl
import app.state.ComposerKey
import app.state.EffectCoroutineFactory
import app.state.SwitchLambda
import app.ui.ReceiverPropertyGetter
import app.ui.lambda.ItemInteraction
import app.ui.lambda.ItemShape
import app.unit.Density
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty0

internal fun LazyListItem(
  state: ListItemState,
  interaction: ItemInteraction,
  arrangement: ItemArrangement,
  modifier: Modifier,
  padding: ItemPadding,
  shape: ItemShape,
  selectable: Boolean,
  colors: ItemColors,
  borderWidth: Float,
  borderAlpha: Float,
  content: Function1<*, *>,
  composer: Composer,
  changed: Int,
  changed1: Int
) {
  // The cast requires a ComposerImpl, and this group key stays paired with endRestartGroup at the
  // end.
  val startRestartGroup = composer as ComposerImpl
  startRestartGroup.startRestartGroup(-1904835166)
  // Collect which arguments changed since the last composition
  var dirty = if ((changed and 6) == 0) (if (startRestartGroup.changed(state)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (startRestartGroup.changed(interaction)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    // Bit 0x200 of this slot selects changedInstance in place of changed.
    dirty = dirty or (if (if ((changed and 0x200) == 0) startRestartGroup.changed(arrangement) else startRestartGroup.changedInstance(arrangement)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (startRestartGroup.changed(modifier)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (startRestartGroup.changed(padding)) 16384 else 8192)
  }
  if ((changed and 0x30000) == 0) {
    // This slot, bits 16-18, compares the constant false, and it is checked again with the measure
    // inputs and the keys.
    dirty = dirty or (if (startRestartGroup.changed(false)) 131072 else 65536)
  }
  if ((changed and 0x180000) == 0) {
    dirty = dirty or (if (startRestartGroup.changed(shape)) 1048576 else 524288)
  }
  if ((changed and 0xc00000) == 0) {
    dirty = dirty or (if (startRestartGroup.changed(selectable)) 8388608 else 4194304)
  }
  if ((changed and 0x6000000) == 0) {
    dirty = dirty or (if (startRestartGroup.changed(colors)) 67108864 else 33554432)
  }
  if ((changed and 0x30000000) == 0) {
    dirty = dirty or (if (startRestartGroup.changed(borderWidth)) 536870912 else 268435456)
  }
  // borderAlpha and content continue in a second mask, at bits 1-3 and 4-6.
  var dirty1 = changed1
  if ((changed1 and 6) == 0) {
    dirty1 = dirty1 or (if (startRestartGroup.changed(borderAlpha)) 4 else 2)
  }
  if ((changed1 and 0x30) == 0) {
    dirty1 = dirty1 or (if (startRestartGroup.changedInstance(content)) 32 else 16)
  }
  // The test is false only when bit 0 is clear and each slot's low bit is 1 (2 for unchanged or 6
  // for static). 0x12492493 masks bit 0 plus bits 1, 4, and so on up to 28, and 0x13 compared with
  // 18 does the same for dirty1. A changed state, slot value 4, clears bit 1 and so runs the body.
  if (startRestartGroup.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
    startRestartGroup.startDefaults()
    if ((changed and 1) != 0 && !startRestartGroup.defaultsInvalid()) {
      startRestartGroup.skipToGroupEnd()
    }
    startRestartGroup.endDefaults()
    val stateBits = dirty and 0xe
    val contentBits = stateBits or (dirty1 and 0x70)
    val currentContent = ComposeRuntime.rememberUpdated(content, startRestartGroup)
    // This slot test recurs for every remembered input. A slot of 0, or one with bit 8 set, gives
    // (slot xor 6) > 4 and asks the composer. A slot of 4 counts as changed outright, while 2 and
    // 6 count as unchanged.
    val propertyInvalid = (((contentBits and 0xe) xor 6) > 4 && startRestartGroup.changed(state)) || (contentBits and 6) == 4
    var rememberedProperty = startRestartGroup.rememberedValue()
    val empty = ComposerEmpty.marker
    // The empty marker means nothing is remembered yet, so the first pass always builds the value.
    if (propertyInvalid || rememberedProperty === empty) {
      ComposeRuntime.prepareDerived()
      val policy = ComposerKey.standard
      // The second derived state combines the first with state, and the remembered value is a
      // property reference to the second's getValue.
      val contentState = ComposeRuntime.derivedOf(policy, DerivedFunction(currentContent, 6))
      ComposeRuntime.prepareDerived()
      val itemState = ComposeRuntime.derivedOf(policy, SwitchLambda(13, contentState, state))
      rememberedProperty = ReceiverPropertyGetter(0, itemState, ChannelFilterState::class.java, "value", "getValue()Ljava/lang/Object;", 8)
      startRestartGroup.updateRememberedValue(rememberedProperty)
    }
    val property = rememberedProperty as KProperty0<*>
    var rememberedScope = startRestartGroup.rememberedValue()
    if (rememberedScope === empty) {
      // The scope is built once, and no argument change replaces it.
      rememberedScope = EffectCoroutineFactory.createScope(EmptyCoroutineContext, startRestartGroup)
      startRestartGroup.updateRememberedValue(rememberedScope)
    }
    val coroutineScope = rememberedScope as CoroutineScope
    val density = startRestartGroup.consume(CompositionLocals.localDensity) as Density
    val shifted6 = dirty shr 6
    val shifted12 = dirty shr 12
    // Repacks slots for the checks below. Padding moves from bits 13-15 to 7-9 (shr 6), the false
    // slot goes to 10-12, interaction to 13-15, borderWidth to 16-18, borderAlpha to 19-21 and
    // arrangement to 25-27, while state stays at 1-3.
    val measureBits = (shifted6 and 0x1c00) or (stateBits or (shifted6 and 0x380)) or ((dirty shl 9) and 0xe000) or
      (shifted12 and 0x70000) or ((dirty1 shl 18) and 0x380000) or ((dirty shl 18) and 0xe000000)
    // `or` does not short-circuit, so every changed() call here runs on each pass, in the same
    // order.
    val stateOrPropertyChanged = ((((measureBits and 0xe) xor 6) > 4 && startRestartGroup.changed(state)) || (measureBits and 6) == 4) or
      startRestartGroup.changed(property)
    val inputsChanged = ((((measureBits and 0x380) xor 0x180) > 256 && startRestartGroup.changed(padding)) || (measureBits and 0x180) == 256) or
      stateOrPropertyChanged or
      ((((measureBits and 0x1c00) xor 0xc00) > 2048 && startRestartGroup.changed(false)) || (measureBits and 0xc00) == 2048) or
      ((((measureBits and 0xe000) xor 0x6000) > 16384 && startRestartGroup.changed(interaction)) || (measureBits and 0x6000) == 16384) or
      ((((measureBits and 0x70000) xor 0x30000) > 131072 && startRestartGroup.changed(borderWidth)) || (measureBits and 0x30000) == 131072) or
      ((((measureBits and 0x380000) xor 0x180000) > 1048576 && startRestartGroup.changed(borderAlpha)) || (measureBits and 0x180000) == 1048576)
    // A change in any of these inputs or in the density rebuilds the measure policy with the
    // current values.
    val measureChanged = ((((measureBits and 0xe000000) xor 0x6000000) > 67108864 && startRestartGroup.changed(arrangement)) || (measureBits and 0x6000000) == 67108864) or
      inputsChanged or
      startRestartGroup.changed(density)
    var rememberedMeasure = startRestartGroup.rememberedValue()
    if (measureChanged || rememberedMeasure === empty) {
      val itemMeasureBlock = ItemMeasureBlock(state, interaction, arrangement, property, padding, borderWidth, coroutineScope, density)
      startRestartGroup.updateRememberedValue(itemMeasureBlock)
      rememberedMeasure = itemMeasureBlock
    }
    val measurePolicy = rememberedMeasure as Function2<*, *, *>
    // Keys depend only on state and on the false slot, moved to bits 4-6, so other argument
    // changes keep the same ItemKeyProvider.
    val keyBits = stateBits or (shifted12 and 0x70)
    val keyStateChanged = (((keyBits and 0xe) xor 6) > 4 && startRestartGroup.changed(state)) || (keyBits and 6) == 4
    val keysChanged = ((((keyBits and 0x70) xor 0x30) > 32 && startRestartGroup.changed(false)) || (keyBits and 0x30) == 32) or keyStateChanged
    var rememberedKeys = startRestartGroup.rememberedValue()
    if (keysChanged || rememberedKeys === empty) {
      rememberedKeys = ItemKeyProvider(state)
      startRestartGroup.updateRememberedValue(rememberedKeys)
    }
    val itemKeyProvider = rememberedKeys as ItemKeyProvider
    val semanticsModifier: Modifier
    if (selectable) {
      // Distinct replace-group keys keep each branch's remembered values apart. The other branch
      // remembers nothing and adds an empty modifier.
      startRestartGroup.startReplaceGroup(1913386186)
      val semanticsChanged = ((stateBits xor 6) > 4 && startRestartGroup.changed(state)) || (dirty and 6) == 4
      var rememberedSemantics = startRestartGroup.rememberedValue()
      if (semanticsChanged || rememberedSemantics === empty) {
        rememberedSemantics = ItemSemanticsBlock(state)
        startRestartGroup.updateRememberedValue(rememberedSemantics)
      }
      semanticsModifier = androidx.compose.foundation.lazy.layout.a_2.a(rememberedSemantics as ItemSemanticsBlock, state.semanticsInfo, false, interaction)
      startRestartGroup.end(false)
    } else {
      startRestartGroup.startReplaceGroup(1913691040)
      startRestartGroup.end(false)
      semanticsModifier = ModifierCompanion.empty
    }
    // The chain is built in this order: the caller's modifier, state.headModifier,
    // state.tailModifier, then the semantics modifier and state.anchor.modifier, each then()
    // appending on the right.
    LazyItemLayout.render(
      property,
      androidx.compose.foundation.a_2.f(
        androidx.compose.foundation.lazy.layout.a_2.b(
          modifier.then(state.headModifier).then(state.tailModifier),
          property, itemKeyProvider, interaction, selectable, false
        ).then(semanticsModifier).then(state.anchor.modifier),
        state, interaction, selectable, false, shape, state.interactions, false, colors
      ),
      state.layoutInfo,
      measurePolicy,
      startRestartGroup,
      0
    )
  } else {
    startRestartGroup.skipToGroupEnd()
  }
  val scope = startRestartGroup.endRestartGroup()
  // A null scope gets no restart block. The block carries the caller's changed masks, not the
  // dirty ones.
  if (scope != null) {
    // Recompose with the same arguments when invalidated
    scope.block = LazyListItemRestart(state, interaction, arrangement, modifier, padding, shape, selectable, colors, borderWidth, borderAlpha, content, changed, changed1)
  }
}

fun Throwable.stackTraceToString(): String {
  // 256 is only the starting buffer size. flush moves anything the PrintWriter holds into the
  // StringWriter before it is read.
  val stringWriter = StringWriter(256)
  val printWriter = PrintWriter(stringWriter, false)
  this.printStackTrace(printWriter)
  printWriter.flush()
  return stringWriter.toString()
}
