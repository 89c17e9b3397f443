/*
 * Defines the message request as six required fields plus three nullable link URI parameter maps,
 * with two create overloads that both build the same concrete class. typeToken returns that class
 * as a Type.
 */
package com.linecorp.lgcorelite.model;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * sendMessage RequestModel
 */
public abstract class LGSendMessageModel {
	public static Type typeToken() {
		return AutoValue_LGSendMessageModel.class;
	}

	public abstract List<String> userIds();
	public abstract String templateId();
	public abstract Map<String, String> msg();
	public abstract Map<String, String> subMsg();
	public abstract Map<String, String> altMsg();
	public abstract Map<String, String> linkMsg();
	@Nullable
	public abstract Map<String, String> aLinkUriParams();
	@Nullable
	public abstract Map<String, String> iLinkUriParams();
	@Nullable
	public abstract Map<String, String> linkUriParams();

	/**
	 * Shorter overload for messages without link URI parameters; it fills all three optional maps
	 * with null, so its result equals one built by the long overload with three nulls.
	 */
	public static LGSendMessageModel create(List<String> userIds,
	                                        String templateId,
	                                        Map<String, String> msg,
	                                        Map<String, String> subMsg,
	                                        Map<String, String> altMsg,
	                                        Map<String, String> linkMsg) {
		return new AutoValue_LGSendMessageModel(userIds, templateId, msg, subMsg, altMsg, linkMsg,
				null, null,
				null);
	}

	/**
	 * Full overload: required arguments still throw NullPointerException when null, and the
	 * optional maps are stored as passed, including empty maps, which never equal null under
	 * equals.
	 */
	public static LGSendMessageModel create(List<String> userIds,
	                                        String templateId,
	                                        Map<String, String> msg,
	                                        Map<String, String> subMsg,
	                                        Map<String, String> altMsg,
	                                        Map<String, String> linkMsg,
	                                        @Nullable Map<String, String> aLinkUriParams,
	                                        @Nullable Map<String, String> iLinkUriParams,
	                                        @Nullable Map<String, String> linkUriParams) {
		return new AutoValue_LGSendMessageModel(userIds, templateId, msg, subMsg, altMsg, linkMsg,
				aLinkUriParams, iLinkUriParams,
				linkUriParams);
	}
}
