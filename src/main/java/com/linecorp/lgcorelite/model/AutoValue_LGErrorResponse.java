/*
 * Concrete immutable value behind LGErrorResponse.create: the constructor rejects a null code or
 * msg with NullPointerException, and equals, hashCode and toString are all built from those two
 * fields.
 */
package com.linecorp.lgcorelite.model;

final class AutoValue_LGErrorResponse extends LGErrorResponse {

  private final Integer code;
  private final String msg;

  AutoValue_LGErrorResponse(
      Integer code,
      String msg) {
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (msg == null) {
      throw new NullPointerException("Null msg");
    }
    this.msg = msg;
  }

  @Override
  public Integer code() {
    return code;
  }

  @Override
  public String msg() {
    return msg;
  }

  @Override
  public String toString() {
    return "LGErrorResponse{"
        + "code=" + code + ", "
        + "msg=" + msg
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LGErrorResponse and compares through its accessors, so equality does not depend
    // on the concrete class.
    if (o instanceof LGErrorResponse) {
      LGErrorResponse that = (LGErrorResponse) o;
      return (this.code.equals(that.code()))
           && (this.msg.equals(that.msg()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With code 1: h becomes 1000003, XOR 1 gives 1000002, and the next multiply overflows and
    // wraps around, which the mixing tolerates.
    int h = 1;
    h *= 1000003;
    h ^= this.code.hashCode();
    h *= 1000003;
    h ^= this.msg.hashCode();
    return h;
  }

}
