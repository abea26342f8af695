package com.elnelor.util.grp;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Vector-backed list with optional per-item scores. When scoring is on, itemScores also serves as
 * the membership set, so an item equal to one already present is refused. Without scoring,
 * duplicates are kept. Null is never stored, so a null result from the lookups below always means
 * "no item".
 */
public class ListEx implements Enumeration, Cloneable {
  protected  Vector  list;
  public static String RCS_REVISION="$Revision: 1.30 $";
  
  /**
   * A cursor holding only the index of the next item to read. It is not tied to a list, so
   * insertions or removals before that index shift what it returns next.
   */
  public static class Iterator {
    int item_num;
	
    public void restart() {
      item_num=0;
    }
  }
  
  /**
   * Shared cursor behind the Enumeration methods, created on first use.
   */
  private Iterator enumIterator;

  /**
   * The given vector becomes the backing store, so changes made through either reference are seen
   * by both. Scoring stays off.
   */
  public ListEx(Vector l) {
    this.list = l;
  }
  private final short operationUnion          = 1;
  private final short operationIntersection   = 2;
  private final short operationDifference     = 3;
  
  /**
   * Used as bit flags by compareItems. (short) (SORT_Reversed | SORT_Score), value 3, sorts by
   * score with the highest first. These are instance fields, so reading them needs a list.
   */
  public final short SORT_Forwards   = 0;
  public final short SORT_Reversed   = 1;
  public final short SORT_Score      = 2;
    
  private short      sortMode        = SORT_Forwards;
  private boolean    scoring         = false;
  private Integer    defaultScore;
  private Hashtable  itemScores;
  
  protected ListEx(boolean fScoring) {
    this(fScoring,0);
  }

  /**
   * this() creates the empty vector before scoring is set up, so every item inserted later starts
   * at defaultItemScore.
   */
  protected ListEx(boolean fScoring, int defaultItemScore) {
    this();
    if (fScoring)
      initScoring(defaultItemScore);
  }

	protected ListEx(int initialCapacity) {
		this.list = new Vector(initialCapacity);
	}
	
	protected ListEx() {
		this.list = new Vector();
	}

  /**
   * Hook run on every item going in and on every itemAt result. delRef is its counterpart on
   * removal. Subclasses overriding one should override both.
   */
  protected Object 
  addRef(Object obj) {
    return obj;
  }


  /**
   *  Add an item to the end of the list
   */
  protected synchronized void 
  appendItem(Object obj) {
    insertAt(obj,this.size());
  }

  /**
   *  Ensure there is an enumerator object
   *  &post enumIterator != null
   */
  private synchronized void 
  ensureEnumIterator() {
    if (null == this.enumIterator) 
      this.enumIterator = new Iterator();
  }
  
  /**
   * The copy comes from internalNewInstance, so it has this list's runtime class and scoring
   * setting. Each score is set after appendItem because appending gives the item the default
   * score. On an unscored list both score calls do nothing.
   */
  public synchronized Object 
  clone() {
    ListEx newList = internalNewInstance();
    
    newList.setSizeHint(size());
    for (int i=0; i<size(); i++) {
      Object item = getElement(i);
      newList.appendItem(item);
      newList.setItemScore(item, getItemScore(item));
    }
    
    return newList;
  }

  /**
   * Compare method used by sort - override to change sort order of descendants
   */
  protected int 
  compare(Object item1, Object item2) {
    return item1.toString().compareTo(item2.toString());
  }
  /**
   * See if list contains item?
   */
  protected boolean 
  containsItem(Object obj) {
    boolean contained = false;
    

    if (null != obj) {
      // Scored lists look the item up by hash and equals; unscored ones scan the vector with
      // equals.
      if (scoring)
        contained = (null != itemScores.get(obj));
      else
        contained = list.contains(obj);
    }
    return contained;
  }
  
  protected void 
  delRef(Object obj) {
  }

  /**
   * Form the set DIFFERENCE of this and the supplied ListEx
   *
   * @param list
   * @return a new ListEx of the set difference. If no list
   * supplied, an empty list is returned
   */
  public ListEx 
  difference(ListEx list) {
    return doSetOperation(list,operationDifference);
  }

