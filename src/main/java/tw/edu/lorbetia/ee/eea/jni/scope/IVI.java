/*
 * Holds attribute base constants; the specific public base works out to 1000000 + 150000 =
 * 1150000.
 */
package tw.edu.lorbetia.ee.eea.jni.scope;

public class IVI {
	public static final int ATTR_BASE = 1000000;
	public static final int SPECIFIC_PUBLIC_ATTR_BASE = (ATTR_BASE + 150000);
}
