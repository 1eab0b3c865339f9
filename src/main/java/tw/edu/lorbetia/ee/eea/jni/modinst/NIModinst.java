package tw.edu.lorbetia.ee.eea.jni.modinst;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import tw.edu.lorbetia.ee.commons.nativeutils.NativeUtils;

/**
 * 提供 National Instruments 資源掃描服務
 */
public class NIModinst {
    // Native 結構位址
    private long nativeStruct;
    
    // 模組儀器字串屬性代號
    public static final int STRING_DEVICE_NAME=0;       // VI_ATTR_DEV_NAME        Gets a string that contains the device name.
    /**
     * The string codes 0 to 2 and the integer codes 10 and up are distinct ranges; pass each only
     * to its matching getter.
     */
    public static final int STRING_DEVICE_MODEL=1;      // VI_ATTR_DEV_MODEL       Gets a string that contains information about the type of device.
    public static final int STRING_SERIAL_NUMBER=2;     // VI_ATTR_DEV_SERIALNUM   Gets a string that identifies the serial number of the device.
    
    // 模組儀器整數屬性代號
    public static final int INT_SLOT_NUMBER=10;             // VI_ATTR_DEV_SLOTNUM     Gets the slot number of the device in the chassis.
    public static final int INT_CHASSIS_NUMBER=11;          // VI_ATTR_DEV_CHASSISNUM  Gets the chassis number of the device.
    public static final int INT_BUS_NUMBER=12;              // VI_ATTR_DEV_BUSNUM      Gets the bus number of the device.
    public static final int INT_SOCKET_NUMBER=13;           // VI_ATTR_DEV_SOCKETNUM   Gets the socket number of the device.
    /**
     * The gap after 13 is intended; these two codes are not read by NIModinstUtils.Device.
     */
    public static final int PCIEXPRESS_LINK_WIDTH=17;       // VI_ATTR_DEV_PXIEXPRESS_LINKWIDTH    Gets the link width of the device.
    public static final int MAX_PCIEXPRESS_LINK_WIDTH=18;   // VI_ATTR_DEV_PXIEXPRESS_MAXLINKWIDTH  Gets the maximum link width of the device.
    
    static {
        try {
            // Runs once, when the class is first used, before any native method can be called.
            NativeUtils.loadLibraryFromJar("jniNIModinst");
        } catch (IOException ex) {
            // A failed load is only logged, so the class still initializes and the first native
            // call fails later instead.
            Logger.getLogger(NIModinst.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * 建構 National Instruments 資源掃描物件
     */
    public NIModinst(){ construct(); }
    /**
     * Native memory is freed only when the collector finalizes this object, not by closeSession.
     */
    @Override
    protected void finalize() throws Throwable {
        // Frees native memory before the superclass cleanup runs.
        destruct();
        super.finalize();
    }
    /**
     * 配置 Native 記憶體空間
     */
    private native void construct();
    /**
     * 釋出 Native 空間
     */
    private native void destruct();
    
    /**
     * 檢查 Native 結構是否產生<br/>
     * @return true: 產生<br/>
     *         false: 未產生
     */
    public native boolean notNull();
    
    /**
     * 供系統掃描所有 NI 模組儀器，並開啟讀取資訊的session
     * @param VIDriverUsed    所掃瞄的儀器資訊介面，可輸入 "VXI", "GPIB", "Serial", "FIREWIRE", "PCI", 或 "TCPIP" 其中之一或者 "*"
     * @return  模組儀器的數量
     * @throws NIModinstException 
     */
    public native int openSession(String VIDriverUsed) throws NIModinstException;
    /**
     * 取得模組儀器字串屬性
     * @param index     模組儀器編號
     * @param attribute 屬性代號
     * @return          模組儀器字串屬性
     * @throws NIModinstException 
     */
    public native String getAttributeString(int index, int attribute) throws NIModinstException;
    /**
     * 取得模組儀器整數屬性
     * @param index     模組儀器編號
     * @param attribute 屬性代號
     * @return          模組儀器整數屬性
     * @throws NIModinstException 
     */
    public native int getAttributeInt(int index, int attribute) throws NIModinstException;
    
    /**
     * 關閉會話
     * @throws NIModinstException 
     */
    public native void closeSession() throws NIModinstException;
        
    /**
     * 測試函數
     */
    public native void test();
}
