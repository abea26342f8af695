/*
 * Checks that EachRowEditor uses the editor set for a row and a text field elsewhere, that a
 * TextFieldCellArchon edits and commits a cell, that a mouse press reports an archon to its
 * superior, and that ScrollablePanel2 tracks the viewport in a direction only while its preferred
 * size is smaller.
 */
package com.elnelor.swing;

import static org.junit.Assert.*;

import com.elnelor.swing.table.TableCellArchon;
import com.elnelor.swing.table.TextFieldCellArchon;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import org.junit.Test;

/** Per-row editors, the text field cell archon, the scrollable panel. */
public class TableEditorsTest {
  /** The CellEditor that executes an archon, as the library's caller hands it in. */
  static class ArchonEditor extends AbstractCellEditor implements TableCellEditor {
    TextFieldCellArchon archon = new TextFieldCellArchon();

    public Object getCellEditorValue() {
      return archon.getCellEditorValue();
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column) {
      // The archon gets this editor and is itself the editing component; the test shows its action
      // event stops editing and stores its text.
      return archon.getCellEditor(this, value);
    }
  }

  @Test
  public void eachRowHasItsOwnEditor() {
    JTable table = new JTable(new Object[][] {{"a"}, {Boolean.TRUE}}, new Object[] {"c"});
    EachRowEditor editor = new EachRowEditor(table);
    // Only row 1 gets an editor of its own; row 0 shows a JTextField below.
    editor.setEditorAt(1, new DefaultCellEditor(new JCheckBox()));
    table.getColumnModel().getColumn(0).setCellEditor(editor);

    table.setRowSelectionInterval(1, 1);
    assertTrue(table.editCellAt(1, 0));
    assertTrue(table.getEditorComponent() instanceof JCheckBox);
    // Editing is cancelled before the next editCellAt so that a new edit can start.
    table.getCellEditor().cancelCellEditing();
    table.setRowSelectionInterval(0, 0);
    assertTrue(table.editCellAt(0, 0));
    assertTrue(table.getEditorComponent() instanceof JTextField);
    table.getCellEditor().cancelCellEditing();
    // Row 0 is still selected here, so the editor follows the edited row, not the selection.
    assertTrue(table.editCellAt(1, 0));
    assertTrue(table.getEditorComponent() instanceof JCheckBox);
  }

  @Test
  public void textFieldArchonEditsATableCell() {
    JTable table = new JTable(new Object[][] {{"old"}}, new Object[] {"c"});
    ArchonEditor editor = new ArchonEditor();
    table.getColumnModel().getColumn(0).setCellEditor(editor);
    assertTrue(table.editCellAt(0, 0));
    TextFieldCellArchon archon = (TextFieldCellArchon) table.getEditorComponent();
    assertEquals("old", archon.getText());
    archon.setText("new");
    // Fires the field's action as Enter would; editing ends and the model holds "new".
    archon.postActionEvent();
    assertFalse(table.isEditing());
    assertEquals("new", table.getValueAt(0, 0));
  }

  @Test
  public void mousePressMakesTheArchonItsSuperiorsCurrentOne() {
    final TableCellArchon[] current = new TableCellArchon[1];
    TextFieldCellArchon archon = new TextFieldCellArchon("x");
    // This superior records the archon passed to setCurrentArchon.
    archon.setSuperiorArchon(new TextFieldCellArchon() {
      public void setCurrentArchon(TableCellArchon a) {
        current[0] = a;
      }
    });
    // dispatchEvent delivers the press before returning, so the record is already set.
    archon.dispatchEvent(new MouseEvent(archon, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
    assertSame(archon, current[0]);
  }

  @Test
  public void scrollablePanelTracksTheViewportOnlyWhileSmaller() {
    JScrollPane pane = new JScrollPane();
    pane.setSize(200, 200);
    ScrollablePanel2 panel = new ScrollablePanel2(pane);
    pane.setViewportView(panel);
    // Against the 200 × 200 pane, width 100 fits and tracks while height 300 doesn't; the swapped
    // size below reverses both.
    panel.setPreferredSize(new java.awt.Dimension(100, 300));
    assertTrue(panel.getScrollableTracksViewportWidth());
    assertFalse(panel.getScrollableTracksViewportHeight());
    panel.setPreferredSize(new java.awt.Dimension(300, 100));
    assertFalse(panel.getScrollableTracksViewportWidth());
    assertTrue(panel.getScrollableTracksViewportHeight());
  }
}
