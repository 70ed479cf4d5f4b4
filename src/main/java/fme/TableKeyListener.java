/*
 * Moves the selection to the next editable cell when Enter or Tab is pressed in a table. The key
 * is consumed so the table's own handling does not move the selection as well. The current edit is
 * stopped first, then cells are scanned in row-major order from just after the selected one.
 */
package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

/**
 * Enter and Tab move to the next editable cell of the table.
 */
class TableKeyListener extends KeyAdapter {

	CBTabela tabela;

	TableKeyListener(CBTabela t) {
		tabela = t;
	}

	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() != KeyEvent.VK_ENTER && e.getKeyCode() != KeyEvent.VK_TAB)
			return;
		e.consume();
		tabela.handler.stop_editing();
		JTable j = tabela.handler.j;
		int n = j.getColumnCount();
		// Cells are numbered row*columns+column. With 5 columns and (1,3) selected, the scan
		// starts at 9, which is (1,4). With no selection the start is 0*5-1+1=0. If no editable
		// cell follows, the selection stays.
		for (int i = Math.max(j.getSelectedRow(), 0) * n + j.getSelectedColumn() + 1; i < j.getRowCount() * n; i++)
			if (j.isCellEditable(i / n, i % n)) {
				j.changeSelection(i / n, i % n, false, false);
				return;
			}
	}
}
