/* Stand-in for the NI-FGEN driver header: the functions that jniNIFgen calls. */
#ifndef NIFGEN_H
#define NIFGEN_H
#include "visatype.h"
ViStatus niFgen_init(ViRsrc resourceName, ViBoolean idQuery, ViBoolean resetDevice, ViSession *vi);
ViStatus niFgen_close(ViSession vi);
ViStatus niFgen_ConfigureOutputMode(ViSession vi, ViInt32 outputMode);
ViStatus niFgen_ConfigureChannels(ViSession vi, ViConstString channels);
ViStatus niFgen_ConfigureStandardWaveform(ViSession vi, ViConstString channelName, ViInt32 waveform, ViReal64 amplitude, ViReal64 dcOffset, ViReal64 frequency, ViReal64 startPhase);
ViStatus niFgen_InitiateGeneration(ViSession vi);
ViStatus niFgen_AbortGeneration(ViSession vi);
ViStatus niFgen_error_message(ViSession vi, ViStatus errorCode, ViChar errorMessage[256]);
#endif
