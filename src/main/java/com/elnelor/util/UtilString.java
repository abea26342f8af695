package com.elnelor.util;

import java.io.File;

/**
 * String helpers.
 */
public class UtilString {

    /**
     * Counts the fields between delimiters.
     * @param skipEmpty true if empty fields (such as the one before a leading delimiter) don't count
     */
    public static int countFieldsIn(String s, char delimiter, boolean skipEmpty) {
        int count = 0;
        int start = 0;
        while (start <= s.length()) {
            int end = s.indexOf(delimiter, start);
            if (end < 0) {
                end = s.length();
            }
            if (!skipEmpty || end > start) {
                count++;
            }
            start = end + 1;
        }
        return count;
    }

    /**
     * Joins a directory and a file name with exactly one File.separator between.
     */
    public static String filePathConcat(String dir, String name) {
        if (dir.endsWith(File.separator)) {
            dir = dir.substring(0, dir.length() - File.separator.length());
        }
        if (name.startsWith(File.separator)) {
            name = name.substring(File.separator.length());
        }
        return dir + File.separator + name;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Joins the elements of the array with the separator.
     */
    public static String arrayToString(Object[] array, String separator) {
        StringBuffer sb = new StringBuffer();
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(array[i]);
            }
        }
        return sb.toString();
    }
}