  /**
      Carry out a comparison on 2 items in the list taking into account the required
      sort mode - if it indicates SORT_Score as well as taking into account the score
      of the items, otherwise we compare as strings
   */
  private int 
  compareItems( Object obj1, Object obj2) {
    // Scores decide only with SORT_Score set on a scored list, and lower scores sort first: scores
    // 3 and 5 give -1. Equal scores, or no score mode, fall back to compare. SORT_Reversed then
    // negates the whole result.
    int nScore = 0;
    if ((getSortMode() & SORT_Score) != 0 && scoring) {
      // Never null here, because every stored item of a scored list has an entry in itemScores.
      int score1 = getItemScore(obj1).intValue();
      int score2 = getItemScore(obj2).intValue();

      if (score1 > score2)
        nScore = 1;
      if (score1 < score2)
        nScore = -1;
    }
    if (nScore == 0) {
      nScore = compare(obj1,obj2);
    }

    // Now get the sort mode and 
    // mutate comparison if necessary
    if ((getSortMode() & SORT_Reversed) != 0)
      nScore = -nScore;

    return nScore;

  }
  
  /**
   * Sort the items between first and last (inclusive)
   */
  private void 
  quickSort(int first,int last) {
    int index_l = first;
    int index_r = last;
    if (first < last) {
      // A two-item range needs a single compare and swap. Larger ranges are partitioned around the
      // middle item.
      if (!(index_l + 1 == index_r)) {
        int middle = index_l + (index_r - index_l) / 2;
        Object middle_item = null;

        middle_item = getElement(middle);
        while (index_l < index_r) {
          while (index_l <= last && compareItems(getElement(index_l),middle_item) <= 0) {
            index_l++;
            // The scans step over the pivot's own slot, so it stays in place until moved below.
            if(index_l == middle) index_l++;
          }
          
          while (index_r >= first && compareItems(getElement(index_r),middle_item) > 0) {
            index_r--;
            if(index_r == middle) index_r--;
          }
          
          if (index_l < index_r)
            swap(index_l,index_r);
        }
       
        // The pivot is swapped to where the scans stopped, so the two recursive calls can leave
        // its index out.
        if (middle > index_r && middle > index_l ) {
          swap(middle,index_l);
          middle = index_l;
        }
       
        if (middle < index_r && middle < index_l ) {
          swap(middle,index_r); 
          middle = index_r;
        }
        
        quickSort(first,middle - 1);
        quickSort(middle + 1,last);

      } else {
        if (compareItems(getElement(index_l), getElement(index_r)) > 0) {
          swap(index_l,index_r);
        }
      }
    }
  }
  
  /**
   * Carry out a set operation (union, intersection or difference) on
   * sorted copies of this and the supplied list
   */
  public ListEx 
  doSetOperation(ListEx list, short setOp) {
    ListEx retVal = internalNewInstance();
    int   listNo1 = 0;
    int   listNo2 = 0;
    Object obj1   = null;
    Object obj2   = null;
    Object prevObj = null;
    boolean exit  = false;
    
    if (list != null) {
      ListEx l1 = (ListEx) clone();
      ListEx l2 = (ListEx) list.clone();
      
      l2.setSortMode(SORT_Forwards);
      l1.setSortMode(SORT_Forwards);
      l1.sort();
      l2.sort();
      retVal.setSizeHint(l1.size() + l2.size());

      // getElement returns null past the end, and the loop uses that as each side's end marker. An
      // empty list starts at null.
      obj1 = l1.getElement(listNo1++);
      obj2 = l2.getElement(listNo2++);

      // Union example: [b, a, b] and [c, a] sort to [a, b, b] and [a, c] and yield [a, b, c].
      while (!exit && (obj1 != null ||  obj2 != null)) {
        switch (setOp) {
          case operationUnion:
            if (obj1 == null) {
              prevObj = addIfNotEqual(obj2,prevObj,retVal);
              obj2 = l2.getElement(listNo2++);
            } else if (obj2 == null) {
              prevObj = addIfNotEqual(obj1, prevObj, retVal);
              obj1 = l1.getElement(listNo1++);
            } else if (obj1.equals(obj2)) {
              prevObj = addIfNotEqual(obj1, prevObj, retVal);
              obj1 = l1.getElement(listNo1++);
              obj2 = l2.getElement(listNo2++);
            } else if (l1.compareItems(obj1,obj2) < 0) {
              prevObj = addIfNotEqual(obj1, prevObj, retVal);
              obj1 = l1.getElement(listNo1++);
            } else { 
              prevObj = addIfNotEqual(obj2, prevObj, retVal);
              obj2 = l2.getElement(listNo2++);
            }
            break;
          case operationIntersection:
            // An intersection cannot grow once either side is used up.
            if (obj1 == null || obj2 == null) 
              exit = true;
            else if (obj1.equals(obj2)) {
              prevObj = addIfNotEqual(obj1,prevObj,retVal);
              obj1 = l1.getElement(listNo1++);
              obj2 = l2.getElement(listNo2++);
            }    
            else if (l1.compareItems(obj1,obj2) < 0) {
              obj1 = l1.getElement(listNo1++);
            } else {
              obj2 = l2.getElement(listNo2++);
            }
            break;
          case operationDifference:
            // Once the second list is used up, the rest of the first is copied. Once the first is
            // used up, nothing more can be added.
            if (obj2 == null) {
              prevObj = addIfNotEqual(obj1, prevObj, retVal);
              obj1 = l1.getElement(listNo1++);
            } else if (obj1 == null)
              exit = true;
            else if (obj1.equals(obj2))                    // test 1 - if both items are the same, get the next item 1 (and it wont be included)
            {
              obj1 = l1.getElement(listNo1++);
            }
            else if (l1.compareItems(obj1,obj2) > 0)  // test 2 - if item 2 is earlier than item 1, get obj2 to see if now before objec1
            {
              obj2 = l2.getElement(listNo2++);
            }
            else                                          // we know obj1 is different from obj2 from test 1, so here obj1 may not be in list of removers
                                                          // if test 2 tells us obj2 is past the place obj1 sits in list2 (or >=,  but test 1 fails)
            {
              prevObj = addIfNotEqual(obj1, prevObj, retVal);
              obj1 = l1.getElement(listNo1++);
            }
            break;
        }
      }
      // free down 
      l1.empty();
      l1 = null;
      l2.empty();
      l2 = null;
    }
    return retVal;
  }

