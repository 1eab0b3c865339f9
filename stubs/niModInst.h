/* Stand-in for the NI-ModInst driver header: the five functions that jniNIModinst calls. */
#ifndef NIMODINST_H
#define NIMODINST_H
#include "visatype.h"
#define NIMODINST_ATTR_DEVICE_NAME 0
ViStatus niModInst_OpenInstalledDevicesSession(ViConstString driver, ViSession *handle, ViInt32 *deviceCount);
ViStatus niModInst_CloseInstalledDevicesSession(ViSession handle);
ViStatus niModInst_GetInstalledDeviceAttributeViString(ViSession handle, ViInt32 index, ViInt32 attributeID, ViInt32 bufferSize, ViChar attributeValue[]);
ViStatus niModInst_GetInstalledDeviceAttributeViInt32(ViSession handle, ViInt32 index, ViInt32 attributeID, ViInt32 *attributeValue);
ViStatus niModInst_GetExtendedErrorInfo(ViInt32 bufferSize, ViChar errorInfo[]);
#endif
