/*
 * A numeric input panel: a text field with up and down arrow buttons that step value by increment,
 * and a focus handler that parses typed text back into value. Every change goes through
 * roundValue, which keeps two decimal places, and then through updateText. updateText writes
 * "value unit" into the field and fires an ActionEvent to listeners registered with
 * addActionListener. getValue returns the stored value, not the field text, so text typed but not
 * yet committed by a focus loss is not reflected there.
 */
package com.elnelor.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * 数字编辑器：带上下箭头按钮的数字输入框，可附带单位。
 */
public class JNumberField extends JPanel implements ActionListener, FocusListener {
  //上下箭头
  private ArrowButton upButton;
  private ArrowButton downButton;
  private JTextField textField=new JTextField();
  /**
   * Amount added or subtracted per arrow click.
   */
  private double increment=0.1;
  private double value=0;
  /**
   * Rounding precision used by roundValue; no setter changes it here.
   */
  private int decimalPlaces=2;
  private String unit="";

  public JNumberField(double num, int columns) {
    super();
    // Replaces the field created by the initializer. initLayout must run after this so the
    // listeners attach to the field actually shown.
    textField=new JTextField(Double.toString(num), columns);
    value=num;
    initLayout();
  }

  public JNumberField(double num) {
    super();
    textField=new JTextField(Double.toString(num));
    value=num;
    initLayout();
  }

  /**
   * This constructor leaves value at 0 while the field starts empty.
   */
  public JNumberField(int columns) {
    super();
    textField=new JTextField(columns);
    initLayout();
  }

  public JNumberField() {
    super();
    textField=new JTextField("0.0");
    initLayout();
  }

  public void actionPerformed(ActionEvent evt) {
    String cmd=evt.getActionCommand();
    if(cmd.equals("up")) {
      value+=increment;
      roundValue();
      updateText();
    }
    else if(cmd.equals("down")) {
      value-=increment;
      roundValue();
      updateText();
    }
  }

  public void addActionListener(ActionListener l) {
    // listenerList is the EventListenerList inherited from JComponent, holding alternating class
    // and listener entries.
    listenerList.add(ActionListener.class,l);
  }

  protected void fireActionPerformed() {
    Object[] listeners=listenerList.getListenerList();
    // All listeners get the same event, whose command is actionCommand, or the literal text "null"
    // when none was set.
    ActionEvent e=new ActionEvent(this,ActionEvent.ACTION_PERFORMED,(actionCommand!=null?
        actionCommand:"null"));
    // Steps through the class/listener pairs from the end, so the most recently added listener is
    // notified first.
    for(int i=listeners.length-2;i>=0;i-=2) {
      if(listeners[i]==ActionListener.class)
        ((ActionListener)listeners[i+1]).actionPerformed(e);
    }
  }

  public void focusGained(FocusEvent focusEvent) {
    ;
  }

  public void focusLost(FocusEvent focusEvent) {
    String txt=textField.getText();
    try {
      // Double.parseDouble ignores surrounding whitespace, so text written by updateText with an
      // empty unit, such as "1.5 ", parses here directly.
      value=Double.parseDouble(txt);
      roundValue();
      updateText();
    }
    catch(NumberFormatException e) {
      //去掉末尾的单位后再解析
      if(txt.endsWith(unit)) {
        // With unit "cm", the text "1.5 cm" fails above, loses its "cm" here and parses as 1.5. If
        // parsing still fails, value keeps its previous number and focus is pulled back to the
        // field.
        String tmp=txt.substring(0,txt.length()-unit.length());
        try {
          value=Double.parseDouble(tmp);
          roundValue();
          updateText();
        }
        catch(NumberFormatException e2) {
          textField.requestFocus();
        }
      }
      else {
        // Text not ending in the unit is rejected the same way, leaving value unchanged.
        textField.requestFocus();
      }
    }
  }

  public int getColumns() {
    return textField.getColumns();
  }

  public int getHorizontalAlignment() {
    return textField.getHorizontalAlignment();
  }

  public double getIncrement() {
    return increment;
  }

  public String getUnit() {
    return unit;
  }

  public double getValue() {
    return value;
  }

