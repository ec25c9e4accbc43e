/*
 * Builds a map from four-character parameter names to device parameter results for data version
 * 16. get runs a fixed series of helpers, and each helper decodes a name from a packed char table
 * in the companion object and stores one result under it. For each name, putParameter stores a
 * restricted failure if the name is in the constructor's collection. Otherwise it invokes the
 * factory and reads the parameter it returns. Latitude and longitude go through their own helper
 * so that one Location object serves both. Names are decoded again and every allowed parameter is
 * read again on each get call, so no result is kept between calls.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import atd.decoding.IndexCounter
import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Serial
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Type
import com.adyen.threeds2.internal.deviceinfo.parameter.common.IpAddress
import com.adyen.threeds2.internal.deviceinfo.parameter.common.Latitude
import com.adyen.threeds2.internal.deviceinfo.parameter.common.Locale
import com.adyen.threeds2.internal.deviceinfo.parameter.common.Location
import com.adyen.threeds2.internal.deviceinfo.parameter.common.Longitude
import com.adyen.threeds2.internal.deviceinfo.parameter.common.OsVersion
import com.adyen.threeds2.internal.deviceinfo.parameter.displaymetrics.ScaledDensity
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.NetworkPreference
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.StayOnWhilePluggedIn
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.UseGoogleMail
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.InstallNonMarketApps
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.SecureFrpMode
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.DeviceId
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.HasIccCard
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.IsHearingAidCompatibilitySupported
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.MultiSimSupported
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.NetworkOperator
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.NetworkType
import functions.Producer
import java.nio.ByteBuffer
import kotlin.jvm.internal.Lambda

/**
 * Collects the device parameters of data version 16. Each nested type is a zero-argument factory
 * for one device parameter; the parameter object is built only when invoke runs, so any reading it
 * does is deferred until then.
 */
