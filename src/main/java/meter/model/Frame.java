/*
 * Holds one frame's hex text and direction flags; create marks it valid and error-free, sets
 * incoming as given and sets outgoing to its opposite.
 */
package meter.model;

public class Frame {

	public byte code;

	public byte signature = -124;

	public boolean outgoing;

	public boolean incoming;
	
	public boolean errorFlag;
	
	public boolean valid;

	public boolean busyFlag;

	public String text;


    public static Frame create(final String hexString, final boolean incoming) {
		Frame f = new Frame();
		f.valid = true;
		f.incoming = incoming;
		f.outgoing = !incoming;
		f.errorFlag = false;
		f.text = hexString;
		return f;
    }
}
