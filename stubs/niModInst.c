/* Stand-in for the NI-ModInst driver and the installed hardware. The devices are read from the
 * comma separated file that NI_DEVICES names, one a line: bus, device name, model, serial number,
 * slot, chassis, bus number, socket, PCIe link width, max PCIe link width. */
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "niModInst.h"

#define MAX_SESSIONS 8
#define MAX_DEVICES 32

typedef struct { int open, count; char field[MAX_DEVICES][10][64]; } Session;

static Session sessions[MAX_SESSIONS];
static char lastError[256];

/* Keeps the message of an error for GetExtendedErrorInfo; the NI-FGEN stand-in shares it. */
ViStatus stubFail(ViStatus status, const char *format, ...)
{
    va_list args;
    va_start(args, format);
    vsnprintf(lastError, sizeof lastError, format, args);
    va_end(args);
    return status;
}

static Session *find(ViSession handle)
{
    return handle>=1 && handle<=MAX_SESSIONS && sessions[handle-1].open ? &sessions[handle-1] : NULL;
}

/* Finds an attribute of a device: ids 0 to 2 are strings, 10 to 13, 17 and 18 integers. */
static ViStatus attribute(ViSession handle, ViInt32 index, ViInt32 id, int isString, char **value)
{
    Session *s=find(handle);
    int column=isString ? (id>=0 && id<=2 ? id+1 : 0) : (id>=10 && id<=13 ? id-6 : id==17 || id==18 ? id-9 : 0);
    if (!s) return stubFail(-4, "No session is open with handle %u", handle);
    if (index<0 || index>=s->count) return stubFail(-2, "Device index %d is out of range", index);
    if (!column) return stubFail(-3, "Attribute %d is not a %s attribute", id, isString ? "string" : "ViInt32");
    *value=s->field[index][column];
    return VI_SUCCESS;
}

ViStatus niModInst_OpenInstalledDevicesSession(ViConstString driver, ViSession *handle, ViInt32 *deviceCount)
{
    const char *path=getenv("NI_DEVICES");
    char line[640], *p, *q;
    FILE *file;
    Session *s;
    int h, c;
    for (h=0; h<MAX_SESSIONS && sessions[h].open; h++);
    if (h==MAX_SESSIONS) return stubFail(-5, "Too many sessions are open");
    if (!path || !(file=fopen(path, "r"))) return stubFail(-1, "Cannot read the device list NI_DEVICES=%s", path ? path : "(unset)");
    s=&sessions[h];
    s->count=0;
    while (s->count<MAX_DEVICES && fgets(line, sizeof line, file)) {
        line[strcspn(line, "\r\n")]=0;
        for (c=0, p=line; c<10; c++) {
            q=p ? strchr(p, ',') : NULL;
            if (q) *q=0;
            snprintf(s->field[s->count][c], 64, "%s", p ? p : "");
            p=q ? q+1 : NULL;
        }
        if (line[0] && (!strcmp(driver, "*") || !strcmp(s->field[s->count][0], driver))) s->count++;
    }
    fclose(file);
    s->open=1;
    *handle=h+1;
    *deviceCount=s->count;
    return VI_SUCCESS;
}

ViStatus niModInst_CloseInstalledDevicesSession(ViSession handle)
{
    Session *s=find(handle);
    if (!s) return stubFail(-4, "No session is open with handle %u", handle);
    s->open=0;
    return VI_SUCCESS;
}

ViStatus niModInst_GetInstalledDeviceAttributeViString(ViSession handle, ViInt32 index, ViInt32 attributeID, ViInt32 bufferSize, ViChar attributeValue[])
{
    char *value;
    ViStatus status=attribute(handle, index, attributeID, 1, &value);
    if (status==VI_SUCCESS) snprintf(attributeValue, bufferSize, "%s", value);
    return status;
}

ViStatus niModInst_GetInstalledDeviceAttributeViInt32(ViSession handle, ViInt32 index, ViInt32 attributeID, ViInt32 *attributeValue)
{
    char *value;
    ViStatus status=attribute(handle, index, attributeID, 0, &value);
    if (status==VI_SUCCESS) *attributeValue=atoi(value);
    return status;
}

ViStatus niModInst_GetExtendedErrorInfo(ViInt32 bufferSize, ViChar errorInfo[])
{
    snprintf(errorInfo, bufferSize, "%s", lastError);
    return VI_SUCCESS;
}
