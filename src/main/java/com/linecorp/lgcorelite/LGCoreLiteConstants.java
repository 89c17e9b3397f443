/*
 * Holds fixed SDK settings: the version parts that getVersion joins, board list settings, default
 * language and market values, identifiers and a log server endpoint.
 */
package com.linecorp.lgcorelite;

import com.linecorp.lgcorelite.util.LanguageUtil;

public class LGCoreLiteConstants {

	public static final int MAJOR_VERSION = 2;
	public static final int MINOR_VERSION = 5;
	public static final int PATCH_VERSION = 0;
	public static final int BUILD_VERSION = 24;

	public static final long BOARD_CACHE_INTERVAL = 30;
    public static final long BOARD_LIST_SIZE      = 20;
    public static final int  BOARD_NEW_MARK_TERM  = 3;
    public static final boolean BOARD_PC_VIEW     = false;
    public static final boolean BOARD_INCLUDE_BODY= false;
    
    /**
     * Read once when the class is initialized, so a later locale change is not reflected unless
     * the field is reassigned.
     */
    public static String countryCode = LanguageUtil.getCountryCode();
    public static String languageCode = LanguageUtil.getLanguageCode();
    
    public static String toChannelId = "1341301715";
    public static String eventType = "137299299800026303";
    
    public static String defaultLanguageCode = "en";
    public static String defaultMarketCode = "googleplay";
    
    public final static int NELO_SERVER_PORT = 10006;
    public final static String NELO_SERVER_URL = "log-collector.example";
	
    public static final String getVersion() {
		return LGCoreLiteConstants.MAJOR_VERSION + "."
				+ LGCoreLiteConstants.MINOR_VERSION + "."
				+ LGCoreLiteConstants.PATCH_VERSION + "."
				+ LGCoreLiteConstants.BUILD_VERSION;
	}	
}
