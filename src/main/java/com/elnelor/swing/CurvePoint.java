package com.elnelor.swing;

import java.awt.Point;

/**
 * 曲线上的点,代表曲线.
 */
public class CurvePoint extends Point {
  /** 下一点的位置.CurvePoint为链表从结构.*/
  public CurvePoint nextPoint = null;

  /**
   * 自指定的scPoint构造. Java无指针,坐标加以复制.
   * @param scPoint 要复制的点
   */
  public CurvePoint(Point scPoint) {
    // Coordinates are copied; a null scPoint throws NullPointerException.
    super(scPoint.x, scPoint.y);
  }

  /**
   * 自指定坐标初始化CurvePoint.
   */
  public CurvePoint(int x, int y) {
    super(x,y);
  }

  /**
   * 设置下个Point的坐标(本CurvePoint并不担负管理其Next的任务.).
   * @param scPoint 要复制的点
   */
  public void setNextPoint(Point scPoint) {
    // Replaces the link with a new node, so any chain that followed is detached. A null argument
    // ends the chain here.
    nextPoint = (scPoint == null ? null : new CurvePoint(scPoint));
  }
}
