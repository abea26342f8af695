/*
 * Lets a user pick a font in a modal FontChooser, seeded with the edited value when it is a Font,
 * and reports the choice.
 */
package com.elnelor.swing;

import java.awt.Component;
import java.awt.Font;
import java.io.Serializable;

/**
 * 字体编辑代理类,使用FontChooser进行字体选取.
 */
public class FontEditorDelegate implements EditorDelegate, Serializable {
  protected Font chosenFont;

  /**
   * @return 用户确认后的返回值(Object)
   */
  public Object getEditedValue() {
    return chosenFont;
  }

  /**
   * @return 是否已经确认本次编辑
   */
  public boolean isEditingConfirmed() {
    return (chosenFont != null);
  }

  /**
   * 启动Editor
   */
  public void startEditing(Component client, Object value) {
    Font initialFont = null;
    if (value instanceof Font)
      initialFont = (Font)value;
    // A value that is not a Font passes null, so the chooser starts from its preview font.
    // Cancelling or closing returns null and leaves the edit unconfirmed.
    chosenFont = FontChooser.showDialog(client,"选择字体", initialFont);
  }
}
