/*
 * Turns a row tap into one callback string of packageName, launchName and name joined by
 * "@#APP#@".
 */
package app.picker

import app.databinding.SliderItemBindingBase

class ButtonClickAction(private val adapter:AppsPickerAdapter,private val binding: SliderItemBindingBase): () -> Unit {
    override fun invoke() {
        adapter.callback.invoke(binding.viewModel?.packageName+"@#APP#@"+binding.viewModel?.launchName+"@#APP#@"+binding.viewModel?.name)
    }
}
