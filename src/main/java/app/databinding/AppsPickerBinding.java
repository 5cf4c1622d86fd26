/*
 * Abstract binding for an apps-picker layout. It keeps the RecyclerView passed to its constructor
 * and sends the appsPicker binding variable to setAppsPicker, which subclasses implement.
 * getAppsPicker reads back the viewModel field.
 */
package app.databinding;

import ace.jun.simplecontrol.BR;

import ace.jun.simplecontrol.app.AppsPickerVM;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AppsPickerBinding extends ViewDataBinding {

    @Nullable
    public final RecyclerView recyclerView;

    public AppsPickerVM viewModel;


    public AppsPickerBinding(Object obj, View rootView, int localFieldCount,AppCompatImageView appCompatImageView, RecyclerView recycler) {
        super(obj, rootView, localFieldCount);
        recyclerView = recycler;


    }

    public abstract void setAppsPicker(@Nullable AppsPickerVM vm);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the appsPicker id is taken. The cast throws ClassCastException if the value is not
        // an AppsPickerVM, while null is handed on to setAppsPicker unchanged. Any other id
        // returns false, telling the caller the variable was not taken here.
        if (BR.appsPicker == variableId) {
            setAppsPicker((AppsPickerVM) variable);
            return true;
        }
        return false;
    }

    @Nullable
    public AppsPickerVM getAppsPicker() {
        // Returns whatever viewModel holds. Nothing in this class assigns it, so it is null until
        // other code does.
        return viewModel;
    }
}
