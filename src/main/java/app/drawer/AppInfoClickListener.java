/*
 * Opens the system settings screen for one drawer item's app when its thumbnail is long-pressed.
 * The listener holds the item, its view binding (used only for a Context) and the view holder
 * whose dialog it closes afterwards. It first tries the app's own details screen, then the general
 * application list, and shows a toast if neither can be opened. Each path ends by dismissing the
 * holder's dialog and consuming the press.
 */
package app.drawer;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.databinding.ThumbnailBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfoClickListener implements View.OnLongClickListener {
    public final ThumbnailBaseBinding binding;
    public final DrawerItem item;
    public final DrawerAdapter.ItemViewHolder viewHolder;

    public AppInfoClickListener(ThumbnailBaseBinding binding, DrawerItem item, DrawerAdapter.ItemViewHolder viewHolder) {
        this.binding = binding;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ThumbnailBaseBinding thumbnailBaseBinding = this.binding;
        DrawerItem drawerItem = this.item;
        DrawerAdapter.ItemViewHolder itemViewHolder = this.viewHolder;
        // Each of these checks fails fast if the listener was built with a null binding, item or
        // holder, before any Intent is built.
        Intrinsics.checkNotNullParameter(thumbnailBaseBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(drawerItem, "$item");
        Intrinsics.checkNotNullParameter(itemViewHolder, "this$0");
        Context context = thumbnailBaseBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "root.context");
        String packageName = drawerItem.packageName;
        Intrinsics.checkNotNullParameter(packageName, "pkName");
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Starting an activity from a Context that is not an Activity requires NEW_TASK. The
            // root view's context may be such a context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The data URI names the package, so a packageName of "a.b" gives "package:a.b" and
            // the details screen for that app.
            intent.setData(Uri.parse(Intrinsics.stringPlus("package:", packageName)));
            context.startActivity(intent);
        } catch (ActivityNotFoundException notFound) {
            // Fall back to the general application list
            Intent fallbackIntent = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
            fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(fallbackIntent);
            } catch (ActivityNotFoundException fallbackNotFound) {
                // Reached only when neither settings action resolves to an activity. Any other
                // exception from startActivity is not caught here.
                Toast.makeText(context, "The device does not support this feature.", Toast.LENGTH_LONG).show();
            }
        }
        // The dialog is closed after success, fallback or toast alike. A null dialog is skipped.
        Dialog dialog = itemViewHolder.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Returning true consumes the long press, so no ordinary click is delivered for it.
        return true;
    }
}
