/*
 * A text field that serves as a table cell editor: it loads a cell value as text, returns its text
 * as the edited value, commits the edit on the executor when its action fires, and tells a
 * superior archon when it is pressed.
 */
package com.elnelor.swing.table;

import com.elnelor.swing.event.SerialActionAdapter;
import com.elnelor.swing.event.SerialMouseAdapter;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.CellEditor;
import javax.swing.JTextField;
import javax.swing.text.Document;

public class TextFieldCellArchon extends JTextField implements TableCellArchon{
	protected ActionListener editListener;
	/**
	 * Set by getCellEditor on each edit; until then the action listener does nothing.
	 */
	protected CellEditor executor;
	protected TableCellArchon superiorArchon;
	
	public TextFieldCellArchon(String text, int columns) {
		super(text, columns);
		initListeners();
	}
	
	public TextFieldCellArchon(String text) {
		super(text);
		initListeners();
	}

	public TextFieldCellArchon(int columns) {
		super(columns);
		initListeners();
	}

	public TextFieldCellArchon(Document doc, String text, int columns) {
		super(doc, text, columns);
		initListeners();
	}

	public TextFieldCellArchon() {
		initListeners();
	}
	
	public Component getCellEditor(CellEditor executor, Object value){
		this.executor=executor;
		// Removing before adding keeps editListener registered exactly once, since initListeners
		// already added it.
		removeActionListener(editListener);
		// A null value shows as an empty field.
		setText((value!=null)?value.toString():"");
		addActionListener(editListener);
		return this;
	}
	
	public Object getCellEditorValue(){
		return getText();
	}
	
	public Component getCellRenderer(Object value){
		return null;
	}
	
	private void initListeners(){
		editListener=new SerialActionAdapter(){
			public void actionPerformed(ActionEvent e){
				// The action event, which a JTextField fires on Enter, commits the edit through
				// the stored executor.
				if(executor!=null)executor.stopCellEditing();
			}
		};
		addActionListener(editListener);
		addMouseListener(new SerialMouseAdapter(){
			public void mousePressed(MouseEvent e){
				// Lets the enclosing archon record this field as the current one.
				if(superiorArchon!=null)superiorArchon.setCurrentArchon(TextFieldCellArchon.this);
			}
		});
	}
	
	public void setCellEditorValue(Object value){};
	
	public void setCurrentArchon(TableCellArchon currentArchon){}
	
	public void setSuperiorArchon(TableCellArchon superiorArchon){
		this.superiorArchon=superiorArchon;
	}
}