  /**
   * Items only change places, so addRef and delRef are not called and scores stay attached.
   */
  private void swap(int from, int to) {
    Object fromObj = getElement(from);
    Object toObj   = getElement(to); 
    list.setElementAt(fromObj,to);
    list.setElementAt(toObj,from);
  }

  /**
   *  Remove all elements from this list
   *  performs necessary cleanup
   */
  public synchronized void 
  empty() {
    // Removes from the end, so the remaining indexes stay valid and nothing shifts. Every item
    // passes through delRef.
    int lenCnt=list.size();
    while (lenCnt>0)
      removeFrom(--lenCnt);
  }

  /**
   *  return first item
   */
  protected synchronized Object
  firstItem() {
    return itemAt(0);
  }

  protected int 
  getItemPosition(Object obj) {
    return list.indexOf(obj);
  }

  /**
   * return the score of an item in the list
   */
  protected Integer 
  getItemScore(Object obj) {
    Integer val = null;
    
    // Null when the list is unscored, obj is null, or obj is not in the list.
    if (scoring && obj != null)
      val = (Integer) itemScores.get(obj);
    return val;
  }

  /**
   * Get the sort mode
   */
  public int 
  getSortMode() {
    return sortMode;
  }

  /* Enumerator functionality
   *
   * NB - because the nextElement is lost, we need to recycle an Iterator
   * where necessary
   */
  /**
   *  Is there another element in the enumeration ?
   */
  public synchronized boolean 
  hasMoreElements() {
    ensureEnumIterator();
    // The internal cursor is not reset at the end; call resetEnumeration before a second pass.
    return (enumIterator.item_num < list.size());
  }
  
  /**
   *  Is there more elements in the enumeration ?
   */
  public synchronized boolean 
  hasMoreElements(Iterator iter) {
    return (iter.item_num < list.size());
  }

  /*
   * Internal functions
   */
  private void 
  initScoring(int defaultItemScore) {
    scoring = true;
    // One Integer object is shared as the score of every item not given its own.
    defaultScore = new Integer(defaultItemScore);
    itemScores   = new Hashtable();
  }

  /** 
   * Insert an item at the specfied location in a list
   */
  protected synchronized boolean 
  insertAt(Object obj, int at) {
    // at ranges from 0 to size() inclusive, and size() appends. Returns false, leaving the list
    // unchanged, for null, for an out-of-range position, or on a scored list for an item already
    // present.
    boolean retVal = false;
    
    if (obj != null) {
      if (at >= 0 && at <= this.size()) {
        retVal = true;
        if (scoring) {
          // The score entry is the duplicate check, so it is made before the vector insert.
          if (itemScores.get(obj) == null) 
            itemScores.put(obj,defaultScore);
          else 
            retVal = false;
        }
        if (retVal) {
          if (at != size())
            list.insertElementAt(addRef(obj),at);
          else
            list.addElement(addRef(obj));
        }
      } else
        obj = null;
    }
    
    return retVal;
  }