class DeviceParametersDataVersion16(
    private val restrictedNames: Collection<String>?,
) : DeviceParameters {

    /**
     * Entries go into a mutable map, and toMap returns a read-only copy. mutableMapOf keeps
     * insertion order and toMap keeps it too, so the result lists entries in the order the helpers
     * below run. The full sequence makes 171 puts: 169 through putParameter at table offsets 0 to
     * 672 in steps of 4, and two location entries at offsets 676 and 680.
     */
    override operator fun get(application: Application): Map<String, DeviceParameterResult> =
        mutableMapOf<String, DeviceParameterResult>().apply {
            // This call order fixes both the order of the returned map and the order in which
            // device values are read. Moving a call moves its entries and its reads with it. Every
            // helper uses the same map as its receiver, so all entries land in one map.
            addSecurityParameters(application)
            addSystemParameters(application)
            addPackageParameters(application)
            addAppParameters(application)
            addLocaleParameters()
            // Helpers that take no Application pass only factories referenced by name. None of
            // those factories is given the application.
            addBluetoothParameters()
            addSensorParameters(application)
            addNetworkParameters(application)
            addSettingsParameters(application)
            addHardwareParameters(application)
            addSystemStateParameters()
            addDeviceParameters(application)
            addTelephonyParameters(application)
            addEnvironmentParameters()
            addProcessParameters(application)
        }.toMap()

    /**
     * Puts 15 entries through putParameter at offsets 0 to 56 and two more through
     * addLocationParameters. Every name is four characters long, so neighbouring offsets differ by
     * 4.
     */
    private fun MutableMap<String, DeviceParameterResult>.addSecurityParameters(application: Application) {
        // intern returns the pooled instance of the decoded text. Map keys are still compared by
        // equals, so lookups match whether or not a key is interned. Factories given the
        // application are constructed here, but the parameter itself is built only if putParameter
        // invokes the factory.
        putParameter(decode(30478.toChar(), 4, 0).intern(), SetSelectedChildViewEnabled)
        putParameter(decode(0.toChar(), 4, 4).intern(), SetError)
        putParameter(decode(0.toChar(), 4, 8).intern(), GetPrimeExponentQ)
        putParameter(decode(57787.toChar(), 4, 12).intern(), SDKAlreadyInitializedException)
        putParameter(decode(0.toChar(), 4, 16).intern(), RefreshChallenge(application))
        putParameter(decode(58328.toChar(), 4, 20).intern(), NothingType)
        putParameter(decode(64924.toChar(), 4, 24).intern(), GetPrimeExponentP(application))
        putParameter(decode(17059.toChar(), 4, 28).intern(), HasFeature(application))
        putParameter(decode(0.toChar(), 4, 32).intern(), SimCountryIsoCompanion(application))
        // Running this here places the two location keys after the entry at offset 32 and before
        // the entry at offset 36 in the returned order.
        addLocationParameters(application)
        putParameter(decode(42025.toChar(), 4, 36).intern(), NegativeArraySizeException(application))
        putParameter(decode(40192.toChar(), 4, 40).intern(), ShouldOverrideKeyEvent(application))
        putParameter(decode(0.toChar(), 4, 44).intern(), SaveLayer)
        putParameter(decode(48979.toChar(), 4, 48).intern(), GetLastCustomNonConfigurationInstance(application))
        putParameter(decode(0.toChar(), 4, 52).intern(), GetHdrCapabilities)
        putParameter(decode(0.toChar(), 4, 56).intern(), GetTrustAnchors)
    }

    /**
     * Puts 34 entries at offsets 60 to 192, each from a factory built with the application. A
     * restricted name means its factory is never invoked.
     */
    private fun MutableMap<String, DeviceParameterResult>.addSystemParameters(application: Application) {
        putParameter(decode(30322.toChar(), 4, 60).intern(), SSLSocketFactory(application))
        putParameter(decode(0.toChar(), 4, 64).intern(), SetMaximumIntegerDigits(application))
        putParameter(decode(0.toChar(), 4, 68).intern(), OnReceiveUssdResponseFailed(application))
        putParameter(decode(0.toChar(), 4, 72).intern(), DispatchSetSelected(application))
        putParameter(decode(0.toChar(), 4, 76).intern(), ReverseBytes(application))
        putParameter(decode(0.toChar(), 4, 80).intern(), SetPixel(application))
        putParameter(decode(0.toChar(), 4, 84).intern(), SetAnimateParentHierarchy(application))
        putParameter(decode(2135.toChar(), 4, 88).intern(), GetProtectionDomain(application))
        putParameter(decode(46356.toChar(), 4, 92).intern(), RequestAudioFocus(application))
        putParameter(decode(0.toChar(), 4, 96).intern(), GetTextSizeUnit(application))
        putParameter(decode(27471.toChar(), 4, 100).intern(), RemoveSpan(application))
        putParameter(decode(42346.toChar(), 4, 104).intern(), GetCompoundDrawablesRelative(application))
        putParameter(decode(32400.toChar(), 4, 108).intern(), GetUserHandle(application))
        putParameter(decode(40249.toChar(), 4, 112).intern(), SendEmptyMessageAtTime(application))
        putParameter(decode(0.toChar(), 4, 116).intern(), AutoTime(application))
        putParameter(decode(62738.toChar(), 4, 120).intern(), CancelSync(application))
        putParameter(decode(35076.toChar(), 4, 124).intern(), IsDebuggerConnected(application))
        putParameter(decode(52075.toChar(), 4, 128).intern(), WriteTypedSparseArray(application))
        putParameter(decode(53324.toChar(), 4, 132).intern(), StopLockTask(application))
        putParameter(decode(9384.toChar(), 4, 136).intern(), GetImplementationTitle(application))
        putParameter(decode(26883.toChar(), 4, 140).intern(), ReleasePersistableUriPermission(application))
        putParameter(decode(0.toChar(), 4, 144).intern(), Supported64BitAbis(application))
        putParameter(decode(0.toChar(), 4, 148).intern(), OutOfBandChallengeInput(application))
        putParameter(decode(26048.toChar(), 4, 152).intern(), MyLooper(application))
        putParameter(decode(32645.toChar(), 4, 156).intern(), PeekDecorView(application))
        putParameter(decode(44303.toChar(), 4, 160).intern(), FindEditTable(application))
        putParameter(decode(0.toChar(), 4, 164).intern(), GetChar(application))
        putParameter(decode(17131.toChar(), 4, 168).intern(), GetParentFragment(application))
        putParameter(decode(0.toChar(), 4, 172).intern(), GetGainmap(application))
        putParameter(decode(2261.toChar(), 4, 176).intern(), CompareAndExchangeAcquire(application))
        putParameter(decode(24756.toChar(), 4, 180).intern(), JsonWebSignature(application))
        putParameter(decode(0.toChar(), 4, 184).intern(), GetObbDirs(application))
        putParameter(decode(0.toChar(), 4, 188).intern(), RemoveDetachedView(application))
        putParameter(decode(39224.toChar(), 4, 192).intern(), GetRawPath(application))
    }

    /**
     * Puts 14 entries at offsets 196 to 248. The first factory is passed without the application
     * and the rest are built with it. All of them go through the same putParameter path.
     */
    private fun MutableMap<String, DeviceParameterResult>.addPackageParameters(application: Application) {
        putParameter(decode(0.toChar(), 4, 196).intern(), SetContentInvalid)
        putParameter(decode(0.toChar(), 4, 200).intern(), Provider(application))
        putParameter(decode(0.toChar(), 4, 204).intern(), OnPostCreate(application))
        putParameter(decode(58686.toChar(), 4, 208).intern(), BluetoothServerSocket(application))
        putParameter(decode(25727.toChar(), 4, 212).intern(), Ascent(application))
        putParameter(decode(0.toChar(), 4, 216).intern(), Multiply(application))
        putParameter(decode(3783.toChar(), 4, 220).intern(), Hardware(application))
        putParameter(decode(0.toChar(), 4, 224).intern(), ToResultCode(application))
        putParameter(decode(0.toChar(), 4, 228).intern(), GetCallComposerStatus(application))
        putParameter(decode(20198.toChar(), 4, 232).intern(), GetShape(application))
        putParameter(decode(30324.toChar(), 4, 236).intern(), GetTime(application))
        putParameter(decode(0.toChar(), 4, 240).intern(), LineNumberReader(application))
        putParameter(decode(22614.toChar(), 4, 244).intern(), KeyManagementAlgorithms(application))
        putParameter(decode(0.toChar(), 4, 248).intern(), GetTransactionID(application))
    }

    /**
     * Puts 4 entries at offsets 252 to 264, each from a factory built with the application.
     */
    private fun MutableMap<String, DeviceParameterResult>.addAppParameters(application: Application) {
        putParameter(decode(15324.toChar(), 4, 252).intern(), CipherOutputStream(application))
        putParameter(decode(3190.toChar(), 4, 256).intern(), Cancel(application))
        putParameter(decode(0.toChar(), 4, 260).intern(), IsCompatVectorFromResourcesEnabled(application))
        putParameter(decode(24599.toChar(), 4, 264).intern(), DispatchDisplayHint(application))
    }

    /**
     * Puts 21 entries at offsets 268 to 348. None of these factories receives the application,
     * which is why the helper takes no parameter.
     */
    private fun MutableMap<String, DeviceParameterResult>.addLocaleParameters() {
        putParameter(decode(0.toChar(), 4, 268).intern(), NextFloat)
        putParameter(decode(8273.toChar(), 4, 272).intern(), IsJavaIdentifierPart)
        putParameter(decode(0.toChar(), 4, 276).intern(), GetIconResource)
        putParameter(decode(0.toChar(), 4, 280).intern(), GetSerialName)
        putParameter(decode(38396.toChar(), 4, 284).intern(), CollectArguments)
        putParameter(decode(0.toChar(), 4, 288).intern(), SetChildrenDrawingCacheEnabled)
        putParameter(decode(0.toChar(), 4, 292).intern(), PrintStackTrace)
        putParameter(decode(0.toChar(), 4, 296).intern(), SetAdapter)
        putParameter(decode(0.toChar(), 4, 300).intern(), ShouldUpRecreateTask)
        putParameter(decode(63801.toChar(), 4, 304).intern(), GetObbDir)
        putParameter(decode(60682.toChar(), 4, 308).intern(), SetSecurityManager)
        putParameter(decode(57857.toChar(), 4, 312).intern(), RemoveMslAltitude)
        putParameter(decode(0.toChar(), 4, 316).intern(), ArrayList)
        putParameter(decode(0.toChar(), 4, 320).intern(), GetDrawableState)
        putParameter(decode(21158.toChar(), 4, 324).intern(), IndexOfChild)
        putParameter(decode(24436.toChar(), 4, 328).intern(), GetSavePassword)
        putParameter(decode(0.toChar(), 4, 332).intern(), SetMaxEms)
        putParameter(decode(0.toChar(), 4, 336).intern(), DropLast)
        putParameter(decode(0.toChar(), 4, 340).intern(), AssistContent)
        putParameter(decode(41206.toChar(), 4, 344).intern(), StreamCorruptedException)
        putParameter(decode(0.toChar(), 4, 348).intern(), IsDecoratedIdentitySupported)
    }

    /**
     * Puts 5 entries at offsets 352 to 368. None of these factories receives the application.
     */
    private fun MutableMap<String, DeviceParameterResult>.addBluetoothParameters() {
        putParameter(decode(0.toChar(), 4, 352).intern(), SetObjectValues)
        putParameter(decode(37347.toChar(), 4, 356).intern(), Require)
        putParameter(decode(0.toChar(), 4, 360).intern(), IsDuplicateParentStateEnabled)
        putParameter(decode(0.toChar(), 4, 364).intern(), SetEnterFadeDuration)
        putParameter(decode(54384.toChar(), 4, 368).intern(), IsLayoutRequested)
    }

    /**
     * Puts 19 entries at offsets 372 to 444. WriteCharArray, at offset 420, is the only factory
     * here passed without the application.
     */
    private fun MutableMap<String, DeviceParameterResult>.addSensorParameters(application: Application) {
        putParameter(decode(0.toChar(), 4, 372).intern(), Resume(application))
        putParameter(decode(0.toChar(), 4, 376).intern(), GetBreakStrategy(application))
        putParameter(decode(64494.toChar(), 4, 380).intern(), ApplicationParameterFactory(application))
        putParameter(decode(0.toChar(), 4, 384).intern(), IllegalAccessError(application))
        putParameter(decode(0.toChar(), 4, 388).intern(), AdditionalDetailsField(application))
        putParameter(decode(0.toChar(), 4, 392).intern(), Halt(application))
        putParameter(decode(0.toChar(), 4, 396).intern(), SetTimeInMillis(application))
        putParameter(decode(12118.toChar(), 4, 400).intern(), Ref(application))
        putParameter(decode(0.toChar(), 4, 404).intern(), InputMethodVisibilityParameter(application))
        putParameter(decode(0.toChar(), 4, 408).intern(), RemoveOnGlobalLayoutListener(application))
        putParameter(decode(0.toChar(), 4, 412).intern(), GetFavicon(application))
        putParameter(decode(0.toChar(), 4, 416).intern(), QuoteChar(application))
        putParameter(decode(0.toChar(), 4, 420).intern(), WriteCharArray)
        putParameter(decode(42942.toChar(), 4, 424).intern(), TtsDefaultPitchParameter(application))
        putParameter(decode(0.toChar(), 4, 428).intern(), TtsDefaultRateParameter(application))
        putParameter(decode(31554.toChar(), 4, 432).intern(), ComputeHorizontalScrollRange(application))
        putParameter(decode(0.toChar(), 4, 436).intern(), UnreflectConstructor(application))
        putParameter(decode(0.toChar(), 4, 440).intern(), RttCallingModeParameterFactory(application))
        putParameter(decode(0.toChar(), 4, 444).intern(), VibrateWhenRingingCompanion(application))
    }

    /**
     * Puts 18 entries at offsets 448 to 516, each from a factory built with the application.
     */
    private fun MutableMap<String, DeviceParameterResult>.addNetworkParameters(application: Application) {
        putParameter(decode(25882.toChar(), 4, 448).intern(), AdbEnabledFactory(application))
        putParameter(decode(16315.toChar(), 4, 452).intern(), CastToIterable(application))
        putParameter(decode(5322.toChar(), 4, 456).intern(), CheckLayoutParams(application))
        putParameter(decode(5652.toChar(), 4, 460).intern(), FitSystemWindows(application))
        putParameter(decode(26057.toChar(), 4, 464).intern(), HasGnssAntennaInfo(application))
        putParameter(decode(0.toChar(), 4, 468).intern(), GetIncrementalResultsPeriodicity(application))
        putParameter(decode(22189.toChar(), 4, 472).intern(), Connect(application))
        putParameter(decode(0.toChar(), 4, 476).intern(), Flip(application))
        putParameter(decode(35413.toChar(), 4, 480).intern(), InvalidParameterSpecException(application))
        putParameter(decode(11480.toChar(), 4, 484).intern(), TakeLastWhile(application))
        putParameter(decode(1183.toChar(), 4, 488).intern(), ScreenCustomization(application))
        putParameter(decode(0.toChar(), 4, 492).intern(), AddStatesFromChildren(application))
        putParameter(decode(0.toChar(), 4, 496).intern(), GetAvailableLocalesByType(application))
        putParameter(decode(0.toChar(), 4, 500).intern(), ReadUTF(application))
        putParameter(decode(0.toChar(), 4, 504).intern(), ContextParameterFactory(application))
        putParameter(decode(0.toChar(), 4, 508).intern(), SummarizingLong(application))
        putParameter(decode(0.toChar(), 4, 512).intern(), After(application))
        putParameter(decode(35262.toChar(), 4, 516).intern(), IsImportantForContentCapture(application))
    }

    /**
     * Puts 25 entries at offsets 520 to 616, all from factories built with the application.
     */
    private fun MutableMap<String, DeviceParameterResult>.addSettingsParameters(application: Application) {
        putParameter(decode(0.toChar(), 4, 520).intern(), GetShowBackdrop(application))
        putParameter(decode(44516.toChar(), 4, 524).intern(), GetSelectedText(application))
        putParameter(decode(26302.toChar(), 4, 528).intern(), IncrementAndGet(application))
        putParameter(decode(0.toChar(), 4, 532).intern(), Resolve(application))
        putParameter(decode(30138.toChar(), 4, 536).intern(), GetHeaderFieldLong(application))
        putParameter(decode(58604.toChar(), 4, 540).intern(), IsHdr(application))
        putParameter(decode(58474.toChar(), 4, 544).intern(), GetAsInt(application))
        putParameter(decode(0.toChar(), 4, 548).intern(), GetUid(application))
        putParameter(decode(0.toChar(), 4, 552).intern(), Empty(application))
        putParameter(decode(60404.toChar(), 4, 556).intern(), ModeRingerStreamsParameter(application))
        putParameter(decode(50975.toChar(), 4, 560).intern(), NotificationSoundSupplier(application))
        putParameter(decode(0.toChar(), 4, 564).intern(), MuteStreamsParameter(application))
        putParameter(decode(64950.toChar(), 4, 568).intern(), KMappedMarker(application))
        putParameter(decode(47637.toChar(), 4, 572).intern(), ScreenBrightnessSupplier(application))
        putParameter(decode(0.toChar(), 4, 576).intern(), SetBoolean(application))
        putParameter(decode(20669.toChar(), 4, 580).intern(), BluetoothLeAdvertiser(application))
        putParameter(decode(0.toChar(), 4, 584).intern(), UnmodifiableSortedSet(application))
        putParameter(decode(44329.toChar(), 4, 588).intern(), GetPaddingRight(application))
        putParameter(decode(0.toChar(), 4, 592).intern(), SetMeasuredDimension(application))
        putParameter(decode(52329.toChar(), 4, 596).intern(), EmptyIterator(application))
        putParameter(decode(17999.toChar(), 4, 600).intern(), GetHiddenSSID(application))
        putParameter(decode(30520.toChar(), 4, 604).intern(), GetDefaultActivityIcon(application))
        putParameter(decode(0.toChar(), 4, 608).intern(), GetTextValue(application))
        putParameter(decode(18548.toChar(), 4, 612).intern(), GetWebViewClassLoader(application))
        putParameter(decode(53113.toChar(), 4, 616).intern(), IsBridge(application))
    }

    /**
     * Puts 5 entries at offsets 620 to 636. CoordinateTypes, at offset 624, is the only one passed
     * without the application.
     */
    private fun MutableMap<String, DeviceParameterResult>.addHardwareParameters(application: Application) {
        putParameter(decode(40043.toChar(), 4, 620).intern(), Roll(application))
        putParameter(decode(0.toChar(), 4, 624).intern(), CoordinateTypes)
        putParameter(decode(18014.toChar(), 4, 628).intern(), GetPaddingMode(application))
        putParameter(decode(0.toChar(), 4, 632).intern(), FindFirst(application))
        putParameter(decode(23260.toChar(), 4, 636).intern(), HardwareCompanion(application))
    }

    /**
     * Puts the single entry at offset 640 from a factory that takes no application.
     */
    private fun MutableMap<String, DeviceParameterResult>.addSystemStateParameters() {
        putParameter(decode(0.toChar(), 4, 640).intern(), LastModified)
    }

    /**
     * Puts the single entry at offset 644.
     */
    private fun MutableMap<String, DeviceParameterResult>.addDeviceParameters(application: Application) {
        putParameter(decode(0.toChar(), 4, 644).intern(), SetVibrateSetting(application))
    }

    /**
     * Puts 5 entries at offsets 648 to 664, each from a factory built with the application.
     */
    private fun MutableMap<String, DeviceParameterResult>.addTelephonyParameters(application: Application) {
        putParameter(decode(59768.toChar(), 4, 648).intern(), ChallengeStatusReceiver(application))
        putParameter(decode(20978.toChar(), 4, 652).intern(), OnReceivedClientCertRequest(application))
        putParameter(decode(29097.toChar(), 4, 656).intern(), WebMessagePort(application))
        putParameter(decode(0.toChar(), 4, 660).intern(), MutableCollectionType(application))
        putParameter(decode(0.toChar(), 4, 664).intern(), DoPhase(application))
    }

    /**
     * Puts the single entry at offset 668 from a factory that takes no application.
     */
    private fun MutableMap<String, DeviceParameterResult>.addEnvironmentParameters() {
        putParameter(decode(0.toChar(), 4, 668).intern(), GetLast)
    }

    /**
     * Puts the last putParameter entry, at offset 672. The two location entries at 676 and 680
     * were added earlier, from the security helper.
     */
    private fun MutableMap<String, DeviceParameterResult>.addProcessParameters(application: Application) {
        putParameter(decode(44670.toChar(), 4, 672).intern(), IsEnumConstant(application))
    }

    /**
     * Stores one entry under key and decides whether the device is read at all. lookupResult is
     * checked first, and the elvis operator runs parameter.invoke() only when that check returns
     * null. A restricted name therefore never builds its parameter and never reads anything.
     * Otherwise the parameter is built and its get runs at once, and any exception it throws
     * leaves get without returning a map. For example, with restrictedNames null or empty, every
     * key is allowed and all 169 factories are invoked.
     */
    private fun MutableMap<String, DeviceParameterResult>.putParameter(
        key: String,
        parameter: Producer<out DeviceParameter>
    ) {
        // If a key were put twice, the later value would replace the earlier one while the key
        // kept its first position in the map's order.
        put(key, lookupResult(key) ?: parameter.invoke().get())
    }

    /**
     * Handles the two location entries together so that at most one Location object is created for
     * both.
     */
    private fun MutableMap<String, DeviceParameterResult>.addLocationParameters(application: Application) {
        val latitudeResult = lookupResult(decode(0.toChar(), 4, 676).intern())
        val longitudeResult = lookupResult(decode(23965.toChar(), 4, 680).intern())
        // Only when both names are restricted does the method return before constructing Location.
        // In that case no location data is read.
        if (latitudeResult != null && longitudeResult != null) {
            // These decode calls repeat the lookup arguments, so the stored key is the same name
            // that was checked against the restricted collection.
            put(decode(0.toChar(), 4, 676).intern(), latitudeResult)
            put(decode(23965.toChar(), 4, 680).intern(), longitudeResult)
            return
        }

        // Reached when at least one of the two names is allowed. The same Location instance is
        // handed to both Latitude and Longitude.
        val location = Location(application)

        // The elvis operator skips building Latitude when its name is restricted. For example, if
        // only the longitude name is restricted, Latitude is read here and the next line stores
        // the restricted failure without building Longitude. Latitude is put before longitude on
        // both paths, so their order in the result does not change.
        put(decode(0.toChar(), 4, 676).intern(), latitudeResult ?: Latitude(location).get())
        put(decode(23965.toChar(), 4, 680).intern(), longitudeResult ?: Longitude(location).get())
    }

    // Parameters whose names are in the restricted collection are reported as restricted instead of being read.
    private fun lookupResult(name: String): DeviceParameterResult? = if (restrictedNames?.contains(name) == true) {
        // A null collection acts like an empty one: the ?. call yields null, which is not equal to
        // true, so no name is restricted. For lists and hash-based sets, contains needs an exact
        // match, case included. A new Failure instance is made for each restricted name.
        DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.RESTRICTED)
    } else null

    /**
     * Network preference setting.
     */
    private class NetworkPreferenceParameter(
        private val application: Application
    ) : Lambda<DeviceParameter>(0), () -> DeviceParameter {

        /**
         * Builds a new NetworkPreference bound to the stored application on each call. Nothing is
         * cached, so repeated invocations return separate parameter objects.
         */
        private fun createParameter(): DeviceParameter {
            return NetworkPreference(application)
        }

        /**
         * Delegating to createParameter means the parameter's constructor runs only when this
         * factory is invoked, not when the factory is created.
         */
        override fun invoke(): DeviceParameter = createParameter()
    }

    /**
     * Google Mail usage setting.
     */
    private class GoogleMailParameter(
        private val application: Application
    ) : Lambda<DeviceParameter>(0), () -> DeviceParameter {

        /**
         * A new UseGoogleMail is built on every call, so each invocation returns a separate
         * parameter.
         */
        private fun createParameter(): DeviceParameter {
            return UseGoogleMail(application)
        }

        override fun invoke(): DeviceParameter = createParameter()
    }

    /**
     * Input Methods.
     */
    private class EnabledInputMethodsParameter(
        private val application: Application
    ) : Lambda<DeviceParameter>(0), () -> DeviceParameter {

        /**
         * Returns a new EnabledInputMethods for the stored application each time this factory is
         * invoked.
         */
        private fun createParameter(): DeviceParameter {
            return EnabledInputMethods(application)
        }

        override fun invoke(): DeviceParameter = createParameter()
    }

    /**
     * Operating system version.
     */
    private object OsVersionParameter : Lambda<DeviceParameter>(0), () -> DeviceParameter {

        /**
         * OsVersion takes no application, so this factory is a stateless object. Each invoke still
         * returns a new OsVersion.
         */
        private fun createParameter(): DeviceParameter {
            return OsVersion()
        }

        override fun invoke(): DeviceParameter = createParameter()
    }

    /**
     * Unique identifier of the consumer device.
     */
    private class DeviceIdParameter(
        private val application: Application
    ) : Lambda<DeviceParameter>(0), () -> DeviceParameter {

        /**
         * Builds a new DeviceId bound to the stored application on every invocation.
         */
        private fun createParameter(): DeviceParameter {
            return DeviceId(application)
        }

        override fun invoke(): DeviceParameter = createParameter()
    }

    /**
     * Implements the function type directly instead of extending Lambda. invoke still returns a
     * new ScaledDensity for the stored application on each call.
     */
    private class ScaledDensityProvider(private val application: Application) : () -> DeviceParameter {

        private fun createParameter(): DeviceParameter = ScaledDensity(application)

        override fun invoke(): DeviceParameter = createParameter()
    }

    /**
     * Follows the same pattern as the other factories: the application is kept, and
     * IsHearingAidCompatibilitySupported is constructed only inside invoke.
     */
    private class HearingAidCompatibilityProvider(private val application: Application) : () -> DeviceParameter {

        private fun createParameter(): DeviceParameter = IsHearingAidCompatibilitySupported(application)

        override fun invoke(): DeviceParameter = createParameter()
    }

    /**
     * Keeps the application so that SecureFrpMode is constructed against it only when invoke runs.
     */
    private class SecureFrpModeProvider(private val application: Application) : () -> DeviceParameter {

        private fun createParameter(): DeviceParameter = SecureFrpMode(application)

        override fun invoke(): DeviceParameter = createParameter()
    }

    /**
     * This is an object because Type needs no application. The single instance holds no state and
     * builds a new Type on each invoke.
     */
    private object TypeProvider : () -> DeviceParameter {

        private fun createParameter(): DeviceParameter = Type()

        override fun invoke(): DeviceParameter = createParameter()
    }

    /**
     * Builds a new StayOnWhilePluggedIn from the stored application whenever invoke runs.
     */
    private class StayOnWhilePluggedInProvider(private val application: Application) : () -> DeviceParameter {

        private fun createParameter(): DeviceParameter = StayOnWhilePluggedIn(application)

        override fun invoke(): DeviceParameter = createParameter()
    }

    /**
     * Returns a new IpAddress for the stored application on each invocation.
     */
    private class IpAddressProvider(private val application: Application) : () -> DeviceParameter {

        private fun createParameter(): DeviceParameter = IpAddress(application)

        override fun invoke(): DeviceParameter = createParameter()
    }

    // Each factory creates a new device parameter every time it is invoked.
    object SerialFactory : Lambda<DeviceParameter>(0), () -> DeviceParameter {
        /**
         * Serial takes no arguments, so one shared object serves every invocation.
         */
        override fun invoke(): DeviceParameter = Serial()
    }

    /**
     * Keeps the application so that Locale is constructed against it only when invoked.
     */
    class LocaleFactory(private val application: Application) : Lambda<DeviceParameter>(0), () -> DeviceParameter {
        override fun invoke(): DeviceParameter = Locale(application)
    }

    /**
     * Builds a new NetworkType from the stored application on each invoke.
     */
    class NetworkTypeFactory(private val application: Application) : Lambda<DeviceParameter>(0), () -> DeviceParameter {
        override fun invoke(): DeviceParameter = NetworkType(application)
    }

    /**
     * Returns a new HasIccCard for the stored application every time it is invoked.
     */
    class HasIccCardFactory(private val application: Application) : Lambda<DeviceParameter>(0), () -> DeviceParameter {
        override fun invoke(): DeviceParameter = HasIccCard(application)
    }

    /**
     * Constructs NetworkOperator from the stored application only inside invoke.
     */
    class NetworkOperatorFactory(private val application: Application) : Lambda<DeviceParameter>(0), () -> DeviceParameter {
        override fun invoke(): DeviceParameter = NetworkOperator(application)
    }

    /**
     * Each invoke builds a new InstallNonMarketApps for the stored application.
     */
    class InstallNonMarketAppsFactory(private val application: Application) : Lambda<DeviceParameter>(0), () -> DeviceParameter {
        override fun invoke(): DeviceParameter = InstallNonMarketApps(application)
    }

    /**
     * Returns a new MultiSimSupported bound to the stored application on every call.
     */
    class MultiSimSupportedFactory(private val application: Application) : Lambda<DeviceParameter>(0), () -> DeviceParameter {
        override fun invoke(): DeviceParameter = MultiSimSupported(application)
    }

    /**
     * Holds the packed name table and the decoder that every key in this class goes through. It is
     * initialized before the first decode call runs.
     */
    private companion object {
        /**
         * Passed unchanged as the third argument of decipher for every character of every name.
         * Changing it changes every decoded key, so the names in the restricted collection would
         * no longer match.
         */
        private const val STRING_KEY = 1742722536345093191L

        /**
         * A size of 684 chars covers the highest offset used, 680, plus the name length of 4. For
         * every decode call, offset plus length must not exceed 684, or indexing throws
         * ArrayIndexOutOfBoundsException.
         */
        private val STRING_TABLE: CharArray = CharArray(684).also {
            // ISO-8859-1 maps each character to one byte. asCharBuffer reads two bytes per char in
            // ByteBuffer's default big-endian order, so filling 684 chars consumes 1368 bytes.
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(it, 0, 684)
        }

        // Decodes a parameter name of the given length stored at the given offset of the string table.
        private fun decode(key: Char, length: Int, offset: Int): String {
            // IndexCounter carries the loop index. Both loops read it and advance it through
            // counter.index.
            val counter = IndexCounter()
            val codes = LongArray(length)
            // Reset before each loop so that both passes start at the first character.
            counter.index = 0
            while (counter.index < length) {
                // Each table char is turned into a code by charCode and then passed to decipher
                // with its position, STRING_KEY and the per-name key char. With length 4 and
                // offset 676, this reads STRING_TABLE[676] through STRING_TABLE[679].
                codes[counter.index] = GetInstallerPackageName.decipher(
                    NoEntryChallengeInput.charCode(STRING_TABLE[offset + counter.index]),
                    counter.index,
                    STRING_KEY,
                    key
                )
                // The loop ends only once this call has advanced counter.index up to length.
                CancelledChallengeInput.increment(counter, counter)
            }
            // A second pass narrows the computed codes into chars, reusing the same counter.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                // toInt keeps the low 32 bits and toChar keeps the low 16. For example, a code of
                // 0x10041 becomes the char 0x0041, so only the low 16 bits of each code reach the
                // string.
                chars[counter.index] = codes[counter.index].toInt().toChar()
                CancelledChallengeInput.increment(counter, counter)
            }
            // A new String is built on every call, and each caller interns it before using it as a
            // key.
            return String(chars)
        }
    }
}
