/*
 * Serves as a LiveData observer that feeds the drawer item list to a DrawerService's adapter, and
 * as a Function that opens a transaction on a RoomDatabase. Which role works depends on what
 * target was given: onChanged casts it to DrawerService and apply casts it to RoomDatabase.
 * Calling the method that does not match the target throws ClassCastException.
 */
package app.drawer;

import ace.jun.simplecontrol.drawer.DrawerService;

import androidx.arch.core.util.Function;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.databinding.CommandItemsBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback: observes the drawer item list of a DrawerService, or begins
 * a transaction on a RoomDatabase, depending on the wrapped target.
 */
public final class DrawerListObserver implements Observer, Function {
    public final Object target;

    public DrawerListObserver(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        // The SupportSQLiteDatabase argument is cast but not used. The transaction is begun on the
        // RoomDatabase held as the target, and null is returned.
        RoomDatabase database = (RoomDatabase) this.target;
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
        database.beginTransaction();
        return null;
    }

    @Override
    public void onChanged(Object obj) {
        DrawerService drawerService = (DrawerService) this.target;
        List<DrawerItem> list = (List) obj;
        Intrinsics.checkNotNullParameter(drawerService, "this$0");
        // Only lists over 20 items resize the view cache, to a third of the list size. For
        // example, 60 items give a cache of 20 and 21 items give 7; 20 or fewer leave it
        // unchanged.
        if (list.size() > 20) {
            CommandItemsBinding commandItemsBinding = drawerService.binding;
            if (commandItemsBinding == null) {
                // Throws when the service's binding has not yet been set, so the resize needs the
                // service's view to be created first.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            commandItemsBinding.commandList.setItemViewCacheSize(list.size() / 3);
        }
        ListAdapter adapter = drawerService.adapter;
        // With no adapter yet, the list is dropped rather than queued, and it is not applied until
        // the next change.
        if (adapter != null) {
            adapter.submitList(list);
        }
    }
}
