package tw.edu.lorbetia.ee.eea.jni.fgen;

/**
 * This class is a Java JNI wrapper of IVI-C specification, so, there are many
 * similarities between them.
 * 
 */
public class IVIFgen {

    /*------------------------------------------------------------------
     * IVI                                                              
     -------------------------------------------------------------------*/

    /* Function */
    public static final int VAL_OUTPUT_FUNC = 0;

    /* Standard Functions */
    public static final int VAL_WFM_SINE = 1;
    /**
     * These codes are passed to the driver as plain ints, so each value must match the IVI
     * definition exactly.
     */
    public static final int VAL_WFM_SQUARE = 2;
    public static final int VAL_WFM_TRIANGLE = 3;
    public static final int VAL_WFM_RAMP_UP = 4;
    public static final int VAL_WFM_RAMP_DOWN = 5;
    public static final int VAL_WFM_DC = 6;


    /* Class Extension Ranges */
    public static final int VAL_WFM_CLASS_EXT_BASE = 500;

    /* Specific Extension Ranges */
    public static final int VAL_WFM_SPECIFIC_EXT_BASE = 1000;

}
