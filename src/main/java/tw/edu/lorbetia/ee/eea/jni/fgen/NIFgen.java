/*
 * Wraps a native function-generator library through JNI. The class loads the jniNIFgen library
 * once, when it is first initialized; each instance calls native construct on creation and native
 * destruct when finalized, and every other operation is a native method on that instance. The int
 * constants are the waveform and output-function codes taken by configureOutputMode and
 * configureStandardWaveform.
 */
package tw.edu.lorbetia.ee.eea.jni.fgen;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import tw.edu.lorbetia.ee.commons.nativeutils.NativeUtils;

/**
 * This class is a Java JNI wrapper of IVI-C specification, so, there are many
 * similarities between them.
 * 
 */
public class NIFgen {

    /*------------------------------------------------------------------
     * IVIC                                  
    //--------------------------------------------------------------------*/


    /* Function */
    public static final int VAL_OUTPUT_FUNC = 0;

    /* Standard Functions */
    public static final int VAL_WFM_SINE = 1;
    public static final int VAL_WFM_SQUARE = 2;
    public static final int VAL_WFM_TRIANGLE = 3;
    public static final int VAL_WFM_RAMP_UP = 4;
    public static final int VAL_WFM_RAMP_DOWN = 5;
    public static final int VAL_WFM_DC = 6;
    public static final int VAL_WFM_NOISE = 101;

    /*Arbitrary Waverfom*/
    public static final int VAL_WFM_USER = 102;

    /*------------------------------------------------------------------
     * NI-FGEN                                   
    //--------------------------------------------------------------------*/

    static {
        try {
            // The library must be loaded before any native method runs; an IOException is only
            // logged, so the class still initializes and later native calls fail with
            // UnsatisfiedLinkError.
            NativeUtils.loadLibraryFromJar("jniNIFgen");
        } catch (IOException ex) {
            Logger.getLogger(NIFgen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    /**
     * Private and unused by any Java code in this class, so only the native methods can touch it.
     */
    private long nativeStruct;

    public NIFgen() {
        // Every instance gets native setup here, paired with destruct in finalize.
        this.construct();
    }

    @Override
    protected void finalize() throws Throwable {
        // Runs native cleanup before the superclass finalizer, only when the collector finalizes
        // this object.
        this.destruct();
        super.finalize();
    }

    private native void construct();

    private native void destruct();

    public native boolean isAlive();

    public native void close();

    public native void init(String resourceName, boolean idQuery, boolean resetDevice) throws NIFgenException;

    public native void configureOutputMode(int outputMode) throws NIFgenException;

    public native void configureChannels(String channels) throws NIFgenException;

    /**
     * The waveform argument is one of the VAL_WFM constants above.
     */
    public native void configureStandardWaveform(String channels, int waveform, double amplitude, double frequency, double dcOffset, double startPhase) throws NIFgenException;

    public native void initiateGeneration() throws NIFgenException;
    
    public native void abortGeneration();

    public native void test();
}
