/*
 * Exercises the cache's size limit, time-based expiry, the registry of caches looked up by name
 * and the region maps kept per URL.
 */
package com.elnelor.util;

import static org.junit.Assert.*;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Caches with a size limit and expiry, CacheSet's named caches, UtilCacheRegion. */
public class UtilCacheTest {

  @Test
  public void sizeLimitDropsTheLeastRecentlyUsed() {
    UtilCache cache = new UtilCache("lru", 2L, 0L);
    cache.put("a", "1");
    cache.put("b", "2");
    assertEquals("1", cache.get("a"));
    // The limit is two entries. Reading a after putting b makes b the least recently used, so
    // putting c evicts b, not a.
    cache.put("c", "3");
    assertNull(cache.get("b"));
    assertEquals("1", cache.get("a"));
    assertEquals("3", cache.get("c"));
    cache.remove("a");
    assertNull(cache.get("a"));
  }

  @Test
  public void entriesExpire() throws Exception {
    // Size limit 0 and a 50 ms lifetime. Sleeping 80 ms puts the entry past its lifetime, so get
    // returns null.
    UtilCache cache = new UtilCache("short", 0L, 50L);
    cache.put("k", "v");
    assertEquals("v", cache.get("k"));
    Thread.sleep(80);
    assertNull(cache.get("k"));
  }

  @Test
  public void namedCachesAndRegions() throws Exception {
    UtilCache errors = CacheSet.getCache(CacheSet.ERRCACHE);
    assertEquals(CacheSet.ERRCACHE, errors.getName());
    // A cache is registered under its own name, and a name never added gives null.
    CacheSet.addCache(new UtilCache("mine"));
    assertEquals("mine", CacheSet.getCache("mine").getName());
    assertNull(CacheSet.getCache("none"));

    URL file = new URL("file:/regions.xml");
    Map regions = new HashMap();
    UtilCacheRegion.putRegions(file, regions);
    assertSame(regions, UtilCacheRegion.getRegions(file));
    // Clearing drops the map for that URL, so the lookup afterwards returns null.
    UtilCacheRegion.clearRegions(file);
    assertNull(UtilCacheRegion.getRegions(file));
  }
}
