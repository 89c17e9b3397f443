/*
 * Builds a language tag of the form lang or lang-script from a Locale. It maps the legacy Java
 * code "in" to "id" and adds a Hans or Hant script for Chinese.
 */
package com.linecorp.lgcorelite.util;

import java.util.Locale;

public final class LanguageTagBuilder {

    private LanguageTagBuilder() {
    }

    public static String build(Locale locale) {
        if (locale == null) {
            return "";
        }
        String lang = locale.getLanguage();
        if (StringUtils.isEmpty(lang)) {
            return "";
        }
        // in(Java) --> id
        if ("in".equals(lang)) {
            lang = "id";
        }
        // zh
        String script = null;
        if ("zh".equals(lang)) {
            String country = locale.getCountry();
            // Chinese with no country, CN or SG gets Hans; any other country, such as zh_TW or
            // zh_HK, gets Hant.
            if (StringUtils.isEmpty(country)
                    || Locale.SIMPLIFIED_CHINESE.getCountry().equals(country)
                    || "SG".equals(country)) {
                script = "Hans";
            } else {
                script = "Hant";
            }
        }
        return build(lang, script, null);
    }

    static String build(String lang, String script, String region) {
        // An empty language yields an empty tag, so a script is never emitted on its own.
        if (StringUtils.isEmpty(lang)) {
            return "";
        }
        
        StringBuilder sb = new StringBuilder(10);
        sb.append(lang);
        if (StringUtils.isNotEmpty(script)) {
            sb.append('-').append(script);
        }
        
        // language code = lang[-script]
        return sb.toString();
    }
}
