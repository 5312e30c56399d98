/*
 * Wraps an AppState entry, snapshotting its destination, arguments, route and states at
 * construction, and gives it its own lifecycle registry, saved-state controller and view-model
 * store. saveState hands out a separate Bundle holding the entry's arguments. updateState must run
 * for one-time setup before the registry is moved. After that, each call pushes whichever of
 * maxState and currentState has the lower ordinal.
 */
package app.nav.entry

import android.os.Bundle
import androidx.lifecycle.S_2
import androidx.lifecycle.V_2
import androidx.lifecycle.p_2
import androidx.lifecycle.y_2
import app.brand.BundleBuilder
import app.friends.ProviderLambda
import app.ui.ItemLambda
import V.ComposeLayoutHelper
import state.ChannelNotifier
import k4.AppState
import k4.UserItem
import k4.s_2
import u4.a_2

internal class BackStackEntryController(val backStackEntry: AppState) {
    val destination: s_2 = backStackEntry.destination

    val arguments: Bundle? = backStackEntry.arguments

    var maxState: p_2 = backStackEntry.maxState

    val savedStateOwner: UserItem? = backStackEntry.savedStateOwner

    val route: String = backStackEntry.route

    val defaultArguments: Bundle? = backStackEntry.defaultArguments

    val savedStateController = ChannelNotifier(a_2(backStackEntry, ItemLambda(backStackEntry, 23)))

    val viewModelStoreLazy = lazy(ProviderLambda(2))

    val lifecycleRegistry = y_2(backStackEntry)

    var currentState: p_2 = p_2.INITIALIZED

    /**
     * Reading value here runs the lazy provider while the controller is being built, not on first
     * access.
     */
    val viewModelStore = viewModelStoreLazy.value as V_2

    val defaultFactoryLazy = lazy(ProviderLambda(3))

    /**
     * Guards the one-time setup in updateState, so that setup runs on the first call only.
     */
    var created = false

    internal fun saveState(): Bundle? {
        // An entry without arguments yields null, not an empty bundle.
        val args = arguments ?: return null
        // Start from a bundle built from an empty map, then copy the arguments into it
        val map = emptyMap<String, Any?>()
        val pairs = if (map.isEmpty()) {
            arrayOf<Pair<String, Any?>>()
        } else {
            val list = ArrayList<Pair<String, Any?>>(map.size)
            for (entry in map.entries) {
                ComposeLayoutHelper.addEntryPair(entry, entry.key, list)
            }
            list.toTypedArray()
        }
        val bundle = BundleBuilder.build(*pairs)
        // Copies the argument mappings into the new bundle, so adding or removing keys on the
        // result leaves arguments unchanged. The values themselves are shared.
        bundle.putAll(args)
        return bundle
    }

    internal fun updateState() {
        // First call only: runs a() on the controller, then calls S_2.c when a saved-state owner
        // exists, then restores state from defaultArguments, in that order.
        if (!created) {
            (savedStateController.controller as a_2).a()
            created = true
            if (savedStateOwner != null) {
                S_2.c(backStackEntry)
            }
            savedStateController.restoreState(defaultArguments)
        }
        // Clamps the state to the lower ordinal. For example, maxState ordinal 2 and currentState
        // ordinal 4 send maxState to g, while 4 and 2 send currentState.
        if (maxState.ordinal < currentState.ordinal) {
            lifecycleRegistry.g(maxState)
        } else {
            lifecycleRegistry.g(currentState)
        }
    }

    override fun toString(): String {
        // Gives the wrapped entry's simple class name, its route in parentheses and the
        // destination.
        return "${backStackEntry::class.simpleName}($route) destination=${destination}"
    }
}
