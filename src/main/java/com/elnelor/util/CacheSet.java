/*
 * Holds shared UtilCache instances in static fields and a name-keyed registry; addCache ignores
 * null and replaces any cache already registered under the same name.
 */
package com.elnelor.util;

import java.util.Hashtable;

public class CacheSet {
	
    public static String CONFIGCACHE = "elnelor.mmc.Config"; 
    public static String ERRCACHE = "ErrCache";
    public static UtilCache resourceCache = new UtilCache("properties.UtilPropertiesResourceCache");
    public static UtilCache urlCache = new UtilCache("properties.UtilPropertiesUrlCache");
    public static UtilCache bundleLocaleCache = new UtilCache("properties.UtilPropertiesBundleLocaleCache");
    public static UtilCache ErrCache = new UtilCache("properties.ErrCache");
    public static UtilCache ConfigCache= new UtilCache("elnelor.mmc.config",
            300L, 1000L * 60 * 60 * 24);
    public static Hashtable hashCache = new Hashtable();

	  static {
	      // Static initialisers run in textual order, so hashCache already exists when this block
	      // runs.
	      addCache(new UtilCache(ERRCACHE));
	  }
	  
	  public static void addCache(UtilCache cache) {
	      if (cache == null) {
	          return;
	      }
	      hashCache.put(cache.getName(), cache);
	  }
	  
	  public static UtilCache getCache(String name) {
	      return (UtilCache) hashCache.get(name);
	  }

}
