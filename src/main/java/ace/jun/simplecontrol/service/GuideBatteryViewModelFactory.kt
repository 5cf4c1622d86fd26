/*
 * Creates the GuideBatteryService ViewModel by reflection and wraps either reflection failure in a
 * RuntimeException. The private constructor leaves the companion instance as the only one, and it
 * is passed straight to lazy as the initializer.
 */
package ace.jun.simplecontrol.service

import androidx.lifecycle.ViewModel

class GuideBatteryViewModelFactory private constructor() : () -> ViewModel {
    override fun invoke(): ViewModel {
        return try {
            GuideBatteryService.GuideBatteryViewModel::class.java.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of " + GuideBatteryService.GuideBatteryViewModel::class.java, e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of " + GuideBatteryService.GuideBatteryViewModel::class.java, e)
        }
    }

    companion object {
        val instance = GuideBatteryViewModelFactory()
    }
}
