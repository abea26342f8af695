/*
 * Lets a user pick a colour in a modal JColorChooser dialog, starting from the edited value, and
 * reports either the choice or that none was made.
 */
package com.elnelor.swing;

import java.awt.Color;
import java.awt.Component;
import java.io.Serializable;

import javax.swing.JColorChooser;

/**
 * 颜色编辑代理类,使用JColorChooser进行颜色选取.
 */
public class ColorEditorDelegate implements EditorDelegate, Serializable {
  protected Color chosenColor;

  /**
   * @return 用户确认后的返回值(Object)
   */
  public Object getEditedValue() {
    return chosenColor;
  }

  /**
   * @return 是否已经确认本次编辑
   */
  public boolean isEditingConfirmed() {
    return (chosenColor != null);
  }

  /**
   * 启动Editor
   */
  public void startEditing(Component client, Object value) {
    // A value that is not a Color opens the chooser on white.
    Color initialColor = Color.white;
    if (value instanceof Color)
      initialColor = (Color)value;
    // showDialog blocks until the dialog closes and returns null on cancel, which
    // isEditingConfirmed then reports as false.
    chosenColor = JColorChooser.showDialog(client, "选择颜色", initialColor);
  }
}
