/*
 * A scroll-pane content panel that stretches to fill the viewport only while its preferred size
 * plus the pane's insets is smaller than the pane; otherwise it keeps its preferred size and
 * scrolls.
 */
package com.elnelor.swing;

import java.awt.Insets;

import javax.swing.JScrollPane;

/**
 * 放在JScrollPane中使用：内容小于滚动面板时才跟踪视口尺寸。
 */
public class ScrollablePanel2 extends ScrollablePanel {
	/**
	 * Must be the pane this panel sits in and not null.
	 */
	protected JScrollPane parent;
	
	public ScrollablePanel2(JScrollPane parent) {
		this.parent=parent;
	}
	
	public boolean getScrollableTracksViewportHeight() {
		Insets border = parent.getInsets();
		// For example, preferred height 300 with insets of 1 and 1 in a 400-pixel pane gives 302 <
		// 400, so the panel is stretched to the viewport height.
		return getPreferredSize().height + border.top + border.bottom < parent.getSize().height;
	}

	public boolean getScrollableTracksViewportWidth() {
		Insets border = parent.getInsets();
		return getPreferredSize().width + border.left + border.right < parent.getSize().width;
	}

}
