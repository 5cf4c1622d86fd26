/*
 * Creates the GuideService ViewModel by reflection and wraps either reflection failure in a
 * RuntimeException. The private constructor leaves the companion instance as the only one, used
 * directly as a lazy initializer.
 */
package ace.jun.simplecontrol.service

import androidx.lifecycle.ViewModel

class GuideServiceViewModelFactory private constructor() : () -> ViewModel {
    override fun invoke(): ViewModel {
        return try {
            GuideService.GuideServiceViewModel::class.java.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of " + GuideService.GuideServiceViewModel::class.java, e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of " + GuideService.GuideServiceViewModel::class.java, e)
        }
    }

    companion object {
        val instance = GuideServiceViewModelFactory()
    }
}
