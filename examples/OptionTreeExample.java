/*
 * Builds a demo window with a three-level option tree in a scroll pane in the centre. Below the
 * tree sit a number field with a unit and a combo box holding two colours, a font and a string,
 * drawn by a custom renderer. Closing the window prints the root's selected options to standard
 * output.
 */
import com.elnelor.swing.AdvancedComboBoxRenderer;
import com.elnelor.swing.JNumberField;
import com.elnelor.swing.OptionTree;
import com.elnelor.swing.tree.OptionTreeNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The library's example: an option tree, a number field with a unit and a combo box
 * of colours and fonts. When the window closes it prints the tree's selected options.
 */
public class OptionTreeExample {
  public static void main(String[] args) {
    // The root is final because the anonymous window listener below reads it when the window
    // closes.
    final OptionTreeNode root = new OptionTreeNode("全选");
    OptionTreeNode fruit = new OptionTreeNode("水果");
    fruit.add(new OptionTreeNode("苹果"));
    fruit.add(new OptionTreeNode("香蕉"));
    root.add(fruit);
    root.add(new OptionTreeNode("蔬菜"));
    // The tree is built only after every node has been attached to the root.
    OptionTree tree = new OptionTree(root);

    JNumberField number = new JNumberField(5.0);
    number.setUnit("mm");

    JComboBox combo = new JComboBox(new Object[] {Color.red, Color.blue,
        new Font("Serif", Font.BOLD, 12), "文本"});
    combo.setRenderer(new AdvancedComboBoxRenderer());

    // One row and two columns give the number field and the combo box equal halves of the bottom
    // strip.
    JPanel south = new JPanel(new GridLayout(1, 2));
    south.add(number);
    south.add(combo);
    JFrame frame = new JFrame("OptionTree");
    frame.getContentPane().add(new JScrollPane(tree), BorderLayout.CENTER);
    frame.getContentPane().add(south, BorderLayout.SOUTH);
    // windowClosing runs before the frame is disposed, so the selection is printed while the tree
    // still exists.
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.out.println("Selected options: "
            + root.getSelectedOptions(OptionTreeNode.NONE_RESTRICTION, false));
      }
    });
    // pack sizes the frame to its components' preferred sizes before it is shown.
    frame.pack();
    frame.setVisible(true);
  }
}
