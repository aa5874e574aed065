package Util;

import Constants.CL_Constants;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Test helper: a fresh program folder and preferences, and the dialogs that a job shows.
 */
public class CL_Windows {

	/** Blank preferences, no settings, no stored licence, no window showing. */
	public static void reset() throws Exception {
		Preferences.userRoot().clear();
		new File(CL_Constants.PATH_CFG).delete();
		new File(CL_Path.getDefault() + "XML/LICENCE.XML").delete();
		EventQueue.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				w.setVisible(false);
			}
		});
	}

	/**
	 * Runs the job on this thread while another thread hands each modal dialog it shows to the
	 * answer, which closes it on the event thread.
	 * 
	 * @return true when the job ended the program.
	 */
	@SuppressWarnings("removal")
	public static boolean run(Runnable _job, Consumer<JDialog> _answer) throws InterruptedException {
		Set<Window> seen = new HashSet<>();
		Thread caller = Thread.currentThread();
		Thread watcher = new Thread(() -> {
			while (true) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && ((JDialog)w).isModal() && w.isShowing() && waits(caller) && seen.add(w)) {
						EventQueue.invokeLater(() -> _answer.accept((JDialog)w));
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		watcher.start();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission _perm) {
			}

			@Override
			public void checkExit(int _iStatus) {
				throw new SecurityException("exit");
			}
		});
		try {
			_job.run();
			return false;
		} catch (SecurityException e) {
			return true;
		} finally {
			System.setSecurityManager(null);
			watcher.interrupt();
			watcher.join();
		}
	}

	/**
	 * A modal dialog hidden before its show waits in its loop is never let go: answer it only
	 * then.
	 */
	private static boolean waits(Thread _thread) {
		for (StackTraceElement e : _thread.getStackTrace()) {
			if (e.getClassName().equals("java.awt.WaitDispatchSupport")) {
				return true;
			}
		}
		return false;
	}

	/** @return whether the job showed a new picture dialog (titled LICENCE.XML). */
	public static boolean showsPicture(Runnable _job) {
		List<Window> before = List.of(Window.getWindows());
		_job.run();
		for (Window w : Window.getWindows()) {
			if (!before.contains(w) && w instanceof JDialog && ((JDialog)w).getTitle().equals("LICENCE.XML")) {
				return true;
			}
		}
		return false;
	}

	/** The text of a message dialog, which is closed. */
	public static String answer(JDialog _dlg) {
		JOptionPane pane = (JOptionPane)_dlg.getContentPane().getComponent(0);
		pane.setValue(JOptionPane.OK_OPTION);
		Object msg = pane.getMessage();
		return msg instanceof JLabel ? ((JLabel)msg).getText() : String.valueOf(msg);
	}

	/** All the components below the container. */
	public static List<Component> all(Container _container) {
		List<Component> list = new ArrayList<>();
		for (Component c : _container.getComponents()) {
			list.add(c);
			if (c instanceof Container) {
				list.addAll(all((Container)c));
			}
		}
		return list;
	}

	/** The texts of the labels and buttons below the container. */
	public static List<String> texts(Container _container) {
		List<String> list = new ArrayList<>();
		for (Component c : all(_container)) {
			if (c instanceof JLabel) {
				list.add(((JLabel)c).getText());
			} else if (c instanceof AbstractButton) {
				list.add(((AbstractButton)c).getText());
			}
		}
		return list;
	}

	public static JButton button(Container _container, String _sText) {
		for (Component c : all(_container)) {
			if (c instanceof JButton && ((JButton)c).getText().equals(_sText)) {
				return (JButton)c;
			}
		}
		throw new AssertionError("no button " + _sText);
	}
}
