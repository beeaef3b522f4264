// Stands in for ML Kit's recognition-context builder (its flags) as RecognizerHandle builds it.
package options

class OptionsBuilder(val flags: Int)
