/*
 * Gathers coroutine launch helpers and small media and ad-size conversions in one singleton.
 * launch merges the scope's context with the caller's, adds Dispatchers.Default when no
 * interceptor is present, builds a coroutine object and starts it according to the CoroutineStart
 * mode. withContext compares the merged context with the caller's own and picks one of three ways
 * to run the block. createTrackSet and createTrackInfo convert between size entries and
 * AdSize-based objects, and the MIME helpers compare only the part before the slash.
 */
package app.util

import android.content.Context
import com.google.android.gms.ads.AdSize
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import app.util.km
import app.util.qr0
import app.util.rp0
import app.util.tj1
import app.util.wh1
import app.util.y0_2

object MediaUtils : rp0 {

    @JvmField
    val threadPool = tj1(2)

    fun launch(
        coroutineScope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        coroutineStart: CoroutineStart = CoroutineStart.DEFAULT,
        coroutineBlock: suspend CoroutineScope.() -> Unit
    ): Job {
        val control = f8.z_2.a
        // plus keeps the right-hand element on a key clash, so elements in the caller's context
        // override the scope's.
        var newContext: CoroutineContext = coroutineScope.coroutineContext.plus(context)
        val defaultDispatcher = Dispatchers.Default
        // The default dispatcher is added only when no ContinuationInterceptor is present, so an
        // explicit dispatcher in either context is kept.
        if (newContext !== defaultDispatcher && newContext[ContinuationInterceptor] == null) {
            newContext = newContext.plus(defaultDispatcher)
        }
        // A LAZY coroutine is given the block itself because nothing starts it in this method;
        // every other mode gets an object built from newContext and true.
        val coroutine = if (coroutineStart == CoroutineStart.LAZY) {
            f8.k1_2(newContext, coroutineBlock)
        } else {
            f8.t1_2(newContext, true)
        }

        when (coroutineStart) {
            CoroutineStart.DEFAULT -> y0_2.e(coroutineBlock, coroutine, coroutine, null, 4)
            CoroutineStart.LAZY -> {
                // A lazy coroutine is started on demand
            }
            CoroutineStart.ATOMIC -> {
                coroutineBlock.createCoroutineUnintercepted(coroutine, coroutine)
                    .intercepted()
                    .resume(Unit)
            }
            // UNDISPATCHED runs the block on the calling thread at once; k8.t_2.b and k8.t_2.a
            // bracket the call with the coroutine's context, and the finally makes the second call
            // happen even when the block throws.
            CoroutineStart.UNDISPATCHED -> try {
                val blockContext = coroutine.context
                val oldValue = k8.t_2.b(blockContext, null)
                val result = try {
                    @Suppress("UNCHECKED_CAST")
                    (coroutineBlock as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(coroutine, coroutine)
                } finally {
                    k8.t_2.a(blockContext, oldValue)
                }

                // A value other than COROUTINE_SUSPENDED means the block finished without
                // suspending, so the coroutine is resumed with it here; a suspended block resumes
                // the coroutine itself later.
                if (result !== COROUTINE_SUSPENDED) {
                    @Suppress("UNCHECKED_CAST")
                    (coroutine as Continuation<Any?>).resume(result)
                }
            } catch (t: Throwable) {
                // Any throw, from the block or from resume, completes the coroutine with that
                // failure instead of escaping launch.
                coroutine.resumeWith(Result.failure(t))
            }
        }

        return coroutine
    }

    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val oldContext = continuation.context
            val newContext = oldContext.plus(context)
            // Throws CancellationException when the job in the merged context is already
            // cancelled, before any branch runs.
            newContext.ensureActive()
            // Identical context: the block runs directly in a coroutine that wraps the caller's
            // continuation, and its return value is handed back.
            if (newContext === oldContext) {
                val coroutine = k8.q_2(newContext, continuation)
                ViewUtils.runCoroutine(coroutine, coroutine, block)
            } else if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
                val coroutine = f8.a2_2(newContext, continuation)
                val oldValue = k8.t_2.b(newContext, null)
                try {
                    ViewUtils.runCoroutine(coroutine, coroutine, block)
                } finally {
                    k8.t_2.a(newContext, oldValue)
                }
            } else {
                // A different interceptor means the block is started through y0_2.e, and d0's
                // return goes back through suspendCoroutineUninterceptedOrReturn as either the
                // result or COROUTINE_SUSPENDED.
                val coroutine = f8.i0_2(newContext, continuation)
                y0_2.e(block, coroutine, coroutine, null, 4)
                coroutine.d0()
            }
        }

    /**
     * Entries with c set become AdSize.FLUID; others use a and b as width and height, so (320, 50,
     * false) gives AdSize(320, 50). List order is kept.
     */
    fun createTrackSet(context: Context, sizes: List<wh1>): km {
        val overrides = mutableListOf<AdSize>()

        sizes.forEach {
            if (it.c)
                overrides.add(AdSize.FLUID)
            else
                overrides.add(AdSize(it.a, it.b))
        }

        return km(context, overrides.toTypedArray())
    }

    /**
     * A null type gives false, because null never equals AUDIO_TYPE; a type without a slash throws
     * from getMimeTopType.
     */
    fun isAudioMimeType(mimeType: String?) =
        AUDIO_TYPE == getMimeTopType(mimeType)

    fun isVideoMimeType(mimeType: String?) =
        VIDEO_TYPE == getMimeTopType(mimeType)

    /**
     * Null gives null, a type with no slash (the empty string included) throws
     * IllegalArgumentException, and "audio/mpeg" gives "audio".
     */
    fun getMimeTopType(mimeType: String?) = mimeType?.let {
        val slashIndex = it.indexOf('/')

        require(slashIndex != -1) {
            "Invalid mime type: " + if (it.isNotEmpty()) it else ""
        }

        it.substring(0, slashIndex)
    }


    private const val AUDIO_TYPE = "audio"
    private const val VIDEO_TYPE = "video"


    /**
     * Reverses createTrackSet: when p is set the result is wh1(-3, 0, true), otherwise l and i
     * become the first two values with the flag false.
     */
    fun createTrackInfo(it: km): wh1 {
        return if (it.p)
            wh1(-3, 0, true)
        else wh1(
            it.l,
            it.i,
            false
        )
    }

    /**
     * Only casts the value, so any value that is not a qr0 makes the cast throw, null included.
     */
    override fun g(value: Any?) {
        value as qr0
    }
}
