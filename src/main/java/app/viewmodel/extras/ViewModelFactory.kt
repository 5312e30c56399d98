/*
 * Builds view models for a lifecycle factory interface, using a strategy fixed at construction by
 * kind. Kind 0 searches an initializer array for an entry matching the requested class and invokes
 * it with the extras. Kind 1 wires thirteen SwitchingProviders over the app component into a map
 * keyed by class name. It then takes an instance from the matching provider or passes an assisted
 * factory to a callback from the extras, and registers a closeable that clears a fresh
 * ClearableLifecycle. Any other kind unwraps the context to its Application and returns a
 * RetainedComponentModel built from that app's component and the extras.
 */
package app.viewmodel.extras

import activity.UserItem
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.S_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.a0_2
import collect.Checks
import collect.FrozenMap
import components.ComponentHolder
import di.AppComponent
import di.RetainedComponentBuilder
import di.SwitchingProvider
import di.ViewModelComponent
import entrypoints.EntryPointLookup
import hiltsupport.CallbackKeys
import hiltsupport.ClearableLifecycle
import hiltsupport.ViewModelEntryPoint
import holders.ExtrasHolder
import inject.InstanceProvider
import java.io.Closeable
import modelsupport.CloseableRegistry
import retained.RetainedComponentBuilder as _unused_guard
import retained.RetainedComponentModel
import retained.RetainedEntryPoint
import support.FrozenMapBuilder

/**
 * Creates view models in one of three ways chosen by [kind]: from an array of [ActionHolder]
 * initializers (0), from the component kept in a [ComponentHolder] (1), or from the application
 * component reached through a [UserItem] context (any other value).
 */
