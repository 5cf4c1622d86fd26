/*
 * Supplies random ints and a Random drawn from the calling thread's ThreadLocalRandom.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : z7.a_2() {

    /**
     * Bound is exclusive, so c(0, 3) yields 0, 1 or 2; origin >= bound throws
     * IllegalArgumentException.
     */
    override fun c(origin: Int, bound: Int): Int {
        return ThreadLocalRandom.current().nextInt(origin, bound)
    }

    override fun d(): Random = ThreadLocalRandom.current()
}
