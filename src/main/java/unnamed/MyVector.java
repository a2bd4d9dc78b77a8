/*
 * Raw Vector subclass; the second constructor ignores its name argument.
 */
package unnamed;

import java.util.Vector;

public class MyVector extends Vector {
	public MyVector() {
	}

	public MyVector(String name) {
	}
}