  /**
   *  Add an item after an existing item in the list
   */
  protected synchronized boolean 
  insertItemAfter(Object obj,Object before) {
    // The first equal item is the anchor. A missing anchor returns false.
    int newPos = this.getItemPosition(before);
    boolean ret = false;
    
    if (newPos != -1) {
      newPos++;
      ret = insertAt(obj,newPos);
    }
    return ret;
  }

  /**
   *  Add an item at the position of the given iterator, limited to the end
   *  of the list
   */
  protected synchronized boolean 
  insertItemAfter(Object obj,Iterator iter) {
    int newPos = 0;
    boolean ret = false;
    
    if (iter != null) {
      // Inserts before the item the iterator would return next, without advancing it, so the next
      // call returns the new item. After items 0 and 1 were read (item_num 2), the item goes in at
      // 2.
      newPos = iter.item_num > list.size() ? list.size() : iter.item_num;
      ret = insertAt(obj,newPos);
    }
    
    return ret;
  }

  /**
   *  Add an item before an existing item in the list
   */
  protected synchronized boolean 
  insertItemBefore(Object obj,Object after) {
    int newPos = getItemPosition(after);
    boolean ret = false;

    if (newPos != -1) {
      ret = insertAt(obj,newPos);
    }
    return ret;
  }

  /**
   *  Enumeration form of addBefore (for consistency-could be removed)
   */
  protected synchronized boolean 
  insertItemBefore(Object obj,Iterator iter) {
    int newPos = 0;
    boolean ret =false;

    if (iter != null) {
      // Inserts before the item last returned and advances the cursor, so the same item still
      // comes next. item_num 2 inserts at 1 and becomes 3. item_num 0 inserts at the front and
      // becomes 1.
      newPos = iter.item_num == 0 ? 0 : iter.item_num -1;
      ret = insertAt(obj,newPos);
      if (ret)
        iter.item_num++;
    }
    return ret;
  }

  /**
   *  Get element at index
   * @param pos Index of element to find
   */
  private Object 
  getElement(int pos) {
    Object retval = null;
    
    // Out-of-range positions give null rather than an exception, and callers rely on this as an
    // end marker.
    if (pos >= 0 && pos < size())
      retval = list.elementAt(pos);
    return retval;
  }

  /**
   * Internal method used by functions such as <I>difference</I> to create another
   * list of the same type
   */
  protected ListEx 
  internalNewInstance() {
    ListEx newInst = null;
    try {
      // Needs a no-argument constructor reachable by reflection, otherwise IllegalStateException.
      // The new list copies the scoring setting and default score, but no items.
      newInst = (ListEx)this.getClass().newInstance();
      if (scoring)
        newInst.initScoring(defaultScore.intValue());
    } catch (Exception e) {
      throw new IllegalStateException("Cannot construct new list instance: constructor needs parameters?");
    }
    return newInst;
  }

  private Object 
  addIfNotEqual(Object add, Object last, ListEx to) {
    // Only drops a repeat of the item added just before, so input must be sorted for duplicates to
    // meet. On the first call last is null and the item is always added.
    if (!add.equals(last)) {
      to.appendItem(add);
      last = add;
    }
    return last;
  }

  /**
   * Form the set intersection of this and the supplied ListEx
   * 
   * @param list
   * @return a new ListEx of the set intersection. If no list
   * supplied, an empty list is returned
   */
  public ListEx 
  intersection(ListEx list) {
    return doSetOperation(list,operationIntersection);
  }
  
  /**
   * Return true if this is a scored list
   */
  public boolean 
  isScoring() {
    return scoring;
  }
  
  /**
   *  Provide direct access to items in the list using
   *  the exact position
   * @param pos int pointing to the required index in the list
   * @return Object located at index pos, or null if none found
   */
  public synchronized Object 
  itemAt(int pos) {
    // Null for a position outside the list.
    return addRef(getElement(pos));
  }

  /**
   *  Return last item
   */
  protected synchronized Object
  lastItem() {
    // An empty list asks for -1 and so returns null.
    return itemAt(this.size()-1);
  }
  
