package control

/**
 * The screen edge of a custom area. The names are the row ids of the stored CustomActiveData, and
 * ordinal 0 is the horizontal edge.
 */
enum class ActivePosition {
    BOTTOM, LEFT, RIGHT
}
