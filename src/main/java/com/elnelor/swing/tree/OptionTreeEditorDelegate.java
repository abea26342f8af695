/*
 * Edits a tree option by asking for text in a modal input dialog; a cancelled dialog returns null,
 * which counts as unconfirmed.
 */
package com.elnelor.swing.tree;

import com.elnelor.swing.EditorDelegate;

import java.awt.Component;

import javax.swing.JOptionPane;

public class OptionTreeEditorDelegate implements EditorDelegate{
	protected Object editedValue;
	
	public Object getEditedValue(){
		return editedValue;
	}
	
	public boolean isEditingConfirmed(){
		return editedValue!=null;
	}
	
	public void startEditing(Component client, Object value){
		editedValue=JOptionPane.showInputDialog(client, "选项内容", value);
	}
}
