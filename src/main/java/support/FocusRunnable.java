package support;

import android.view.View;

/**
 * Moves focus to the given view; posted with a delay so the view is laid out first.
 */
public final class FocusRunnable implements Runnable {
	public final View view;


	public FocusRunnable(View view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.requestFocus();
	}
}
