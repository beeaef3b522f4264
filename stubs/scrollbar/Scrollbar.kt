// Stands in for the scrollbar's state, under its name in scrollbar.
package scrollbar

/** Thumb size and position: nothing is measured here. */
class ScrollbarState
