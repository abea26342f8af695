package com.elnelor.swing;

import java.awt.Component;

/**
 * Editor的代理接口,以协助进行编辑.
 */
public interface EditorDelegate {
  /**
   * @return 用户确认后的返回值(Object)
   */
  public Object getEditedValue();
  /**
   * @return 是否已经确认本次编辑
   */
  public boolean isEditingConfirmed();
  /**
   * 启动Editor
   */
  public void startEditing(Component client, Object edited);
}
