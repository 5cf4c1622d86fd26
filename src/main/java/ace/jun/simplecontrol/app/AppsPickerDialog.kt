/*
 * Shows a dialog listing launchable apps and, when one is tapped, saves it as the command for the
 * button given in the navigation arguments. The view model loads the list, and setupContent binds
 * it to the layout and feeds every update into the adapter. A tap starts the save in the
 * background, posts an empty result under APP_PICK_DONE, then closes the dialog.
 */
package ace.jun.simplecontrol.app

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import ace.jun.simplecontrol.R
import app.databinding.AppsPickerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import ui.ActiveDialog
import app.picker.AppsPickerAdapter
import app.picker.ButtonSetCoroutine
import app.picker.AppsPickerDialogArgs

class AppsPickerDialog : ActiveDialog() {

    private val navArgs by navArgs<AppsPickerDialogArgs>()

    val viewModel : AppsPickerVM by viewModels()

    override fun getLayoutResId(): Int = R.layout.layout_app_picker

    @SuppressLint("ClickableViewAccessibility")
    override fun setupContent() {
        val binding = binding as AppsPickerBinding
        binding.appsPicker = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val listAdapter = AppsPickerAdapter { command ->
            val vm = viewModel
            val button = navArgs.button
            // Store the picked command for the button in the background
            vm.viewModelScope.launch(Dispatchers.IO + NonCancellable) { // dismiss() below clears vm
                // NonCancellable replaces the scope's Job as parent, so clearing the view model
                // does not stop this write.
                ButtonSetCoroutine(vm.context, vm.repo, button, command)
            }
            // The result is set before dismiss so the caller's listener still receives it; the
            // bundle is empty because the key alone signals completion.
            setFragmentResult(APP_PICK_DONE, bundleOf())
            dismiss()
        }
        binding.recyclerView?.adapter = listAdapter
        viewModel.apps.observe(viewLifecycleOwner){
            listAdapter.submitList(it)
        }

    }

    companion object {
        /**
         * The request key used to communicate to callers that a dialog request has been
         * completed.
         */
        const val APP_PICK_DONE  = "APP_PICK_DONE"
    }
}
