// Stands in for the Compose runtime's ComposableLambdaImpl (block, tracked, key) under an invented name.
package app.lambda

typealias ComposableLambdaHolder = N0.t_2
