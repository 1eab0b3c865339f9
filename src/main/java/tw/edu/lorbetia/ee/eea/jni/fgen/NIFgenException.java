/*
 * Checked exception, carrying only a message, that the native NIFgen methods declare.
 */
package tw.edu.lorbetia.ee.eea.jni.fgen;

public class NIFgenException extends Exception {
    
    public NIFgenException(String message) {
        super(message);
    }
}
