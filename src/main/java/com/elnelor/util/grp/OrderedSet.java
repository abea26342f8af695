package com.elnelor.util.grp;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * An ordered set is a special implementation of the
 * concept in Java of a <I>Set</I>.
 * <p>
 * However, unlike a <I>TreeSet</I>, it does <B>not</B> impose
 * any order.
 * <p>
 * An object cannot be set twice, see the definition of a set
 * in <I>Collections</I>.  But iteration follows
 * the sequence in which these elements have been entered,
 * which is not possible on an unordered <I>set</I>.
 * <p>
 * @see java.util.Collections
 */
public class OrderedSet extends AbstractSet {
  /**
   * Elements in insertion order. indexOf makes each add linear, so building from n items costs
   * about n squared comparisons.
   */
  private List items = new LinkedList();

  /**
   * Constructor.
   */
  public OrderedSet(Collection c) {
    // A later duplicate in c replaces the earlier one at the earlier position.
    for (Iterator it = c.iterator(); it.hasNext(); )
      add(it.next());
  }

  /**
   * Constructor.
   */
  public OrderedSet() {
  }

  /**
   * Add a new object to the <I>Set</I>.  This method
   * insures first that it isn't already there.  If an
   * equal object is already in the list, it is replaced
   * by the new one at its existing location.
   * @param o The object which must be uniquely added.
   */
  public boolean
  add(Object o) {
    int index = items.indexOf(o);
    if (index == -1)
      return items.add(o);
    // The equal element is replaced in place; size is unchanged.
    items.set(index, o);
    return false;
  }

  /**
   * Provides an <I>Iterator</I> in the real order of the elements
   * added.
   * @return Iterator <I>Iterator</I> applicable to the set.
   */
  public Iterator
  iterator() {
    return items.iterator();
  }

  public int
  size() {
    return items.size();
  }
}
