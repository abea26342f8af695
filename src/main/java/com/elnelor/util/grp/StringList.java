package com.elnelor.util.grp;

import java.util.Enumeration;

/**
 * Creates a basic string list. Elements
 * in this list must be derived from String.
 * <P>
 * @see ObjectList 
 */
public class StringList extends ListEx {
  public static String RCS_REVISION="$Revision: 1.17 $";

  /**
   * Reads with a fresh iterator, so the source's internal enumeration is untouched. The loop ends
   * at the first null, which marks the end. Each item is stored as its toString().
   */
  public StringList(ObjectList list) {
    if (list != null) {
      Object obj = null;
      ObjectList.Iterator iter  = list.getIterator();
      while ((obj = list.next(iter)) != null)
        append(obj.toString());
    }
  }
  
  /** Constructor */
  public StringList(int initialCapacity) {
    super(initialCapacity);
  }

  /** Constructor */
  public StringList(Enumeration list) {
    // A null enumeration gives an empty list. A null element throws NullPointerException from
    // toString().
    if (list != null)
      while (list.hasMoreElements())
        append(list.nextElement().toString());
  }
  
    public StringList(int[] array) {
        // A null array gives an empty list with capacity 10.
        super(array == null ? 10 : array.length);
        if (array != null) {
            for (int i = 0; i < array.length; i++)
                append(String.valueOf(array[i]));
        }
    }

    public StringList(long[] array) {
        super(array == null ? 10 : array.length);
        if (array != null) {
            for (int i = 0; i < array.length; i++)
                append(String.valueOf(array[i]));
        }
    }

    public StringList(String[] array) {
        super(array == null ? 10 : array.length);
        // insertAt skips null entries, and duplicates are kept since the list is unscored.
        if (array != null) {
            for ( int count =0; count <array.length; count++)
                append(array[count]);
        }
    }

    public StringList() {
    }

    /**
     * Add an element to the end of the list
     */
    public void
    append(String value) {
        super.appendItem(value);
    }

    /**
     * Return element at specified position
     */
    public String
    at(int pos) {
        // The cast assumes every stored item is a String, which holds while items enter only
        // through this class's methods.
        return (String)itemAt(pos);
    }

    /**
     * Return true if the list contains the given delimited string
     * <p>
     * <I>equals</I> is used to identify containment. Nulls cannot
     * be added.
     */
    public boolean
    contains(String value) {
        return containsItem(value);
    }

    /**
     * Return true if all strings of the passed in StringList exist in the list
     *
     */
    public boolean
    containsAll(StringList strings) {
        String test = null;
        boolean contained = false;
        // A null argument gives false and an empty one true. The scan stops at the first string
        // not found.
        if (strings != null) {
            contained = true;
            ListEx.Iterator iter = strings.getIterator();
            while (contained && (test=strings.next(iter)) != null) {
                contained = contains(test);
            }
        }

        return contained;
    }

    /**
     * Return true if any of the items in the passed in StringList exist
     *
     * @param strings values to look for
     * @return boolean true if found, false otherwise
     */
    public boolean
    containsSome(StringList strings) {
        String test = null;
        ListEx.Iterator iter = null;
        boolean contained = false;

        // False for a null or empty argument. Stops at the first match.
        if (strings != null) {
            iter = strings.getIterator();
            while (!contained && (test=strings.next(iter)) != null)
                contained = contains(test);
        }
        return contained;
    }

    /**
     * Return the first element in the list
     */
    public String
    first() {
        return (String)firstItem();
    }

    /**
     * Return a new iterator
     */
    public ListEx.Iterator
    getIterator() {
        return new ListEx.Iterator();
    }

    /**
     * Return position of the string in the list, or -1 if not found
     *
     */
    public int
    getPosition(String value) {
        return getItemPosition(value);
    }

    /**
     * Add an string after an existing string in the list
     *
     * @param value string to add
     * @param after existing string to insert after
     */
    public void
    insertAfter(String value,String after) {
        // The boolean result is dropped, so a missing anchor or a null value is ignored without
        // notice.
        super.insertItemAfter(value,after);
    }

    /**
     * Add an string at the given position in the list
     *
     * @param value string to add
     * @param pos position to insert at
     */
    public void
    insertAt(String value,int pos) {
        // Null values and positions outside 0 to size() are ignored without notice.
        super.insertAt(value,pos);
    }

    /**
     * Add an string before an existing string in the list
     *
     */
    public void
    insertBefore(String value,String before) {
        // A missing anchor or a null value is ignored without notice.
        super.insertItemBefore(value,before);
    }

    /**
     * Return the last element in the list
     */
    public String
    last() {
        return (String)lastItem();
    }

    /**
     * Return next element in the list, using supplied iterator
     *
     */
    public String
    next(ListEx.Iterator iter) {
        // Null at the end of the list.
        return (String)nextItem(iter);
    }

    /**
     * Add an element to the front of the list
     */
    public void
    prepend(String value) {
        super.prependItem(value);
    }

    /**
     * Remove element from list
     */
    public boolean
    remove(String value) {
        return removeItem(value);
    }

    /**
     * Remove and return the first element in the list
     */
    public String
    removeFirst() {
        return (String)removeFirstItem();
    }

    /**
     * Remove the element at the given position, returning true if removed
     */
    public boolean
    removeFrom(int index) {
        // False for a position outside the list.
        return super.removeFrom(index);
    }

    /**
     * Remove and return the last element in the list
     */
    public String
    removeLast() {
        return (String)removeLastItem();
    }

    /**
     * Restart enumeration from the beginning
     * <P>
     * #pre <I>Iterator</I> is assigned
     */
    public void
    restart(ListEx.Iterator myIter){
        myIter.restart();
    }
}
