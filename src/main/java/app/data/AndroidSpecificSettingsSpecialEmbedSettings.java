/*
 * Holds two embed toggles, embedYouTube and embedAppleMusic, with value-based equals, hashCode and
 * toString. The deserialization constructor falls back to true for YouTube and false for Apple
 * Music when a field is absent, matching the no-argument constructor.
 */
package app.data;

import tb.i_2;

@i_2
public final class AndroidSpecificSettingsSpecialEmbedSettings {
  public static final AndroidSpecificSettingsSpecialEmbedSettingsCompanion Companion = new AndroidSpecificSettingsSpecialEmbedSettingsCompanion();
  public final boolean embedYouTube;
  public final boolean embedAppleMusic;

  // Deserialization constructor: bits of i mark which fields were present.
  public AndroidSpecificSettingsSpecialEmbedSettings(int i, boolean z, boolean z2) {
    // Bit 0 of i clear means the field was absent, so YouTube defaults to true. For example, i=2,
    // z=false, z2=true gives embedYouTube=true and embedAppleMusic=true.
    this.embedYouTube = (i & 1) == 0 ? true : z;
    // Bit 1 of i clear leaves Apple Music false whatever z2 holds.
    if ((i & 2) == 0) {
      this.embedAppleMusic = false;
    } else {
      this.embedAppleMusic = z2;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AndroidSpecificSettingsSpecialEmbedSettings)) {
      return false;
    }
    AndroidSpecificSettingsSpecialEmbedSettings androidSpecificSettingsSpecialEmbedSettings = (AndroidSpecificSettingsSpecialEmbedSettings) obj;
    if (this.embedYouTube != androidSpecificSettingsSpecialEmbedSettings.embedYouTube) {
      return false;
    }
    return this.embedAppleMusic == androidSpecificSettingsSpecialEmbedSettings.embedAppleMusic;
  }

  @Override
  public final int hashCode() {
    int hashCode = Boolean.hashCode(this.embedYouTube);
    // Uses the usual 31-multiplier combination, so swapping the two flag values changes the hash.
    return Boolean.hashCode(this.embedAppleMusic) + (hashCode * 31);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("AndroidSpecificSettingsSpecialEmbedSettings(embedYouTube=");
    sb.append(this.embedYouTube);
    sb.append(", embedAppleMusic=");
    sb.append(this.embedAppleMusic);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Uses the same defaults, true and false, that the deserialization constructor applies to absent
   * fields.
   */
  public AndroidSpecificSettingsSpecialEmbedSettings() {
    this(true, false);
  }

  public AndroidSpecificSettingsSpecialEmbedSettings(boolean z, boolean z2) {
    this.embedYouTube = z;
    this.embedAppleMusic = z2;
  }
}
