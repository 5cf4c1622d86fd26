package solbetor

import ace.jun.simplecontrol.solbetor.SolbeTorVM
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the memo through the repository (DELETE FROM solbeTor WHERE contents = ?), so every
 * memo with the same text goes.
 */
class RemoveMemoCoroutine(
    private val viewModel: SolbeTorVM,
    private val memo: SolbeTor
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.repository.delete(memo)
    }
}
