/*
 * Creates ViewModels for ViewModelProvider by looking up the requested class in an injected map of
 * providers.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory @javax.inject.Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards javax.inject.Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Takes the first key that is the requested class or a subclass of it, so with several
        // matches the map's iteration order decides.
        val creator = creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")
        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        } catch (e: Exception) {
            // Rethrows provider failures as an unchecked RuntimeException.
            throw RuntimeException(e)
        }
    }
}
