/*
 * Stand-in for the native audio engine of class model.PlayerNative (library PlayerNative64), whose
 * real build is not available. Written in C against JNI, it serves only the natives that have a Java
 * caller. It is a plain stand-in for a device and a licence engine:
 * - commands answer success (1);
 * - queries answer zero/empty values: number buffers get zeros, strings are empty, never null
 *   (Command("GetSoundcards()") names one device, "No Sound"; the mix recording formats are the
 *   two the Java code names);
 * - it plays no sound, writes no file and never calls back into Java;
 * - licence answers always refuse: SKF fails (0), SetJava gives no edition (0, none of 1..5),
 *   ISFA is false for every feature.
 *
 * Build: gcc -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
 *            -o libPlayerNative64.so PlayerNative.c
 */
#include <jni.h>
#include <string.h>

#define OK ((jlong) 1)
#define LICENCE_REFUSED ((jlong) 0)
#define NO_EDITION ((jlong) 0)

/* The one output device this engine names. */
#define SOUNDCARDS "No Sound"

/*
 * The mix recording formats, in the XML form the Java side reads (XStream): the two the Java code
 * names. AudioPlayer.openMixdownFile opens a file ending in "wav" as format 1 and one ending in "mp3"
 * as format 2 at bitrate 128; the format name is the file's extension (SystemPreferences), and the
 * format whose id is PlayerNative.engineMode (1) has no bitrate to choose (PreferencesDialog).
 */
#define MIXDOWN_FORMATS_XML \
	"<com.solvato.model.pn.MixdownFormats><formats>" \
	"<com.solvato.model.pn.MixdownFormat><id>1</id><name>wav</name><bitrates/>" \
	"<defaultBitrate>0</defaultBitrate></com.solvato.model.pn.MixdownFormat>" \
	"<com.solvato.model.pn.MixdownFormat><id>2</id><name>mp3</name><bitrates><int>128</int></bitrates>" \
	"<defaultBitrate>128</defaultBitrate></com.solvato.model.pn.MixdownFormat>" \
	"</formats></com.solvato.model.pn.MixdownFormats>"

/* Writes zeros over the whole of a direct NIO buffer; a heap buffer is left as it is. */
static void zero_buffer(JNIEnv *env, jobject buffer, size_t element_size)
{
	void *address;
	jlong capacity;

	if (buffer == NULL) {
		return;
	}
	address = (*env)->GetDirectBufferAddress(env, buffer);
	capacity = (*env)->GetDirectBufferCapacity(env, buffer);
	if (address != NULL && capacity > 0) {
		memset(address, 0, (size_t) capacity * element_size);
	}
}

static jstring empty_string(JNIEnv *env)
{
	return (*env)->NewStringUTF(env, "");
}

/* ---- engine ---- */

JNIEXPORT jlong JNICALL Java_model_PlayerNative_InitPlayer3(JNIEnv *env, jclass cls, jint device, jint mode, jint rate)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_CleanupPlayer(JNIEnv *env, jclass cls)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetBufferSizes(JNIEnv *env, jclass cls, jint player, jint beatDetectBufTime, jint monitorBufTime)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetBufferSize(JNIEnv *env, jclass cls, jint player, jint bufferLen)
{
	return OK;
}

JNIEXPORT jstring JNICALL Java_model_PlayerNative_GetVersion(JNIEnv *env, jclass cls)
{
	return empty_string(env);
}

/* Driver properties, "key=value;...": none. */
JNIEXPORT jstring JNICALL Java_model_PlayerNative_GD(JNIEnv *env, jclass cls)
{
	return empty_string(env);
}

JNIEXPORT jstring JNICALL Java_model_PlayerNative_Command(JNIEnv *env, jclass cls, jstring command)
{
	const char *text;
	int soundcards = 0;

	if (command != NULL) {
		text = (*env)->GetStringUTFChars(env, command, NULL);
		if (text == NULL) {
			return NULL; /* OutOfMemoryError pending */
		}
		soundcards = strcmp(text, "GetSoundcards()") == 0;
		(*env)->ReleaseStringUTFChars(env, command, text);
	}
	return (*env)->NewStringUTF(env, soundcards ? SOUNDCARDS : "");
}

