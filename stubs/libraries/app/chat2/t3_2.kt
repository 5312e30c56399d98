// Stands in for Hilt's DefaultViewModelFactories, whose generated graph does not exist here: the activity's view
// models are created with what their constructors ask for (the application context, the key-value storage, a
// SavedStateHandle), as Hilt's bindings would provide them; other classes go to the default factory.
package app.chat2

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.storage.KeyValueStorage

object t3_2 {
    @JvmStatic
    fun a(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val app = activity.application
                val constructor = modelClass.constructors.firstOrNull { constructor ->
                    constructor.parameterTypes.isNotEmpty() && constructor.parameterTypes.all {
                        it == Context::class.java || it == KeyValueStorage::class.java || it == SavedStateHandle::class.java
                    }
                } ?: return delegate.create(modelClass, extras)
                val arguments = constructor.parameterTypes.map {
                    when (it) {
                        Context::class.java -> app
                        KeyValueStorage::class.java -> KeyValueStorage(app)
                        else -> extras.createSavedStateHandle()
                    }
                }
                @Suppress("UNCHECKED_CAST")
                return constructor.newInstance(*arguments.toTypedArray()) as T
            }
        }
}
