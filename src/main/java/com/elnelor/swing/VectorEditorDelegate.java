/*
 * Edits a list of values in a modal dialog with a list and add, remove, move-up and move-down
 * buttons. startEditing turns the incoming value into items, recording in mode whether it came as
 * a Vector or a comma-separated string. It copies items into a DefaultListModel and, on OK,
 * rebuilds items from the model. getEditedValue then returns items in the same form they arrived
 * in. MyMouseListener makes all list changes directly on the shared model.
 */
package com.elnelor.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.border.EmptyBorder;

public class VectorEditorDelegate implements EditorDelegate {

	// 0: 编辑值为Vector；1: 编辑值为逗号分隔的字符串
	private int mode = 0;

	/**
	 * Null until startEditing runs, so getEditedValue must be called after it.
	 */
	private Vector items;

	public Object getEditedValue() {
		if (mode == 0) {
			return items;
		} else {
			// Joins items with commas and drops the trailing one: [a, b] gives "a,b", and an empty
			// list gives "".
			String s = "";
			for (int i = 0; i < items.size(); i++) {
				s += items.get(i) + ",";
			}
			if (s.length() > 0) {
				s = s.substring(0, s.length() - 1);
			}
			return s;
		}
	}

	public boolean isEditingConfirmed() {
		// Returns true whatever button closed the dialog; after Cancel, items still holds the
		// parsed input.
		return true;
	}

	public void startEditing(Component client, Object value) {
		if (value == null) {
			// A null value is treated as an empty string, so it is edited as an empty list and
			// returned as a string.
			value = "";
		}
		if (value instanceof String) {
			// StringTokenizer skips empty tokens, so "a,,b" becomes two items and any blank
			// entries are lost.
			StringTokenizer st = new StringTokenizer(value == null ? ""
					: (String) value, ",");
			Vector opt = new Vector();
			while (st.hasMoreTokens()) {
				opt.add(st.nextToken());
			}
			this.items = opt;
			this.mode = 1;
		} else {
			// Any value that is neither null nor a String must be a Vector, or the cast throws.
			this.items = (Vector) value;
			this.mode = 0;
		}

		DefaultListModel dlm = new DefaultListModel();
		for (int i = 0; i < items.size(); i++) {
			dlm.addElement(items.get(i));
		}
		JList list = new JList(dlm);
		JButton add = new JButton("增加");
		add.setActionCommand("add");
		JButton remove = new JButton("删除");
		remove.setActionCommand("remove");
		JButton up = new JButton("上移");
		up.setActionCommand("up");
		JButton down = new JButton("下移");
		down.setActionCommand("down");

		// One listener serves the list and all four buttons, telling them apart by source and
		// action command.
		MyMouseListener listener = new MyMouseListener(list);

		list.addMouseListener(listener);
		add.addMouseListener(listener);
		remove.addMouseListener(listener);
		up.addMouseListener(listener);
		down.addMouseListener(listener);

		JScrollPane scroll = new JScrollPane(list);
		JPanel p2 = new JPanel(new GridLayout(0, 1, 10, 10));
		p2.setBorder(new EmptyBorder(0, 10, 0, 0));
		p2.add(add);
		p2.add(remove);

		p2.add(up);
		p2.add(down);

		JPanel p1 = new JPanel(new BorderLayout());
		p1.add(scroll, BorderLayout.CENTER);
		p1.add(p2, BorderLayout.EAST);

		String[] options = { "确定", "取消" };
		int ret = JOptionPane.showOptionDialog(client, p1, "列表编辑",
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
		// Index 0 is the OK option; Cancel or closing the dialog keeps items as set above. OK
		// builds a new Vector, so in mode 0 the caller's original Vector is not modified.
		if (ret == 0) {
			ListModel lm = list.getModel();
			items = new Vector();
			for (int i = 0; i < lm.getSize(); i++) {
				items.add(lm.getElementAt(i));
			}
		}
	}

	class MyMouseListener extends MouseAdapter {
		JList list;

		String[] options = { "确定", "取消" };

		MyMouseListener(JList list) {
			this.list = list;
		}

		public void mouseClicked(MouseEvent e) {
			// A double-click opens a text dialog for the selected entry. Entries are cast to
			// String, so a Vector holding other types fails here.
			if (e.getClickCount() >= 2 && e.getSource() instanceof JList) {
				if (list.getSelectedIndex() == -1) {
					return;
				}
				String selected = (String) list.getSelectedValue();
				JTextField input = new JTextField(selected);
				int ret = JOptionPane.showOptionDialog(list, input, "编辑",
						JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null, options,
						options[0]);
				if (ret == 0) {
					((DefaultListModel) list.getModel()).set(list
							.getSelectedIndex(), input.getText());
				}
			}
		}

		/**
		 * Buttons act on mouse release rather than on action events. The cast assumes the only
		 * other sources are the four JButtons.
		 */
		public void mouseReleased(MouseEvent e) {
			if (e.getSource() instanceof JList) {
				return;
			}
			String cmd = ((JButton) e.getSource()).getActionCommand();
			if (cmd.equals("add")) {
				JTextField input = new JTextField();
				int ret = JOptionPane.showOptionDialog(list, input, "增加",
						JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null, options,
						options[0]);
				if (ret == 0) {
					// With an entry selected, the new text goes right after it: with b selected in
					// [a, b, c], adding x gives [a, b, x, c]. With nothing selected, it is
					// appended.
					int index = list.getSelectedIndex();
					if (index > -1) {
						list.clearSelection();
						((DefaultListModel) list.getModel()).add(index + 1,
								input.getText());
					} else {
						((DefaultListModel) list.getModel())
								.addElement(input.getText());
					}
				}
			} else if (cmd.equals("remove")) {
				int rm_index = list.getSelectedIndex();
				if (rm_index == -1) {
					return;
				}
				((DefaultListModel) list.getModel()).remove(rm_index);
			} else if (cmd.equals("up")) {
				int up_index = list.getSelectedIndex();
				// The first entry, or no selection, cannot move up. Otherwise the entry swaps with
				// the one above and the selection follows it.
				if (up_index <= 0) {
					return;
				}
				ListModel model = list.getModel();
				Object tmp = model.getElementAt(up_index);
				((DefaultListModel) model).set(up_index, model
						.getElementAt(up_index - 1));
				((DefaultListModel) model).set(up_index - 1, tmp);
				list.setSelectedIndex(up_index - 1);
			} else if (cmd.equals("down")) {
				int d_index = list.getSelectedIndex();
				ListModel model = list.getModel();
				// The last entry, or no selection, cannot move down. Otherwise the entry swaps
				// with the one below and the selection follows it.
				if (d_index == -1 || d_index == model.getSize() - 1) {
					return;
				}
				Object tmp = model.getElementAt(d_index);
				((DefaultListModel) model).set(d_index, model
						.getElementAt(d_index + 1));
				((DefaultListModel) model).set(d_index + 1, tmp);
				list.setSelectedIndex(d_index + 1);
			}
		}
	}
}
