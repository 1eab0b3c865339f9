/*
 * Checked exception with a message, thrown by NIModinst's native session and attribute calls.
 */
package tw.edu.lorbetia.ee.eea.jni.modinst;

public class NIModinstException extends Exception {
    public NIModinstException(String s) {
        super(s);
    }
}
