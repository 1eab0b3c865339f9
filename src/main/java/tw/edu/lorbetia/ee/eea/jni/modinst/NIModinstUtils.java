/*
 * Scans NI modular instruments through NIModinst and copies each one's attributes into Device
 * objects. list opens a session, builds a Device for every index from zero up to the returned
 * count while the session is still open, then closes the session. Device reads all its values in
 * its constructor, so the values stay usable after the session closes.
 */
package tw.edu.lorbetia.ee.eea.jni.modinst;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NIModinstUtils {
    private NIModinstUtils() {}
    
    /**
     * 取得模組儀器列表
     * @param VIDriverUsed    所掃瞄的儀器資訊介面，可輸入 "VXI", "GPIB", "Serial", "FIREWIRE", "PCI", 或 "TCPIP" 其中之一或者 "*"
     * @return 模組儀器列表
     */
    public static List<Device> list(String VIDriverUsed) {
        // Created before the try so that the caller gets an empty or partly filled list, never
        // null, when a native call throws.
        List<Device> list=new ArrayList<>();
        try {
            NIModinst modinst=new NIModinst();
            int num=modinst.openSession(VIDriverUsed);
            // Indices run from 0 to num-1, so a count of zero or less adds no Device.
            for (int i=0; i<num; i++)
                list.add(new Device(modinst, i));
            // Called only after every Device has read its attributes, since those reads need the
            // open session; if closeSession throws, the list already filled is still returned.
            modinst.closeSession();
        } catch (NIModinstException ex) { Logger.getLogger(NIModinstUtils.class.getName()).log(Level.SEVERE, null, ex); }
        return list;
    }
    
    public static class Device {
        private String deviceName;
        private String deviceModel;
        private String SerialNumber;
        private int slotNumber;
        private int chassisNumber;
        private int busNumber;
        private int socketNumber;
        public Device(NIModinst modinst, int index) {
            // Each attribute is read in its own try so that one failed read does not stop the
            // others; a failed string read leaves the field null, and a failed int read leaves it
            // 0.
            try { deviceName=modinst.getAttributeString(index, NIModinst.STRING_DEVICE_NAME); } catch (NIModinstException ex) {}
            try { deviceModel=modinst.getAttributeString(index, NIModinst.STRING_DEVICE_MODEL); } catch (NIModinstException ex) {}
            try { SerialNumber=modinst.getAttributeString(index, NIModinst.STRING_SERIAL_NUMBER); } catch (NIModinstException ex) {}
            try { slotNumber=modinst.getAttributeInt(index, NIModinst.INT_SLOT_NUMBER); } catch (NIModinstException ex) {}
            try { chassisNumber=modinst.getAttributeInt(index, NIModinst.INT_CHASSIS_NUMBER); } catch (NIModinstException ex) {}
            try { busNumber=modinst.getAttributeInt(index, NIModinst.INT_BUS_NUMBER); } catch (NIModinstException ex) {}
            try { socketNumber=modinst.getAttributeInt(index, NIModinst.INT_SOCKET_NUMBER); } catch (NIModinstException ex) {}
        }
        public String getDeviceName() { return deviceName; }
        public String getDeviceModel() { return deviceModel; }
        public String getSerialNumber() { return SerialNumber; }
        public int getSlotNumber() { return slotNumber; }
        public int getChassisNumber() { return chassisNumber; }
        public int getBusNumber() { return busNumber; }
        public int getSocketNumber() { return socketNumber; }
        
        @Override
        public String toString() {
            // Null string fields print as "null", and an int field showing 0 can mean either a
            // real 0 or a failed read.
            return "Entry{" + "deviceName=" + deviceName + ", deviceModel=" + deviceModel + ", SerialNumber=" + SerialNumber + ", slotNumber=" + slotNumber + ", chassisNumber=" + chassisNumber + ", busNumber=" + busNumber + ", socketNumber=" + socketNumber + '}';
        }
    }
}
