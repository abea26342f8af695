/*
 * Static Swing helpers for desktop dialogs and component trees. getFileUrl shows a file chooser
 * and returns the chosen path or an empty string. saveFile builds on it to write a string to the
 * picked file, throwing when nothing was chosen. getFrame and getWindow walk up parent links, and
 * setRecurseFonts walks down child lists. showMessage and showSubMit pick a localized dialog title
 * from UtilResources by a level code.
 */
package com.elnelor.util.win;

import com.elnelor.util.io.MyFileFilter;
import com.elnelor.util.resources.UtilResources;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;

/**
 * @uml.dependency   supplier="com.elnelor.util.io.MyFileFilter"
 */
public class UtilWindow {
    /**
     * Level codes for showMessage; showSubMit tests its level against the literal 1 rather than
     * these names.
     */
    public final static int Message_INFO = 0;
    public final static int Message_WARN = 1;
    public final static int Message_ERROR = 2;

    /**
     * Mode codes for getFileUrl; any value other than NEWORSAVE_TYPE is treated as an open dialog.
     */
    public final static int OPEN_TYPE = 0;
    public final static int NEWORSAVE_TYPE = 1;

    /**
     * 获得系统文件资源打开或保存对话框，然后获取所选文件路径
     * @param deskComponent Component
     * @param info String
     * @param fileExt 文件后缀
     * @param fileDes 文件描述
     * @param isNewOrSave 是否打开或保存
     * @return String
     */
    public static String getFileUrl(Component deskComponent, String info,
                                    String fileExt, String fileDes,
                                    int isNewOrSave) {
      // Restricts the chooser to plain files, so a directory cannot be returned.
      return getFileUrl(deskComponent, info, fileExt, fileDes,
                        isNewOrSave, JFileChooser.FILES_ONLY);
    }

    /**
     * 获得系统文件资源打开或保存对话框，然后获取所选文件路径
     * @param deskComponent Component
     * @param info String
     * @param fileExt 文件后缀如 txt
     * @param fileDes 文件描述
     * @param isNewOrSave 是否打开或保存
     * @param fileOrDirType 文件或目录
     * @return String
     */
    public static String getFileUrl(Component deskComponent,
                                           String info, String fileExt,
                                           String fileDes, int isNewOrSave,
                                           int fileOrDirType) {
      // Stays empty when the dialog is cancelled or closed, which saveFile reads as no selection.
      String urlPath = "";
      JFileChooser fc = new JFileChooser(System.getProperty("user.dir"));
      fc.setDialogTitle(info);
      fc.setFileSelectionMode(fileOrDirType);
      // With a null extension no filter is installed and no suffix is added on save.
      if (fileExt != null) {
        fc.setFileFilter(new MyFileFilter(fileExt, fileDes));
      }
      if (isNewOrSave == NEWORSAVE_TYPE) {
        if (javax.swing.JFileChooser.APPROVE_OPTION ==
            fc.showSaveDialog(deskComponent)) {
          urlPath = fc.getSelectedFile().getPath();
          // Adds the extension if the typed name lacks it: with fileExt "txt", a typed "report"
          // becomes "report.txt" while "report.txt" is kept as is; open mode never changes the
          // chosen path.
          if (fileExt != null && !urlPath.endsWith("." + fileExt)) {
            urlPath += ("." + fileExt);
          }
        }

      }
      else{//OPEN_TYPE
        if (javax.swing.JFileChooser.APPROVE_OPTION ==
            fc.showOpenDialog(deskComponent)) {

          urlPath = fc.getSelectedFile().getPath();
        }
      }
      return urlPath;
    }

    /**
     * 获得父兄组件
     * @param target Component
     * @return Frame
     */
    public static Frame getFrame(Component target) {
      // Starts from the parent, so target itself is never returned even if it is a Frame.
      do {
        target = target.getParent();
        if (target == null) {
          // With no Frame ancestor a new, unattached Frame is returned, so callers never get null.
          return new Frame();
        }
      }
      while (! (target instanceof Frame));
      return (Frame) target;
    }

