/*
 * End-icon delegate for a TextInputLayout that passes 0 to its parent; tearDown removes the icon's
 * click listener, drawable and content description.
 */
package ui.endicon;

import com.google.android.material.textfield.TextInputLayout;

public class ClearEndIconDelegate extends EndIconDelegate {
    public ClearEndIconDelegate(TextInputLayout inputLayout) {
        super(inputLayout, 0);
    }

    @Override
    public void tearDown() {
        textInputLayout.setEndIconOnClickListener(null);
        textInputLayout.setEndIconDrawable(null);
        textInputLayout.setEndIconContentDescription(null);
    }
}
