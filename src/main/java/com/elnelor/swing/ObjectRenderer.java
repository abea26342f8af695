/*
 * Contract for supplying a Swing component that displays a given object.
 */
package com.elnelor.swing;

import java.awt.Component;

public interface ObjectRenderer {

  public Component getObjectRendererComponent(Object obj);
}
