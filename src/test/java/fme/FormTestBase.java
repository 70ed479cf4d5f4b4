package fme;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.Timeout;

/**
 * Starts the program once, as fmeFrame joins it, and gives each test an empty form. Cells are
 * typed and combos chosen through the tables' own editors and models.
 */
public abstract class FormTestBase {

	static fmeFrame janela;

	// a message dialog that no test expects would wait for ever
	@Rule
	public Timeout limite = Timeout.seconds(60);

	@BeforeClass
	public static void arrancar() {
		if (janela == null)
			janela = new fmeFrame();
	}

	@Before
	public void limpar() {
		janela.novo();
	}

	static int vista(CBTabela t, String col) {
		for (int i = 0; i < t.handler.vis.length; i++)
			if (t.cols[t.handler.vis[i]].name.equals(col))
				return i;
		throw new IllegalArgumentException(col);
	}

	/** Types v into the cell, as the user would. */
	static void editar(CBTabela t, String col, int row, String v) {
		t.handler.j.setValueAt(v, row, vista(t, col));
	}

	/** Opens the cell's combo, chooses item (none when null) and commits; returns the combo. */
	static SteppedComboBox escolher(CBTabela t, String col, int row, String item) {
		JTable j = t.handler.j;
		j.editCellAt(row, vista(t, col));
		SteppedComboBox c = (SteppedComboBox) j.getEditorComponent();
		if (item != null)
			c.setSelectedItem(item);
		if (j.isEditing())
			j.getCellEditor().stopCellEditing();
		return c;
	}

	static void selecionar(CBTabela t, int row) {
		t.handler.j.getSelectionModel().setSelectionInterval(row, row);
	}

	/** Runs r and closes the message dialog it shows; returns the message, or null when none. */
	static String dialogo(Runnable r) throws Exception {
		final String[] msg = { null };
		final boolean[] fim = { false };
		Thread t = new Thread() {
			public void run() {
				while (!fim[0]) {
					Window[] w = Window.getWindows();
					for (int i = 0; i < w.length; i++)
						if (w[i] instanceof JDialog && w[i].isShowing()
								&& ((JDialog) w[i]).getContentPane().getComponent(0) instanceof JOptionPane) {
							msg[0] = "" + ((JOptionPane) ((JDialog) w[i]).getContentPane().getComponent(0)).getMessage();
							w[i].dispose();
						}
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		t.start();
		try {
			r.run();
		} finally {
			fim[0] = true;
			t.join();
		}
		return msg[0];
	}
}
