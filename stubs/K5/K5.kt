// Stands in for ML Kit's MlKitContext (renamed K5.f_2), which is the component runtime here.
package K5

typealias f_2 = common.ComponentRuntime
