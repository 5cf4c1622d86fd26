/*
 * Backs a screen with a key-value store: it observes the "ads" flag as LiveData, reads the
 * "active_type" string once on demand, and writes the "rate" flag.
 */
package ace.jun.simplecontrol.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.AppDatabase3
import app.common.BooleanData
import app.common.ResourceUtils

class SimpleVM(
    val context: Context,
    private val repoSimple: AppDatabase3
): ViewModel() {
    val adsEnabled: LiveData<Boolean> = repoSimple.booleanDao.observe("ads", false)
    suspend fun getActiveTypeDirect(): String {
        // A missing "active_type" row falls back to the default taken from resources.
        return repoSimple.stringDao["active_type"]?.value ?: ResourceUtils.defaultActiveType(context.resources)
    }

    /**
     * Stores the "rate" flag that shows or hides the rate card.
     */
    suspend fun saveRate(rate: Boolean) {
        repoSimple.booleanDao.insert(BooleanData("rate", rate))
    }
}
