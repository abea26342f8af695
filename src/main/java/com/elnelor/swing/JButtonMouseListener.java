/*
 * Swaps the border of an enabled JButton as the mouse enters, leaves, presses and releases it,
 * giving a flat button a raised look on hover and a sunken look while held. One listener can be
 * added to many buttons. The four border fields are shared, so a setter call changes the look of
 * every button using this listener from its next mouse event on.
 */
package com.elnelor.swing;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

//JButton的鼠标观察类
public class JButtonMouseListener implements MouseListener {
	private Border enteredBorder=new BevelBorder(BevelBorder.RAISED);
  private Border exitedBorder=new EmptyBorder(2,2,2,2);
  private Border pressedBorder=new BevelBorder(BevelBorder.LOWERED);
  /**
   * By default the released border is the same instance as the exited border, so releasing
   * restores the flat look even while the pointer is still over the button.
   */
  private Border releasedBorder=exitedBorder;

  public JButtonMouseListener(Border enteredBorder,Border exitedBorder,Border pressedBorder,Border releasedBorder) {
    this.enteredBorder=enteredBorder;
    this.exitedBorder=exitedBorder;
    this.pressedBorder=pressedBorder;
    this.releasedBorder=releasedBorder;
  }
  public JButtonMouseListener(){}
  public void mouseClicked(MouseEvent e) {

  }
  //鼠标移入：凸起边框
  public void mouseEntered(MouseEvent e) {
    Object obj=e.getSource();
    // Events from disabled buttons or from any other component are ignored, so a disabled button
    // keeps whatever border it had.
    if(obj instanceof JButton&&((JButton)obj).isEnabled())
      ((JButton)obj).setBorder(enteredBorder);
  }
  //鼠标离开：空边框
  public void mouseExited(MouseEvent e) {
    Object obj=e.getSource();
    if(obj instanceof JButton&&((JButton)obj).isEnabled())
      ((JButton)obj).setBorder(exitedBorder);
  }
  //鼠标按下：凹陷边框
  public void mousePressed(MouseEvent e) {
    Object obj=e.getSource();
    if(obj instanceof JButton&&((JButton)obj).isEnabled())
      ((JButton)obj).setBorder(pressedBorder);
  }
  //鼠标释放：空边框
  public void mouseReleased(MouseEvent e) {
    Object obj=e.getSource();
    if(obj instanceof JButton&&((JButton)obj).isEnabled())
      ((JButton)obj).setBorder(releasedBorder);
  }
  public void setEnteredBorder(Border enteredBorder) {
    this.enteredBorder=enteredBorder;
  }
  public void setExitedBorder(Border exitedBorder) {
    this.exitedBorder=exitedBorder;
  }
  public void setPressedBorder(Border pressedBorder) {
    this.pressedBorder=pressedBorder;
  }
  public void setReleasedBorder(Border releasedBorder) {
    this.releasedBorder=releasedBorder;
  }
}
