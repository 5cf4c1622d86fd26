/*
 * Observer that casts each emitted value to String and passes it to the owner's onValueChanged. A
 * value that is not a String throws ClassCastException.
 */
package app.control;

import androidx.lifecycle.Observer;

public final class StringObserver implements Observer {

    public final OptionView owner;

    public StringObserver(OptionView owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        String value = (String) t;
        owner.onValueChanged(value);
    }
}
