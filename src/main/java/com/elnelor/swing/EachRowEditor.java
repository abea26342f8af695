/*
 * Lets each JTable row use its own cell editor. Rows are mapped to editors by row index, and rows
 * with no entry fall back to a shared text-field editor. isCellEditable, shouldSelectCell and
 * getTableCellEditorComponent pick the editor for the row in question and store it in rowEditor.
 * Every other CellEditor call, including listener registration, is forwarded to that stored
 * editor, so it acts on whichever row was picked last.
 */
package com.elnelor.swing;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Hashtable;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

/**
 * JTable的各行可以有不同的TableCellEditor.
 */
public class EachRowEditor
  implements TableCellEditor {
  /**
   * Maps an Integer row index to a TableCellEditor. Keys are fixed integers, so entries stay with
   * their index when rows are inserted, deleted or sorted.
   */
  protected Hashtable editors;
  protected TableCellEditor defaultEditor;
  protected TableCellEditor rowEditor;
  protected JTable table;

  /**
   * 以给出的table构造
   * @param table JTable
   */
  public EachRowEditor(JTable table) {
    editors = new Hashtable();
    defaultEditor = new DefaultCellEditor(new JTextField());
    this.table = table;
  }

  public void addCellEditorListener(CellEditorListener l) {
    rowEditor.addCellEditorListener(l);
  }

  public void cancelCellEditing() {
    rowEditor.cancelCellEditing();
  }

  public Object getCellEditorValue() {
    return rowEditor.getCellEditorValue();
  }

  public TableCellEditor getEditorAt(int row) {
    TableCellEditor editor =
      (TableCellEditor) editors.get(new Integer(row));
    if (editor == null) {
      editor = defaultEditor;
    }
    return editor;
  }

  public Component getTableCellEditorComponent(JTable table,
    Object value, boolean isSelected,
    int row, int column) {
    rowEditor = getEditorAt(row);
    return rowEditor.getTableCellEditorComponent(table, value,
      isSelected, row, column);
  }

  public boolean isCellEditable(EventObject anEvent) {
    selectEditor(anEvent instanceof MouseEvent ? (MouseEvent)anEvent : null);
    return rowEditor.isCellEditable(anEvent);
  }

  public void removeCellEditorListener(CellEditorListener l) {
    rowEditor.removeCellEditorListener(l);
  }

  protected void selectEditor(MouseEvent e) {
    int row;
    if (e == null) {
      // Without a mouse event, as when editing starts from the keyboard, the anchor of the row
      // selection stands for the edited row. With no selection this is -1, which has no entry and
      // so gets the default editor.
      row = table.getSelectionModel().getAnchorSelectionIndex();
    } else {
      // rowAtPoint returns -1 for a point outside every row, which also falls back to the default
      // editor.
      row = table.rowAtPoint(e.getPoint());
    }
    rowEditor = (TableCellEditor) editors.get(new Integer(row));
    if (rowEditor == null) {
      rowEditor = defaultEditor;
    }
  }

  public void setEditorAt(int row, TableCellEditor editor) {
    // A second call for the same row replaces the editor set earlier.
    editors.put(new Integer(row), editor);
  }

  public boolean shouldSelectCell(EventObject anEvent) {
    selectEditor(anEvent instanceof MouseEvent ? (MouseEvent)anEvent : null);
    return rowEditor.shouldSelectCell(anEvent);
  }

  public boolean stopCellEditing() {
    return rowEditor.stopCellEditing();
  }
}
