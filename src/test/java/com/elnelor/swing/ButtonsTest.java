/*
 * Checks that ButtonFactory builds a button of the class it names and applies its font, border,
 * tooltip, action command and listeners, that JMenuItemFactory turns key codes into a mnemonic and
 * a Ctrl accelerator, and that JButtonMouseListener swaps borders as the mouse moves. Clicks are
 * seen through recorder, which appends each action command to commands, so commands.get(0) is the
 * first click of the running test.
 */
package com.elnelor.swing;

import static org.junit.Assert.*;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import org.junit.Test;

/** Button and menu item factories, rollover borders. */
public class ButtonsTest {
  /**
   * JUnit makes a fresh instance for each test, so this vector starts empty every time.
   */
  Vector commands = new Vector();
  ActionListener recorder = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      commands.add(e.getActionCommand());
    }
  };

  @Test
  public void buttonFactoryMakesTheNamedClass() throws Exception {
    Font font = new Font("Serif", Font.PLAIN, 14);
    Border border = new LineBorder(java.awt.Color.red);
    JButtonMouseListener rollover = new JButtonMouseListener();
    ButtonFactory factory = new ButtonFactory("javax.swing.JToggleButton", font, border, recorder, rollover, false);
    // The assertions below show the tooltip becomes "tip", a click sends "go" and the last
    // argument true leaves the button enabled.
    AbstractButton button = factory.makeButton(null, "tip", "go", true);
    assertTrue(button instanceof JToggleButton);
    assertSame(font, button.getFont());
    assertSame(border, button.getBorder());
    assertEquals("tip", button.getToolTipText());
    assertFalse(button.isRequestFocusEnabled());
    assertTrue(java.util.Arrays.asList(button.getMouseListeners()).contains(rollover));
    // doClick runs the listeners before it returns, so the command is already recorded.
    button.doClick();
    assertEquals("go", commands.get(0));
    assertFalse(factory.makeButton(null, null, null, false).isEnabled());

    // An unknown class name is accepted here and fails with ClassNotFoundException only when a
    // button is made.
    factory.setButtonClass("no.such.Button");
    try {
      factory.makeButton();
      fail();
    } catch (ClassNotFoundException expected) {
    }
  }

  @Test
  public void menuItemFactorySetsMnemonicAndAccelerator() throws Exception {
    JMenuItemFactory factory = new JMenuItemFactory();
    factory.setActionListener(recorder);
    JMenuItem item = factory.makeJMenuItem("打开", "open", KeyEvent.VK_O, KeyEvent.VK_O, true);
    assertEquals(KeyEvent.VK_O, item.getMnemonic());
    assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK), item.getAccelerator());
    item.doClick();
    assertEquals("open", commands.get(0));

    // -1 for mnemonic and accelerator means none: the mnemonic reads 0 and the accelerator null.
    item = factory.makeJMenuItem("关闭", "close", -1, -1, false);
    assertEquals(0, item.getMnemonic());
    assertNull(item.getAccelerator());
    assertFalse(item.isEnabled());
  }

  @Test
  public void rolloverBordersFollowTheMouse() {
    Border entered = new LineBorder(java.awt.Color.red), exited = new EmptyBorder(1, 1, 1, 1);
    Border pressed = new LineBorder(java.awt.Color.blue), released = new EmptyBorder(2, 2, 2, 2);
    JButton button = new JButton();
    button.addMouseListener(new JButtonMouseListener(entered, exited, pressed, released));
    // Each event is dispatched synchronously and the border checked at once; four distinct borders
    // let assertSame tell the states apart.
    int[] ids = {MouseEvent.MOUSE_ENTERED, MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_EXITED};
    Border[] expected = {entered, pressed, released, exited};
    for (int i = 0; i < ids.length; i++) {
      button.dispatchEvent(new MouseEvent(button, ids[i], 0, 0, 1, 1, 1, false));
      assertSame(expected[i], button.getBorder());
    }
    // While the button is disabled, entering leaves the border set by the last exit.
    button.setEnabled(false);
    button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 1, false));
    assertSame(exited, button.getBorder());
  }
}
