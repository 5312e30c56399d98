// Stands in for Compose's alpha modifier, minified (as p8.v7_2).
package app.brand

typealias v7_2 = p8.v7_2
