package com.linecorp.lgcorelite.util;

import java.util.Locale;

public class LanguageUtil {

    /**
     * System language setting
     * @return language tag (BCP-47)
     */
    public static String getLanguageCode() {
        return getLanguageCode(null);
    }

    /**
     * A null locale falls back to Locale.getDefault().
     */
    public static String getLanguageCode(Locale locale) {
        return LanguageTagBuilder.build(locale != null ? locale : Locale.getDefault());
    }
    
    /**
     * System country setting
     * @return ISO-3166 country code (ex. US, KR)
     */
    public static String getCountryCode() {
        return getCountryCode(null);
    }

    /**
     * Returns "" when the locale has no country. There is no "ZZ" fallback here, unlike
     * LGLocaleUtil.getCountryCode.
     */
    public static String getCountryCode(Locale locale) {
        return (locale != null ? locale : Locale.getDefault()).getCountry();
    }
}
