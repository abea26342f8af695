/*
 * Renders combo box or list entries on one reused opaque label. Each call first sets the text and
 * icon from the value's type, then applies the list's selection colours and font, and returns the
 * same label. A Color shows a swatch icon plus a hex code, a Font shows its name, style and size,
 * and an Icon shows only the image. Any other value shows its toString text, or nothing when it is
 * null.
 */
package com.elnelor.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * 高级一点的下来列表渲染器.
 * 
 * <p>与DefaultListCellRenderer不同的是,此下拉列表渲染器可以为不同条目分别着色/着字体/指定图标.</p>
 */
public class AdvancedComboBoxRenderer extends JLabel implements ObjectRenderer, ListCellRenderer {
  /**
   * 颜色图标
   */
  protected static ColorIcon colorIcon = new ColorIcon();
  /**
   * One empty border shared by every instance keeps a one-pixel margin round each cell, and it is
   * never swapped on focus.
   */
  protected static Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);

  public AdvancedComboBoxRenderer() {
    super();
    //初始化继承JLabel
    setOpaque(true);
    setBorder(noFocusBorder);
  }

  /**
   * 为列表构造cell渲染组件.
   */
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    getObjectRendererComponent(value);
    //获取对Object进行渲染的组件

    if (isSelected) {
      setBackground(list.getSelectionBackground());
      setForeground(list.getSelectionForeground());
    } else {
      setBackground(list.getBackground());
      setForeground(list.getForeground());
    }
    //设置选中状态的颜色

    if (value instanceof Font) {
      Font ft = (Font)value;
      // A Font value is drawn in its own face but at the list's font size, so very large or small
      // fonts do not change the row height.
      setFont(ft.deriveFont((float)list.getFont().getSize()));
    } else {
      setFont(list.getFont());
    }
    return this;
  }

  /**
   * 为value构造渲染组件.
   * 可以为Color,Font,Icon定制组件,否则使用它们的toString()方法进行渲染
   */
  public Component getObjectRendererComponent(Object value) {
    if (value instanceof Color) {
      // The swatch icon is static and shared by all instances, so it is recoloured for each cell
      // just before that cell is drawn.
      colorIcon.setColor((Color)value);
      setIcon(colorIcon);
      //设置图标
      String descriptor = Integer.toHexString(((Color)value).getRGB() | 0xFF000000);
      descriptor = descriptor.substring(2, 8).toUpperCase();
      setText(descriptor);

    } else if (value instanceof Font) {
      Font ft = (Font)value;
      setText("\"" + ft.getFontName() + "\", " + ft.getStyle() + ", " + ft.getSize());
      setIcon(null);
      //显示字体描述

    } else if (value instanceof Icon) {
      setIcon((Icon)value);
      setText("");
      //指定图标

    } else {
      setText((value == null ? "" : value.toString()));
      setIcon(null);
      //其他情况提供文本表示

    }

    return this;
  }

  public Dimension getPreferredSize() {
    Dimension size;
    // An empty label would measure zero height. Measuring a single space instead gives the row the
    // height of one text line, and the empty text is restored afterwards.
    if ((getText() == null) || getText().equals("")) {
      setText(" ");
      size = super.getPreferredSize();
      setText("");
    } else {
      size = super.getPreferredSize();
    }
    return size;
  }
}
