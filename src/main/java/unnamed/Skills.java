/*
 * Stores Entry objects in one shared static registry under their key and fetches them back by
 * short key.
 */
package unnamed;

public final class Skills
{
	public static Registry skills = new Registry("VSKILL");

	public static void register(Entry i)
	{
		skills.put(i.key, i);
	}

	public static Entry lookup(short s)
	{
		return (Entry)skills.get(s);
	}
}
