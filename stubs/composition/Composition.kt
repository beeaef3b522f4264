// Stands in for ComposableLambdaImpl under its name composition.ComposableBlock.

package composition

typealias ComposableBlock = h0.a_2
