/* JNI library jniNIModinst: the native methods of NIModinst, over the NI-ModInst C API. */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <niModInst.h>

#define JNI(name) JNICALL Java_tw_edu_lorbetia_ee_eea_jni_modinst_NIModinst_##name

typedef struct { ViSession handle; ViInt32 count; } Modinst;

static jfieldID nativeStruct(JNIEnv *env, jobject self)
{
    return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "nativeStruct", "J");
}

static Modinst *get(JNIEnv *env, jobject self)
{
    return (Modinst *)(intptr_t)(*env)->GetLongField(env, self, nativeStruct(env, self));
}

/* Throws NIModinstException with the driver's message when the status is an error. */
static int failed(JNIEnv *env, ViStatus status)
{
    ViChar message[256];
    if (status>=VI_SUCCESS) return 0;
    niModInst_GetExtendedErrorInfo(sizeof message, message);
    (*env)->ThrowNew(env, (*env)->FindClass(env, "tw/edu/lorbetia/ee/eea/jni/modinst/NIModinstException"), message);
    return 1;
}

JNIEXPORT void JNI(construct)(JNIEnv *env, jobject self)
{
    (*env)->SetLongField(env, self, nativeStruct(env, self), (jlong)(intptr_t)calloc(1, sizeof(Modinst)));
}

JNIEXPORT void JNI(destruct)(JNIEnv *env, jobject self)
{
    free(get(env, self));
    (*env)->SetLongField(env, self, nativeStruct(env, self), 0);
}

JNIEXPORT jboolean JNI(notNull)(JNIEnv *env, jobject self)
{
    return get(env, self)!=NULL;
}

JNIEXPORT jint JNI(openSession)(JNIEnv *env, jobject self, jstring driver)
{
    Modinst *m=get(env, self);
    const char *name=(*env)->GetStringUTFChars(env, driver, NULL);
    ViStatus status=niModInst_OpenInstalledDevicesSession(name, &m->handle, &m->count);
    (*env)->ReleaseStringUTFChars(env, driver, name);
    return failed(env, status) ? 0 : m->count;
}

JNIEXPORT jstring JNI(getAttributeString)(JNIEnv *env, jobject self, jint index, jint attribute)
{
    ViChar value[256];
    if (failed(env, niModInst_GetInstalledDeviceAttributeViString(get(env, self)->handle, index, attribute, sizeof value, value))) return NULL;
    return (*env)->NewStringUTF(env, value);
}

JNIEXPORT jint JNI(getAttributeInt)(JNIEnv *env, jobject self, jint index, jint attribute)
{
    ViInt32 value=0;
    failed(env, niModInst_GetInstalledDeviceAttributeViInt32(get(env, self)->handle, index, attribute, &value));
    return value;
}

JNIEXPORT void JNI(closeSession)(JNIEnv *env, jobject self)
{
    failed(env, niModInst_CloseInstalledDevicesSession(get(env, self)->handle));
}

JNIEXPORT void JNI(test)(JNIEnv *env, jobject self)
{
    Modinst *m=get(env, self);
    ViChar name[256];
    ViInt32 i;
    printf("NI-ModInst session %u: %d devices\n", m->handle, m->count);
    for (i=0; i<m->count; i++)
        if (niModInst_GetInstalledDeviceAttributeViString(m->handle, i, NIMODINST_ATTR_DEVICE_NAME, sizeof name, name)==VI_SUCCESS) printf("%d: %s\n", i, name);
    fflush(stdout);
}
