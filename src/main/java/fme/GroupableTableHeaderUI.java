/*
 * Paints a header of several rows from a list of cells, each given as first column, row, column
 * span and row span, with its text at the same index in a parallel vector. setH fixes the row
 * count and table before painting, and add_col appends cells, which nothing here removes. Each
 * paint turns every cell into a rectangle using the current column widths and header height, then
 * draws it with the header's default renderer.
 */
package fme;

import java.awt.Component;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;

/**
 * A table header of several rows whose cells may span columns and rows. Cells are given in shown
 * column indexes.
 */
class GroupableTableHeaderUI extends BasicTableHeaderUI {

	int rows = 1;
	JTable table;
	// each {col, row, colspan, rowspan}, with its text in textos
	Vector celulas = new Vector();
	Vector textos = new Vector();

	void setH(int rows, JTable t) {
		this.rows = rows;
		table = t;
	}

	void add_col(int col, int row, int colspan, int rowspan, String text) {
		celulas.add(new int[] { col, row, colspan, rowspan });
		textos.add(text);
	}

	public void paint(Graphics g, JComponent c) {
		TableColumnModel cm = header.getColumnModel();
		int h = header.getHeight();
		for (int i = 0; i < celulas.size(); i++) {
			int[] k = (int[]) celulas.elementAt(i);
			// A cell that starts past the last column is skipped, so cells may be declared for
			// columns the model does not have.
			if (k[0] >= cm.getColumnCount())
				continue;
			int x = 0, w = 0;
			// x sums the widths of the columns before the cell, and w sums the spanned columns,
			// cut at the last one. With widths 50, 60, 70, 80, a cell at column 2 with span 3
			// gives x=110 and w=70+80=150.
			for (int n = 0; n < k[0]; n++)
				x += cm.getColumn(n).getWidth();
			for (int n = k[0]; n < k[0] + k[2] && n < cm.getColumnCount(); n++)
				w += cm.getColumn(n).getWidth();
			// Rows share the header height evenly. With h=60 and rows=3, a cell at row 1 with row
			// span 2 starts at y=20 and is (1+2)*60/3-20=40 high.
			int y = k[1] * h / rows;
			Component r = header.getDefaultRenderer().getTableCellRendererComponent(table, textos.elementAt(i), false,
					false, -1, k[0]);
			if (r instanceof JLabel)
				((JLabel) r).setHorizontalAlignment(JLabel.CENTER);
			rendererPane.paintComponent(g, r, header, x, y, w, (k[1] + k[3]) * h / rows - y, true);
		}
		// Drops the renderer components that paintComponent left in rendererPane.
		rendererPane.removeAll();
	}
}
