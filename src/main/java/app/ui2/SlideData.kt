package app.ui2

data class SlideData(
    val slideOffset: (Any?) -> Any?,

    val animationSpec: u.F_2<*>
) {
    /**
     * Prints as "Slide(...)" instead of the default data class name.
     */
    override fun toString(): String =
        "Slide(slideOffset=" + slideOffset + ", animationSpec=" + animationSpec + ")"
}
