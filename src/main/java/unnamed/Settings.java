/*
 * Plain holder for a label, three sizes, a string grid and a static mode.
 */
package unnamed;

public final class Settings
{
	public static int mode;
	
	public String label;
	
	public int width;
	
	public int height;
	
	public int depth;
	
	public String[][] grid;
}
