package com.elnelor.swing.event;

import java.awt.event.WindowAdapter;
import java.io.Serializable;

/**
 * A serializable WindowAdapter.
 */
public class SerialWindowAdapter extends WindowAdapter implements Serializable {
}
