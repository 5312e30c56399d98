// Stands in for androidx.activity's edge-to-edge implementation for Android 10 under its minified name.
package c

open class p_2 : o_2()
