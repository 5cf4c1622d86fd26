package ace.jun.simplecontrol.viewmodel

import androidx.lifecycle.ViewModel
import app.common.SqlRepo

/**
 * Holds only the repository and keeps no state of its own.
 */
class VibeSettingVM(val repo: SqlRepo) : ViewModel()