  /**
   *  Return length of vector
   */
  public synchronized int 
  length() {
    return this.list.size();
  }

    public List merge(List list2) {
        return null;
    }
  
  /**
   *  Enumeration functionality to allow items to be enumerated
   *  in a linear order
   */
  public synchronized Object 
  nextElement() {
    ensureEnumIterator();
    // Past the end this returns null rather than throwing, and the cursor still advances.
    return nextItem(enumIterator);
  }
  
  /**
   *  Enumeration functionality to allow items to be enumerated
   *  in a linear order
   */
  protected synchronized Object
  nextItem(Iterator iter) {
    Object retVal = null;
    // A null result marks the end, since null is never stored.
    if (iter != null)
      retVal = itemAt(iter.item_num++);
    return retVal;
  }

  /**
   *  Prepend an item to the list
   */
  protected synchronized void 
  prependItem(Object obj) {
    insertAt(obj,0);
  }
  
  /**
   *  Remove the first item in the list
   */
  public synchronized Object
  removeFirstItem() {
    return removeItemFrom(0);
  }

  /**
   *  Remove an item from the list using exact position
   * 
   * @param pos Index to remove at - returns true if item was found and removed
   */
  protected synchronized boolean 
  removeFrom(int pos) {
    boolean retVal = removeItemFrom(pos) != null;
    return retVal;
  }
  
  /**
   * Remove the first occurrence of an item from the list
   */
  protected synchronized boolean 
  removeItem(Object obj) {
    boolean retVal = false;
    if (obj != null)
      retVal = removeFrom(getItemPosition(obj));
    return retVal;
  }

  /**
   *  Remove an item from the list using exact position and return object
   * @param pos Index to remove at - returns item removed
   */
  protected synchronized Object 
  removeItemFrom(int pos) {
    Object retVal = null;
    // delRef runs and the score is dropped before the element leaves the vector. An out-of-range
    // position returns null.
    if (pos >= 0 && pos < size()) {
      retVal = getElement(pos);
      if (retVal != null) {
        delRef(retVal);
        if (scoring)
          itemScores.remove(retVal);
        list.removeElementAt(pos);
      } 
    }
    return retVal;
  }
  /**
   *  Remove the last item in the list
   */
  public synchronized Object
  removeLastItem() {
    return removeItemFrom(this.size()-1);
  }
  
  /**
   *  Restart internal enumerator - use only to get the interal enumerator back
   *  to the start - you must not use the item_num member
   */
  public void 
  resetEnumeration() {
    // Does nothing if the enumeration was never started.
    if (enumIterator != null)
      enumIterator.restart();
  }
  
  public void 
  restart(Iterator myIter){
    myIter.restart();
  }

  /**
    * Set (or reset) the score of an item in the list.
    * <P>
    * If the list is not scoring, the item is not in the list
    * or the score is null, this method does nothing
    */
  protected synchronized void
  setItemScore(Object obj,Integer newScore) {
    // Scores only affect sorting when SORT_Score is set.
    if (scoring && containsItem(obj) && newScore != null) 
      itemScores.put(obj,newScore);
  }

  /**
   *  Set initial list size
   */
  public synchronized void 
  setSizeHint(int size) {
    // Changes capacity only; size is unchanged.
    list.ensureCapacity(size);
  }

  /**
   *  Set/Reset current sort mode - the sort mode can control forward and reverse sorts
   *  as well as using scores during the sort process
   */
  public void 
  setSortMode(short sortMode) {
    // Takes effect at the next sort.
    this.sortMode = sortMode;
  }
  
  /**
   *  Return size of vector
   */
  public synchronized int 
  size() {
    return this.list.size();
  }
  
  public synchronized void 
  sort() {
    if (list == null)
      return;

    // Obtain a monitor on the vector object
    // so collect and add operations are not allowed
    synchronized (list) {

      int nLast;
      // Holding the vector's monitor too keeps out other code synchronized on the same vector. An
      // empty list gives quickSort(0, -1), which does nothing.
      nLast = this.size() - 1;
      quickSort(0,nLast);
    }
  }
  
  /**
   *  Unite this ListEx with another passed by the user
   * 
   * @param list a ListEx to union with this one
   * @return a newly constructed ListEx containing the union of
   * this list and the supplied one.  Note: the list is sorted as part of
   * this process. If no parameter list (null) is supplied, an empty
   * list is returned
   */
  public ListEx 
  union(ListEx list) {
    return doSetOperation(list,operationUnion);
  }
 }
