/*
 * Wraps a required list of mids for LGGetProfilesRequestModel.create; equality and hashing follow
 * List.equals and List.hashCode, so element order matters.
 */
package com.linecorp.lgcorelite.model;

import java.util.List;

final class AutoValue_LGGetProfilesRequestModel extends LGGetProfilesRequestModel {

  private final List<String> mids;

  AutoValue_LGGetProfilesRequestModel(
      List<String> mids) {
    if (mids == null) {
      throw new NullPointerException("Null mids");
    }
    // The reference is kept without a copy, so later changes to the caller's list show through
    // mids() and alter hashCode.
    this.mids = mids;
  }

  @Override
  public List<String> mids() {
    return mids;
  }

  @Override
  public String toString() {
    return "LGGetProfilesRequestModel{"
        + "mids=" + mids
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LGGetProfilesRequestModel) {
      LGGetProfilesRequestModel that = (LGGetProfilesRequestModel) o;
      return (this.mids.equals(that.mids()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.mids.hashCode();
    return h;
  }

}
