package app.dialog

import app.launcher.sendFeedbackEmail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal suspend fun rateDialogCoroutine(rateDialog: RateDialog) {
    val activityContext = rateDialog.context
    // With no context the email is skipped, but the dialog is dismissed either way.
    if (activityContext != null) {
        val activeType = withContext(Dispatchers.IO) { rateDialog.rateViewModel.getActiveTypeDirect() }
        activityContext.sendFeedbackEmail(activeType)
    }
    rateDialog.dismiss()
}

/**
 * The "problem" click's job: rateDialogCoroutine as a block for launch. The last argument is the
 * caller's continuation slot, unused.
 */
class RateDialogCoroutine(
    private val rateDialog: RateDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = rateDialogCoroutine(rateDialog)
}
