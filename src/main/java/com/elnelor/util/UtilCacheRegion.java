/*
 * Caches region maps keyed by the URL of the file they came from, in one static UtilCache shared
 * by all callers.
 */
package com.elnelor.util;

import java.net.URL;
import java.util.Map;

public class UtilCacheRegion {

    protected static UtilCache regionCache = new UtilCache("webapp.Regions.Config", 0L, 0L);

    public static void clearRegions(URL regionFile) {
        regionCache.remove(regionFile);
    }

    public static Map getRegions(URL regionFile) {
        return (Map) regionCache.get(regionFile);
    }

    public static void putRegions(URL regionFile, Map regions) {
        regionCache.put(regionFile, regions);
    }
}
