/*
 * Binds a CBTabela's rows (String arrays held in dados) to a JTable through an AbstractTableModel
 * that shows only the visible columns. It maps each view column to its model index through vis.
 * init must run first: it builds vis and the model, and the column set-up methods read vis, j and
 * width. User edits pass through setValueAt, which validates non-empty text, writes it into the
 * row array and reports it to the CBTabela's on_update. The set_col_* methods give each column a
 * text field, a combo that is filled each time editing starts, or a check box.
 */
package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Ties a CBTabela to its JTable: the shown columns, their widths (fractions of width), renderers
 * and editors. A user edit is checked by the column's validator, stored, and handed to on_update.
 */
class CHTable {

	/**
	 * The pixel width that each column fraction is multiplied by; while it is 0, every column
	 * sized by coluna gets width 0.
	 */
	int width;
	JTable j;
	CBTabela tabela;
	AbstractTableModel model;
	// model index of each shown column
	int[] vis;

	/**
	 * Two passes over cols: the first counts the visible columns to size vis, and the second fills
	 * vis in order. For example, visibilities false, true, true give vis = {1, 2}.
	 */
	void init(CBTabela t, JTable jt) {
		tabela = t;
		j = jt;
		int n = 0;
		for (int i = 0; i < t.cols.length; i++)
			if (t.cols[i].visible)
				n++;
		vis = new int[n];
		n = 0;
		for (int i = 0; i < t.cols.length; i++)
			if (t.cols[i].visible)
				vis[n++] = i;
		// Every call reads the live dados vector, so rows changed elsewhere appear once the model
		// fires a change event.
		model = new AbstractTableModel() {
			private static final long serialVersionUID = 1L;

			public int getRowCount() {
				return tabela.dados.size();
			}

			public int getColumnCount() {
				return vis.length;
			}

			public String getColumnName(int c) {
				// A header containing <br> becomes centred HTML so that it wraps onto several
				// lines.
				return cabecalho(tabela.cols[vis[c]].col_name);
			}

			public Object getValueAt(int r, int c) {
				return ((String[]) tabela.dados.elementAt(r))[vis[c]];
			}

			public boolean isCellEditable(int r, int c) {
				return tabela.cols[vis[c]].editable;
			}

			public void setValueAt(Object o, int r, int c) {
				// A null value from an editor is stored as the empty string.
				String v = o == null ? "" : o.toString();
				CHTabColModel m = tabela.cols[vis[c]];
				// An empty value skips the validator, so clearing a cell is always accepted; any
				// non-null text from valida counts as the error.
				String erro = (m.vld == null || v.length() == 0) ? null : m.vld.valida(v);
				if (erro != null) {
					JOptionPane.showMessageDialog(j, m.titulo() + ": " + erro, "Valor inválido", JOptionPane.ERROR_MESSAGE);
					// On a rejected value nothing is stored and on_update is not called, so the
					// cell keeps its old value.
					return;
				}
				((String[]) tabela.dados.elementAt(r))[vis[c]] = v;
				// on_update receives the column's XML name, not its position.
				tabela.on_update(m.name, r, v);
				j.repaint();
			}
		};
		j.setModel(model);
		// Frame_Base_mouseAdapter reads this property to find the CBTabela behind a clicked
		// table's buttons.
		j.putClientProperty("CBTabela", t);
	}

	/**
	 * null gives ""; "Data<br>início" gives "<html><center>Data<br>início</center></html>"; text
	 * without <br> is returned unchanged.
	 */
	static String cabecalho(String s) {
		return s == null ? "" : (s.indexOf("<br>") < 0 ? s : "<html><center>" + s + "</center></html>");
	}

	/**
	 * Any value other than "R" or "C", null included, gives left alignment.
	 */
	static int alinhamento(String align) {
		return "R".equals(align) ? SwingConstants.RIGHT : ("C".equals(align) ? SwingConstants.CENTER : SwingConstants.LEFT);
	}

	/**
	 * col is a model index, and the loop finds its view position; col must be visible, or the
	 * search runs past the end of vis and throws. With frac 0.25 and width 576, the column is 144
	 * pixels wide.
	 */
	TableColumn coluna(int col, double frac, String align) {
		int c = 0;
		while (vis[c] != col)
			c++;
		TableColumn tc = j.getColumnModel().getColumn(c);
		tc.setPreferredWidth((int) (frac * width));
		tc.setWidth((int) (frac * width));
		DefaultTableCellRenderer r = new DefaultTableCellRenderer();
		r.setHorizontalAlignment(alinhamento(align));
		tc.setCellRenderer(r);
		return tc;
	}

