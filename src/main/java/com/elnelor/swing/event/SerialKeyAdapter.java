package com.elnelor.swing.event;

import java.awt.event.KeyAdapter;
import java.io.Serializable;

/**
 * A serializable KeyAdapter.
 */
public class SerialKeyAdapter extends KeyAdapter implements Serializable {
}
