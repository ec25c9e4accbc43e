/*
 * Callback receiving an integer code for the option a dialog button stands for.
 */
package app.dialog;

public interface OptionClickListener {
	public void onClick(int type);
}
