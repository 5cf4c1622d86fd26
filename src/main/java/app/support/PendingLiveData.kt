package app.support

import androidx.lifecycle.r_2
import androidx.lifecycle.y_2
import androidx.lifecycle.z_2
import java.util.concurrent.atomic.AtomicBoolean

open class PendingLiveData<T> : y_2<T>() {
	companion object {
		const val initialVersion = 0
	}
	
	val pending = AtomicBoolean(false)
	
	override fun f(
		owner: r_2,
		observer: z_2<in T>
	) {
		// The compareAndSet lets only one wrapper consume each pending flag.
		super.f(
			owner,
			z_2<T> { value ->
				if(pending.compareAndSet(
						true,
						false
					)
				) {
					observer.a(value)
				}
			}
		)
	}
	
	override fun l(value: T) {
		// The flag is raised before handing off, so the wrapper sees it.
		pending.set(true)
		super.l(value)
	}
}
