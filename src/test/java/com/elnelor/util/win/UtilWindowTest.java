/*
 * Drives UtilWindow's modal dialogs from a helper started by drive before the blocking call. The
 * helper waits for a dialog, by title or by any title, and clicks a button or fills a file
 * chooser; finish is called after the blocking call returns. Titles are looked up with the same
 * resources and locale that UtilWindow uses. The last test checks frame lookup and recursive font
 * setting without showing a window.
 */
package com.elnelor.util.win;

import static com.elnelor.swing.DialogDriver.*;
import static org.junit.Assert.*;

import com.elnelor.util.resources.UtilResources;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.junit.Test;

/** File choosers, saving, message and confirm dialogs with localized titles, window helpers. */
public class UtilWindowTest {
  String title(String key) {
    // Localized text for a key in the chosen locale; null is passed as the third argument.
    return UtilResources.getMessage(key, UtilResources.choosenLocale, null);
  }

  /** Answers the file chooser of the showing dialog with that file. */
  Driver choose(File file) {
    // Waits for any dialog, since the title is null. It then selects and approves the file on the
    // event thread, where Swing components are to be touched.
    return drive(() -> {
      Dialog d = waitFor(null);
      edt(() -> {
        JFileChooser fc = find(d, JFileChooser.class, null);
        fc.setSelectedFile(file);
        fc.approveSelection();
      });
    });
  }

  @Test
  public void messageAndConfirmDialogsHaveLocalizedTitles() throws Throwable {
    assertEquals("警告", title("Warn"));
    // Each level maps to a title key: WARN to Warn, ERROR to Error, INFO to Infomation, spelled as
    // the key stands.
    int[] levels = {UtilWindow.Message_WARN, UtilWindow.Message_ERROR, UtilWindow.Message_INFO};
    String[] keys = {"Warn", "Error", "Infomation"};
    for (int i = 0; i < levels.length; i++) {
      String key = keys[i];
      Driver driver = drive(() -> click(waitFor(title(key)), UIManager.getString("OptionPane.okButtonText")));
      UtilWindow.showMessage(null, "info", levels[i]);
      driver.finish();
    }
    Driver driver = drive(() -> click(waitFor(title("Error")), UIManager.getString("OptionPane.yesButtonText")));
    // With 1 the confirm dialog carries the Error title, and with 0 the Infomation title. The
    // button clicked comes back as a JOptionPane option.
    assertEquals(JOptionPane.YES_OPTION, UtilWindow.showSubMit(null, "sure?", 1));
    driver.finish();
    driver = drive(() -> click(waitFor(title("Infomation")), UIManager.getString("OptionPane.noButtonText")));
    assertEquals(JOptionPane.NO_OPTION, UtilWindow.showSubMit(null, "sure?", 0));
    driver.finish();
  }

  @Test
  public void fileChoosersAndSaveFile() throws Throwable {
    File dir = Files.createTempDirectory("win").toFile();
    // The chosen name has no extension, and the check below finds the text in notes.txt.
    Driver driver = choose(new File(dir, "notes"));
    UtilWindow.saveFile(null, "saved text", "txt", "Text");
    driver.finish();
    assertEquals("saved text", new String(Files.readAllBytes(new File(dir, "notes.txt").toPath())));

    driver = choose(new File(dir, "notes.txt"));
    // The open chooser returns the selected file's path.
    assertEquals(new File(dir, "notes.txt").getPath(),
        UtilWindow.getFileUrl(null, "打开", "txt", "Text", UtilWindow.OPEN_TYPE));
    driver.finish();
  }

  @Test
  public void framesWindowsAndFonts() {
    JFrame frame = new JFrame();
    JPanel panel = new JPanel();
    JButton button = new JButton();
    panel.add(button);
    frame.getContentPane().add(panel);
    assertSame(frame, UtilWindow.getFrame(button));
    assertSame(frame, UtilWindow.getWindow(button));
    // getWindow gives null for a component that is in no window, while getFrame still returns a
    // Frame.
    assertNull(UtilWindow.getWindow(new JButton()));
    assertTrue(UtilWindow.getFrame(new JButton()) instanceof Frame);

    Font font = new Font("Serif", Font.ITALIC, 20);
    // The font set on the content pane reaches the button nested in the panel.
    UtilWindow.setRecurseFonts(frame.getContentPane(), font);
    assertSame(font, button.getFont());
    frame.dispose();
  }
}
