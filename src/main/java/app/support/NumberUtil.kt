package app.support

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.round

/**
 * For example, 1.234f.roundWith(100) gives round(123.4) / 100 = 1.23. With unit 0 the result is
 * NaN.
 */
suspend fun Float.roundWith(unit: Int): Float =
	withContext(Dispatchers.Default) { round(this@roundWith * unit) / unit }

// The same rounding for callers that pass the value as an argument
@JvmName("roundValueWith")
suspend fun roundWith(value: Float, unit: Int): Float = value.roundWith(unit)
