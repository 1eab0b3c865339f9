/* Stand-in for the VISA types header of the NI drivers: only the types that the stand-ins use. */
#ifndef VISATYPE_H
#define VISATYPE_H
typedef int ViInt32;
typedef unsigned int ViUInt32;
typedef ViInt32 ViStatus;
typedef ViUInt32 ViSession;
typedef unsigned short ViBoolean;
typedef double ViReal64;
typedef char ViChar;
typedef ViChar *ViRsrc;
typedef const ViChar *ViConstString;
#define VI_SUCCESS 0
#define VI_NULL 0
#endif
