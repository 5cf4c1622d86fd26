/*
 * Runs one of two click actions, picked by the mode given at construction. Mode 0 acts for a
 * RateDialog: it opens the app's store page through a market URI, launches a SimpleJob in the view
 * model's scope on the IO dispatcher, then dismisses the dialog. Any other mode treats the
 * fragment as a SearchFragment and shows a popup of search options anchored to the clicked view.
 */
package app.dialog;

import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.search.SearchFragment;
import ace.jun.simplecontrol.viewmodel.SimpleVM;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import job.SimpleJob;
import search.SearchMenuListener;
import solbetor.ServiceHelper;

public final class MultiClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final Object target;

    public MultiClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        switch (mode) {
            case 0 -> {
                RateDialog rateDialog = (RateDialog) target;
                int flag = RateDialog.defaultFlag;
                Intent intent = new Intent("android.intent.action.VIEW").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Context packageContext = rateDialog.getContext();
                // If the dialog has no context, the null is concatenated as the text "null", so a
                // URI is still built.
                intent.setData(Uri.parse("market://details?id=" + (packageContext == null ? null : packageContext.getPackageName())));
                Object activity = rateDialog.getHost();
                // The attachment check runs after the URI is built but before anything is started,
                // so a detached dialog throws here without opening the store or launching the job.
                if (activity == null) {
                    throw new IllegalStateException("Fragment " + rateDialog + " not attached to Activity");
                }
                Context context = rateDialog.requireActivity();
                ContextCompat.startActivity(context, intent, null);
                SimpleVM vm = rateDialog.getRateViewModel();
                BuildersKt.launch(ServiceHelper.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SimpleJob(vm, false, null));
                // Dismissal comes last, after the store intent and the job have both been started.
                rateDialog.dismiss();
            }
            default -> {
                SearchFragment searchFragment = (SearchFragment) target;
                int state = SearchFragment.INITIAL_STATE;
                Context context = view.getContext();
                PopupMenu searchPopup = new PopupMenu(context, view);
                new SupportMenuInflater(context).inflate(R.menu.menu_search, searchPopup.getMenu());
                // Clicks on menu items go to a SearchMenuListener that holds the search fragment.
                searchPopup.setOnMenuItemClickListener(new SearchMenuListener(searchFragment));
                searchPopup.show();
            }
        }
    }
}
