package app.dialog

import app.launcher.sendFeedbackEmail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun rateDialogCoroutine(rateDialog: RateDialog) {
    val activityContext = rateDialog.context
    // With no context the email is skipped, but the dialog is dismissed either way.
    if (activityContext != null) {
        val activeType = withContext(Dispatchers.IO) { rateDialog.rateViewModel.getActiveTypeDirect() }
        activityContext.sendFeedbackEmail(activeType)
    }
    rateDialog.dismissDialog(false, false)
}
