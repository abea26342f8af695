/*
 * Checks Curve hit-testing, painting in its colour, and splitCurveBy, which cuts a curve at a
 * polygon and returns the part after the cut.
 */
package com.elnelor.swing;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** Curves built from points, painted, and split by a polygon. */
public class CurveTest {
  /**
   * Every point sits on y = 10, so the x values alone place each segment.
   */
  Curve line(int[] xs) {
    Curve c = new Curve();
    for (int i = 0; i < xs.length; i++)
      c.addPoint(new Point(xs[i], 10));
    return c;
  }

  @Test
  public void containsAndPaint() {
    Curve c = line(new int[] {0, 50, 100});
    assertTrue(c.contains(new Point(75, 10)));
    assertFalse(c.contains(new Point(75, 30)));
    assertFalse(new Curve().contains(new Point(0, 0)));

    c.setColor(Color.red);
    BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
    c.paint(img.getGraphics());
    assertEquals(0xFF0000, img.getRGB(75, 10) & 0xFFFFFF);
    assertEquals(0, img.getRGB(75, 30) & 0xFFFFFF);
  }

  @Test
  public void splitDropsLeadingPointsInsideAndCutsAtTheNextOne() {
    Polygon area = new Polygon(new int[] {40, 60, 60, 40}, new int[] {0, 0, 20, 20}, 4);
    // The square spans x 40 to 60 on this line. The leading 50 is dropped; c keeps 0 to 20 and
    // rest holds 100 to 150, where (125,14), 4 off the line, still hits within thickness 10.
    Curve c = line(new int[] {50, 0, 20, 50, 100, 150});
    c.setColor(Color.blue);
    c.setThickness(10);
    Curve rest = c.splitCurveBy(area);
    assertTrue(c.contains(new Point(10, 10)));
    assertFalse(c.contains(new Point(45, 10)));
    assertTrue(rest.contains(new Point(125, 10)));
    assertFalse(rest.contains(new Point(70, 10)));
    assertTrue(rest.contains(new Point(125, 14)));
    assertEquals(Color.blue, rest.getColor());

    // Null when nothing follows the cut: here 50 is the last point, and in the next curve every
    // point is inside.
    assertNull(line(new int[] {0, 20, 50}).splitCurveBy(area));
    assertNull(line(new int[] {45, 50}).splitCurveBy(area));
  }
}
