/*
 * Groups two distinct integer option values, 0 and 1, as named constants.
 */
package tw.edu.lorbetia.ee.eea.jni.scope;

public class IVIScope {
	public static final int VAL_NORMAL = 0;
	public static final int VAL_DC = 1;
}
