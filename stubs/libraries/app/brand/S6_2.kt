// Stands in for the tracing library's Trace, minified: b begins a section.
package app.brand

import android.os.Trace

object S6_2 {
    @JvmStatic fun b(sectionName: String) = Trace.beginSection(sectionName)
}
