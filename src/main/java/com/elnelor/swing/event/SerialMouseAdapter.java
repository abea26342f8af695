package com.elnelor.swing.event;

import java.awt.event.MouseAdapter;
import java.io.Serializable;

/**
 * A serializable MouseAdapter.
 */
public class SerialMouseAdapter extends MouseAdapter implements Serializable {
}