    /**
     * 获得上层窗口组件
     * @param target Component
     * @return Window
     */
    public static Window getWindow(Component target) {
      // Like getFrame but stops at any Window, such as a dialog, and returns null when none is
      // found.
      target=target.getParent();
      while(target!=null){
          if (target instanceof Window) {
              return (Window) target;
          }
          target=target.getParent();
      }
      return null;

    }

    /**
     * 把一个字符串保存到一个出参指定文件中去
     * @param parent Component
     * @param text String
     * @param fileExt String
     * @param fileDes String
     */
    public static void saveFile(Component parent, String text, String fileExt,
                                String fileDes)throws IOException {
      String filePath = getFileUrl(parent,
                                   UtilResources.getMessage("Save", UtilResources.choosenLocale, ""),
                                   fileExt, fileDes,NEWORSAVE_TYPE);
      // An empty path means the dialog was cancelled, reported as an IOException so nothing is
      // written.
      if (filePath.length() <= 0) {
          throw new IOException("file is not exist!");
      }
      File f=new File(filePath);
      // FileWriter replaces any existing contents and uses the platform default encoding.
      FileWriter w=new FileWriter(f);
      try {
        w.write(text);
      } finally {
        w.close();
      }

    }

    /**
     * Set font
     * @param c target
     */
    public static void setRecurseFonts(Container c, Font f) {
      // A JMenu keeps its items in a popup, so getMenuComponents is needed to reach them; other
      // containers list their children directly.
      Component[] comps = (c instanceof JMenu)
          ? ( (JMenu) c).getMenuComponents() : c.getComponents();
      for (int i = 0; i < comps.length; i++) {
        comps[i].setFont(f);
        // Recurses depth first, so nested panels and submenus get the same font.
        if (comps[i] instanceof Container) {
          setRecurseFonts((Container) comps[i], f);
        }
      }
    }

    /**
     *  输出一个消息框
     *
     * @param  parent   父类组件
     * @param  info     消息内容
     * @param  errLevel 消息状态:INFO,WARN,ERROR
     */
    public static void showMessage(Component parent, String info, int errLevel) {
      String title = "";
      if (errLevel == Message_WARN) {
        title = UtilResources.getMessage("Warn", UtilResources.choosenLocale, "");
        JOptionPane.showMessageDialog(parent, info, title,
                                      JOptionPane.WARNING_MESSAGE);
      }
      else if (errLevel == Message_ERROR) {
        title = UtilResources.getMessage("Error", UtilResources.choosenLocale, "");
        JOptionPane.showMessageDialog(parent, info, title,
                                      JOptionPane.ERROR_MESSAGE);
      }
      else {
        // Any level other than WARN or ERROR, including unknown values, shows an information
        // dialog.
        title = UtilResources.getMessage("Infomation", UtilResources.choosenLocale, "");
        JOptionPane.showMessageDialog(parent, info, title,
                                      JOptionPane.INFORMATION_MESSAGE);
      }
    }

    /**
     * Shows a yes/no confirm dialog and returns the JOptionPane option code, such as YES_OPTION
     * when the user agrees; a level of 1 uses the "Error" title key and any other level uses the
     * "Infomation" key.
     */
    public static int showSubMit(Component parent, String info, int errLevel) {
        if (errLevel == 1) {
          return JOptionPane.showConfirmDialog(parent, info,
                                               UtilResources.getMessage("Error",
              UtilResources.choosenLocale, ""),
                                               JOptionPane.YES_NO_OPTION
                                               );
        }
        else {
          return JOptionPane.showConfirmDialog(parent, info,
                                               UtilResources.getMessage("Infomation",
              UtilResources.choosenLocale, ""),
                                               JOptionPane.YES_NO_OPTION
                                               );

        }

    }

}
