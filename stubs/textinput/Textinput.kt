// Stands in for the cursor anchor info's localToScreen function under its name
// textinput.MatrixTransformer: fills a matrix (boxed as t0.J_2) with the text field's transform.

package textinput

fun interface MatrixTransformer : (t0.J_2) -> Unit
