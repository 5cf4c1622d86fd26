package job

import ace.jun.simplecontrol.viewmodel.SimpleVM
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the "rate" flag. The rate dialog runs it with false once the store page is opened, so the
 * rate card stays hidden from then on. The last argument is the caller's continuation slot, unused.
 */
class SimpleJob(
    private val vm: SimpleVM,
    private val rate: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.saveRate(rate)
    }
}
