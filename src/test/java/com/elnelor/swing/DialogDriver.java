package com.elnelor.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Test helper: drives modal dialogs from another thread and finds their components.
 */
public class DialogDriver {
  /**
   * Like Runnable but allowed to throw, so failed assertions and checked exceptions reach
   * finish().
   */
  public interface Steps {
    void run() throws Exception;
  }

  /** Runs the steps on a thread of their own; join() rethrows what failed there. */
  public static class Driver extends Thread {
    private final Steps steps;
    /**
     * Written on the driver thread and read in finish(). It is volatile so it is seen even when
     * join times out.
     */
    private volatile Throwable failure;

    Driver(Steps steps) {
      this.steps = steps;
    }

    public void run() {
      try {
        steps.run();
      } catch (Throwable t) {
        failure = t;
        // closes the dialog under test, so that its modal call returns and finish() rethrows
        SwingUtilities.invokeLater(() -> {
          for (Window w : Window.getWindows())
            w.dispose();
        });
      }
    }

    public void finish() throws Throwable {
      // A bounded wait, so a stuck step cannot hang the build. If it times out with no failure,
      // finish() returns normally.
      join(20000);
      if (failure != null)
        throw failure;
    }
  }

  public static Driver drive(Steps steps) {
    Driver driver = new Driver(steps);
    driver.start();
    return driver;
  }

  /** Waits for a showing dialog with that title (any title when null). */
  public static Dialog waitFor(String title) throws InterruptedException {
    // Polls 200 times at 50 ms, about 10 s, before giving up.
    for (int i = 0; i < 200; i++) {
      for (Window w : Window.getWindows())
        if (w instanceof Dialog && w.isShowing() && (title == null || title.equals(((Dialog) w).getTitle())))
          return (Dialog) w;
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog " + title);
  }

  public static void edt(Runnable r) throws Exception {
    // Blocks until r has run on the event thread. An exception in r comes back as
    // InvocationTargetException.
    SwingUtilities.invokeAndWait(r);
  }

  /** The first component of that type in c whose text is text (any text when null). */
  public static <T extends Component> T find(Container c, Class<T> type, String text) {
    for (Component child : c.getComponents()) {
      // With text given, only buttons can match.
      if (type.isInstance(child) && (text == null
          || (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))))
        return type.cast(child);
      // Depth first: a match inside an earlier child wins over a later sibling.
      if (child instanceof Container) {
        T found = find((Container) child, type, text);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  public static void click(Container c, String text) throws Exception {
    // If no button has that text, the NullPointerException comes back wrapped by invokeAndWait.
    edt(() -> find(c, AbstractButton.class, text).doClick());
  }
}
