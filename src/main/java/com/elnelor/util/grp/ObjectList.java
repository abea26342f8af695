package com.elnelor.util.grp;

/**
 * Creates a list which can hold any object.
 *
 * @see StringList 
 */
public class ObjectList extends ListEx{
  
	public static Object RCS_REVISION="$Revision: 1.2 $";
  /**
   * Adds no state. The separate type ties next and restart to iterators from getIterator.
   */
  public static class Iterator extends ListEx.Iterator {
  }

  /**
   * A null array gives an empty list. insertAt skips null entries, and duplicates are kept because
   * the list is unscored.
   */
  public ObjectList(Object[] array) {
    if (array != null)
      for ( int count =0; count <array.length; count++)
        append(array[count]);
  }
  
  /** Constructor */
  public ObjectList() {
  }

  /**
   * Add an object to the end of the list
   */
  public void 
  append(Object obj) {
    super.appendItem(obj);
  }
  
  /**
   * return object at specified position
   */
  public Object 
  at(int pos) {
    return itemAt(pos);
  }
  
  /**
   * return true if this object is in the list
   */
  public boolean 
  contains(Object obj) {
    return containsItem(obj);
  }
  
  /**
   * return first object in list
   *
   * @return Object first object in list or null
   */
  public Object 
  first() {
    return firstItem();
  }
  
  /**
   * return a new Iterator object
   */
  public Iterator 
  getIterator() {
    return new Iterator();
  }
  
  /**
   * return last object in list
   *
   * @return Object last object in list or null
   */
  public Object 
  last() {
    return lastItem();
  }
  
  /**
   * return next object in list, using supplied iterator
   *
   * @param iter ObjectList.Iterator to use for enumeration
   */
  public Object 
  next(Iterator iter) {
    // Returns null at the end, since null is never stored.
    return nextItem(iter);
  }
  
  /**
   * Add an object to the front of the list
   */
  public void 
  prepend(Object obj) {
    super.prependItem(obj);
  }
  
  /**
   * Remove first object specified from the list
   */
  public boolean 
  remove(Object obj) {
    return removeItem(obj);
  }

  /**
   * Remove and return first object from the list
   */
  public Object 
  removeFirst() {
    return removeFirstItem();
  }
  
  /**
   * Remove and return last object from the list
   */
  public Object 
  removeLast() {
    return removeLastItem();
  }
  
  /**
   * Restart enumeration from the beginning
   * <P>
   * #pre <I>Iterator</I> is assigned
   */
  public void 
  restart(Iterator myIter){
    myIter.restart();
  }
}