/* File extensions the engine decodes, "ext|ext|...": none. */
JNIEXPORT jstring JNICALL Java_model_PlayerNative_GetSupportedFiles(JNIEnv *env, jclass cls)
{
	return empty_string(env);
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_ASIOControlPanel(JNIEnv *env, jclass cls)
{
	return OK;
}

/* The callback is accepted and never called. */
JNIEXPORT jlong JNICALL Java_model_PlayerNative_DefineBeatCallback(JNIEnv *env, jclass cls, jint player, jstring methodName)
{
	return OK;
}

/* ---- licence: always refused ---- */

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SKF___3B_3B(JNIEnv *env, jclass cls, jbyteArray in, jbyteArray in2)
{
	return LICENCE_REFUSED;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetJava(JNIEnv *env, jclass cls, jstring cmd)
{
	return NO_EDITION;
}

JNIEXPORT jboolean JNICALL Java_model_PlayerNative_ISFA(JNIEnv *env, jclass cls, jint feature)
{
	return JNI_FALSE;
}

/* The callback names are accepted and never called. */
JNIEXPORT jlong JNICALL Java_model_PlayerNative_DFN(JNIEnv *env, jclass cls, jstring name)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_DDN(JNIEnv *env, jclass cls, jstring name)
{
	return OK;
}

JNIEXPORT jstring JNICALL Java_model_PlayerNative_getReg(JNIEnv *env, jclass cls, jint key, jstring name, jstring isX64)
{
	return empty_string(env);
}

JNIEXPORT jstring JNICALL Java_model_PlayerNative_getRegSubKey(JNIEnv *env, jclass cls, jint key, jstring name, jint dump)
{
	return empty_string(env);
}

/* ---- analysis ---- */

JNIEXPORT jlong JNICALL Java_model_PlayerNative_CalcSongLengthUnicode(JNIEnv *env, jclass cls, jstring path, jobject length, jint player)
{
	zero_buffer(env, length, sizeof(jint));
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_CalcReplayGainUnicode(JNIEnv *env, jclass cls, jstring path, jobject gain, jint player, jobject progressBar, jobject iReturn)
{
	zero_buffer(env, gain, sizeof(jfloat));
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_CalcBPMUnicode(JNIEnv *env, jclass cls, jstring path, jobject bpm, jint player, jobject progressBar, jobject iReturn, jint startPos, jobject dobPeaks)
{
	zero_buffer(env, bpm, sizeof(jfloat));
	return OK;
}

/* No silence found: the caller's results (start, end) are left as they are. */
JNIEXPORT jlong JNICALL Java_model_PlayerNative_CalcSilenceDBUnicode(JNIEnv *env, jclass cls, jstring path, jobject results, jint nPeaks, jfloat lowerThresholdDB)
{
	return OK;
}

/* ---- CD ---- */

JNIEXPORT jlong JNICALL Java_model_PlayerNative_GetCDInfo(JNIEnv *env, jclass cls, jbyteArray drive, jobject trackCount, jint unit, jobject titles, jint titleLength, jobject artists, jint artistLength)
{
	zero_buffer(env, trackCount, sizeof(jint));
	zero_buffer(env, titles, 1);
	zero_buffer(env, artists, 1);
	return OK;
}

/* ---- deck ---- */

JNIEXPORT jlong JNICALL Java_model_PlayerNative_LoadUnicode(JNIEnv *env, jclass cls, jint player, jstring path, jint preScan, jint mode)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_Unload(JNIEnv *env, jclass cls, jint player)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_Play(JNIEnv *env, jclass cls, jint player, jboolean preView)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_Stop(JNIEnv *env, jclass cls, jint player)
{
	return OK;
}

JNIEXPORT jboolean JNICALL Java_model_PlayerNative_IsPlaying(JNIEnv *env, jclass cls, jint player)
{
	return JNI_FALSE;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_GetLength(JNIEnv *env, jclass cls, jint player, jobject length, jint unit)
{
	zero_buffer(env, length, sizeof(jint));
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_GetPosition(JNIEnv *env, jclass cls, jint player, jobject position, jint unit)
{
	zero_buffer(env, position, sizeof(jint));
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetPosition(JNIEnv *env, jclass cls, jint player, jint pos)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_FrameSearchForward(JNIEnv *env, jclass cls, jint player, jint volume)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_FrameSearchBackward(JNIEnv *env, jclass cls, jint player, jint volume)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetLoopPoints(JNIEnv *env, jclass cls, jint player, jlong loopStart, jlong loopEnd)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetLoop(JNIEnv *env, jclass cls, jint player, jboolean isOn, jboolean isPause)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetReverse(JNIEnv *env, jclass cls, jint player, jboolean reverse)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_GetLevels(JNIEnv *env, jclass cls, jint player, jobject levels, jint sensitivity)
{
	zero_buffer(env, levels, sizeof(jint));
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_GetBPM(JNIEnv *env, jclass cls, jint player, jobject bpm, jint sensitivity)
{
	zero_buffer(env, bpm, sizeof(jfloat));
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetVolume(JNIEnv *env, jclass cls, jint player, jint volume)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetVolumeMonitor(JNIEnv *env, jclass cls, jint player, jint volumeMon)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetMute(JNIEnv *env, jclass cls, jint player, jboolean mute)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetMuteMonitor(JNIEnv *env, jclass cls, jint player, jboolean mute)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetGain(JNIEnv *env, jclass cls, jint player, jint gain)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetPan(JNIEnv *env, jclass cls, jint player, jint pan)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetFrequencyPitch(JNIEnv *env, jclass cls, jint player, jint frequency)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetPitchShifter(JNIEnv *env, jclass cls, jint player, jfloat kbps)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetTimeStretcher(JNIEnv *env, jclass cls, jint player, jint quality)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetEqHigh(JNIEnv *env, jclass cls, jint player, jint eq)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetEqMid(JNIEnv *env, jclass cls, jint player, jint eq)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetEqLow(JNIEnv *env, jclass cls, jint player, jint eq)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetCutOff(JNIEnv *env, jclass cls, jint player, jint cutoff)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetResonance(JNIEnv *env, jclass cls, jint player, jint resonance)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_EnableLowPass(JNIEnv *env, jclass cls, jint player, jboolean isOn)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_EnableHighPass(JNIEnv *env, jclass cls, jint player, jboolean isOn)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetHighPassCutOff(JNIEnv *env, jclass cls, jint player, jint cutoff)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetHighPassResonance(JNIEnv *env, jclass cls, jint player, jint resonance)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetFlanger(JNIEnv *env, jclass cls, jint player, jboolean isOn, jfloat delay, jfloat width, jfloat speed, jfloat depth)
{
	return OK;
}

/* ---- master ---- */

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetMasterVolume(JNIEnv *env, jclass cls, jint masterVolume)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetMasterGain(JNIEnv *env, jclass cls, jint masterGain)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetMasterEq(JNIEnv *env, jclass cls, jint freq, jint mode, jboolean isOn)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_AddMasterEq(JNIEnv *env, jclass cls, jfloat gain, jfloat freq)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_EnableNormalizer(JNIEnv *env, jclass cls, jboolean isOn)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetNormalizer(JNIEnv *env, jclass cls, jfloat release, jfloat threshold, jfloat ratio)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetNormalizerGain(JNIEnv *env, jclass cls, jfloat gain)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_GetMasterLevels(JNIEnv *env, jclass cls, jobject levels, jint numSamples)
{
	zero_buffer(env, levels, sizeof(jint));
	return OK;
}

/* ---- sampler ---- */

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetupSampler(JNIEnv *env, jclass cls, jint nsamples)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_LoadSampleUnicode(JNIEnv *env, jclass cls, jint slot, jstring path)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_PlaySample(JNIEnv *env, jclass cls, jint slot, jboolean loop)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_UnloadSample(JNIEnv *env, jclass cls, jint slot)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetSampleVolume(JNIEnv *env, jclass cls, jint slot, jint volume)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetSampleMode(JNIEnv *env, jclass cls, jint slot, jboolean playOnce)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_SetSamplePosition(JNIEnv *env, jclass cls, jint slot, jint position)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_GetSamplePosition(JNIEnv *env, jclass cls, jint slot, jobject position, jint unit)
{
	zero_buffer(env, position, sizeof(jint));
	return OK;
}

/* ---- mix recording: accepted, nothing is recorded ---- */

JNIEXPORT jlong JNICALL Java_model_PlayerNative_MixDownsetup(JNIEnv *env, jclass cls, jint slot, jint channels)
{
	return OK;
}

JNIEXPORT jstring JNICALL Java_model_PlayerNative_MixDownqueryXMLDescription(JNIEnv *env, jclass cls)
{
	return (*env)->NewStringUTF(env, MIXDOWN_FORMATS_XML);
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_MixDownopenFile(JNIEnv *env, jclass cls, jstring filename, jint addWaveHeader, jint format)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_MixDownsetGain(JNIEnv *env, jclass cls, jfloat leftGain, jfloat rightGain)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_MixDownstart(JNIEnv *env, jclass cls)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_MixDownclose(JNIEnv *env, jclass cls)
{
	return OK;
}

JNIEXPORT jlong JNICALL Java_model_PlayerNative_MixDowngetLevels(JNIEnv *env, jclass cls, jobject levels, jint numSamples)
{
	zero_buffer(env, levels, sizeof(jint));
	return OK;
}