class ViewModelFactory(
    val source: Any,
    val kind: Int,
) : a0_2 {
    /**
     * Vararg form stores the initializer array as source with kind 0, which routes every request
     * to the initializer search.
     */
    constructor(vararg initializers: ActionHolder) : this(initializers, 0)

    /**
     * source is cast according to kind, so it must be an ActionHolder array for 0, a
     * ComponentHolder for 1, and a UserItem otherwise. A mismatch fails with ClassCastException.
     */
    override fun b(
        modelClass: Class<*>,
        extras: MutableCreationExtras,
    ): Y_2 =
        when (kind) {
            0 -> {
                // ActionHolder stores Kotlin classes, so the Java class is converted once before
                // the search. A match with a null initializer, or one that returns null, also ends
                // in the IllegalArgumentException below.
                val kotlinClass = modelClass.kotlin
                // Only the first initializer registered for the class is used.
                (
                    (source as Array<out ActionHolder>)
                        .copyOf()
                        .firstOrNull { it.modelClass == kotlinClass }
                        ?.initializer
                        ?.invoke(extras) as Y_2?
                ) ?: throw IllegalArgumentException(
                    "No initializer set for given class ${kotlinClass.qualifiedName}",
                )
            }

            1 -> {
                // Created per request. It is cleared only through the closeable registered at the
                // end of this branch.
                val lifecycle = ClearableLifecycle()
                val holder = source as ComponentHolder
                S_2.b(extras)
                val component = holder.component as AppComponent
                // Each slot gets a SwitchingProvider over the same component with its own index
                // from 0 to 12, so slot and index must stay paired.
                val providers = ViewModelComponent()
                providers.x6lProvider = SwitchingProvider(component, 0)
                providers.x6sProvider = SwitchingProvider(component, 1)
                providers.n6y0Provider = SwitchingProvider(component, 2)
                providers.y6mProvider = SwitchingProvider(component, 3)
                providers.i6QProvider = SwitchingProvider(component, 4)
                providers.x6UpperLProvider = SwitchingProvider(component, 5)
                providers.s6gProvider = SwitchingProvider(component, 6)
                providers.o4IProvider = SwitchingProvider(component, 7)
                providers.b6m0Provider = SwitchingProvider(component, 8)
                providers.s6mProvider = SwitchingProvider(component, 9)
                providers.x6n0Provider = SwitchingProvider(component, 10)
                providers.x6D0Provider = SwitchingProvider(component, 11)
                providers.o4YProvider = SwitchingProvider(component, 12)
                // The returned entry point's provider fields are what the map below stores.
                val entryPoint =
                    EntryPointLookup.get(ViewModelEntryPoint::class.java, providers) as ViewModelComponent
                // Checks the expected size passed to the map builder. 13 matches the number of put
                // calls below.
                Checks.checkNonNegative(13, "expectedSize")
                // Providers are keyed by the view model's class name.
                val mapBuilder = FrozenMapBuilder(13)
                app.settings.KeyMarkers.marker
                // Keys must equal the target class's Class.name, because lookup uses
                // modelClass.name. A key that differs leaves that class without a provider and
                // ends in the missing-binding IllegalStateException.
                mapBuilder.put("x6.l", entryPoint.x6lProvider)
                app.settings.KeyMarkers.marker
                mapBuilder.put("x6.s", entryPoint.x6sProvider)
                app.chat.KeyMarkers.marker
                mapBuilder.put("n6.y0", entryPoint.n6y0Provider)
                app.channel.ChannelScreenKt.marker
                mapBuilder.put("y6.m", entryPoint.y6mProvider)
                mapBuilder.put("i6.Q", entryPoint.i6QProvider)
                app.settings.KeyMarkers.marker
                mapBuilder.put("x6.L", entryPoint.x6UpperLProvider)
                app.auth.mfa.KeyMarkers.marker
                mapBuilder.put("s6.g", entryPoint.s6gProvider)
                O4.KeyMarkers.marker
                mapBuilder.put("O4.I", entryPoint.o4IProvider)
                B6.KeyMarkers.marker
                mapBuilder.put("B6.m0", entryPoint.b6m0Provider)
                app.auth.mfa.KeyMarkers.marker
                mapBuilder.put("s6.m", entryPoint.s6mProvider)
                app.settings.KeyMarkers.marker
                mapBuilder.put("x6.n0", entryPoint.x6n0Provider)
                app.settings.KeyMarkers.marker
                mapBuilder.put("x6.D0", entryPoint.x6D0Provider)
                O4.KeyMarkers.marker
                mapBuilder.put("O4.Y", entryPoint.o4YProvider)
                // The map is rebuilt with all thirteen entries on every kind-1 call.
                val viewModelProviders = mapBuilder.build()
                if (modelClass == null) {
                    throw IllegalArgumentException("Key must be a class")
                }
                // Null when the requested class has no entry in the map.
                val provider = viewModelProviders.get(modelClass.name) as InstanceProvider?

                @Suppress("UNCHECKED_CAST")
                val creationCallback = extras[CallbackKeys.creationCallback] as ((Any?) -> Any?)?
                EntryPointLookup.get(ViewModelEntryPoint::class.java, providers) as ViewModelEntryPoint
                // A non-null result here selects the assisted path, which requires the callback.
                val assistedFactory = FrozenMap.EMPTY.get(modelClass)
                val viewModel: Y_2
                // With no assisted factory, a callback or a missing provider throws
                // IllegalStateException; otherwise provider.get() supplies the instance. With an
                // assisted factory, a provider as well throws AssertionError and a missing
                // callback throws IllegalStateException. Otherwise the callback's result for that
                // factory is the view model.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class " + modelClass.name +
                                " does not have an assisted factory specified in @HiltViewModel.",
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class " + modelClass.name +
                                " to be available in the multi-binding of @HiltViewModelMap but none was found.",
                        )
                    }
                    viewModel = provider.get() as Y_2
                } else {
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " + modelClass.name +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.",
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " + modelClass.name +
                                " using @AssistedInject but no creation callback was provided in CreationExtras.",
                        )
                    }
                    viewModel = creationCallback.invoke(assistedFactory) as Y_2
                }
                // Closing this clears the lifecycle created at the top of the branch.
                val closeable = Closeable(lifecycle::clear)
                // Closes right away if the view model is already cleared, otherwise on clearing.
                val registry = viewModel.a
                // A view model without a registry gets no closeable, so this path does not clear
                // its lifecycle.
                if (registry != null) {
                    if (registry.closed) {
                        CloseableRegistry.closeImmediately(closeable)
                    } else {
                        // Adding under the registry's lock keeps this addition from racing with
                        // other threads using the same closeables list.
                        synchronized(registry.lock) {
                            registry.closeables.add(closeable)
                        }
                    }
                }
                viewModel
            }

            else -> {
                // Carries this call's extras into the retained model.
                val holder = ExtrasHolder()
                holder.extras = extras
                val context: Context = source as UserItem
                val applicationContext = context.applicationContext
                val application: Application
                // If the application context is not itself an Application, ContextWrappers are
                // unwrapped through baseContext until one is. A non-wrapper or a null base along
                // the way throws IllegalStateException.
                if (applicationContext is Application) {
                    application = applicationContext
                } else {
                    var current: Context? = applicationContext
                    do {
                        if (current !is ContextWrapper) {
                            throw IllegalStateException(
                                "Could not find an Application in the given context: $applicationContext",
                            )
                        }
                        current = current.baseContext
                    } while (current !is Application)
                    application = current as Application
                }
                // The Application's entry point supplies the app component that seeds the retained
                // component builder.
                val appComponent =
                    (EntryPointLookup.get(RetainedEntryPoint::class.java, application) as AppComponent).appComponent
                val builder = RetainedComponentBuilder(appComponent)
                // A new model is returned on every call, pairing a fresh builder with the holder
                // of this call's extras.
                RetainedComponentModel(builder, holder)
            }
        }
}
