package app.common

import app.picker.g_2
import f8.w_2
import f8.x_2
import n7.d_2

/**
 * Moved out of AppUtils: a copy of kotlinx.coroutines internals (CompletionState recoverResult and
 * toState, from a version that still had CompletedWithCancellation). Nothing calls it and the
 * served kotlinx-coroutines 1.10.2 has no such classes, so this file stays out of the build.
 */
object CoroutineStateCopy {
  /**
   * Only a w_2 is unwrapped, through g_2.a on its field; any other value, including null, is
   * returned as is.
   */
  suspend fun unwrapResult(result: Any?): Any? = when (result) {
    is w_2 -> g_2.a(result.a)
    else -> result
  }

  /**
   * When d_2.a finds no exception, the result is wrapped in x_2 only if a serialize callback is
   * given. Otherwise it is returned unchanged. A found exception always yields a new w_2 instead.
   */
  fun wrapResult(result: Any?, serialize: ((Throwable) -> Unit)?): Any? {
    val exception = d_2.a(result)
    return when {
      exception == null -> serialize?.let { serializer ->
        x_2(result, serializer)
      } ?: result
      else -> w_2(exception, false, 2)
    }
  }
}
