/*
 * An Icon that paints a filled swatch in the chosen colour, black until setColor is called, with a
 * black outline over a 16 by 12 area.
 */
package com.elnelor.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * 颜色图标:画出一小块指定颜色的色块,带边框.
 */
public class ColorIcon implements Icon {
  protected Color color = Color.black;
  protected int width = 16;
  protected int height = 12;

  public int getIconWidth() {
    return width;
  }

  public int getIconHeight() {
    return height;
  }

  public void paintIcon(Component c, Graphics g, int x, int y) {
    g.setColor(color);
    // Both calls use width - 1 and height - 1 because drawRect covers one pixel more than its
    // size, so the outline ends at x + 15 and y + 11.
    g.fillRect(x, y, width - 1, height - 1);
    g.setColor(Color.black);
    g.drawRect(x, y, width - 1, height - 1);
  }

  public void setColor(Color color) {
    this.color = color;
  }
}
