/*
 * One check box serves as both the renderer and the editor for tree cells, so its fields are
 * overwritten on every call. Rendering sets the text, the check state, the colours and the border
 * from the node. Editing records the tree, the node and its user object, then reuses the rendered
 * component. A click goes to actionPerformed, which flips the node's selected flag, or in design
 * mode takes new content from the delegate. It then notifies the CellEditorListeners and repaints
 * the tree.
 */
package com.elnelor.swing.tree;

import com.elnelor.swing.EditorDelegate;
import com.elnelor.swing.OptionTree;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;

/**
 * 选项树的渲染器和编辑器:把每个OptionTreeNode显示为一个复选框.
 *
 * <p>作为编辑器时,单击复选框反转节点的选中状态;设计模式下改为用OptionTreeEditorDelegate编辑选项内容.</p>
 */
public class OptionTreeCellArchon extends JCheckBox implements TreeCellRenderer, TreeCellEditor, ActionListener {
  /**
   * The 1-pixel empty border matches the 1-pixel line border of selected rows, so text does not
   * shift when the selection changes.
   */
  protected static Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);
  /** 未选中行的颜色 */
  protected Color background;
  protected Color foreground;
  /** 选中行的颜色和边框颜色 */
  protected Color selectionBackground = UIManager.getColor("Tree.selectionBackground");
  protected Color selectionForeground = UIManager.getColor("Tree.selectionForeground");
  protected Color selectionBorderColor = UIManager.getColor("Tree.selectionBorderColor");
  /**
   * The delegate is used only when the tree is an OptionTree in design mode.
   */
  protected EditorDelegate editorDelegate = new OptionTreeEditorDelegate();
  /** 正在编辑的树和节点 */
  protected JTree tree;
  /**
   * This is the value handed to the editor. editorValue holds its user object, or the value itself
   * when it is not an OptionTreeNode, and is replaced by the delegate's result after a confirmed
   * design edit.
   */
  protected Object editedNode;
  protected Object editorValue;

  public OptionTreeCellArchon() {
    // These go through the overrides below, so the UI defaults are kept as the colours for
    // unselected rows.
    setBackground(UIManager.getColor("Tree.textBackground"));
    setForeground(UIManager.getColor("Tree.textForeground"));
    setBorderPainted(true);
    // The component listens to itself, so each click while it is the active editor reaches
    // actionPerformed.
    addActionListener(this);
  }

  /**
   * 单击复选框:反转节点的选中状态,或在设计模式下编辑选项内容.
   */
  public void actionPerformed(ActionEvent e) {
    // For anything but an OptionTreeNode there is nothing to change, so editing is cancelled.
    if (!(editedNode instanceof OptionTreeNode)) {
      cancelCellEditing();
      return;
    }
    if (tree instanceof OptionTree && ((OptionTree)tree).isDesignMode()) {
      editorDelegate.startEditing(tree, editorValue);
      // If the delegate's edit is not confirmed, editing is cancelled and editorValue keeps the
      // node's user object.
      if (!editorDelegate.isEditingConfirmed()) {
        cancelCellEditing();
        return;
      }
      editorValue = editorDelegate.getEditedValue();
    } else {
      ((OptionTreeNode)editedNode).setSelected(isSelected());
    }
    // Editing is always stopped first. The whole tree is then repainted rather than only the
    // edited row.
    stopCellEditing();
    tree.repaint();
  }

  public void addCellEditorListener(CellEditorListener l) {
    listenerList.add(CellEditorListener.class, l);
  }

  public void cancelCellEditing() {
    fireEditingEnded(false);
  }

  protected void fireEditingEnded(boolean stopped) {
    Object[] listeners = listenerList.getListenerList();
    ChangeEvent e = new ChangeEvent(this);
    // listenerList stores class and listener in pairs, so the loop steps by 2 and checks the class
    // slot. Going from the end calls the listeners in reverse order of adding. All of them share
    // one ChangeEvent.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == CellEditorListener.class) {
        if (stopped)
          ((CellEditorListener)listeners[i + 1]).editingStopped(e);
        else
          ((CellEditorListener)listeners[i + 1]).editingCanceled(e);
      }
    }
  }

  /**
   * @return 节点的用户对象,设计模式下为确认后的选项内容
   */
  public Object getCellEditorValue() {
    return editorValue;
  }

  public Color getSelectionBackground() {
    return selectionBackground;
  }

  public Color getSelectionBorderColor() {
    return selectionBorderColor;
  }

  public Color getSelectionForeground() {
    return selectionForeground;
  }

  public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected,
                                              boolean expanded, boolean leaf, int row) {
    this.tree = tree;
    editedNode = value;
    // For a node whose user object is a label string, editorValue becomes that string.
    editorValue = (value instanceof OptionTreeNode) ? ((OptionTreeNode)value).getUserObject() : value;
    // The editor looks exactly like the rendered cell, with hasFocus forced to true.
    return getTreeCellRendererComponent(tree, value, isSelected, expanded, leaf, row, true);
  }

  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                boolean expanded, boolean leaf, int row, boolean hasFocus) {
    setText(tree.convertValueToText(value, selected, expanded, leaf, row, hasFocus));
    // Values that are not option nodes are always shown unchecked.
    setSelected(value instanceof OptionTreeNode && ((OptionTreeNode)value).isSelected());
    setFont(tree.getFont());
    // The superclass setters are called so the stored unselected colours are not replaced by the
    // selection colours.
    super.setBackground(selected ? selectionBackground : background);
    super.setForeground(selected ? selectionForeground : foreground);
    setBorder(selected ? new LineBorder(selectionBorderColor) : noFocusBorder);
    return this;
  }

  /**
   * Every event starts editing, so a single click reaches the check box. shouldSelectCell likewise
   * always allows the row to be selected.
   */
  public boolean isCellEditable(EventObject e) {
    return true;
  }

  public void removeCellEditorListener(CellEditorListener l) {
    listenerList.remove(CellEditorListener.class, l);
  }

  public void setBackground(Color bg) {
    background = bg;
    super.setBackground(bg);
  }

  public void setForeground(Color fg) {
    foreground = fg;
    super.setForeground(fg);
  }

  public void setSelectionBackground(Color sbg) {
    selectionBackground = sbg;
  }

  public void setSelectionBorderColor(Color sbc) {
    selectionBorderColor = sbc;
  }

  public void setSelectionForeground(Color sfg) {
    selectionForeground = sfg;
  }

  public boolean shouldSelectCell(EventObject e) {
    return true;
  }

  /**
   * There is nothing to validate, so stopping always succeeds.
   */
  public boolean stopCellEditing() {
    fireEditingEnded(true);
    return true;
  }
}
