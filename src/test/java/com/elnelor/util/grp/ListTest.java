/*
 * Exercises the list classes: editing and iterating StringList, sorting forwards, reversed and by
 * score, set operations, cloning, and OrderedMap and OrderedSet keeping insertion order. The set
 * operations return results in ascending order whatever the receiver's order or sort mode. items
 * copies any ListEx into a java.util.List through size and itemAt, so results can be compared with
 * Arrays.asList.
 */
package com.elnelor.util.grp;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/** Lists with set operations, ordered map and set. */
public class ListTest {
  /** A scored list, as a subclass sets it up. */
  public static class ScoredList extends ListEx {
    public ScoredList() {
      super(true);
    }

    /**
     * Appends the item and stores its score as an Integer; sorting by score reads these values.
     */
    void add(String item, int score) {
      appendItem(item);
      setItemScore(item, Integer.valueOf(score));
    }
  }

  static List items(ListEx list) {
    List l = new ArrayList();
    for (int i = 0; i < list.size(); i++)
      l.add(list.itemAt(i));
    return l;
  }

  @Test
  public void appendPrependInsertRemoveAndIterate() {
    StringList list = new StringList(new String[] {"b", "d"});
    list.prepend("a");
    list.insertAfter("c", "b");
    list.insertBefore("x", "d");
    // After the three inserts the list holds five items, so insertAt with index 5 places e at the
    // end.
    list.insertAt("e", 5);
    assertEquals(Arrays.asList("a", "b", "c", "x", "d", "e"), items(list));
    // remove reports whether something was removed, so a second remove of x returns false.
    assertTrue(list.remove("x"));
    assertFalse(list.remove("x"));
    assertEquals("a", list.removeFirst());
    assertEquals("e", list.removeLast());
    // After removing a and e the list is b, c, d, so c sits at position 1, counting from zero.
    assertEquals(1, list.getPosition("c"));

    // The explicit iterator and the hasMoreElements/nextElement walk keep separate positions. Both
    // yield b, c, d, and next returns null past the end.
    ListEx.Iterator iter = list.getIterator();
    assertEquals("b", list.next(iter));
    assertEquals("c", list.next(iter));
    assertEquals("d", list.next(iter));
    assertNull(list.next(iter));
    List seen = new ArrayList();
    while (list.hasMoreElements())
      seen.add(list.nextElement());
    assertEquals(Arrays.asList("b", "c", "d"), seen);

    ObjectList objects = new ObjectList(new Object[] {Integer.valueOf(1), "two"});
    // Building a StringList from an ObjectList turns each element into its string, so Integer 1
    // becomes "1".
    assertEquals(Arrays.asList("1", "two"), items(new StringList(objects)));
    assertTrue(objects.contains("two"));
  }

  @Test
  public void sortForwardsReversedAndByScore() {
    StringList list = new StringList(new String[] {"d", "a", "c", "e", "b", "a"});
    // The default sort is ascending and keeps both copies of a.
    list.sort();
    assertEquals(Arrays.asList("a", "a", "b", "c", "d", "e"), items(list));
    list.setSortMode(list.SORT_Reversed);
    list.sort();
    assertEquals(Arrays.asList("e", "d", "c", "b", "a", "a"), items(list));

    ScoredList scored = new ScoredList();
    scored.add("b", 1);
    scored.add("a", 3);
    scored.add("c", 1);
    // a is appended again without a new score. The sorted result still holds a once, so the
    // duplicate append adds no entry.
    scored.appendItem("a");
    scored.setSortMode(scored.SORT_Score);
    scored.sort();
    // Ascending by score: b and c both score 1 and stay in insertion order, and a, scoring 3,
    // comes last.
    assertEquals(Arrays.asList("b", "c", "a"), items(scored));
    scored.setSortMode((short) (scored.SORT_Score | scored.SORT_Reversed));
    scored.sort();
    // Adding SORT_Reversed to SORT_Score flips the whole order, so the tied c now comes before b.
    assertEquals(Arrays.asList("a", "c", "b"), items(scored));
    // The clone keeps the scores: sorting it by score gives the same ascending order as the
    // original.
    ListEx copy = (ListEx) scored.clone();
    copy.setSortMode(copy.SORT_Score);
    copy.sort();
    assertEquals(Arrays.asList("b", "c", "a"), items(copy));
  }

  @Test
  public void unionIntersectionDifferenceAndClone() {
    StringList a = new StringList(new String[] {"c", "a", "b"});
    StringList b = new StringList(new String[] {"d", "b", "c"});
    assertEquals(Arrays.asList("a", "b", "c", "d"), items(a.union(b)));
    assertEquals(Arrays.asList("b", "c"), items(a.intersection(b)));
    assertEquals(Arrays.asList("a"), items(a.difference(b)));
    a.setSortMode(a.SORT_Reversed);
    assertEquals(Arrays.asList("a", "b", "c", "d"), items(a.union(b)));
    assertEquals(Arrays.asList("b", "c"), items(a.intersection(b)));
    assertEquals(Arrays.asList("a"), items(a.difference(b)));
    // union with null gives an empty list rather than a copy of a.
    assertEquals(0, a.union(null).size());
    StringList copy = (StringList) a.clone();
    copy.append("z");
    // Appending to the clone leaves a unchanged. a keeps its own order c, a, b, untouched by the
    // set operations and the sort mode.
    assertEquals(Arrays.asList("c", "a", "b"), items(a));
    assertTrue(copy.containsAll(a));
    assertTrue(a.containsSome(b));
  }

  @Test
  public void orderedMapAndSetKeepInsertionOrder() {
    OrderedMap map = new OrderedMap();
    map.put("z", "1");
    map.put("a", "2");
    // Putting z again replaces its value but keeps its first position.
    map.put("z", "3");
    map.put("m", "4");
    map.remove("a");
    assertEquals(Arrays.asList("z", "m"), new ArrayList(map.keySet()));
    assertEquals("3", map.get("z"));
    java.util.Map more = new java.util.HashMap();
    more.put("q", "5");
    // putAll and putIfAbsent add new keys after the existing ones, in the order they are added.
    map.putAll(more);
    map.putIfAbsent("r", "6");
    assertEquals(Arrays.asList("z", "m", "q", "r"), new ArrayList(map.keySet()));

    // The duplicate b in the source list is kept once, at its first position.
    OrderedSet set = new OrderedSet(Arrays.asList("b", "a", "b"));
    assertFalse(set.add("a"));
    Iterator it = set.iterator();
    assertEquals("b", it.next());
    assertEquals("a", it.next());
    assertEquals(2, set.size());
  }
}
