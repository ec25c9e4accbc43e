/*
 * Holds the texts, labels, indicator flag and images of a native challenge screen, built either
 * from a JSON message or from a Parcel. The JSON constructor reads required fields with getString
 * and optional ones with getOptString, and getOrThrow raises any parse failure as the declared
 * exception. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * after the superclass part. clear resets every field and also clears both images. equals and
 * hashCode use only the superclass state and the first five fields.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import atd.strings.CharCipherState;

import com.adyen.threeds2.ChallengeResult;
import com.adyen.threeds2.InitializeResultKt;
import com.adyen.threeds2.internal.api.JsonObjectExtensionsKt;
import com.adyen.threeds2.internal.api.challenge.model.type.BooleanType;
import com.adyen.threeds2.internal.api.challenge.model.type.ChallengeType;
import com.adyen.threeds2.internal.api.challenge.model.type.ErrorType;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.result.MessageField;
import com.adyen.threeds2.internal.result.ResultCode;
import com.adyen.threeds2.internal.util.Objects;

import kotlinx.serialization.json.JsonObject;

/**
 * Represents a native challenge request received from the ACS.
 */
public class NativeChallenge extends Challenge {

	/**
	 * Key mixed into decryptString. Only initCipherKey sets it, so it stays zero until the static
	 * initializer has run.
	 */
	private static long cipherKey;

	public static final Parcelable.Creator<NativeChallenge> CREATOR;

	static {
		// Runs first in the static block so cipherKey is set before any instance can be built and
		// reach decryptString.
		initCipherKey();
		CREATOR = new Parcelable.Creator<NativeChallenge>() {
			@Override
			public NativeChallenge createFromParcel(final Parcel parcel) {
				return new NativeChallenge(parcel);
			}

			@Override
			public NativeChallenge[] newArray(final int size) {
				return new NativeChallenge[size];
			}
		};
	}

	private String challengeInfoHeader;
	private String challengeInfoText;
	private String challengeInfoLabel;
	private BooleanType challengeInfoTextIndicator;
	private String resendInfoLabel;
	private String whyInfoLabel;
	private String whyInfoText;
	private String expandInfoLabel;
	private String expandInfoText;
	private Image issuerImage;
	private Image psImage;
	private String whitelistingInfoText;

	/**
	 * Constructs a new instance from the JSON data.
	 *
	 * @param json The ACS data as JSON.
	 * @throws ThreeDS2ChallengeException In case of failure when parsing the JSON.
	 */
	NativeChallenge(final JsonObject json) throws ThreeDS2ChallengeException {
		super(json);
		this.challengeInfoHeader = (String) JsonObjectExtensionsKt.getString(json, MessageField.CHALLENGE_INFO_HEADER).getOrThrow();
		this.challengeInfoText = (String) JsonObjectExtensionsKt.getString(json, MessageField.CHALLENGE_INFO_TEXT).getOrThrow();
		// Out-of-band challenges may omit the label, so it is read as optional there; every other
		// UI type requires it.
		if (getAcsUiType() != ChallengeType.OUT_OF_BAND) {
			this.challengeInfoLabel = (String) JsonObjectExtensionsKt.getString(json, MessageField.CHALLENGE_INFO_LABEL).getOrThrow();
		} else {
			this.challengeInfoLabel = (String) JsonObjectExtensionsKt.getOptString(json, MessageField.CHALLENGE_INFO_LABEL).getOrThrow();
		}
		MessageField indicator = MessageField.CHALLENGE_INFO_TEXT_INDICATOR;
		this.challengeInfoTextIndicator = BooleanType.of((String) JsonObjectExtensionsKt.getOptString(json, indicator).getOrThrow(), indicator);
		this.resendInfoLabel = (String) JsonObjectExtensionsKt.getOptString(json, MessageField.RESEND_INFO_LABEL).getOrThrow();
		this.whyInfoLabel = (String) JsonObjectExtensionsKt.getOptString(json, MessageField.WHY_INFO_LABEL).getOrThrow();
		this.whyInfoText = (String) JsonObjectExtensionsKt.getOptString(json, MessageField.WHY_INFO_TEXT).getOrThrow();
		this.expandInfoLabel = (String) JsonObjectExtensionsKt.getOptString(json, MessageField.EXPAND_INFO_LABEL).getOrThrow();
		this.expandInfoText = (String) JsonObjectExtensionsKt.getOptString(json, MessageField.EXPAND_INFO_TEXT).getOrThrow();
		this.issuerImage = Image.parse(json, MessageField.ISSUER_IMAGE);
		this.psImage = Image.parse(json, MessageField.PS_IMAGE);

		MessageField msgFld = MessageField.WHITELISTING_INFO_TEXT;
		String whitelistingInfoText = (String) JsonObjectExtensionsKt.getOptString(json, msgFld).getOrThrow();
		this.whitelistingInfoText = whitelistingInfoText;

		// The text may be absent, but if present it must be at most 64 characters. A 64-character
		// text passes; a 65-character one throws MESSAGE_FIELD_TOO_LONG naming this field, after
		// the field has already been assigned.
		if (whitelistingInfoText != null && whitelistingInfoText.length() > 64) {
			Object[] out = new Object[1];
			decryptString("", android.os.Process.myTid() >> 22, out);
			String message = ((String) out[0]).intern();
			throw new ThreeDS2ChallengeException(message, ErrorType.DATA_ELEMENT_INVALID_FORMAT, ResultCode.MESSAGE_FIELD_TOO_LONG, msgFld);
		}
	}

