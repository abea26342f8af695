package com.elnelor.swing.event;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

/**
 * A serializable ActionListener that does nothing; override actionPerformed.
 */
public class SerialActionAdapter implements ActionListener, Serializable {
  public void actionPerformed(ActionEvent e) {
  }
}
