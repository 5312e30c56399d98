// Stands in for Compose UI's AnnotatedString under an invented name, as the app builds it from a plain text.
package app.text

class AnnotatedText(val text: String)
