/*
 * Immutable login result made by LGLoginData.create, holding mid, accessToken and a LINE SDK
 * Profile; all three are required and all take part in equals, hashCode and toString.
 */
package com.linecorp.lgcorelite.model;

import jp.line.android.sdk.model.Profile;

final class AutoValue_LGLoginData extends LGLoginData {

  private final String mid;
  private final String accessToken;
  private final Profile profile;

  AutoValue_LGLoginData(
      String mid,
      String accessToken,
      Profile profile) {
    if (mid == null) {
      throw new NullPointerException("Null mid");
    }
    this.mid = mid;
    if (accessToken == null) {
      throw new NullPointerException("Null accessToken");
    }
    this.accessToken = accessToken;
    // Profile is required as well, so a login record cannot be built until a profile exists.
    if (profile == null) {
      throw new NullPointerException("Null profile");
    }
    this.profile = profile;
  }

  @Override
  public String mid() {
    return mid;
  }

  @Override
  public String accessToken() {
    return accessToken;
  }

  @Override
  public Profile profile() {
    return profile;
  }

  /**
   * Prints all three fields, accessToken included, as stored.
   */
  @Override
  public String toString() {
    return "LGLoginData{"
        + "mid=" + mid + ", "
        + "accessToken=" + accessToken + ", "
        + "profile=" + profile
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LGLoginData) {
      LGLoginData that = (LGLoginData) o;
      // Profile comparison delegates to Profile.equals, and hashing below to Profile.hashCode, so
      // the equality that class defines decides whether two login records match.
      return (this.mid.equals(that.mid()))
           && (this.accessToken.equals(that.accessToken()))
           && (this.profile.equals(that.profile()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in the order mid, accessToken, profile, multiplying by 1000003 before each
    // XOR.
    int h = 1;
    h *= 1000003;
    h ^= this.mid.hashCode();
    h *= 1000003;
    h ^= this.accessToken.hashCode();
    h *= 1000003;
    h ^= this.profile.hashCode();
    return h;
  }

}
