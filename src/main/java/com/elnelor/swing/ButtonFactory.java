/*
 * Builds buttons by reflection from a configurable class name and gives each one the factory's
 * font, border, listeners and focus setting. The overloads are layered: the eight-argument form
 * calls the four-argument form, which calls the no-argument form. Each layer sets only the
 * properties whose arguments are non-null. The setters change the template for buttons made later
 * and leave buttons already built as they are.
 */
package com.elnelor.swing;

import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class ButtonFactory
{
  /**
   * This must be a fully qualified name of an AbstractButton subclass with an accessible
   * no-argument constructor.
   */
  private String buttonClass = "javax.swing.JButton"; //按钮类,可以根据需要替换为JToggleButton
  private Font buttonFont = new Font("宋体", Font.PLAIN, 12);
  private Border buttonBorder = new BevelBorder(BevelBorder.RAISED); //按钮边框
  /**
   * The same listener instances are attached to every button made, so a listener must tell buttons
   * apart by event source or action command.
   */
  private ActionListener actionListener = null;
  private MouseListener mouseListener = null;
  /**
   * This value goes to setRequestFocusEnabled; false keeps a mouse click from moving focus to the
   * button.
   */
  private boolean needFocus = false; //是否需要焦点,JButton默认为true

  /**
   * @param buttonClass 按钮类名
   * @param buttonFont 按钮的字体
   * @param buttonBorder 按钮边框
   * @param al 按钮的Action事件侦听器
   * @param ml 按钮的鼠标事件侦听器
   * @param needFocus 按钮是否需要焦点
   */
  public ButtonFactory(String buttonClass, Font buttonFont, Border buttonBorder, ActionListener al, MouseListener ml, boolean needFocus)
  {
    // Null font, border or listeners are allowed; makeButton then leaves that property at the
    // button's own default.
    this.buttonClass = buttonClass;
    this.buttonFont = buttonFont;
    this.buttonBorder = buttonBorder;
    this.actionListener = al;
    this.mouseListener = ml;
    this.needFocus = needFocus;
  }

  public ButtonFactory()
  {
  }

  /**
   * 根据参数控制AbstractButton生成,参数可以为null,此时该属性将使用系统默认.
   */
  public AbstractButton makeButton(
    Icon icon,
    Icon pressedIcon,
    Icon selectedIcon,
    Icon rolloverIcon,
    Icon rolloverSelectedIcon,
    String toolTipText,
    String actionCommand,
    boolean enabled)
    throws
    ClassNotFoundException,
    InstantiationException,
    IllegalAccessException
  {

    AbstractButton button = makeButton(icon, toolTipText, actionCommand, enabled);
    if (pressedIcon != null)
      button.setPressedIcon(pressedIcon);
    if (selectedIcon != null)
      button.setSelectedIcon(selectedIcon);
    if (rolloverIcon != null)
      button.setRolloverIcon(rolloverIcon);
    if (rolloverSelectedIcon != null)
      button.setRolloverSelectedIcon(rolloverSelectedIcon);
    return button;
  }

  public AbstractButton makeButton(
    Icon icon,
    String toolTipText,
    String actionCommand,
    boolean enabled)
    throws
    ClassNotFoundException,
    InstantiationException,
    IllegalAccessException
  {
    AbstractButton button = makeButton();
    if (icon != null)
      button.setIcon(icon);
    if (toolTipText != null)
      button.setToolTipText(toolTipText);
    if (actionCommand != null)
      button.setActionCommand(actionCommand);
    // enabled is primitive, so unlike the nullable arguments above it is always applied.
    button.setEnabled(enabled);
    return button;
  }

  public AbstractButton makeButton()
    throws
    ClassNotFoundException,
    InstantiationException,
    IllegalAccessException
  {
    // The class is looked up on every call, so a changed class name takes effect on the next
    // button. An unknown name throws ClassNotFoundException, and a class that is not an
    // AbstractButton fails at the cast.
    Class b = Class.forName(buttonClass);
    AbstractButton button = (AbstractButton)b.newInstance();
    if (buttonFont != null)
      button.setFont(buttonFont);
    if (buttonBorder != null)
      button.setBorder(buttonBorder);
    if (actionListener != null)
      button.addActionListener(actionListener);
    if (mouseListener != null)
      button.addMouseListener(mouseListener);
    // This is set unconditionally, so the factory default of false overrides JButton's own default
    // of true.
    button.setRequestFocusEnabled(needFocus);
    return button;
  }

  public void setActionListener(ActionListener al)
  {
    this.actionListener = al;
  }

  public void setButtonBorder(Border border)
  {
    this.buttonBorder = border;
  }

  public void setButtonClass(String buttonClass)
  {
    this.buttonClass = buttonClass;
  }

  public void setButtonFont(Font buttonFont)
  {
    this.buttonFont = buttonFont;
  }

  public void setMouseListener(MouseListener ml)
  {
    this.mouseListener = ml;
  }

  public void setNeedFocus(boolean needFocus)
  {
    this.needFocus = needFocus;
  }
}
