/*
 * Immutable message request behind both LGSendMessageModel.create overloads. The constructor
 * requires userIds, templateId and the four text maps msg, subMsg, altMsg and linkMsg, throwing
 * NullPointerException for a null one, while the three link URI parameter maps may be null.
 * equals, hashCode and toString cover all nine fields, with explicit null handling only for the
 * optional three.
 */
package com.linecorp.lgcorelite.model;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

final class AutoValue_LGSendMessageModel extends LGSendMessageModel {

  /**
   * Collections are stored by reference, so they stay only as unchanged as the caller's own list
   * and maps.
   */
  private final List<String> userIds;
  private final String templateId;
  private final Map<String, String> msg;
  private final Map<String, String> subMsg;
  private final Map<String, String> altMsg;
  private final Map<String, String> linkMsg;
  private final Map<String, String> aLinkUriParams;
  private final Map<String, String> iLinkUriParams;
  private final Map<String, String> linkUriParams;

  AutoValue_LGSendMessageModel(
      List<String> userIds,
      String templateId,
      Map<String, String> msg,
      Map<String, String> subMsg,
      Map<String, String> altMsg,
      Map<String, String> linkMsg,
      @Nullable Map<String, String> aLinkUriParams,
      @Nullable Map<String, String> iLinkUriParams,
      @Nullable Map<String, String> linkUriParams) {
    // Checks run in argument order, so with several nulls the message names the earliest, for
    // example "Null userIds" before "Null templateId".
    if (userIds == null) {
      throw new NullPointerException("Null userIds");
    }
    this.userIds = userIds;
    if (templateId == null) {
      throw new NullPointerException("Null templateId");
    }
    this.templateId = templateId;
    if (msg == null) {
      throw new NullPointerException("Null msg");
    }
    this.msg = msg;
    if (subMsg == null) {
      throw new NullPointerException("Null subMsg");
    }
    this.subMsg = subMsg;
    if (altMsg == null) {
      throw new NullPointerException("Null altMsg");
    }
    this.altMsg = altMsg;
    if (linkMsg == null) {
      throw new NullPointerException("Null linkMsg");
    }
    this.linkMsg = linkMsg;
    // No null check here: these three are optional, and the short create overload passes null for
    // all of them.
    this.aLinkUriParams = aLinkUriParams;
    this.iLinkUriParams = iLinkUriParams;
    this.linkUriParams = linkUriParams;
  }

  @Override
  public List<String> userIds() {
    return userIds;
  }

  @Override
  public String templateId() {
    return templateId;
  }

  @Override
  public Map<String, String> msg() {
    return msg;
  }

  @Override
  public Map<String, String> subMsg() {
    return subMsg;
  }

  @Override
  public Map<String, String> altMsg() {
    return altMsg;
  }

  @Override
  public Map<String, String> linkMsg() {
    return linkMsg;
  }

  /**
   * May return null; callers must check before reading entries.
   */
  @Nullable
  @Override
  public Map<String, String> aLinkUriParams() {
    return aLinkUriParams;
  }

  @Nullable
  @Override
  public Map<String, String> iLinkUriParams() {
    return iLinkUriParams;
  }

  @Nullable
  @Override
  public Map<String, String> linkUriParams() {
    return linkUriParams;
  }

  @Override
  public String toString() {
    // A null optional map prints as the word null, since string concatenation renders a null
    // reference that way.
    return "LGSendMessageModel{"
        + "userIds=" + userIds + ", "
        + "templateId=" + templateId + ", "
        + "msg=" + msg + ", "
        + "subMsg=" + subMsg + ", "
        + "altMsg=" + altMsg + ", "
        + "linkMsg=" + linkMsg + ", "
        + "aLinkUriParams=" + aLinkUriParams + ", "
        + "iLinkUriParams=" + iLinkUriParams + ", "
        + "linkUriParams=" + linkUriParams
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Required fields call equals directly because the constructor guarantees they are non-null;
    // an optional map matches when both sides are null, or when this side's map equals the
    // other's.
    if (o instanceof LGSendMessageModel) {
      LGSendMessageModel that = (LGSendMessageModel) o;
      return (this.userIds.equals(that.userIds()))
           && (this.templateId.equals(that.templateId()))
           && (this.msg.equals(that.msg()))
           && (this.subMsg.equals(that.subMsg()))
           && (this.altMsg.equals(that.altMsg()))
           && (this.linkMsg.equals(that.linkMsg()))
           && ((this.aLinkUriParams == null)
               ? (that.aLinkUriParams() == null)
               : this.aLinkUriParams.equals(that.aLinkUriParams()))
           && ((this.iLinkUriParams == null)
               ? (that.iLinkUriParams() == null)
               : this.iLinkUriParams.equals(that.iLinkUriParams()))
           && ((this.linkUriParams == null)
               ? (that.linkUriParams() == null)
               : this.linkUriParams.equals(that.linkUriParams()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null optional map contributes 0, the same as an empty map, whose Map.hashCode is 0, so the
    // two collide in hash while equals still treats them as different.
    int h = 1;
    h *= 1000003;
    h ^= this.userIds.hashCode();
    h *= 1000003;
    h ^= this.templateId.hashCode();
    h *= 1000003;
    h ^= this.msg.hashCode();
    h *= 1000003;
    h ^= this.subMsg.hashCode();
    h *= 1000003;
    h ^= this.altMsg.hashCode();
    h *= 1000003;
    h ^= this.linkMsg.hashCode();
    h *= 1000003;
    h ^= (aLinkUriParams == null) ? 0 : this.aLinkUriParams.hashCode();
    h *= 1000003;
    h ^= (iLinkUriParams == null) ? 0 : this.iLinkUriParams.hashCode();
    h *= 1000003;
    h ^= (linkUriParams == null) ? 0 : this.linkUriParams.hashCode();
    return h;
  }

}
