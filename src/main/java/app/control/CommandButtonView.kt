/*
 * Builds the command-button panel, binds it to the view model, and shows a confirmation dialog
 * before button data is reset. It also collects the view model's command stream and hands each
 * value to a collector that opens or closes the command picker. The reset dialog and the picker
 * both store themselves in the shared dialog field, so that field holds whichever of them was
 * shown last.
 */
package app.control

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.viewmodel.CommandButtonVM
import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.ButtonPanelBinding
import app.databinding.ResetDataBinding
import app.util.animateDrawable
import app.util.inflateView
import app.util.setOnSafeClickListener
import kotlinx.coroutines.launch

class CommandButtonView(
    internal val context: Context,
    internal val viewModel: CommandButtonVM,
    internal val lifecycleOwner: LifecycleOwner,
    private val onReset: () -> Unit
) {
    /**
     * Inflated on first access, and init makes that access, so the panel exists as soon as the
     * object is built.
     */
    internal val viewBinding by lazy {
        ButtonPanelBinding.bind(inflateView(context, R.layout.layout_command_button, R.style.AppTheme))
    }
    /**
     * Set here by the reset dialog and by the picker collector; an Empty command dismisses
     * whatever dialog it holds.
     */
    internal var dialog : Dialog? = null

    // The name the main screen reads the last dialog by
    var iconPickerDialog: Dialog?
        get() = dialog
        set(value) { dialog = value }

    init {
        viewBinding.run {
            setViewModel(this@CommandButtonView.viewModel)
            setLifecycleOwner(this@CommandButtonView.lifecycleOwner)

            tvButtonReset.setOnSafeClickListener {
                // 다이얼로그 객체 생성 및 속성 설정
                val dialog = Dialog(
                    context,
                    R.style.BasicDialog
                )
                val dailogBinding = ResetDataBinding.inflate(dialog.layoutInflater)
                dialog.setContentView(dailogBinding.root)

                dailogBinding.run {
                    root.setOnSafeClickListener {
                        dialog.dismiss()
                    }

                    // Gives the card its own do-nothing click action, so taps inside the card are
                    // kept apart from the background taps that dismiss the dialog.
                    cvResetContainer.setOnSafeClickListener(NoopAction)

                    titleText.setText(R.string.reset_button)

                    btCancel.setOnSafeClickListener {
                        dialog.dismiss()
                    }

                    btOk.setOnSafeClickListener {
                        dialog.dismiss()
                        // 버튼 설정 초기화
                        this@CommandButtonView.viewModel.resetButtonData()
                        // Plays the reset animation on the panel's icon once the data reset has
                        // been requested.
                        aivButtonReset.animateDrawable(R.drawable.ic_reset_setting)
                    }
                }

                dialog.window?.run {
                    setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT)
                    setDimAmount(0.75f)
                }
                dialog.show()

                this@CommandButtonView.dialog = dialog
            }
        }

        with(viewModel) {
            // Collection runs in lifecycleOwner's scope, so it stops when lifecycleOwner is
            // destroyed.
            lifecycleOwner.lifecycleScope.launch {
                // collect suspends for as long as the flow keeps emitting, and this one collector
                // handles every value.
                command.collect(CommandPickerCollector(this@CommandButtonView))
            }
        }
    }
}
