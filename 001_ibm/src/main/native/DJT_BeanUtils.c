/*
 * Linux natives of com.ibm.jsdt.common.BeanUtils (library DJT_BeanUtils):
 * crypt(3) password hashing with a given salt, and checking a local user's password.
 */
#include <jni.h>
#include <crypt.h>
#include <pwd.h>
#include <shadow.h>
#include <string.h>

/* private static native String encrypt(String passwd, String salt) */
JNIEXPORT jstring JNICALL Java_com_ibm_jsdt_common_BeanUtils_encrypt(JNIEnv *env, jclass cls, jstring passwd, jstring salt)
{
    const char *p = (*env)->GetStringUTFChars(env, passwd, NULL);
    const char *s = (*env)->GetStringUTFChars(env, salt, NULL);
    struct crypt_data data;
    char *hash;
    jstring result = NULL;

    memset(&data, 0, sizeof(data));
    hash = crypt_r(p, s, &data);
    if (hash != NULL && hash[0] != '*') {
        result = (*env)->NewStringUTF(env, hash);
    }
    (*env)->ReleaseStringUTFChars(env, passwd, p);
    (*env)->ReleaseStringUTFChars(env, salt, s);
    return result;
}

/* private static native boolean checkLinuxPassword(String adminName, String adminPass) */
JNIEXPORT jboolean JNICALL Java_com_ibm_jsdt_common_BeanUtils_checkLinuxPassword(JNIEnv *env, jclass cls, jstring name, jstring pass)
{
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    const char *p = (*env)->GetStringUTFChars(env, pass, NULL);
    const char *stored = NULL;
    struct spwd *sp = getspnam(n);
    struct passwd *pw;
    struct crypt_data data;
    char *hash;
    jboolean valid = JNI_FALSE;

    if (sp != NULL) {
        stored = sp->sp_pwdp;
    } else if ((pw = getpwnam(n)) != NULL) {
        stored = pw->pw_passwd;
    }
    /* an empty, locked or shadowed-away entry never matches */
    if (stored != NULL && stored[0] != '\0' && stored[0] != '!' && stored[0] != '*' && strcmp(stored, "x") != 0) {
        memset(&data, 0, sizeof(data));
        hash = crypt_r(p, stored, &data);
        valid = (hash != NULL && strcmp(hash, stored) == 0) ? JNI_TRUE : JNI_FALSE;
    }
    (*env)->ReleaseStringUTFChars(env, name, n);
    (*env)->ReleaseStringUTFChars(env, pass, p);
    return valid;
}
