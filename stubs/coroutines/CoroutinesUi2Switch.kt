// Stands in for kotlinx.coroutines' launch with its defaults under its name coroutines.CoroutineRunner.
package coroutines

typealias CoroutineRunner = builders.CoroutineRunner
