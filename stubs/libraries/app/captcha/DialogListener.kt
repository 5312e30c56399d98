// Stands in for the captcha library's dialog listener under the app's name: what the captcha dialog keeps in its
// arguments, so that it outlives the dialog.
package app.captcha

abstract class DialogListener : android.os.Parcelable
