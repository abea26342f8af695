package com.elnelor.util.grp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class permits an ordering to exist through
 * a map maintained in a list.
 */
public class OrderedMap extends HashMap {
  /**
   * Keys in first-insertion order. This stays in step only through put, putAll, putIfAbsent,
   * remove and clear. Other inherited views such as values() follow HashMap order.
   */
  private List order = new LinkedList();

  /**
   * Clear the map from the inside out.
   * <p>
   * #invar <I>order</I>.isEmpty()
   * #invar <I>super</I>.clear()
   * #invar !<I>super</I>.[containsKey(item)]
   */
  public void
  clear() {
    super.clear();
    order.clear();
  }

  /**
   * @return the <I>Set</I> of keys be ordered.
   */
  public Set
  keySet() {
    // A new set copied from order; changing it does not change the map.
    return new OrderedSet(order);
  }

  /**
   * Put a new <I>Object</I> under a specified key.
   * <p>
   * <I>super</I>.containsKey(item)
   */
  public Object
  put(Object key, Object value) {
    // Re-putting an existing key keeps its first position. The scan makes each put linear in size.
    if (!order.contains(key))
      order.add(key);
    return super.put(key, value);
  }

  /**
   * Put all entries of a map, each through <I>put</I>.
   */
  public void
  putAll(Map map) {
    for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry entry = (Map.Entry) it.next();
      put(entry.getKey(), entry.getValue());
    }
  }

  /**
   * Put a value under a key that has none yet, through <I>put</I>.
   */
  public Object
  putIfAbsent(Object key, Object value) {
    Object old = get(key);
    // A key mapped to null counts as absent and is overwritten.
    if (old == null)
      old = put(key, value);
    return old;
  }

  /**
   * Remove the <I>Object</I> specified by the
   * key given.
   * <p>
   * <I>super</I>.!containsKey(item)
   * @param key Key for which the <I>Object</I> must be removed.
   * @return The deleted <I>Object</I>.
   */
  public Object
  remove(Object key) {
    if (order.contains(key))
      order.remove(key);
    return super.remove(key);
  }
}
