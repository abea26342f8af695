/*
 * Renders list entries through a lookup table. A value that is a key in the table is drawn as its
 * mapped object, so for example a string can appear as a colour swatch, a font description or an
 * icon. Values with no entry are drawn as themselves by the parent.
 */
package com.elnelor.swing;

import java.awt.Component;
import java.util.Hashtable;

/**
 * 用于自定义对象在组合框/列表上的渲染.
 */
public class CustomCellRenderer extends AdvancedComboBoxRenderer {
  /** 自定义方式表 */
  protected Hashtable customization;

  /**
   * 以现有自定义方式构造.
   */
  public CustomCellRenderer(Hashtable customization) {
    super();
    // The table is stored by reference, so later calls to customize or clearCustomization also
    // change the caller's table.
    this.customization = customization;
  }

  /**
   * 构造,可用setCustomization提供自定义方式表.
   */
  public CustomCellRenderer() {
    super();
  }

  /**
   * 清理自定义表.
   */
  public void clearCustomization(){
    if (customization!=null)
      customization.clear();
  }

  /**
   * 添加自定义方式:键为Key,值为渲染对象
   */
  public void customize(Object key, Object value) {
    // Hashtable rejects null keys and values, so such pairs are ignored; the table is created on
    // the first accepted pair.
    if (key!=null && value!=null) {
      if (customization == null)
        customization = new Hashtable();
      customization.put(key,value);
    }
  }

  /**
   * 为value构造渲染组件.
   * 可以为Color,Font,Icon定制组件,否则使用它们的toString()方法进行渲染
   */
  public Component getObjectRendererComponent(Object value) {
    Object customValue = null;
    if (customization != null && value != null)
      customValue = customization.get(value);
    // Only the text and icon come from the mapped object; the list font is still chosen from the
    // original value in getListCellRendererComponent.
    if (customValue != null)
      return super.getObjectRendererComponent(customValue);
    else return super.getObjectRendererComponent(value);
  }

  /**
   * 设置自定义方式表
   */
  public void setCustomization(Hashtable customization) {
    this.customization = customization;
  }
}
