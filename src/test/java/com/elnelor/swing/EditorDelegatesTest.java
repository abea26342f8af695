/*
 * Drives each editor delegate's modal dialog from a DialogDriver thread while the test thread
 * blocks in startEditing or showDialog. The driver waits for the dialog by title, changes
 * components on the EDT and clicks a button; finish() then joins it and rethrows any failure.
 * drive() must come before the modal call, which returns only when the dialog closes.
 */
package com.elnelor.swing;

import static com.elnelor.swing.DialogDriver.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Test;

/** The editor delegates' modal dialogs, driven from another thread. */
public class EditorDelegatesTest {

  @Test
  public void colorEditorGivesTheChosenColour() throws Throwable {
    ColorEditorDelegate delegate = new ColorEditorDelegate();
    Driver driver = drive(() -> {
      Dialog d = waitFor("选择颜色");
      edt(() -> find(d, JColorChooser.class, null).setColor(Color.green));
      // The OK label comes from UIManager, so the click follows the look and feel's text.
      click(d, UIManager.getString("ColorChooser.okText"));
    });
    delegate.startEditing(null, Color.red);
    driver.finish();
    assertTrue(delegate.isEditingConfirmed());
    assertEquals(Color.green, delegate.getEditedValue());
  }

  @Test
  public void fontEditorGivesABoldFontSteppedByTheArrowKey() throws Throwable {
    FontEditorDelegate delegate = new FontEditorDelegate();
    Font original = new Font("Serif", Font.PLAIN, 12);
    Driver driver = drive(() -> {
      Dialog d = waitFor("选择字体");
      click(d, "粗体");
      edt(() -> {
        JTextField size = find(d, JTextField.class, null);
        // An up-arrow press on the size field; the assertions expect size 12 to become 13.
        size.dispatchEvent(new KeyEvent(size, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
      });
      click(d, "确定");
    });
    delegate.startEditing(null, original);
    driver.finish();
    Font chosen = (Font) delegate.getEditedValue();
    assertTrue(chosen.isBold());
    assertEquals(original.getFamily(), chosen.getFamily());
    assertEquals(13, chosen.getSize());
  }

  @Test
  public void fontChooserCancelledOrClosedGivesNull() throws Throwable {
    Font original = new Font("Serif", Font.PLAIN, 12);
    Driver driver = drive(() -> click(waitFor("字体"), "取消"));
    // The 取消 button makes showDialog return null; closing the window by WINDOW_CLOSING below does
    // the same.
    assertNull(FontChooser.showDialog(null, "字体", original));
    driver.finish();

    driver = drive(() -> {
      Dialog d = waitFor("字体");
      edt(() -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
    });
    assertNull(FontChooser.showDialog(null, "字体", original));
    driver.finish();
  }

  /** Adds an item to the list editor's dialog through its 增加 button; returns that dialog. */
  static Dialog addItem(String text) throws Exception {
    Dialog list = waitFor("列表编辑");
    JButton add = find(list, JButton.class, "增加");
    // Posted with invokeLater rather than edt(): the release opens the 增加 dialog, and this thread
    // must go on to waitFor it instead of waiting on the EDT.
    SwingUtilities.invokeLater(() -> add.dispatchEvent(
        new MouseEvent(add, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false)));
    Dialog input = waitFor("增加");
    edt(() -> find(input, JTextField.class, null).setText(text));
    click(input, "确定");
    return list;
  }

  @Test
  public void vectorEditorAddsAnItemOrLeavesTheItemsOnCancel() throws Throwable {
    VectorEditorDelegate delegate = new VectorEditorDelegate();
    Driver driver = drive(() -> click(addItem("d"), "确定"));
    // A comma-separated string goes in and comes back with the added item: "a,b,c" becomes
    // "a,b,c,d".
    delegate.startEditing(null, "a,b,c");
    driver.finish();
    assertEquals("a,b,c,d", delegate.getEditedValue());

    Vector items = new Vector();
    items.add("x");
    driver = drive(() -> click(addItem("y"), "取消"));
    delegate.startEditing(null, items);
    driver.finish();
    // After 取消 the value equals the original items; assertEquals compares elements, so a copy
    // holding x would also pass.
    assertEquals(items, delegate.getEditedValue());
  }
}
