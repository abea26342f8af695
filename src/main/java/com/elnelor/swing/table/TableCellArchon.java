/*
 * A single object supplies both the rendering and the editing component for a table cell. The
 * editing itself is done by the CellEditor the caller passes in, and archons can be linked as
 * current and superior.
 */
package com.elnelor.swing.table;

import java.awt.Component;

import javax.swing.CellEditor;

/**
 * 表格单元的"执政者":为单元提供渲染和编辑组件,由调用者给出的CellEditor执行编辑.
 */
public interface TableCellArchon {
  /**
   * @param executor 执行编辑的CellEditor
   * @param value 被编辑的值
   * @return 编辑组件
   */
  public Component getCellEditor(CellEditor executor, Object value);

  public Object getCellEditorValue();

  public Component getCellRenderer(Object value);

  public void setCellEditorValue(Object value);

  public void setCurrentArchon(TableCellArchon currentArchon);

  public void setSuperiorArchon(TableCellArchon superiorArchon);
}
