/*
 * Holds ban details bound by Gson from the JSON keys named in each @SerializedName, read through
 * getters with no setters. Every field except status is a nullable String or Integer, so a key
 * absent from the JSON leaves it null.
 */
package app.ban;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class BanInfo {

	@SerializedName("title")
	@Nullable
	private String title;

	@SerializedName("ban_status")
	@Nullable
	private Integer banStatus;

	@SerializedName("title_color")
	@Nullable
	private String titleColor;

	@SerializedName("title_dark_color")
	@Nullable
	private String titleDarkColor;

	@SerializedName("ban_time")
	@Nullable
	private String banTime;

	@SerializedName("reason")
	@Nullable
	private String reason;

	@SerializedName("jump_link")
	@Nullable
	private String jumpLink;

	@SerializedName("global_id")
	@Nullable
	private String globalId;

	@SerializedName("title_icon")
	@Nullable
	private String titleIcon;

	/**
	 * Primitive int, so a missing or null "status" key leaves 0 rather than null, unlike
	 * banStatus.
	 */
	@SerializedName("status")
	private int status;

	/**
	 * Compares eight fields and leaves out titleDarkColor and titleIcon, so two instances
	 * differing only in those count as equal; hashCode hashes the same eight fields to stay
	 * consistent with this.
	 */
	@Override
	public boolean equals(@Nullable Object o) {
		if (this == o) {
			return true;
		}
		// instanceof already rejects null, and because the class is final no subclass can make the
		// comparison asymmetric.
		if (o == null || !(o instanceof BanInfo)) {
			return false;
		}
		final BanInfo other = (BanInfo) o;
		return Objects.equals(title, other.title)
				&& Objects.equals(banStatus, other.banStatus)
				&& Objects.equals(titleColor, other.titleColor)
				&& Objects.equals(banTime, other.banTime)
				&& Objects.equals(reason, other.reason)
				&& Objects.equals(jumpLink, other.jumpLink)
				&& Objects.equals(globalId, other.globalId)
				&& Objects.equals(status, other.status);
	}

	@Override
	public int hashCode() {
		return Objects.hash(title, banStatus, titleColor, banTime, reason, jumpLink, globalId, status);
	}

	@Nullable
	public final Integer getBanStatus() {
		return banStatus;
	}

	@Nullable
	public final String getBanTime() {
		return banTime;
	}

	@Nullable
	public final String getGlobalId() {
		return globalId;
	}

	@Nullable
	public final String getJumpLink() {
		return jumpLink;
	}

	@Nullable
	public final String getReason() {
		return reason;
	}

	public final int getStatus() {
		return status;
	}

	@Nullable
	public final String getTitle() {
		return title;
	}

	@Nullable
	public final String getTitleColor() {
		return titleColor;
	}

	@Nullable
	public final String getTitleDarkColor() {
		return titleDarkColor;
	}

	@Nullable
	public final String getTitleIcon() {
		return titleIcon;
	}
}
