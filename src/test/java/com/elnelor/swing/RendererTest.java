/*
 * Renders values through a combo box's renderer and checks the label's text, icon and font.
 * AdvancedComboBoxRenderer shows a Color as hex text with a ColorIcon swatch, a Font as its name,
 * style and size in its own face, an Icon alone and anything else as its string;
 * CustomCellRenderer shows a customized value in place of its key.
 */
package com.elnelor.swing;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import org.junit.Test;

/** List and combo items drawn by AdvancedComboBoxRenderer and CustomCellRenderer. */
public class RendererTest {
  JList list = new JList();

  JLabel render(ListCellRenderer renderer, Object value) {
    JComboBox combo = new JComboBox(new Object[] {value});
    combo.setRenderer(renderer);
    // list is passed as the JList, so its font sets the size the label is expected to have.
    return (JLabel) combo.getRenderer().getListCellRendererComponent(list, value, 0, false, false);
  }

  @Test
  public void coloursFontsIconsAndTexts() {
    AdvancedComboBoxRenderer renderer = new AdvancedComboBoxRenderer();
    JLabel label = render(renderer, new Color(255, 0, 0));
    // 255, 0, 0 gives six upper-case hex digits, FF0000.
    assertEquals("FF0000", label.getText());
    Icon swatch = label.getIcon();
    assertTrue(swatch instanceof ColorIcon);
    BufferedImage img = new BufferedImage(swatch.getIconWidth(), swatch.getIconHeight(), BufferedImage.TYPE_INT_RGB);
    swatch.paintIcon(label, img.getGraphics(), 0, 0);
    assertEquals(0xFF0000, img.getRGB(swatch.getIconWidth() / 2, swatch.getIconHeight() / 2) & 0xFFFFFF);
    // The swatch's centre is red but its corner pixel reads 0, so the fill stops short of the
    // edge.
    assertEquals(0, img.getRGB(0, 0) & 0xFFFFFF);

    Font font = new Font("Serif", Font.BOLD, 30);
    label = render(renderer, font);
    assertEquals("\"" + font.getFontName() + "\", 1, 30", label.getText());
    assertEquals(font.getFontName(), label.getFont().getFontName());
    // The face follows the value but the size is the list's, not 30.
    assertEquals(list.getFont().getSize(), label.getFont().getSize());
    assertNull(label.getIcon());

    label = render(renderer, swatch);
    assertSame(swatch, label.getIcon());
    assertEquals("", label.getText());

    label = render(renderer, Integer.valueOf(42));
    assertEquals("42", label.getText());
    assertNull(label.getIcon());
  }

  @Test
  public void customizedValueShowsInPlaceOfItsKey() {
    CustomCellRenderer renderer = new CustomCellRenderer();
    renderer.customize("blue", Color.blue);
    assertEquals("0000FF", render(renderer, "blue").getText());
    assertEquals("red", render(renderer, "red").getText());
  }
}
