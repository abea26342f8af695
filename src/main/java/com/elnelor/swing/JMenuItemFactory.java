/*
 * Builds configured JMenuItem objects. Each call creates an instance of the class named by
 * itemClass by reflection. It then applies the factory's shared font, listener and accelerator
 * modifier, plus the per-item text, command, mnemonic, accelerator key and enabled state.
 */
package com.elnelor.swing;

import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class JMenuItemFactory {
  /**
   * Must name a JMenuItem subclass with a public no-argument constructor, or makeJMenuItem throws.
   */
  private String itemClass="javax.swing.JMenuItem";
  private Font font=new Font("宋体",Font.PLAIN,12);
  private ActionListener actionListener=null;
  private int acceleratorModifier=java.awt.event.InputEvent.CTRL_MASK;

  public JMenuItemFactory(String itemClass,Font font,ActionListener alistener,int acceleratorModifier) {
    this.itemClass=itemClass;
    this.font=font;
    this.actionListener=alistener;
    this.acceleratorModifier=acceleratorModifier;
  }

  public JMenuItem makeJMenuItem(String text,String command,int mnemonic,int acceleratorKey,boolean enable) throws
      ClassNotFoundException, InstantiationException, IllegalAccessException {
    JMenuItem jmi=(JMenuItem)Class.forName(itemClass).newInstance();
    jmi.setFont(font);
    jmi.setText(text);
    jmi.setActionCommand(command);
    // Every item made by one factory gets the same listener, so the action command is what tells
    // the items apart.
    jmi.addActionListener(this.actionListener);
    // -1 means no mnemonic; the same sentinel skips the accelerator below.
    if(mnemonic!=-1)
      jmi.setMnemonic(mnemonic);
    if(acceleratorKey!=-1){
      // For example, acceleratorKey KeyEvent.VK_O with the default CTRL_MASK gives Ctrl+O.
      KeyStroke accelerator=KeyStroke.getKeyStroke(acceleratorKey,acceleratorModifier);
      jmi.setAccelerator(accelerator);
    }
    jmi.setEnabled(enable);
    return jmi;
  }

  public JMenuItemFactory() {
  }

  public void setAcceleratorModifier(int acceleratorModifier) {
    this.acceleratorModifier=acceleratorModifier;
  }

  public void setActionListener(ActionListener alistener) {
    this.actionListener=alistener;
  }

  public void setFont(Font font) {
    this.font=font;
  }

  public void setItemClass(String itemClass) {
    this.itemClass=itemClass;
  }
}
