package com.elnelor.util.resources;

import com.elnelor.util.CacheSet;
import com.elnelor.util.exception.ErrObject;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The error table: a message and a help number for each error number, read from
 * errors.properties beside this class ("N" and "N.hlp") and kept in CacheSet's error cache.
 */
public class UtilErr {
    protected static final String BUNDLE = "com.elnelor.util.resources.errors";

    public static String getMessage(String errNo) {
        return getErrObject(errNo).getMessage();
    }

    public static String getHlpNo(String errNo) {
        return getErrObject(errNo).getHlpNo();
    }

    protected static ErrObject getErrObject(String errNo) {
        ErrObject err = (ErrObject) CacheSet.ErrCache.get(errNo);
        if (err == null) {
            err = new ErrObject(errNo, getEntry(errNo), getEntry(errNo + ".hlp"));
            CacheSet.ErrCache.put(errNo, err);
        }
        return err;
    }

    private static String getEntry(String key) {
        try {
            return ResourceBundle.getBundle(BUNDLE).getString(key);
        } catch (MissingResourceException e) {
            return "";
        }
    }
}
