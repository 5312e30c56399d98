/*
 * Bridges Compose and Android views. ProvideLocals puts one AppState into three composition
 * locals. ProvideViewModel reads the store owner back, obtains a ViewModelDelegate and renders
 * content with its view model. The last two helpers keep one tag holder per view and dispose the
 * entries registered in holders across a view tree.
 */
package app.compose

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.brand.ViewModelFactoryProvider
import app.content.ComposableContent
import app.delegate.ViewModelDelegate
import app.factory.MessageItem
import app.initializers.LambdaSupplierAlt
import app.locale.LocalAppLocale
import app.model.AppState
import app.provider.LocalProvider
import app.sequence.ViewSequenceBuilder
import app.tags.ViewTagHolder
import app.ui.ComposableHolder
import app.util.LambdaSupplier
import app.view.ViewHelper
import app.viewmodel.LocalViewModelStoreOwner
import app.viewmodel.extras.EmptyCreationExtras

object ComposeViewUtils {

    @JvmField
    var appContext: Context? = null

    @JvmField
    var cachedFlag: Boolean? = null

    @Composable
    fun ProvideLocals(
        componentManager: AppState,
        content: LambdaSupplier,
        extras: ComposableContent,
    ) = CompositionLocalProvider(
        LocalViewModelStoreOwner provides componentManager,
        LocalAppLocale provides componentManager,
        LocalProvider provides componentManager,
    ) {
        // Runs inside the provider block, so anything it composes can read all three locals, and
        // each of them resolves to the same componentManager object.
        ComposableHolder(9, content, extras)()
    }

    @Composable
    fun ProvideViewModel(content: LambdaSupplier, extras: ComposableContent) {
        // remember keeps one flags object across recompositions, so the spec receives the same
        // instance each time.
        val flags = remember { LambdaSupplierAlt(20) }
        // Needs ProvideLocals or another provider of this local higher in the tree; otherwise
        // composition fails here.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val spec = MessageItem(
            5,
            0.toByte(),
        )
        spec.add(ViewModelDelegate::class, flags)
        // Owners that do not implement HasDefaultViewModelProviderFactory fall back to empty
        // extras, so creation still goes ahead.
        val creationExtras =
            (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: EmptyCreationExtras
        val delegate: ViewModelDelegate<*> = ViewModelFactoryProvider.create(
            viewModelStoreOwner,
            ViewModelDelegate::class,
            spec.build(),
            creationExtras,
        )
        // Assigned on every composition and before render, so content always sees the current
        // helper.
        delegate.helper = ViewHelper(content)
        content.render(delegate.viewModel, extras)
    }

    // The holder is cached on the view as a tag and created on first access.
    fun getTagHolder(view: View): ViewTagHolder {
        // A missing tag gives null and leads to creation, while a tag of another type would fail
        // the cast.
        val existing = view.getTag(2131362237) as ViewTagHolder?
        if (existing != null) return existing
        val holder = ViewTagHolder()
        // Storing under the same key makes later calls for this view return this instance.
        view.setTag(2131362237, holder)
        return holder
    }

    fun disposeViewTree(root: View) {
        for (v in sequence(ViewSequenceBuilder(root, null))) {
            // Views without a holder get an empty one attached here, so lastIndex is -1 and the
            // inner loop does nothing.
            val holder = getTagHolder(v)
            // Dispose in reverse order of registration.
            for (i in holder.disposables.lastIndex downTo 0) {
                holder.disposables[i].holder.dispose()
            }
        }
    }
}
