/*
 * Drives NIFgen through a full init-to-close sequence on PXI1Slot2 and checks the failures for an
 * unknown resource, a user waveform and use after close; isAlive is expected to be true only
 * between a successful init and close.
 */
package tw.edu.lorbetia.ee.eea.jni.fgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NIFgenTest {

    @Test
    public void generatesASineFromInitToClose() throws NIFgenException {
        NIFgen fgen = new NIFgen();
        fgen.init("PXI1Slot2", false, true);
        assertTrue(fgen.isAlive());
        fgen.configureOutputMode(NIFgen.VAL_OUTPUT_FUNC);
        fgen.configureChannels("0");
        fgen.configureStandardWaveform("0", NIFgen.VAL_WFM_SINE, 2.0, 1e6, 0.0, 0.0);
        fgen.initiateGeneration();
        fgen.abortGeneration();
        fgen.close();
        assertFalse(fgen.isAlive());
    }

    @Test
    public void initOfAnUnknownResourceFails() {
        NIFgen fgen = new NIFgen();
        // Dev9 is absent from the device list, so init throws and the session never becomes alive.
        NIFgenException e = assertThrows(NIFgenException.class, () -> fgen.init("Dev9", false, false));
        assertEquals("Resource Dev9 is not in the device list", e.getMessage());
        assertFalse(fgen.isAlive());
    }

    @Test
    public void refusesUserWaveformsAndCallsAfterClose() throws NIFgenException {
        NIFgen fgen = new NIFgen();
        fgen.init("Dev1", false, false);
        // The expected message shows that VAL_WFM_USER carries the value 102, which
        // configureStandardWaveform rejects.
        NIFgenException e = assertThrows(NIFgenException.class, () -> fgen.configureStandardWaveform("0", NIFgen.VAL_WFM_USER, 1.0, 1e3, 0.0, 0.0));
        assertEquals("Waveform 102 is not a standard waveform", e.getMessage());
        fgen.close();
        // Once the session is closed, even a configuration call throws NIFgenException.
        assertThrows(NIFgenException.class, () -> fgen.configureOutputMode(NIFgen.VAL_OUTPUT_FUNC));
    }
}
