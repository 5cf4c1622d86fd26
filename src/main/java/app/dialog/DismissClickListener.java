package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
   public final Dialog dialog;

   public DismissClickListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Dialog dialog = this.dialog;
      int mode = ActiveDialog.DEFAULT_MODE;
      x7.i_2.d(dialog, "$this_apply");
      dialog.dismiss();
   }
}
