/*
 * Declares a nested callback that takes no arguments and returns nothing.
 */
package app.ui;

public interface Callbacks {
	public static interface Callback2 {
		public void run();
	}
}
