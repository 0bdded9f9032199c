/**
 * Example class demonstrating Java Prime Plus
 */
public class JPPSample {

	public static void main(String[] args) {
		String s,ss;
		ss = new String("string 1");
		s = new String("this programm name");
		c.strcmp(s,ss);
		// "this" and "string 1" first differ at 't' against 's', so compareTo returns their char
		// difference of 1, and 1 is printed.
		c.println(c.strcmp(s,ss));
		c.println(3.141527);
	}

}
