/*
 * Prints each device that NIModinstUtils.list returns for the "*" filter, then runs the function
 * generator named by the first argument through init, output mode, channel, sine waveform,
 * initiate, test, abort and close, in that order.
 */
import tw.edu.lorbetia.ee.eea.jni.fgen.NIFgen;
import tw.edu.lorbetia.ee.eea.jni.fgen.NIFgenException;
import tw.edu.lorbetia.ee.eea.jni.modinst.NIModinstUtils;

/**
 * Lists the NI modules, then generates a sine on the function generator named by the first argument.
 */
public class Example {

    public static void main(String[] args) {
        for (NIModinstUtils.Device device : NIModinstUtils.list("*")) {
            System.out.println(device);
        }
        NIFgen fgen = new NIFgen();
        try {
            fgen.init(args[0], false, true);
            fgen.configureOutputMode(NIFgen.VAL_OUTPUT_FUNC);
            fgen.configureChannels("0");
            fgen.configureStandardWaveform("0", NIFgen.VAL_WFM_SINE, 2.0, 1e6, 0.0, 0.0);
            fgen.initiateGeneration();
            fgen.test();
            fgen.abortGeneration();
            fgen.close();
        } catch (NIFgenException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }
}
