/*
 * Immutable start and display pair returned by LGGetFriendsRequestModel.create; both fields are
 * required, and equality and hashing use both, in that order.
 */
package com.linecorp.lgcorelite.model;

final class AutoValue_LGGetFriendsRequestModel extends LGGetFriendsRequestModel {

  private final Integer start;
  private final Integer display;

  AutoValue_LGGetFriendsRequestModel(
      Integer start,
      Integer display) {
    // Null is rejected here, so equals and hashCode can dereference both fields without further
    // checks.
    if (start == null) {
      throw new NullPointerException("Null start");
    }
    this.start = start;
    if (display == null) {
      throw new NullPointerException("Null display");
    }
    this.display = display;
  }

  @Override
  public Integer start() {
    return start;
  }

  @Override
  public Integer display() {
    return display;
  }

  @Override
  public String toString() {
    return "LGGetFriendsRequestModel{"
        + "start=" + start + ", "
        + "display=" + display
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LGGetFriendsRequestModel) {
      LGGetFriendsRequestModel that = (LGGetFriendsRequestModel) o;
      return (this.start.equals(that.start()))
           && (this.display.equals(that.display()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For start 0 and display 10: 1000003 XOR 0 stays 1000003, times 1000003 wraps to -721379959,
    // and XOR 10 gives -721379965; the multiply between fields makes swapped values hash
    // differently.
    int h = 1;
    h *= 1000003;
    h ^= this.start.hashCode();
    h *= 1000003;
    h ^= this.display.hashCode();
    return h;
  }

}
