package com.elnelor.util;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A named key/value cache. A size limit above 0 keeps at most that many
 * entries, dropping the least recently used; an expire time above 0 is the
 * number of milliseconds after which an entry reads as absent.
 */
public class UtilCache {
    protected String name;
    protected long sizeLimit;
    protected long expireTime;
    /** entries in access order: the least recently used first */
    protected LinkedHashMap entries = new LinkedHashMap(16, 0.75f, true);

    public UtilCache(String name) {
        this(name, 0L, 0L);
    }

    public UtilCache(String name, long sizeLimit, long expireTime) {
        this.name = name;
        this.sizeLimit = sizeLimit;
        this.expireTime = expireTime;
    }

    public String getName() {
        return name;
    }

    public synchronized Object get(Object key) {
        CacheLine line = (CacheLine) entries.get(key);
        if (line == null) {
            return null;
        }
        if (expireTime > 0 && System.currentTimeMillis() - line.putTime >= expireTime) {
            entries.remove(key);
            return null;
        }
        return line.value;
    }

    public synchronized void put(Object key, Object value) {
        entries.put(key, new CacheLine(value));
        if (sizeLimit > 0 && entries.size() > sizeLimit) {
            Iterator eldest = entries.keySet().iterator();
            eldest.next();
            eldest.remove();
        }
    }

    public synchronized void remove(Object key) {
        entries.remove(key);
    }

    protected static class CacheLine {
        Object value;
        long putTime = System.currentTimeMillis();

        CacheLine(Object value) {
            this.value = value;
        }
    }
}
