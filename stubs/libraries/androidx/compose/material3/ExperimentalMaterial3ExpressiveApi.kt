// Stands in for material3's opt-in marker of its expressive components, which the version used here (1.3) lacks.
package androidx.compose.material3

@RequiresOptIn
annotation class ExperimentalMaterial3ExpressiveApi
