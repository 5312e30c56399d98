/*
 * Picks composable content by the integer kind. Kinds 0 and 1 render bottom sheet bodies. Kind 2,
 * kind 3 and any other value build a SurfaceComposables.ListEntry row. Each row pairs one
 * ActionItems entry with two SheetItemContent slots built from the same sheet.
 */
package app.ui.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.brand.SurfaceComposables
import app.data.User

class SheetContentLambda(
    private val sheet: User,
    private val kind: Int,
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            // Bottom sheet bodies
            0 -> ActionRunner.ActionSheetContent(sheet, composer, 0)
            // sheet.id!! throws when the user has no id, so kind 1 needs a user with a non-null
            // id.
            1 -> ActionRunner.UserSheetContent(sheet.id!!, composer, 0)
            // Lazy list entries
            2 -> SurfaceComposables.ListEntry(
                null,
                ActionItems.firstItem,
                composableLambda(composer, -1838228490, true, SheetItemContent(sheet, 1)),
                false,
                null,
                composableLambda(composer, 1731646867, true, SheetItemContent(sheet, 2)),
                composer,
                197040
            )
            // Each list kind passes its own pair of SheetItemContent selectors: 1 and 2, 3 and 4,
            // or 5 and the scope. Any kind other than 0 to 3, negatives included, falls through to
            // the last branch.
            3 -> SurfaceComposables.ListEntry(
                null,
                ActionItems.secondItem,
                composableLambda(composer, -391618401, true, SheetItemContent(sheet, 3)),
                false,
                null,
                composableLambda(composer, -1420269828, true, SheetItemContent(sheet, 4)),
                composer,
                197040
            )
            else -> SurfaceComposables.ListEntry(
                null,
                ActionItems.thirdItem,
                composableLambda(composer, -1065685186, true, SheetItemContent(sheet, 5)),
                false,
                null,
                composableLambda(composer, -2094336613, true, SheetItemContent(sheet, scope)),
                composer,
                197040
            )
        }
    }
}
