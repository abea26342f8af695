/*
 * Checks JNumberField's arrow buttons, two-decimal rounding, unit suffix and parsing of typed text
 * on focus loss.
 */
package com.elnelor.swing;

import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Test;

/** The number field's arrows, rounding, unit and typed text. */
public class JNumberFieldTest {
  int heard;

  @Test
  public void arrowsStepTypedTextIsParsedAndListenersHear() {
    JNumberField field = new JNumberField(5.0);
    field.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        heard++;
      }
    });
    // Component 0 is the text field; component 1 holds the up (0) and down (1) buttons.
    JTextField text = (JTextField) field.getComponent(0);
    Container arrows = (Container) field.getComponent(1);
    assertEquals(5.0, field.getValue(), 0);

    ((JButton) arrows.getComponent(0)).doClick();
    assertEquals(5.1, field.getValue(), 0);
    field.setUnit("mm");
    assertEquals("5.1 mm", text.getText());
    ((JButton) arrows.getComponent(1)).doClick();
    ((JButton) arrows.getComponent(1)).doClick();
    // Steps are 0.1: 5.0 goes up to 5.1, then down twice to 4.9.
    assertEquals(4.9, field.getValue(), 0);

    text.setText("7.256 mm");
    field.focusLost(new FocusEvent(text, FocusEvent.FOCUS_LOST));
    // The unit suffix is stripped and 7.256 rounds to 7.26.
    assertEquals(7.26, field.getValue(), 0);
    assertEquals("7.26 mm", text.getText());
    assertEquals(5, heard);

    text.setText("abc");
    // Unparsable text is ignored: the value stays 7.26 and no action event fires.
    field.focusLost(new FocusEvent(text, FocusEvent.FOCUS_LOST));
    assertEquals(7.26, field.getValue(), 0);
    assertEquals(5, heard);
  }
}
