/*
 * toMutableList copies every item into a new ArrayList; toList passes that list on.
 */
package sequence

fun <T> Sequence<T>.toList(): List<T> = this.toMutableList().optimizeReadOnlyList()

fun <T> Sequence<T>.toMutableList(): MutableList<T> {
    val result = arrayListOf<T>()
    for (item in this) {
        result.add(item)
    }
    return result
}
