/*
 * Builds a check-box option tree before each test and shows it in a frame on the EDT, then checks
 * clicking rows, selection queries with restrictions, saving and restoring the tree as XML,
 * design-mode text editing and renderer colours. Mouse events are posted to the EDT, and the test
 * then waits on an empty edt() call so they have run before any assertion.
 */
package com.elnelor.swing;

import static com.elnelor.swing.DialogDriver.*;
import static org.junit.Assert.*;

import com.elnelor.swing.tree.OptionTreeNode;
import com.elnelor.util.xml.AbstractXMLObject;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** The option tree, its cell archon, its XML and its user objects' XML. */
public class OptionTreeTest {
  /** A user object saved as XML of its own. */
  public static class Tag extends AbstractXMLObject {
    String text;

    public Tag() {
    }

    Tag(String text) {
      this.text = text;
    }

    /**
     * Saved through createSimpleElement with the text; setByXMLElement reads it back from the
     * first child node.
     */
    public Element toXMLElement(Document doc) {
      return createSimpleElement("tag", text, doc);
    }

    public void setByXMLElement(Element e) {
      text = e.getFirstChild().getNodeValue();
    }

    public String toString() {
      return text;
    }
  }

  /**
   * With 水果 expanded the rows are 0 全选, 1 水果, 2 苹果, 3 蔬菜.
   */
  OptionTreeNode root, fruit, apple, veg;
  OptionTree tree;
  JFrame frame;

  @Before
  public void showTree() throws Exception {
    root = new OptionTreeNode("全选");
    fruit = new OptionTreeNode("水果");
    apple = new OptionTreeNode("苹果");
    // The XML test expects this node not to allow children.
    veg = new OptionTreeNode("蔬菜", false, false);
    fruit.add(apple);
    root.add(fruit);
    root.add(veg);
    edt(() -> {
      tree = new OptionTree(root);
      tree.expandRow(1);
      frame = new JFrame();
      frame.getContentPane().add(tree);
      frame.pack();
      frame.setVisible(true);
    });
  }

  @After
  public void dispose() throws Exception {
    edt(() -> frame.dispose());
  }

  /** Presses and releases the mouse on the check box of the row. */
  void clickRow(int row) throws Exception {
    Rectangle r = tree.getRowBounds(row);
    // 6 pixels in from the row's left lands on the check box; y is the row's middle.
    int x = r.x + 6, y = r.y + r.height / 2;
    // invokeLater, not edt(): in design mode the click opens a modal dialog that would keep an
    // invokeAndWait call from returning.
    SwingUtilities.invokeLater(() -> {
      tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
      tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
    });
  }

  @Test
  public void clickingCheckBoxesSelectsOptions() throws Exception {
    clickRow(3);
    edt(() -> {});
    assertEquals(Arrays.asList("蔬菜"), root.getSelectedOptions(OptionTreeNode.NONE_RESTRICTION, false));
    clickRow(0);
    edt(() -> {});
    // Checking the root checks every node beneath it, listed in tree order.
    assertEquals(Arrays.asList("全选", "水果", "苹果", "蔬菜"),
        root.getSelectedOptions(OptionTreeNode.NONE_RESTRICTION, false));
    clickRow(1);
    edt(() -> {});
    // Unchecking 水果 unchecks 苹果 too, but the root stays checked.
    assertEquals(Arrays.asList("全选", "蔬菜"), root.getSelectedOptions(OptionTreeNode.NONE_RESTRICTION, false));
  }

  @Test
  public void restrictionsUniqueAndSetSelectedOptions() {
    root.add(new OptionTreeNode("苹果"));
    Vector options = new Vector(Arrays.asList("苹果", "水果"));
    // Every node whose text is listed is selected, both 苹果 nodes included; results follow tree
    // order, not the vector's.
    root.setSelectedOptions(options);
    assertEquals(Arrays.asList("水果", "苹果", "苹果"), root.getSelectedOptions(OptionTreeNode.NONE_RESTRICTION, false));
    assertEquals(Arrays.asList("水果", "苹果"), root.getSelectedOptions(OptionTreeNode.NONE_RESTRICTION, true));
    // NOCHILDREN_RESTRICTION drops 水果, which has a child; NOTALLOWSCHILDREN_RESTRICTION below
    // keeps only 蔬菜, the node built to refuse children.
    assertEquals(Arrays.asList("苹果", "苹果"), root.getSelectedOptions(OptionTreeNode.NOCHILDREN_RESTRICTION, false));
    veg.setSelected(true);
    assertEquals(Arrays.asList("蔬菜"), root.getSelectedOptions(OptionTreeNode.NOTALLOWSCHILDREN_RESTRICTION, false));
  }

  @Test
  public void xmlRestoresTextsSelectionStructureAndUserObjects() {
    apple.setUserObject(new Tag("红苹果"));
    fruit.setSelected(true);
    OptionTree other = new OptionTree();
    other.setRootElement(tree.getRootElement());
    OptionTreeNode copy = (OptionTreeNode) other.getModel().getRoot();
    assertEquals("全选", copy.getUserObject());
    assertEquals(2, copy.getChildCount());
    OptionTreeNode copiedApple = (OptionTreeNode) copy.getChildAt(0).getChildAt(0);
    assertTrue(copiedApple.getUserObject() instanceof Tag);
    assertEquals("红苹果", copiedApple.toString());
    Vector selected = copy.getSelectedOptions(OptionTreeNode.NONE_RESTRICTION, false);
    assertEquals(2, selected.size());
    assertEquals("水果", selected.get(0));
    // Options are user objects: the string for 水果 and the restored Tag itself for 苹果, which comes
    // back selected along with 水果.
    assertSame(copiedApple.getUserObject(), selected.get(1));
    assertFalse(((OptionTreeNode) copy.getChildAt(1)).getAllowsChildren());
  }

  @Test
  public void designModeEditsTheOptionText() throws Throwable {
    tree.setDesignMode(true);
    Driver driver = drive(() -> {
      Dialog d = waitFor(null);
      edt(() -> find(d, JTextField.class, null).setText("青菜"));
      click(d, UIManager.getString("OptionPane.okButtonText"));
    });
    // clickRow returns at once; the driver answers the dialog, finish() joins it and edt() waits
    // out the click.
    clickRow(3);
    driver.finish();
    edt(() -> {});
    assertEquals("青菜", veg.getUserObject());
    // In design mode the click edits the text and leaves the check box unchanged.
    assertFalse(veg.isSelected());

    driver = drive(() -> click(waitFor(null), UIManager.getString("OptionPane.cancelButtonText")));
    clickRow(3);
    driver.finish();
    edt(() -> {});
    assertEquals("青菜", veg.getUserObject());
  }

  @Test
  public void selectedRowsUseTheSelectionColours() throws Exception {
    edt(() -> {
      tree.setBackground(Color.yellow);
      tree.setSelectionBackground(Color.blue);
      // Selected rows take the selection background, others the tree's background.
      assertEquals(Color.blue, tree.getCellRenderer().getTreeCellRendererComponent(tree, veg, true, false, true, 3, false).getBackground());
      assertEquals(Color.yellow, tree.getCellRenderer().getTreeCellRendererComponent(tree, veg, false, false, true, 3, false).getBackground());
    });
  }
}
