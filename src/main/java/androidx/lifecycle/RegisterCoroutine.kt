/*
 * Registers a LifecycleCoroutineScopeImpl, held in m, as an observer of its own lifecycle from
 * inside a coroutine, written as a SuspendLambda of arity two. Both invoke and create build a new
 * instance around the same m and store the incoming scope in l, which invokeSuspend casts back to
 * CoroutineScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

@DebugMetadata(sourceFile = "Lifecycle.kt", lineNumbers = [],
    methodName = "invokeSuspend", className = "androidx.lifecycle.LifecycleCoroutineScopeImpl\$register\$1")
internal class n_2(val m: LifecycleCoroutineScopeImpl, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<CoroutineScope?, Any?, Any?> {

    var l: Any? = null

    override fun invoke(p1: CoroutineScope?, p2: Any?): Any? {
        val create = n_2(m, p2 as Continuation<Any?>)
        create.l = p1
        // Runs the body at once with a Unit result; its return value is discarded.
        create.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val register = n_2(m, completion as Continuation<Any?>)
        register.l = value

        return register as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineScope = l as CoroutineScope
        // Observe the lifecycle once it is at least INITIALIZED, otherwise cancel the scope
        if (m.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            // Reached whenever the state is not DESTROYED, the only state ordered below
            // INITIALIZED.
            m.lifecycle.addObserver(m)
        } else {
            coroutineScope.coroutineContext.cancel()
        }

        return Unit
    }
}
