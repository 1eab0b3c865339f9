/*
 * Checked exception holding only a message string, so callers must catch or declare it.
 */
package tw.edu.lorbetia.ee.eea.jni.scope;

public class NIScopeException extends Exception {
	public NIScopeException(String s)
	{
		super(s);
	}
}
