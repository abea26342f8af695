package com.elnelor.swing;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.io.Serializable;

/**
 * 可以代表一个点或者一个曲线的图形对象.
 * 
 * <p>本质上其实是一个点的链表.</p>
 */
public class Curve implements Serializable {
  /** 本曲线的颜色 */
  public Color color = Color.black;
  /** 曲线上的第一点 */
  protected CurvePoint startPoint;
  /** 曲线上的最后一点 */
  protected CurvePoint endPoint;
  /** 画笔粗细 */
  public int thickness = 2;
  /**
   * @param startPoint 起始点
   * @param endPoint 结束点
   */
  protected Curve(CurvePoint startPoint, CurvePoint endPoint) {
    super();
    this.startPoint = startPoint;
    this.endPoint = endPoint;
  }

  /**
   * 新建一个空的曲线
   */
  public Curve() {
    super();
  }

  /**
   * 给曲线添加新的点.
   * @param np 新点的位置
   */
  public void addPoint(Point np) {
    if (np != null) { //出错检查
      if (endPoint == null) { //若没有链结点,直接建立
        startPoint = new CurvePoint(np);
        endPoint = startPoint;
      } else { //否则链接到原有点之后
        // setNextPoint copies the coordinates, so later changes to np do not move the curve.
        endPoint.setNextPoint(np);
        endPoint = endPoint.nextPoint;
      }
    }
  }

  /**
   * 核算该点是否在这条曲线上.
   * @param p 被核算的点.
   * @return 如果在这条曲线上返回true;否则false.
   */
  public boolean contains(Point p) {
    Shape s = getShape();
    if (s != null)
      return s.contains(p);
    else
      return false;
  }

  /**
   * @return 本曲线颜色
   */
  public Color getColor() {
    return color;
  }

  /**
   * 构造曲线的图形对象
   * @return 代表该曲线的图形
   */
  public Shape getShape() {
    if (startPoint == null) { //空点
      return null;
    }

    // Strokes the polyline into an outline of the given thickness. contains() tests against this
    // outline and paint() fills it.
    BasicStroke bs = new BasicStroke(thickness, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
    GeneralPath gp = new GeneralPath();

    gp.moveTo(startPoint.x, startPoint.y);

    for (CurvePoint cp = startPoint.nextPoint; cp != null; cp = cp.nextPoint) {
      gp.lineTo(cp.x, cp.y);
    }
    return bs.createStrokedShape(gp);
  }

  /**
   * @return 绘图粗细.
   */
  public int getThickness() {
    return thickness;
  }

  /**
   * 按指定颜色绘出代表本曲线的直线集合.
   * @param g 图形上下文
   * @param c 指定的绘图颜色
   */
  public void paint(Graphics g, Color c) {
    Shape s = getShape();
    if (s != null) {
      g.setColor(c);
      ((Graphics2D)g).fill(s); //填充描边后的图形
    }
  }

  /**
   * 按自身颜色绘出代表本曲线的直线集合.
   * @param g 图形上下文
   */
  public void paint(Graphics g) {
    paint(g, color);
  }

  /**
   * 设曲线颜色.当设置为 <code>null</code> 时,本操作撤消.
   * @param c 代表本曲线颜色.
   */
  public void setColor(Color c) {
    if (c != null)
      color = c;
  }

  /**
   * 设置绘图的粗细.
   * @param w 绘图粗细,单位point.
   */
  public void setThickness(int w) {
    thickness = w;
  }

  /**
   * 切割曲线.
   * 去掉开头落在多边形区域内的点,在之后第一个落在区域内的点处断开;该点被丢弃,其后的部分成为另一条曲线.
   * @param boundary 区域边界
   * @return 从本曲线上被切割下来的曲线,没有时为null.
   */
  public Curve splitCurveBy(Polygon boundary) {
    // Polygon.contains tests the node as a Point. Leading points inside the region are dropped,
    // and if all are inside the curve becomes empty.
    while ((startPoint != null) && (boundary.contains(startPoint))) { //起始点在区域内
      startPoint = startPoint.nextPoint; //处理它
    }
    if (startPoint == null) { //所有的点都在区域内
      endPoint = null;
      return null;
    }
    //起始点在区域外
    for (CurvePoint cp = startPoint; cp.nextPoint != null; cp = cp.nextPoint) {
      if (boundary.contains(cp.nextPoint)) { //曲线在这里划入了区域
        Curve cvSplitted = null;
        if (cp.nextPoint.nextPoint != null) { //若其后还有点,分离出一条曲线
          // The new curve takes over the nodes after the point that entered the region. The
          // entering point itself is dropped. E.g. A,B outside, C inside, D,E: this curve keeps
          // A-B and D-E is returned. Only the first entry is split; split the returned curve again
          // for later ones.
          cvSplitted = new Curve(cp.nextPoint.nextPoint, endPoint);
          //颜色和粗细与原曲线一致
          cvSplitted.setColor(color);
          cvSplitted.setThickness(thickness);
        }
        cp.nextPoint = null;
        // Moves endPoint back so a later addPoint appends after cp, not onto the detached tail.
        endPoint = cp; //设置其尾点
        //至此切割完成
        return cvSplitted;
      }
    }
    // No point after the start lies inside, so the curve is unchanged.
    return null;
  }
}
