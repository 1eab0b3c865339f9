/* JNI library jniNIFgen: the native methods of NIFgen, over the NI-FGEN C API. */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <niFgen.h>

#define JNI(name) JNICALL Java_tw_edu_lorbetia_ee_eea_jni_fgen_NIFgen_##name

typedef struct { ViSession vi; jboolean alive; } Fgen;

static jfieldID nativeStruct(JNIEnv *env, jobject self)
{
    return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "nativeStruct", "J");
}

static Fgen *get(JNIEnv *env, jobject self)
{
    return (Fgen *)(intptr_t)(*env)->GetLongField(env, self, nativeStruct(env, self));
}

/* Throws NIFgenException with the driver's message when the status is an error. */
static int failed(JNIEnv *env, ViSession vi, ViStatus status)
{
    ViChar message[256];
    if (status>=VI_SUCCESS) return 0;
    niFgen_error_message(vi, status, message);
    (*env)->ThrowNew(env, (*env)->FindClass(env, "tw/edu/lorbetia/ee/eea/jni/fgen/NIFgenException"), message);
    return 1;
}

JNIEXPORT void JNI(construct)(JNIEnv *env, jobject self)
{
    (*env)->SetLongField(env, self, nativeStruct(env, self), (jlong)(intptr_t)calloc(1, sizeof(Fgen)));
}

JNIEXPORT void JNI(destruct)(JNIEnv *env, jobject self)
{
    Fgen *f=get(env, self);
    if (f && f->alive) niFgen_close(f->vi);
    free(f);
    (*env)->SetLongField(env, self, nativeStruct(env, self), 0);
}

JNIEXPORT jboolean JNI(isAlive)(JNIEnv *env, jobject self)
{
    return get(env, self)->alive;
}

JNIEXPORT void JNI(close)(JNIEnv *env, jobject self)
{
    Fgen *f=get(env, self);
    if (f->alive) niFgen_close(f->vi);
    f->alive=JNI_FALSE;
}

JNIEXPORT void JNI(init)(JNIEnv *env, jobject self, jstring resourceName, jboolean idQuery, jboolean resetDevice)
{
    Fgen *f=get(env, self);
    const char *name=(*env)->GetStringUTFChars(env, resourceName, NULL);
    ViStatus status=niFgen_init((ViRsrc)name, idQuery, resetDevice, &f->vi);
    (*env)->ReleaseStringUTFChars(env, resourceName, name);
    if (!failed(env, VI_NULL, status)) f->alive=JNI_TRUE;
}

JNIEXPORT void JNI(configureOutputMode)(JNIEnv *env, jobject self, jint outputMode)
{
    ViSession vi=get(env, self)->vi;
    failed(env, vi, niFgen_ConfigureOutputMode(vi, outputMode));
}

JNIEXPORT void JNI(configureChannels)(JNIEnv *env, jobject self, jstring channels)
{
    ViSession vi=get(env, self)->vi;
    const char *name=(*env)->GetStringUTFChars(env, channels, NULL);
    ViStatus status=niFgen_ConfigureChannels(vi, name);
    (*env)->ReleaseStringUTFChars(env, channels, name);
    failed(env, vi, status);
}

JNIEXPORT void JNI(configureStandardWaveform)(JNIEnv *env, jobject self, jstring channels, jint waveform, jdouble amplitude, jdouble frequency, jdouble dcOffset, jdouble startPhase)
{
    ViSession vi=get(env, self)->vi;
    const char *name=(*env)->GetStringUTFChars(env, channels, NULL);
    ViStatus status=niFgen_ConfigureStandardWaveform(vi, name, waveform, amplitude, dcOffset, frequency, startPhase);
    (*env)->ReleaseStringUTFChars(env, channels, name);
    failed(env, vi, status);
}

JNIEXPORT void JNI(initiateGeneration)(JNIEnv *env, jobject self)
{
    ViSession vi=get(env, self)->vi;
    failed(env, vi, niFgen_InitiateGeneration(vi));
}

JNIEXPORT void JNI(abortGeneration)(JNIEnv *env, jobject self)
{
    niFgen_AbortGeneration(get(env, self)->vi);
}

JNIEXPORT void JNI(test)(JNIEnv *env, jobject self)
{
    Fgen *f=get(env, self);
    printf("NI-FGEN session %u, open: %s\n", f->vi, f->alive ? "yes" : "no");
    fflush(stdout);
}
