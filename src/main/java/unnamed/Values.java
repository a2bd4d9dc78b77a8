/*
 * Holds five public int fields and has no behaviour of its own.
 */
package unnamed;

public final class Values
{
	public int first;
	public int second;
	public int third;
	public int fourth;
	public int fifth;
}