	/**
	 * Decodes an obfuscated string literal; the result is stored in {@code out[0]}.
	 */
	private static void decryptString(String encoded, int seed, Object[] out) {
		char[] chars = encoded != null ? encoded.toCharArray() : null;
		CharCipherState state = new CharCipherState();
		// Unpacks the input chars using cipherKey XORed with a fixed constant, together with the
		// seed. The first four chars of the result serve as the key for the rest.
		char[] decoded = CharCipherState.unpack(cipherKey ^ 0x1e22cd2f140bc253L, chars, seed);
		state.index = 4;
		// Each char from index 4 on is XORed with one of the first four chars (chosen by index %
		// 4) and passed, with its offset from index 4, to decodeChar. The loop relies on advance
		// to move state.index forward.
		while (state.index < decoded.length) {
			int index = state.index;
			int offset = state.offset = index - 4;
			decoded[index] = ChallengeResult.Cancelled.decodeChar(decoded[index] ^ decoded[index % 4], offset, cipherKey);
			InitializeResultKt.advance(state, state);
		}
		// The first four key chars are dropped, so an unpacked array of length n yields a string
		// of n - 4 chars.
		out[0] = new String(decoded, 4, decoded.length - 4);
	}

	static void initCipherKey() {
		cipherKey = 104427450390485355L;
	}

