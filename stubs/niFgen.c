/* Stand-in for the NI-FGEN driver and a one-channel function generator. A resource is a device
 * name of the NI_DEVICES list, read through the NI-ModInst stand-in, which also keeps the errors. */
#include <stdio.h>
#include <string.h>
#include "niFgen.h"
#include "niModInst.h"

#define MAX_SESSIONS 8
#define SESSION(vi) Session *s=find(vi); if (!s) return stubFail(-12, "Session %u is not open", vi)

typedef struct { int open, mode, waveform; char resource[64]; double amplitude, dcOffset, frequency, startPhase; } Session;

ViStatus stubFail(ViStatus status, const char *format, ...);

static Session sessions[MAX_SESSIONS];

static Session *find(ViSession vi)
{
    return vi>=1 && vi<=MAX_SESSIONS && sessions[vi-1].open ? &sessions[vi-1] : NULL;
}

ViStatus niFgen_init(ViRsrc resourceName, ViBoolean idQuery, ViBoolean resetDevice, ViSession *vi)
{
    ViSession devices;
    ViInt32 count, i, h;
    ViChar name[64];
    ViStatus status=niModInst_OpenInstalledDevicesSession("*", &devices, &count);
    if (status<VI_SUCCESS) return status;
    for (i=0; i<count; i++) {
        niModInst_GetInstalledDeviceAttributeViString(devices, i, NIMODINST_ATTR_DEVICE_NAME, sizeof name, name);
        if (!strcmp(name, resourceName)) break;
    }
    niModInst_CloseInstalledDevicesSession(devices);
    for (h=0; h<MAX_SESSIONS && sessions[h].open; h++);
    if (i==count) return stubFail(-10, "Resource %s is not in the device list", resourceName);
    if (h==MAX_SESSIONS) return stubFail(-11, "Too many sessions are open");
    memset(&sessions[h], 0, sizeof(Session));
    sessions[h].open=1;
    snprintf(sessions[h].resource, sizeof sessions[h].resource, "%s", resourceName);
    *vi=h+1;
    return VI_SUCCESS;
}

ViStatus niFgen_close(ViSession vi)
{
    SESSION(vi);
    s->open=0;
    return VI_SUCCESS;
}

ViStatus niFgen_ConfigureOutputMode(ViSession vi, ViInt32 outputMode)
{
    SESSION(vi);
    if (outputMode<0 || outputMode>2) return stubFail(-13, "Output mode %d is not supported", outputMode);
    s->mode=outputMode;
    return VI_SUCCESS;
}

ViStatus niFgen_ConfigureChannels(ViSession vi, ViConstString channels)
{
    SESSION(vi);
    return strcmp(channels, "0") ? stubFail(-14, "Channel %s does not exist", channels) : VI_SUCCESS;
}

ViStatus niFgen_ConfigureStandardWaveform(ViSession vi, ViConstString channelName, ViInt32 waveform, ViReal64 amplitude, ViReal64 dcOffset, ViReal64 frequency, ViReal64 startPhase)
{
    ViStatus status=niFgen_ConfigureChannels(vi, channelName);
    SESSION(vi);
    if (status<VI_SUCCESS) return status;
    if (waveform<1 || (waveform>6 && waveform!=101)) return stubFail(-15, "Waveform %d is not a standard waveform", waveform);
    if (s->mode!=0) return stubFail(-16, "Standard waveforms need the function output mode");
    if (amplitude<0 || amplitude>10) return stubFail(-17, "Amplitude %g Vpp is outside 0 to 10 Vpp", amplitude);
    if (frequency<0 || frequency>20e6) return stubFail(-18, "Frequency %g Hz is outside 0 to 20 MHz", frequency);
    s->waveform=waveform;
    s->amplitude=amplitude;
    s->dcOffset=dcOffset;
    s->frequency=frequency;
    s->startPhase=startPhase;
    return VI_SUCCESS;
}

ViStatus niFgen_InitiateGeneration(ViSession vi)
{
    static const char *names[]={"sine", "square", "triangle", "ramp up", "ramp down", "DC"};
    SESSION(vi);
    if (!s->waveform) return stubFail(-19, "No waveform is configured");
    printf("[stand-in] %s channel 0 generates %s: %g Vpp, %g Hz, DC offset %g V, start phase %g deg\n", s->resource,
        s->waveform==101 ? "noise" : names[s->waveform-1], s->amplitude, s->frequency, s->dcOffset, s->startPhase);
    fflush(stdout);
    return VI_SUCCESS;
}

ViStatus niFgen_AbortGeneration(ViSession vi)
{
    SESSION(vi);
    printf("[stand-in] %s channel 0 stopped\n", s->resource);
    fflush(stdout);
    return VI_SUCCESS;
}

ViStatus niFgen_error_message(ViSession vi, ViStatus errorCode, ViChar errorMessage[256])
{
    return niModInst_GetExtendedErrorInfo(256, errorMessage);
}
