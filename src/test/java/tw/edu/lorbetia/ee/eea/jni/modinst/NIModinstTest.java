/*
 * Checks NIModinstUtils.list against a fixed set of four devices and reads attributes through an
 * NIModinst session, whose openSession returns the device count that bounds the index given to
 * each getter.
 */
package tw.edu.lorbetia.ee.eea.jni.modinst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;

import org.junit.Test;

public class NIModinstTest {

    @Test
    public void listsEveryDeviceWithItsFields() {
        List<NIModinstUtils.Device> list=NIModinstUtils.list("*");
        // The "*" filter returns all four devices, with PXI1Slot2 first and Dev2 last.
        assertEquals(4, list.size());
        NIModinstUtils.Device d=list.get(0);
        assertEquals("PXI1Slot2", d.getDeviceName());
        assertEquals("NI PXIe-5413", d.getDeviceModel());
        assertEquals("01A2B3C4", d.getSerialNumber());
        assertEquals(2, d.getSlotNumber());
        assertEquals(1, d.getChassisNumber());
        assertEquals(12, d.getBusNumber());
        assertEquals(0, d.getSocketNumber());
        assertEquals("Dev2", list.get(3).getDeviceName());
    }

    @Test
    public void filtersByBus() {
        // Only Dev1 matches the "PCI" filter.
        List<NIModinstUtils.Device> list=NIModinstUtils.list("PCI");
        assertEquals(1, list.size());
        assertEquals("Dev1", list.get(0).getDeviceName());
    }

    @Test
    public void readsLinkWidthsAndReportsDriverErrors() throws NIModinstException {
        NIModinst modinst=new NIModinst();
        assertEquals(4, modinst.openSession("*"));
        assertEquals(4, modinst.getAttributeInt(0, NIModinst.PCIEXPRESS_LINK_WIDTH));
        assertEquals(8, modinst.getAttributeInt(0, NIModinst.MAX_PCIEXPRESS_LINK_WIDTH));
        // With four devices open, valid indices run from 0 to 3, so index 4 is rejected.
        NIModinstException e=assertThrows(NIModinstException.class, () -> modinst.getAttributeString(4, NIModinst.STRING_DEVICE_NAME));
        assertEquals("Device index 4 is out of range", e.getMessage());
        // STRING_DEVICE_MODEL has the value 1 and is a string attribute, so the integer getter
        // refuses it.
        e=assertThrows(NIModinstException.class, () -> modinst.getAttributeInt(0, NIModinst.STRING_DEVICE_MODEL));
        assertEquals("Attribute 1 is not a ViInt32 attribute", e.getMessage());
        modinst.closeSession();
    }
}
