// Stands in for the minified activity base class of the Android libraries: AppCompatActivity (a ComponentActivity,
// `c.k`, whose delegate AppCompatDelegate's application locales go through).
package i

typealias i_2 = androidx.appcompat.app.AppCompatActivity
