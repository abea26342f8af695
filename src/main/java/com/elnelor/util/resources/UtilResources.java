package com.elnelor.util.resources;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Localized messages and the products' settings, read from messages.properties beside this class.
 */
public class UtilResources {
    /** the locale for messages */
    public static Locale choosenLocale = Locale.getDefault();

    protected static final String BUNDLE = "com.elnelor.util.resources.messages";

    /**
     * @return the message in that locale, or the default when the key is missing
     */
    public static String getMessage(String key, Locale locale, String defaultMessage) {
        try {
            return ResourceBundle.getBundle(BUNDLE, locale).getString(key);
        } catch (MissingResourceException e) {
            return defaultMessage;
        }
    }

    /**
     * @return the setting, or "" when it is missing
     */
    public static String getResourceString(String key) {
        return getMessage(key, choosenLocale, "");
    }
}