	/**
	 * Each image is cleared before its reference is dropped. The null checks let clear be called
	 * more than once without failing.
	 */
	@Override
	public void clear() {
		super.clear();
		this.challengeInfoHeader = null;
		this.challengeInfoText = null;
		this.challengeInfoLabel = null;
		this.challengeInfoTextIndicator = null;
		this.resendInfoLabel = null;
		this.whyInfoLabel = null;
		this.whyInfoText = null;
		this.expandInfoLabel = null;
		this.expandInfoText = null;
		Image img = this.issuerImage;
		if (img != null) {
			img.clear();
			this.issuerImage = null;
		}
		Image img2 = this.psImage;
		if (img2 != null) {
			img2.clear();
			this.psImage = null;
		}
		this.whitelistingInfoText = null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// Superclass state is compared first, so a mismatch there skips the field checks.
		if (!super.equals(o)) {
			return false;
		}
		NativeChallenge that = (NativeChallenge) o;
		if (!Objects.equals(challengeInfoHeader, that.challengeInfoHeader)) {
			return false;
		}
		if (!Objects.equals(challengeInfoText, that.challengeInfoText)) {
			return false;
		}
		if (!Objects.equals(challengeInfoLabel, that.challengeInfoLabel)) {
			return false;
		}
		// BooleanType is an enum (its name() is parcelled), so identity comparison is enough.
		if (challengeInfoTextIndicator != that.challengeInfoTextIndicator) {
			return false;
		}
		// The why and expand texts, both images and the whitelisting text are not compared, so
		// instances that differ only in those count as equal.
		return Objects.equals(resendInfoLabel, that.resendInfoLabel);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// Uses the same fields as equals, so equal instances hash alike. Each step multiplies the
		// running result by 31 and adds the field's hash, with 0 for null.
		int result = super.hashCode();
		result = 31 * result + (challengeInfoHeader != null ? challengeInfoHeader.hashCode() : 0);
		result = 31 * result + (challengeInfoText != null ? challengeInfoText.hashCode() : 0);
		result = 31 * result + (challengeInfoLabel != null ? challengeInfoLabel.hashCode() : 0);
		result = 31 * result + (challengeInfoTextIndicator != null ? challengeInfoTextIndicator.hashCode() : 0);
		result = 31 * result + (resendInfoLabel != null ? resendInfoLabel.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int flags) {
		// The field order here must match the Parcel constructor exactly, starting with the
		// superclass part; any mismatch shifts every later read.
		super.writeToParcel(parcel, flags);
		parcel.writeString(this.challengeInfoHeader);
		parcel.writeString(this.challengeInfoText);
		parcel.writeString(this.challengeInfoLabel);
		// The indicator is written as its enum name and must be non-null at this point. The reader
		// maps the name back with BooleanType.of.
		parcel.writeString(this.challengeInfoTextIndicator.name());
		parcel.writeString(this.resendInfoLabel);
		parcel.writeString(this.whyInfoLabel);
		parcel.writeString(this.whyInfoText);
		parcel.writeString(this.expandInfoLabel);
		parcel.writeString(this.expandInfoText);
		// Images are nested parcelables and are rebuilt through their own creator on read.
		parcel.writeParcelable(this.issuerImage, flags);
		parcel.writeParcelable(this.psImage, flags);
		parcel.writeString(this.whitelistingInfoText);
	}

	protected NativeChallenge(Parcel in) {
		super(in);
		this.challengeInfoHeader = in.readString();
		this.challengeInfoText = in.readString();
		this.challengeInfoLabel = in.readString();
		// If BooleanType.of yields null for the stored name, construction fails with a
		// RuntimeException instead of leaving the indicator unset.
		this.challengeInfoTextIndicator = BooleanType.of(in.readString());
		if (this.challengeInfoTextIndicator == null) {
			Object[] out = new Object[1];
			decryptString("", TextUtils.indexOf("", '0', 0, 0) + 1, out);
			String message = ((String) out[0]).intern();
			throw new RuntimeException(message);
		}
		this.resendInfoLabel = in.readString();
		this.whyInfoLabel = in.readString();
		this.whyInfoText = in.readString();
		this.expandInfoLabel = in.readString();
		this.expandInfoText = in.readString();
		// Image's class loader is passed so the nested images can be recreated.
		this.issuerImage = (Image) in.readParcelable(Image.class.getClassLoader());
		this.psImage = (Image) in.readParcelable(Image.class.getClassLoader());
		this.whitelistingInfoText = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getChallengeInfoHeader() {
		return this.challengeInfoHeader;
	}

	public String getChallengeInfoText() {
		return this.challengeInfoText;
	}

	public String getChallengeInfoLabel() {
		return this.challengeInfoLabel;
	}

	/**
	 * Dereferences the indicator, which the Parcel constructor guarantees is non-null.
	 */
	public boolean shouldShowChallengeInfoTextIndicator() {
		return this.challengeInfoTextIndicator.isTrue();
	}

	public String getResendInformationLabel() {
		return this.resendInfoLabel;
	}

	public String getWhyInfoLabel() {
		return this.whyInfoLabel;
	}

	public String getWhyInfoText() {
		return this.whyInfoText;
	}

	public String getExpandInfoLabel() {
		return this.expandInfoLabel;
	}

	public String getExpandInfoText() {
		return this.expandInfoText;
	}

	public Image getIssuerImage() {
		return this.issuerImage;
	}

	public Image getPsImage() {
		return this.psImage;
	}

	public String getWhitelistingInfoText() {
		return this.whitelistingInfoText;
	}

}