  private void initLayout() {
    setLayout(new BorderLayout());
    add(textField,BorderLayout.CENTER);
    upButton=new ArrowButton(ArrowButton.UP);
    // The arrow panel is 20 pixels wide and 24 high; its one-column grid splits that height
    // between the two buttons.
    upButton.setPreferredSize(new Dimension(20,10));
    downButton=new ArrowButton(ArrowButton.DOWN);
    JPanel p=new JPanel();
    p.setPreferredSize(new Dimension(20,24));
    p.setLayout(new GridLayout(0,1,0,0));
    p.add(upButton);
    p.add(downButton);
    add(p,BorderLayout.EAST);
    upButton.setActionCommand("up");
    downButton.setActionCommand("down");
    upButton.addActionListener(this);
    downButton.addActionListener(this);
    // Typed text is committed to value only when the field loses focus.
    textField.addFocusListener(this);
  }

  public void removeActionListener(ActionListener l) {
    listenerList.remove(ActionListener.class,l);
  }

  private void roundValue() {
    // Scales, rounds to a whole number and scales back: 0.1 + 0.2 gives 0.30000000000000004, times
    // 100 is 30.000000000000004, which rounds to 30 and divides back to 0.3.
    double tmp=Math.round(value*Math.pow(10,decimalPlaces));
    value=tmp/Math.pow(10,decimalPlaces);
  }

  public void setActionCommand(String command) {
    actionCommand=command;
  }

  public void setColumns(int columns) {
    textField.setColumns(columns);
  }

  private void updateText() {
    // Writes value and unit separated by a space; with an empty unit a trailing space remains.
    textField.setText(value+" "+unit);
    // Every arrow click, setValue, setUnit and successful focus-loss parse notifies listeners.
    fireActionPerformed();
  }

  public void setDocument(Document doc) {
    textField.setDocument(doc);
  }

  public void setEditable(boolean b) {
    textField.setEditable(b);
  }

  public void setFont(Font f) {
    // The superclass constructor may call setFont while installing look-and-feel defaults, before
    // this class's field initializers run, so textField can still be null.
    if(textField!=null) {
      textField.setFont(f);
    }
  }

  public void setHorizontalAlignment(int alignment) {
    textField.setHorizontalAlignment(alignment);
  }

  public void setIncrement(double inc) {
    increment=inc;
  }

  public void setUnit(String unit) {
    this.unit=unit;
    // Changing the unit rewrites the text immediately and fires an action event even though value
    // is unchanged.
    updateText();
  }

  public void setValue(double value) {
    this.value=value;
    roundValue();
    updateText();
  }

  /**
   * Arrow-shaped button; the direction constant picks which of four classpath icons it shows.
   */
  public class ArrowButton extends JButton {
    public static final int UP=1; //上箭头按钮
    public static final int RIGHT=2; //右箭头按钮
    public static final int DOWN=3; //下箭头按钮
    public static final int LEFT=4; //左箭头按钮
    private ImageIcon leftIcon=null; //左箭头图标
    private ImageIcon rightIcon=null; //右箭头图标
    private ImageIcon upIcon=null; //上箭头图标
    private ImageIcon downIcon=null; //下箭头图标

    public ArrowButton(int type) {
      // All four icons are loaded for every button, whichever direction is used, so setArrow can
      // later switch direction.
      leftIcon=new ImageIcon(getClass().getResource("/com/elnelor/swing/images/arrow_left.gif"));
      rightIcon=new ImageIcon(getClass().getResource("/com/elnelor/swing/images/arrow_right.gif"));
      upIcon=new ImageIcon(getClass().getResource("/com/elnelor/swing/images/arrow_up.gif"));
      downIcon=new ImageIcon(getClass().getResource("/com/elnelor/swing/images/arrow_down.gif"));
      setArrow(type);
    }

    public void setArrow(int type) {
      // Only the constants 1 to 4 are accepted; anything else throws before the icon changes.
      if(type<UP||type>LEFT)
        throw new IllegalArgumentException("The argument must be greater than 0 and little than 5.");
      switch(type) {
        case UP:
          setIcon(upIcon);
          break;
        case RIGHT:
          setIcon(rightIcon);
          break;
        case DOWN:
          setIcon(downIcon);
          break;
        case LEFT:
          setIcon(leftIcon);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Command string put on events fired by fireActionPerformed; null until setActionCommand is
   * called.
   */
  private String actionCommand=null;
}
