package com.elnelor.util.jdbc;

import java.util.Vector;

/**
 * JDBC result object
 */
public class ResultObj {
	/**
	 * Vector to hold result data
	 */
	public Vector v;
	/**
	 * number of columns
	 */
	private int cols;
	/**
	 * number of rows
	 */
	private int rows;
	/**
	 * constructor
	 */
	public ResultObj() {
		v = new Vector();
	}
	/**
	 * add element
	 */
	public void addElement(Object obj){
		v.addElement(obj);
	}
	/**
	 * element at
	 */
	public String[] elementAt(int index){
		// Throws ClassCastException if the stored element is not a String[].
		return (String[])v.elementAt(index);
	}
	/**
	 * get column names
	 */
	public String[] getColNames(){
		if(v == null)return null;
		// Element 0 is read as the column names and element 1 as the column parses.
		return (String[])v.elementAt(0);
	}
	/**
	 *get column parses
	 */
	public String[] getColParses(){
		if(v == null)return null;
		return (String[])v.elementAt(1);
	}
	/**
	 *get columns
	 */
	public int getCols() {
		return cols;
	}
	/**
	 * get rows
	 */
	public int getRows() {
		return rows;
	}
	/**
	 * get Vector
	 */
	public Vector getVector(){
		return v;
	}
	/**
	 * remove
	 */
	public void remove(int index){
		v.remove(index);
		// rows is a separate counter. addElement leaves it unchanged, so it matches size() only if
		// the caller keeps it in step.
		rows--;
	}
	/**
	 * set columns
	 */
	public void setCols(int value) {
		cols = value;
	}
	/**
	 * set rows
	 */	
	public void setRows(int value) {
		rows = value;
	}	
	/**
	 * get size
	 */	
	public int size(){
		return v.size();
	}
}
