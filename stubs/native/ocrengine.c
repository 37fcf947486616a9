/*
 * Stand-in for the vendor OCR engine behind com.raltedex.abbyyocr.Recognizer's native methods.
 * The engine's licence (InitSDK's licence path and password) can't be had here, so InitSDK is
 * refused as a licence server would refuse it; every other call answers as an engine that was
 * never initialized. Built into libocrengine.so by the Maven build.
 */
#include <jni.h>

#define ENGINE_NOT_INITIALIZED 1
#define LICENSE_REFUSED 3

JNIEXPORT jint JNICALL Java_com_raltedex_abbyyocr_Recognizer_InitSDK(JNIEnv *env, jobject self,
        jstring licPath, jstring licPassword, jstring publicPath, jstring externalPath, jstring internalPath) {
    return LICENSE_REFUSED;
}

JNIEXPORT jint JNICALL Java_com_raltedex_abbyyocr_Recognizer_ReleaseEngine(JNIEnv *env, jobject self,
        jstring zoneData, jstring regionKey, jstring templateName, jstring privateLicensePath, jint productId,
        jint codePage) {
    return ENGINE_NOT_INITIALIZED;
}

JNIEXPORT void JNICALL Java_com_raltedex_abbyyocr_Recognizer_QuitSDK(JNIEnv *env, jobject self) {
}

JNIEXPORT jint JNICALL Java_com_raltedex_abbyyocr_Recognizer_IntializeEngine(JNIEnv *env, jobject self,
        jstring zoneData, jstring regionKey, jstring templateName, jstring privateLicensePath, jint productId,
        jint codePage) {
    return ENGINE_NOT_INITIALIZED;
}

JNIEXPORT jint JNICALL Java_com_raltedex_abbyyocr_Recognizer_RecZone(JNIEnv *env, jobject self, jint zone) {
    return ENGINE_NOT_INITIALIZED;
}

JNIEXPORT jint JNICALL Java_com_raltedex_abbyyocr_Recognizer_RecWhole(JNIEnv *env, jobject self) {
    return ENGINE_NOT_INITIALIZED;
}

JNIEXPORT jint JNICALL Java_com_raltedex_abbyyocr_Recognizer_GetZoneCount(JNIEnv *env, jobject self) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_raltedex_abbyyocr_Recognizer_ErrorInfo(JNIEnv *env, jobject self, jint code) {
    switch (code) {
        case 0:
            return (*env)->NewStringUTF(env, "No error");
        case ENGINE_NOT_INITIALIZED:
            return (*env)->NewStringUTF(env, "Engine not initialized");
        case LICENSE_REFUSED:
            return (*env)->NewStringUTF(env, "License refused: no valid license for this device");
        default:
            return (*env)->NewStringUTF(env, "Unknown error");
    }
}
