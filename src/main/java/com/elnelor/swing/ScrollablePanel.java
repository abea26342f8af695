/*
 * A JPanel for a scroll pane that asks for its preferred size as the viewport and keeps that size
 * instead of stretching to the viewport.
 */
package com.elnelor.swing;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

/**
 * 可滚动面板:视口尺寸取其首选尺寸,不跟踪视口的宽度和高度.
 */
public class ScrollablePanel extends JPanel implements Scrollable {

  public Dimension getPreferredScrollableViewportSize() {
    return getPreferredSize();
  }

  public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
    // One arrow step always scrolls 10 pixels, whatever the orientation or direction.
    return 10;
  }

  public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
    // One block scrolls a whole visible extent, so a view 300 pixels high pages by 300.
    return (orientation == SwingConstants.VERTICAL) ? visibleRect.height : visibleRect.width;
  }

  /**
   * Returning false here and for the height keeps the panel at its own size, so the scroll pane
   * shows scroll bars when the viewport is smaller.
   */
  public boolean getScrollableTracksViewportWidth() {
    return false;
  }

  public boolean getScrollableTracksViewportHeight() {
    return false;
  }
}
