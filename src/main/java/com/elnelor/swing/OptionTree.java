/*
 * A JTree whose nodes are OptionTreeNode objects, drawn and edited by two separate
 * OptionTreeCellArchon instances. The whole tree can be read out as a DOM Element or rebuilt from
 * one. Colour setters copy each value to both the renderer and the editor so they stay in step,
 * while the selection colour getters read from the editor.
 */
package com.elnelor.swing;

import com.elnelor.swing.tree.OptionTreeCellArchon;
import com.elnelor.swing.tree.OptionTreeNode;

import java.awt.Color;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OptionTree
    extends JTree {

  /**
   * Stored flag only; nothing in this class reads it.
   */
  protected boolean designMode;
  protected OptionTreeCellArchon otcRenderer = new OptionTreeCellArchon();
  protected OptionTreeCellArchon otcEditor;

  public OptionTree(OptionTreeNode root) {
    // JTree(TreeNode) wraps the root in a DefaultTreeModel, which setRootElement's cast depends
    // on.
    super(root);

    otcEditor = new OptionTreeCellArchon();
    this.setCellRenderer(otcRenderer);
    this.setCellEditor(otcEditor);
    this.setEditable(true);
  }

  public OptionTree() {
    this(new OptionTreeNode("全选"));
  }

  public Element getRootElement(Document doc) {
    // Conversion failures are printed and null is returned, so callers must handle null.
    try {
      return ( (OptionTreeNode) getModel().getRoot()).toXMLElement(doc);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  public Element getRootElement() {
    try {
      return ( (OptionTreeNode) getModel().getRoot()).toXMLElement();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  public Color getSelectionBackground() {
    return otcEditor.getSelectionBackground();
  }

  public Color getSelectionBorderColor() {
    return otcEditor.getSelectionBorderColor();
  }

  public Color getSelectionForeground() {
    return otcEditor.getSelectionForeground();
  }

  public boolean isDesignMode() {
    return designMode;
  }

  public void setBackground(Color bg) {
    super.setBackground(bg);

    // JTree's constructor can call setBackground before the renderer and editor fields are
    // assigned, so both may still be null here.
    if (otcRenderer != null) {
      otcRenderer.setBackground(bg);
    }
    if (otcEditor != null) {
      otcEditor.setBackground(bg);
    }
  }

  public void setDesignMode(boolean designMode) {
    this.designMode = designMode;
  }

  public void setForeground(Color fg) {
    super.setForeground(fg);

    if (otcRenderer != null) {
      otcRenderer.setForeground(fg);
    }
    if (otcEditor != null) {
      otcEditor.setForeground(fg);
    }
  }

  public void setRootElement(Element element) {
    // Builds a new root node from the element and replaces the model root, discarding the current
    // tree. If building the node throws, the error is printed and the root is not replaced.
    try {
      ( (DefaultTreeModel) getModel()).setRoot(new OptionTreeNode(element));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setSelectionBackground(Color sbg) {
    otcRenderer.setSelectionBackground(sbg);
    otcEditor.setSelectionBackground(sbg);
  }

  public void setSelectionBorderColor(Color sbc) {
    otcRenderer.setSelectionBorderColor(sbc);
    otcEditor.setSelectionBorderColor(sbc);
  }

  public void setSelectionForeground(Color sfg) {
    otcRenderer.setSelectionForeground(sfg);
    otcEditor.setSelectionForeground(sfg);
  }
}