	void set_col_text(int col, double frac, String align) {
		JTextField tf = new JTextField();
		tf.setHorizontalAlignment(alinhamento(align));
		coluna(col, frac, align).setCellEditor(new DefaultCellEditor(tf));
	}

	/** Combo of column showCol of t, filled from t each time editing starts. */
	SteppedComboBox set_col_comboS(int col, double frac, String align, CTabela t, int showCol, int popupWidth) {
		return combo(col, frac, align, t, showCol, popupWidth, 'S');
	}

	/** As comboS, refreshing t first. */
	SteppedComboBox set_col_comboD(int col, double frac, String align, CTabela t, int showCol, int popupWidth) {
		return combo(col, frac, align, t, showCol, popupWidth, 'D');
	}

	/** The list is filled by the table's _filter_populate for the row. */
	SteppedComboBox set_col_comboF(int col, double frac, String align, CTabela t, int showCol, int popupWidth) {
		return combo(col, frac, align, t, showCol, popupWidth, 'F');
	}

	SteppedComboBox combo(int col, double frac, String align, final CTabela t, final int showCol, int popupWidth,
			final char modo) {
		final SteppedComboBox cbo = new SteppedComboBox(popupWidth);
		cbo.setFont(j.getFont());
		// Filling the combo in getTableCellEditorComponent lets the list reflect the data at the
		// moment editing starts, not at set-up.
		coluna(col, frac, align).setCellEditor(new DefaultCellEditor(cbo) {
			private static final long serialVersionUID = 1L;

			public Component getTableCellEditorComponent(JTable table, Object v, boolean sel, int row, int c) {
				// In mode 'F' the owning CBTabela fills the list for that row, and t and showCol
				// are not used.
				if (modo == 'F')
					tabela._filter_populate(cbo, row);
				else {
					// Mode 'D' has t re-read its rows before the list is built from column
					// showCol.
					if (modo == 'D')
						t.refresh();
					t._populateComboBox(cbo, showCol);
				}
				return super.getTableCellEditorComponent(table, v, sel, row, c);
			}
		});
		return cbo;
	}

	/** Check box storing "1" or "". */
	void set_col_check(int col, double frac) {
		// Separate boxes are used because the renderer component is reused to paint every cell,
		// while the editor box holds the live edit.
		final JCheckBox render = new JCheckBox();
		final JCheckBox cb = new JCheckBox();
		render.setHorizontalAlignment(SwingConstants.CENTER);
		cb.setHorizontalAlignment(SwingConstants.CENTER);
		TableColumn tc = coluna(col, frac, null);
		tc.setCellRenderer(new TableCellRenderer() {
			public Component getTableCellRendererComponent(JTable t, Object v, boolean sel, boolean f, int r, int c) {
				render.setSelected("1".equals(v));
				// The box is painted as it is, so its background is set by hand to follow the
				// selection.
				render.setBackground(sel ? t.getSelectionBackground() : t.getBackground());
				return render;
			}
		});
		tc.setCellEditor(new DefaultCellEditor(cb) {
			private static final long serialVersionUID = 1L;

			public Component getTableCellEditorComponent(JTable t, Object v, boolean sel, int r, int c) {
				// The editor is given a Boolean so that the box is ticked only for "1".
				return super.getTableCellEditorComponent(t, Boolean.valueOf("1".equals(v)), sel, r, c);
			}

			public Object getCellEditorValue() {
				// The value goes back through setValueAt; "" skips the validator, and "1" is
				// checked only if the column has one.
				return cb.isSelected() ? "1" : "";
			}
		});
	}

	/** The header shows the current col_names. */
	void repaint_col_names() {
		for (int c = 0; c < vis.length; c++)
			j.getColumnModel().getColumn(c).setHeaderValue(cabecalho(tabela.cols[vis[c]].col_name));
		j.getTableHeader().repaint();
	}

	/** Commits an edit in progress. */
	void stop_editing() {
		// Committing goes through setValueAt, so a pending value is validated and stored; call
		// this before reading dados while a cell may be open.
		if (j.isEditing())
			j.getCellEditor().stopCellEditing();
	}
}
