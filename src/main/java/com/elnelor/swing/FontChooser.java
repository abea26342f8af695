/*
 * Dialog for choosing a font by face, bold and italic style, and size, with a live preview label.
 * Every control change rebuilds chosenFont from its current value and shows it in the preview.
 * List selection replaces the face, the check boxes toggle style bits, and the size field applies
 * positive whole numbers. OK keeps chosenFont as the result, while Cancel or closing the window
 * sets it to null. showDialog builds the dialog modally, blocks until it is dismissed and returns
 * that result.
 */
package com.elnelor.swing;

import com.elnelor.swing.event.SerialKeyAdapter;
import com.elnelor.swing.event.SerialWindowAdapter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class FontChooser extends JDialog implements ActionListener,
    ListSelectionListener {
  protected JCheckBox boldCheck = new JCheckBox("粗体");
  protected JCheckBox italicCheck = new JCheckBox("斜体");
  protected JTextField sizeInput = new JTextField(8);
  /**
   * The list is filled once from the fonts installed in the local graphics environment and holds
   * face names, which can differ from family names.
   */
  protected JList fontList = new JList(getAllFontName());
  protected JButton okButton = new JButton("确定");
  protected JButton cancelButton = new JButton("取消");
  protected JLabel fontDisplay = new JLabel("蓝海软件AaBbCc", SwingConstants.CENTER);

  protected Font chosenFont;

  protected float sizeOffset; //每次改变样式时对字号的微调量

  /**
   * Lays out the font list on the left, style and size on the right, the preview below and the
   * buttons at the bottom. It then seeds the controls from originalFont, or from the preview
   * label's own font when that is null. Listeners are added only after seeding, so the seeding
   * fires no events into the handlers.
   */
  public FontChooser(Component parent,
                     String title, boolean modal,
                     Font originalFont)
  {
    super(JOptionPane.getFrameForComponent(parent),
          title, modal);

    JPanel contentPane = (JPanel)getContentPane();
    contentPane.setPreferredSize(new Dimension(400, 400));
    contentPane.setBorder(new EmptyBorder(4, 6, 6, 6));
    contentPane.setLayout(new BorderLayout(1, 6));

    Border southInset = new EmptyBorder(0, 8, 8, 8);

    JScrollPane scroller = new JScrollPane();
    scroller.setBorder(new CompoundBorder(
      new TitledBorder(null, "字体"),
      new CompoundBorder(
      southInset, new EtchedBorder())));
    scroller.setViewportView(fontList);

    JPanel stylePane = new JPanel();
    stylePane.setLayout(new GridLayout(3, 1));
    stylePane.add(boldCheck);
    stylePane.add(italicCheck);
    stylePane.setBorder(new CompoundBorder(
      new TitledBorder(null, "样式"),
      southInset));

    JPanel sizePane = new JPanel();
    sizePane.setBorder(new CompoundBorder(
      new TitledBorder(null, "大小"),
      southInset));
    sizePane.setLayout(new BorderLayout());
    sizePane.add("Center", sizeInput);

    JPanel styleAndSize = new JPanel();
    styleAndSize.setLayout(new BorderLayout());
    styleAndSize.add("Center", stylePane);
    styleAndSize.add("South", sizePane);

    JPanel editPane = new JPanel();
    editPane.setLayout(new BorderLayout());
    editPane.add("Center", scroller);
    editPane.add("East", styleAndSize);

    fontDisplay.setPreferredSize(new Dimension(400, 100));
    fontDisplay.setOpaque(true);
    fontDisplay.setBackground(Color.white);

    JPanel displayPane = new JPanel();
    displayPane.setBorder(new CompoundBorder(
      new TitledBorder(null, "预览"),
      southInset));
    displayPane.setLayout(new BorderLayout());
    displayPane.add("Center", fontDisplay);

    JPanel fontPane = new JPanel();
    fontPane.setLayout(new BorderLayout());
    fontPane.add("Center", editPane);
    fontPane.add("South", displayPane);

    JPanel buttonPane = new JPanel();
    buttonPane.setLayout(new GridLayout(1, 4, 10, 1));
    // Two empty labels fill the first two of four grid cells, which pushes OK and Cancel to the
    // right.
    buttonPane.add(new JLabel());
    buttonPane.add(new JLabel());
    buttonPane.add(okButton);
    buttonPane.add(cancelButton);

    contentPane.add("Center", fontPane);
    contentPane.add("South", buttonPane);

    if (originalFont != null) {
      chosenFont = originalFont;
      fontDisplay.setFont(chosenFont);
    } else {
      chosenFont = fontDisplay.getFont();
    }

    // This selects and scrolls to the matching face name; if the name is not in the list, nothing
    // is selected.
    fontList.setSelectedValue(chosenFont.getFontName(), true);
    boldCheck.setSelected(chosenFont.isBold());
    italicCheck.setSelected(chosenFont.isItalic());
    sizeInput.setText(String.valueOf(chosenFont.getSize()));

    fontList.addListSelectionListener(this);
    boldCheck.addActionListener(this);
    italicCheck.addActionListener(this);
     sizeInput.addKeyListener(new SerialKeyAdapter() {
      // Holds the last text that parsed as a number; it is restored when a released key leaves
      // non-numeric text.
      String last=sizeInput.getText();
      // On key press the field still shows its text from before the key. Only the up and down
      // arrows change the size here, by one each, while other keys just re-apply the current size.
      public void keyPressed(KeyEvent ke) {
        String current=sizeInput.getText();
        // Empty text or a lone minus sign counts as zero, so a half-typed number does not throw.
        // Zero and negative sizes are never applied to the font.
        if(current.equals("")||current.equals("-"))
            current="0";
        try{
        int i=Integer.parseInt(current);
        if(ke.getKeyCode()==KeyEvent.VK_UP){
          i++;
          sizeInput.setText(String.valueOf(i));
        } else if(ke.getKeyCode()==KeyEvent.VK_DOWN) {
          i--;
          sizeInput.setText(String.valueOf(i));
        }
        if(i>0){
      	// Deriving by size alone keeps the face and style of the current font.
      	chosenFont=chosenFont.deriveFont((float)i);
        fontDisplay.setFont(chosenFont);
        }
        last=sizeInput.getText();
      }catch   (NumberFormatException   n   ){
      }
      }
      public void keyReleased(KeyEvent ke) {
        String current=sizeInput.getText();
        if(current.equals("")||current.equals("-"))
            current="0";
          try{
          int i=Integer.parseInt(current);
          if(i>0){
      	  chosenFont=chosenFont.deriveFont((float)i);
          fontDisplay.setFont(chosenFont);
          }
          }catch   (NumberFormatException   n   ){
              // Non-numeric text such as 12a is replaced by the last accepted text, here 12.
              sizeInput.setText(last);
          }
      }
    });

    okButton.addActionListener(this);
    cancelButton.addActionListener(this);

    addWindowListener(new SerialWindowAdapter() {
      public void windowClosing(WindowEvent we)
      {
        // Closing through the window frame counts as cancelling.
        chosenFont = null;
      }
    });
  }

  public void actionPerformed(ActionEvent ae) {
    if(ae.getSource() == boldCheck) {
      applyStyle(Font.BOLD);
    } else if(ae.getSource() == italicCheck) {
      applyStyle(Font.ITALIC);
    } else if(ae.getSource() == okButton) {
      // OK only closes the dialog, because chosenFont already holds the font built by the
      // controls.
      dispose();
    } else if(ae.getSource() == cancelButton) {
      chosenFont = null;
      dispose();
    }
  }

  /**
   * Toggles one style bit with XOR. From PLAIN (0), BOLD (1) gives 1, and a second BOLD click
   * gives 1 ^ 1 = 0 again; ITALIC (2) combined with bold gives 3. The new size is the integer size
   * plus sizeOffset, for example 12 + 0.000005 = 12.000005 on the first call.
   */
  private void applyStyle(int styleDelta)
  {
    //微调字号,使每次派生出的字体都不相同
    sizeOffset += 0.000005f;
    // After about 100,000 calls the offset reaches 0.5 and wraps to -0.5, which keeps it within
    // half a point of the integer size.
    if (sizeOffset >= 0.5f) sizeOffset = -0.5f;
                                       
    chosenFont = chosenFont.deriveFont
                 (chosenFont.getStyle() ^ styleDelta,
                  chosenFont.getSize() + sizeOffset);
    fontDisplay.setFont(chosenFont);
  }

  /**
   * Returns one face name per installed font, in the order the graphics environment lists them.
   */
  public static String[] getAllFontName() {
    Font[] font= GraphicsEnvironment.getLocalGraphicsEnvironment()
                 .getAllFonts();
    String[] s=new String[font.length];
    for (int i=0; i<font.length;i++)
    {
        s[i]=font[i].getFontName();
    }
    return s;
  }
  public Font getChosenFont()
  {
    return chosenFont;
  }

  /**
   * A null originalFont starts the dialog from the preview label's font. The result is null when
   * the dialog is cancelled or closed.
   */
  public static Font showDialog(Component parent,
                                String title,
                                Font originalFont) {
    FontChooser fcd = new FontChooser(parent, title,
                                      true, originalFont);
    fcd.pack();
    fcd.setLocationRelativeTo(parent);
    fcd.show();
    // the call will not return until
    // the dialog is closed
    return fcd.getChosenFont();
  }
  public void valueChanged(ListSelectionEvent le) {
    // Events that leave the list with no selection are ignored, which keeps the last chosen face.
    if (fontList.getSelectedValue() == null) return;
    // Rebuilding from the face name keeps the style and the integer size, which drops any
    // fractional offset added by applyStyle.
    chosenFont = new Font((String)(fontList.getSelectedValue()),
                          chosenFont.getStyle(),
                          chosenFont.getSize());
    fontDisplay.setFont(chosenFont);
  }
}
