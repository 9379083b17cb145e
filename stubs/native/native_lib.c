/*
 * Stand-in for the app's native library "native-lib", which the tree does not hold.
 * NativeSecret.getSecret() returns the shared request-signing secret; here it is read from the
 * setting MHAPP_SECRET (an environment variable), which the backend stand-in reads as well.
 * No value is built in: with the setting absent the call returns null.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_mh777_mhapp_utils_NativeSecret_getSecret(JNIEnv *env, jclass cls)
{
    const char *secret = getenv("MHAPP_SECRET");
    return secret ? (*env)->NewStringUTF(env, secret) : NULL;
}
