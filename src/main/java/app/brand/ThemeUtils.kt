/*
 * Builds and caches a vector icon and reads attributes from a Context theme. resolveThemeAttr is
 * the shared lookup: getBooleanFromTheme falls back to a default when it fails, while
 * getRequiredThemeAttr throws.
 */
package app.brand

import android.content.Context
import android.util.TypedValue

object ThemeUtils {
    @JvmField
    var addIcon: e1.f_2? = null

    fun getAddIcon(): e1.f_2 {
        // The icon is built on the first call, stored in addIcon and returned from there on later
        // calls.
        val cached = addIcon
        if (cached != null) return cached
        val builder = e1.e_2("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val emptyPath = e1.I_2.a
        val fill = Y0.T_2(Y0.v_2.b)
        val path = D.m0_2(5)
        path.v(19.0f, 13.0f)
        path.s(-6.0f)
        path.B(6.0f)
        path.s(-2.0f)
        path.B(-6.0f)
        path.r(5.0f)
        path.B(-2.0f)
        path.s(6.0f)
        path.A(5.0f)
        path.s(2.0f)
        path.B(6.0f)
        path.s(6.0f)
        path.B(2.0f)
        path.j()
        e1.e_2.a(builder, path.a, fill, 1.0f, null, 1.0f, 2, 1.0f)
        val icon = builder.b()
        addIcon = icon
        return icon
    }

    fun resolveThemeAttr(context: Context, attr: Int): TypedValue? {
        val typedValue = TypedValue()
        // Passing true follows references, so an attribute pointing to another resource resolves
        // to its final value, and an attribute missing from the theme gives null.
        return if (context.theme.resolveAttribute(attr, typedValue, true)) typedValue else null
    }

    fun getBooleanFromTheme(context: Context, attr: Int, defaultValue: Boolean): Boolean {
        val resolveThemeAttr = resolveThemeAttr(context, attr)
        // A value of another type, such as an integer, also yields defaultValue, and any non-zero
        // boolean data counts as true.
        return if (resolveThemeAttr == null || resolveThemeAttr.type != TypedValue.TYPE_INT_BOOLEAN) {
            defaultValue
        } else {
            resolveThemeAttr.data != 0
        }
    }

    fun getRequiredThemeAttr(attr: Int, context: Context, componentName: String): TypedValue {
        val resolveThemeAttr = resolveThemeAttr(context, attr)
        if (resolveThemeAttr != null) {
            return resolveThemeAttr
        }
        throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                componentName,
                context.resources.getResourceName(attr)
            )
        )
    }

}
