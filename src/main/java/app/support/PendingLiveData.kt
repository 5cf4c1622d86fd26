/*
 * Delivers each value at most once. setValue raises the pending flag, and every wrapped observer
 * clears it atomically before forwarding. So only the first observer to run after a set sees the
 * value, and re-delivery when a lifecycle restarts is dropped.
 */
package app.support

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

open class PendingLiveData<T> : MutableLiveData<T>() {
	companion object {
		const val initialVersion = 0
	}
	
	val pending = AtomicBoolean(false)
	
	override fun observe(
		owner: LifecycleOwner,
		observer: Observer<in T>
	) {
		super.observe(
			owner,
			Observer<T> { value ->
				if(pending.compareAndSet(
						true,
						false
					)
				) {
					observer.onChanged(value)
				}
			}
		)
	}
	
	override fun setValue(value: T) {
		pending.set(true)
		super.setValue(value)
	}
}
